/*
 * Builds the app-private file paths for an item and reads a few stored flags and counters through
 * Prefs.
 */
package common;

import android.content.Context;

import utils.Prefs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class AppHelper {
    public static int getAdCounter(Context context) {
        // A missing key counts as 0.
        return Prefs.getInt(context, "sp:win:ad:counter", 0);
    }

    /** The item's picture. */
    public static String getPreviewPath(Context context, String itemId) {
        // Example: item 7 gives preview/7.png under the app's internal files directory; the data
        // and export paths follow the same pattern.
        return context.getFilesDir() + "/preview/" + itemId + ".png";
    }

    /** The item's paint data. */
    public static String getDataPath(Context context, String itemId) {
        return context.getFilesDir() + "/data/" + itemId + ".dat";
    }

    /** The painting replayed as a video. */
    public static String getExportPath(Context context, String itemId) {
        return context.getFilesDir() + "/export/" + itemId + ".mp4";
    }

    /** True once the purchase that removes watermarks is recorded. */
    public static boolean isWatermarkFree(Context context) {
        return Prefs.getBoolean(context, "sp:purchase:watermark", false);
    }

    public static String getDateString() {
        // Locale.US keeps the digits ASCII whatever the device language, so the string compares
        // equal to one stored earlier.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
