/*
 * Logs events to logcat at info level under the Tracker tag, and reads whether the app is
 * debuggable.
 */
package utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

public final class Tracker {
    public static final String TAG = "Tracker";

    public static boolean isDebuggable(Context context) {
        // Reads the debuggable flag set in the app's manifest, not a runtime setting.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void log(String event) {
        Log.i(TAG, event);
    }

    public static void logEvent(String event, String value) {
        // Example: logEvent(pic_finish, 7) logs pic_finish: 7, the prefix the Completed tests
        // search for.
        Log.i(TAG, event + ": " + value);
    }
}
