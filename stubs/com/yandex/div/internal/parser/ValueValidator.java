// Stand-in for the layout SDK's value validator.
package com.yandex.div.internal.parser;

public interface ValueValidator {
  boolean isValid(Object value);
}
