/*
 * Runs the Completed screen under Robolectric for item 7, whose preview file, paint data, saved
 * painting row and a pass-through video encoder are prepared in setUp. Tests open the screen and
 * drive it with clicks, granted permission results and looper idling. They then check views,
 * preferences, logs, toasts, files and posted events. idleUntil alternates short sleeps, which let
 * worker threads progress, with idling the main looper, which runs what they post.
 */
package com.aldevo.coloringbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.aldevo.coloringbook.item.UINotifyEvent;
import com.aldevo.coloringbook.orm.MyArtDatabase;

import common.AppHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowToast;
import utils.FileHelper;
import utils.Prefs;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class CompletedTest {
    /**
     * One I420 frame of the 8 by 6 test painting: 48 luma plus 24 chroma bytes, 72 in all.
     */
    private static final int FRAME = 8 * 6 * 3 / 2;
    private GameApp app;
    private final List<UINotifyEvent> events = new ArrayList<>();
    /**
     * Every opened screen, so tearDown can wait for each.
     */
    private final List<Completed> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = (GameApp) RuntimeEnvironment.getApplication();
        // Both placements must be ready first, since several tests depend on an ad showing.
        idleUntil(() -> ads.AdManager.isRewardedReady() && ads.AdManager.canShowInterstitial(app));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        File picture = new File(AppHelper.getPreviewPath(app, "7"));
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File data = new File(AppHelper.getDataPath(app, "7"));
        data.getParentFile().mkdirs();
        // Regions a and b are the left and right halves of the 8 by 6 painting; c is never filled.
        Files.write(data.toPath(), "8 6\na 0 0 4 6\nb 4 0 8 6\nc 1 1 2 2\n".getBytes());
        ContentValues row = new ContentValues();
        row.put("item_id", "7");
        // Fill order b then a, coloured red then green, with blue as the picked colour.
        row.put("filled_ids", "b,a");
        row.put("all_sort_color", "#ff0000,#00ff00");
        row.put("pick_color", "#0000ff");
        try (MyArtDatabase db = new MyArtDatabase(app)) {
            db.getWritableDatabase().insert("my_art", null, row);
        }
        // FRAME-sized buffers that copy input to output unchanged, so an export's size is its
        // frame count times FRAME.
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(FRAME, FRAME, (in, out) -> out.put(in)));
    }

    @After
    public void tearDown() throws Exception {
        for (Completed activity : opened) {
            idleUntil(() -> activity.progressDrawable.getLevel() > 10000);
        }
        ShadowMediaCodec.clearCodecs();
        EventBus.getDefault().unregister(this);
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds, before the assert fails the test.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private Completed open() {
        Intent intent = new Intent(app, Completed.class).putExtra("itemId", "7");
        Completed activity = Robolectric.buildActivity(Completed.class, intent).setup().get();
        opened.add(activity);
        return activity;
    }

    private static boolean logged(String text) {
        // Prefix match against captured logs, such as Tracker's pic_finish: 7.
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith(text));
    }

    private static void grant(Completed activity, int code) {
        // The permission request shows up as an activity started for result, so its request code
        // can be checked.
        ShadowActivity.IntentForResult request = shadowOf(activity).peekNextStartedActivityForResult();
        assertEquals(code, request.requestCode);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_GRANTED}));
        // Takes the request off the started list, so a later peek sees what the grant started,
        // such as the chooser.
        shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void openShowsPreviewProgressAndWatermark() throws Exception {
        Completed activity = open();
        BitmapDrawable preview = (BitmapDrawable) ((ImageView) activity.findViewById(R.id.paint_picture_view)).getDrawable();
        assertEquals(40, preview.getBitmap().getWidth());
        assertTrue(logged("pic_finish: 7"));
        assertEquals(View.VISIBLE, activity.watermarkButton.getVisibility());
        // Level 10000 is a drawable's full level; the action layout and tips are checked only once
        // it is reached.
        idleUntil(() -> activity.progressDrawable.getLevel() >= 10000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.paint_action_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tips).getVisibility());

        // With this per-item key set to false, the next screen hides the watermark button.
        Prefs.putBoolean(app, "7_watermark", false);
        assertEquals(View.GONE, open().watermarkButton.getVisibility());
    }

    @Test
    public void interstitialShownUntilCounterReachesThree() throws Exception {
        open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // The first open raised the ad counter from 0 to 1.
        assertEquals(1, AppHelper.getAdCounter(app));

        // Reloads both placements so the check below does not depend on what the first open used.
        new task.BackgroundTask(app, 27).run();
        Prefs.putInt(app, 3, "sp:win:ad:counter");
        open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(ads.AdManager.canShowInterstitial(app));
    }

    @Test
    public void rewardedViewRemovesWatermarkAndNoAdShowsToast() {
        Completed activity = open();
        // A completed rewarded view hides the button, sets the item's watermark key to false and
        // sets watermarkRemoved.
        activity.watermarkButton.performClick();
        assertEquals(View.GONE, activity.watermarkButton.getVisibility());
        assertFalse(Prefs.getBoolean(app, "7_watermark", true));
        assertTrue(activity.watermarkRemoved);

        // A second tap without a reload finds no ad, giving a load-failed toast and a video_fail
        // log.
        activity.watermarkButton.performClick();
        assertEquals(app.getString(R.string.tip_load_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(logged("video_fail"));
    }

    @Test
    public void closeDisablesControllerAndHidesItself() {
        Completed activity = open();
        activity.closeButton.performClick();
        assertFalse(activity.paintImageView.isEnabled());
        assertEquals(View.GONE, activity.closeButton.getVisibility());
    }

    @Test
    public void paintDataAndRecordReachTheView() throws Exception {
        // Threads alive before opening, so those the screen starts can be told apart.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        Completed activity = open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idleUntil(() -> activity.paintImageView.colors.size() == 2);
        // fills keeps the saved record's order.
        assertEquals(List.of("b", "a"), activity.paintImageView.fills);
        assertEquals(2, activity.retryCount);
        for (Thread worker : Thread.getAllStackTraces().keySet()) {
            // pool- names come from default executors; each new one must end within two seconds.
            if (!before.contains(worker) && worker.getName().startsWith("pool-")) {
                worker.join(2000);
                assertFalse(worker.isAlive());
            }
        }

        // Without the data file a direct load leaves retryCount at 0 and no fills.
        new File(AppHelper.getDataPath(app, "7")).delete();
        Completed missing = open();
        missing.loadPaintData();
        assertEquals(0, missing.retryCount);
        assertTrue(missing.paintImageView.fills.isEmpty());
    }

    @Test
    public void saveWritesImageAndExportAndRewritesAfterWatermarkRemoval() throws Exception {
        Completed activity = open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idleUntil(() -> activity.paintImageView.colors.size() == 2);
        File image = new File(FileHelper.getImagePath("7"));
        File export = new File(AppHelper.getExportPath(app, "7"));

        // Save asks with code 0; granting it writes the gallery image and the export.
        activity.findViewById(R.id.paint_action_btn).performClick();
        grant(activity, 0);
        idleUntil(() -> app.getString(R.string.saving_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(image.length() > 0);
        // Two fills give two frames passed through the fake encoder: 144 bytes.
        assertEquals(2 * FRAME, export.length());

        // Both files are cut to one byte so the rewrite after watermark removal shows.
        Files.write(image.toPath(), new byte[1]);
        Files.write(export.toPath(), new byte[1]);
        ShadowToast.reset();
        activity.watermarkButton.performClick();
        activity.findViewById(R.id.paint_action_btn).performClick();
        grant(activity, 0);
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(image.length() > 1);
        assertEquals(2 * FRAME, export.length());
    }

    @Test
    public void shareStartsChooserForResultAndLogsCompletedShare() throws Exception {
        Completed activity = open();
        // Share asks with code 1; granting it starts the chooser for result 64207.
        activity.findViewById(R.id.action_button).performClick();
        grant(activity, 1);
        idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        assertEquals(64207, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        Bundle args = new Bundle();
        args.putBoolean("didComplete", true);
        args.putString("completionGesture", "cancel");
        // Args that report a cancel completion gesture are not counted as a share.
        activity.onActivityResult(64207, Activity.RESULT_OK, new Intent().putExtra("com.facebook.platform.protocol.RESULT_ARGS", args));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(logged("pic_share"));
        args.remove("completionGesture");
        // Without the gesture, the same result logs pic_share for item 7.
        activity.onActivityResult(64207, Activity.RESULT_OK, new Intent().putExtra("com.facebook.platform.protocol.RESULT_ARGS", args));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("pic_share: 7"));
    }

    @Subscribe
    public void onEvent(UINotifyEvent event) {
        events.add(event);
    }

    @Test
    public void continuePostsEventUnlessRatedTodayAndFinishes() {
        // Registered only in this test; tearDown unregisters.
        EventBus.getDefault().register(this);
        Completed activity = open();
        activity.findViewById(R.id.paint_next_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Continue posts code 0 and finishes the screen.
        assertEquals(0, events.get(0).code);
        assertTrue(activity.isFinishing());

        // With today's date stored under this key, the next continue posts no second event.
        Prefs.putString(app, "sp:year:month:day", AppHelper.getDateString());
        open().findViewById(R.id.paint_next_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
    }
}
