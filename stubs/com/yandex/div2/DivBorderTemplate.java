// Stand-in for the layout SDK's DivBorderTemplate validators: sizes and durations >= 0.
package com.yandex.div2;

public final class DivBorderTemplate {
  public static boolean a(long value) {
    return value >= 0;
  }
}
