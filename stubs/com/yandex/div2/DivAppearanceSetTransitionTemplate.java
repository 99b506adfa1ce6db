// Stand-in for the layout SDK's DivAppearanceSetTransitionTemplate validators: lists need an item.
package com.yandex.div2;

import java.util.List;

public final class DivAppearanceSetTransitionTemplate {
  public static boolean a(List list) {
    return list.size() >= 1;
  }
}
