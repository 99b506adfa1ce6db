/*
 * Cancels a notification through the application context from FileDownloadHelper, so callers need
 * no context of their own.
 */
package utils;

import android.app.NotificationManager;
import android.content.Context;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

public final class NoticeManager {
    /** Cancels the app's notification with this id. */
    public static void cancel(int id) {
        NotificationManager manager = (NotificationManager) FileDownloadHelper.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(id);
    }
}
