/*
 * Short wrappers over the JDK list factories.
 */
package util;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ListUtils {

    public static <T> List<T> singletonList(T item) {
        // An immutable one-item list.
        return Collections.singletonList(item);
    }

    /** The items in their order. */
    public static <T> List<T> listOf(T[] items) {
        // A fixed-size view over the array: writes go through to it, and add or remove throws.
        return Arrays.asList(items);
    }
}
