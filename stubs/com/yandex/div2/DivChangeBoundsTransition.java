// Stand-in for the layout SDK's DivChangeBoundsTransition validators: sizes and durations >= 0.
package com.yandex.div2;

public final class DivChangeBoundsTransition {
  public static boolean b(long value) {
    return value >= 0;
  }

  public static boolean d(long value) {
    return value >= 0;
  }
}
