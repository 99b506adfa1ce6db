// Stand-in for the layout SDK's DivAnimationTemplate validators: sizes and durations >= 0, lists need an item.
package com.yandex.div2;

import java.util.List;

public final class DivAnimationTemplate {
  public static boolean a(List list) {
    return list.size() >= 1;
  }

  public static boolean b(long value) {
    return value >= 0;
  }

  public static boolean c(long value) {
    return value >= 0;
  }
}
