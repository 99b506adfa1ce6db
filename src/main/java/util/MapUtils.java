/*
 * Builds a small mutable map in one call.
 */
package util;

import java.util.HashMap;

public final class MapUtils {

    /** A new map holding just the one entry. */
    public static HashMap<String, Object> hashMapOf(String key, Object value) {
        // A new HashMap each time, so callers may add to it.
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
