// Stand-in for the layout SDK's DivAnimation validators: sizes and durations >= 0.
package com.yandex.div2;

public final class DivAnimation {
  public static boolean c(long value) {
    return value >= 0;
  }

  public static boolean e(long value) {
    return value >= 0;
  }
}
