// Stand-in for the layout SDK's DivAspectTemplate validators: ratios > 0.
package com.yandex.div2;

public final class DivAspectTemplate {
  public static boolean b(double value) {
    return value > 0;
  }
}
