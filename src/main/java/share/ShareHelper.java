/*
 * Opens the system share chooser for an item's PNG in the public Pictures folder and tells a
 * handler whether that start worked.
 */
package share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import utils.FileHelper;

import java.io.File;

/**
 * Shares the item's saved image (written by the save that comes first) through the system
 * chooser, for result 64207. Sends 1004 once the chooser is started, -1002 with the reason when
 * it can't be.
 */
public final class ShareHelper {
    public Activity activity;
    public String itemId;
    public Handler handler;
    public boolean watermark;

    /**
     * activity, itemId and handler must be set first; an exception while building or starting the
     * intent, such as no app to handle it, becomes the -1002 message instead of propagating.
     */
    public void start() {
        Message msg = Message.obtain();
        try {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("image/png");
            // The stream is a file URI of the gallery copy, so that file must already exist;
            // nothing here writes it.
            send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(FileHelper.getImagePath(itemId))));
            activity.startActivityForResult(Intent.createChooser(send, null), 64207);
            msg.what = 1004;
        } catch (Exception e) {
            msg.what = -1002;
            msg.obj = e.getMessage();
        }
        // Exactly one message goes out per call, success or failure.
        handler.sendMessage(msg);
    }
}
