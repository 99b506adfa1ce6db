package utils;

import android.app.NotificationManager;
import android.content.Context;

import helper.ContextHolder;

public final class NoticeManager {
    /** Cancels the app's notification with this id. */
    public static void cancel(int id) {
        NotificationManager manager = (NotificationManager) ContextHolder.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(id);
    }
}
