// Stand-in for the layout SDK's DivContainer validators: sizes and durations >= 0, ratios > 0, lists need an item.
package com.yandex.div2;

import java.util.List;

public final class DivContainer {
  public static boolean b(long value) {
    return value >= 0;
  }

  public static boolean c(List list) {
    return list.size() >= 1;
  }

  public static boolean f(double value) {
    return value > 0;
  }

  public static boolean i(long value) {
    return value >= 0;
  }

  public static boolean j(List list) {
    return list.size() >= 1;
  }

  public static boolean k(List list) {
    return list.size() >= 1;
  }

  public static boolean m(List list) {
    return list.size() >= 1;
  }

  public static boolean o(List list) {
    return list.size() >= 1;
  }

  public static boolean r(List list) {
    return list.size() >= 1;
  }
}
