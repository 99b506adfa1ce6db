// Stand-in for the layout SDK's DivChangeBoundsTransitionTemplate validators: sizes and durations >= 0.
package com.yandex.div2;

public final class DivChangeBoundsTransitionTemplate {
  public static boolean a(long value) {
    return value >= 0;
  }

  public static boolean b(long value) {
    return value >= 0;
  }
}
