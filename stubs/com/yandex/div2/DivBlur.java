// Stand-in for the layout SDK's DivBlur validators: sizes and durations >= 0.
package com.yandex.div2;

public final class DivBlur {
  public static boolean b(long value) {
    return value >= 0;
  }
}
