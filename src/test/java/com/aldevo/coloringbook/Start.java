/*
 * Drives Completed from start to finish under Robolectric, with all input taken from system
 * properties. picture and paintdata are file paths that get copied into place, and filled plus
 * colors can seed a my_art row. Two helpers pump the main looper against the wall clock and answer
 * the permission request that each press is expected to raise. The result is printed rather than
 * asserted, so a run only fails on an exception.
 */
package com.aldevo.coloringbook;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.aldevo.coloringbook.orm.MyArtDatabase;

import common.AppHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaCodec;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

/**
 * The host's part of a start (see README): Robolectric creates GameApp from the manifest; this
 * puts the given picture and paint data where AppHelper looks, gives the device's video encoder,
 * opens Completed for the item, runs the main looper, presses save, share and continue as a user
 * would, grants the storage permission, and prints the app's log.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * The same id is used for both file paths, the my_art row and the itemId extra, so changing it
     * in one place means changing all of them.
     */
    private static final String ITEM = "sample";

    @Test
    public void start() throws Exception {
        // Sends android.util.Log output to standard out so the app's log shows up with the test's
        // own prints.
        ShadowLog.stream = System.out;
        GameApp app = (GameApp) RuntimeEnvironment.getApplication();
        // If the picture or paintdata property is missing, new File(null) throws
        // NullPointerException and the run stops before any activity exists.
        copy(System.getProperty("picture"), AppHelper.getPreviewPath(app, ITEM));
        copy(System.getProperty("paintdata"), AppHelper.getDataPath(app, ITEM));
        // The my_art row is written only when filled is given, and colors falls back to an empty
        // string.
        if (System.getProperty("filled") != null) {
            ContentValues row = new ContentValues();
            row.put("item_id", ITEM);
            row.put("filled_ids", System.getProperty("filled"));
            row.put("all_sort_color", System.getProperty("colors", ""));
            // The row is written and the helper closed before Completed is built, so the activity
            // starts with the row already in place.
            try (MyArtDatabase db = new MyArtDatabase(app)) {
                db.getWritableDatabase().insert("my_art", null, row);
            }
        }
        // Registers an H.264 encoder with 4 MiB buffers for input and output (1 << 22 = 4,194,304
        // bytes). Its codec copies each input buffer to the output unchanged, so video encoding
        // can run without a real codec.
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(1 << 22, 1 << 22, (in, out) -> out.put(in)));

        // setup() takes the activity through create, start, resume and visible, and the itemId
        // extra tells it which item to open.
        Completed activity = Robolectric.buildActivity(Completed.class, new Intent(app, Completed.class).putExtra("itemId", ITEM)).setup().get();
        // Two seconds let the loading started by setup finish before the first press.
        run(2000);
        // Save comes first, then share. Each press consumes the permission request it started, so
        // the request read next is whatever share opened after the grant.
        press(activity, R.id.paint_action_btn);
        press(activity, R.id.action_button);
        // getNextStartedActivityForResult gives null when nothing was started, so .intent throws
        // NullPointerException if share opened nothing.
        System.out.println("started for result: " + shadowOf(activity).getNextStartedActivityForResult().intent);
        // Continue is pressed without the permission helper, since no permission request is
        // expected after it.
        activity.findViewById(R.id.paint_next_btn).performClick();
        run(100);
        System.out.println("finishing: " + activity.isFinishing());
    }

    /**
     * Parent folders are created first, and REPLACE_EXISTING overwrites files left by an earlier
     * run.
     */
    private static void copy(String from, String to) throws Exception {
        new File(to).getParentFile().mkdirs();
        Files.copy(new File(from).toPath(), new File(to).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Each step sleeps 10 ms of real time so background threads can make progress, then moves the
     * paused main looper forward 10 ms. A 2000 ms run therefore takes at most about 200 steps, and
     * fewer when idling is slow.
     */
    private static void run(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** A click, then the system's permission dialog answered with a grant. */
    private static void press(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        // If the click started no activity for result, request is null and the next line throws
        // NullPointerException.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The two extras use the framework's keys for a permission dialog's result, and they
        // report WRITE_EXTERNAL_STORAGE alone as granted.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_GRANTED}));
        // One second lets the work that follows the grant run before the next step.
        run(1000);
    }
}
