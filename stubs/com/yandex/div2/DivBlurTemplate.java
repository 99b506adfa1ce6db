// Stand-in for the layout SDK's DivBlurTemplate validators: sizes and durations >= 0.
package com.yandex.div2;

public final class DivBlurTemplate {
  public static boolean a(long value) {
    return value >= 0;
  }
}
