package androidx.appcompat.widget;

import java.util.HashMap;

public final class f1_2 {

    /** A new map holding just the one entry. */
    public static HashMap<String, Object> p(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
