// Stand-in for the layout SDK's DivChangeSetTransitionTemplate validators: lists need an item.
package com.yandex.div2;

import java.util.List;

public final class DivChangeSetTransitionTemplate {
  public static boolean a(List list) {
    return list.size() >= 1;
  }
}
