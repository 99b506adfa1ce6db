// Stand-in for the layout SDK's DivBorder validators: sizes and durations >= 0.
package com.yandex.div2;

public final class DivBorder {
  public static boolean a(long value) {
    return value >= 0;
  }
}
