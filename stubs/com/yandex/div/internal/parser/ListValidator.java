// Stand-in for the layout SDK's list validator.
package com.yandex.div.internal.parser;

import java.util.List;

public interface ListValidator {
  boolean isValid(List list);
}
