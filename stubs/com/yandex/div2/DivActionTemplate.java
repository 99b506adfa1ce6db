// Stand-in for the layout SDK's DivActionTemplate validators: texts non-empty, lists need an item.
package com.yandex.div2;

import java.util.List;

public final class DivActionTemplate {
  public static boolean b(List list) {
    return list.size() >= 1;
  }

  public static final class MenuItemTemplate {
    public static boolean c(String value) {
      return !value.isEmpty();
    }

    public static boolean d(List list) {
      return list.size() >= 1;
    }
  }
}
