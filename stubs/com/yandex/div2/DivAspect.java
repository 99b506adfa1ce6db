// Stand-in for the layout SDK's DivAspect validators: ratios > 0.
package com.yandex.div2;

public final class DivAspect {
  public static boolean b(double value) {
    return value > 0;
  }
}
