/*
 * Reads and writes single values in one private preferences file, app_prefs, shared by every key
 * in the app.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class Prefs {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /** Takes the value before the key. */
    public static void putInt(Context context, int value, String key) {
        // apply updates memory at once and writes the file later, so a get right after already
        // sees the new value.
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        // defValue comes back when the key is missing.
        return prefs(context).getInt(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** Null for a missing key. */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }
}
