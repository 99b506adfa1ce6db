/*
 * Shows the finished coloring for one item: onCreate reads the item id from the intent, shows its
 * preview, may schedule an interstitial ad, and starts a Timer-fed progress bar whose ticks reach
 * the views through UiHandler. Saving and sharing run through loadArtwork, which builds the image
 * and, when export is enabled, the export file, then reports the outcome as a UiHandler message.
 * Error outcomes are logged and turned into the success message. Watermark state is shared by the
 * rewarded-ad click, a per-item preference and loadArtwork, where a removed watermark forces both
 * files to be rebuilt.
 */
package com.aldevo.coloringbook;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ClipDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import org.greenrobot.eventbus.EventBus;

import ads.AdManager;
import anim.ClickEffect;
import common.AdCallback;
import common.AppHelper;
import config.AppInfo;
import dialog.LoadingDialog;
import share.ShareHelper;
import task.PreloadTask;
import utils.FileHelper;
import utils.FileUtils;
import utils.NoticeManager;
import utils.Prefs;
import utils.Tracker;

import com.aldevo.coloringbook.Views.OilPaintImageView;
import com.aldevo.coloringbook.item.AppConfig;
import com.aldevo.coloringbook.item.UINotifyEvent;
import com.aldevo.coloringbook.orm.MyArt;
import com.aldevo.coloringbook.orm.MyArtDatabase;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// 作品完成
public class Completed extends AppCompatActivity implements View.OnClickListener {

    /**
     * Zero, used in three roles: the value compared with AppConfig's enter value, the starting
     * progress level, and index 0 into grantResults.
     */
    public static final int NONE = 0;

    public OilPaintImageView paintImageView;
    public ImageView pictureView;
    public TextView saveButton;
    public TextView nextButton;
    public ImageView watermarkButton;
    public ImageView closeButton;
    public LoadingDialog progressDialog;
    public ClipDrawable progressDrawable;

    public String itemId;
    /**
     * True while the watermark is to be drawn into saved output; set from the per-item preference
     * in onCreate and cleared after a granted reward.
     */
    public boolean watermarkVisible = true;
    /**
     * Set when a reward removes the watermark, so the next loadArtwork rebuilds the image and
     * export even if they exist; cleared on save success and on WHAT_LAUNCH_SHARE.
     */
    public boolean watermarkRemoved = false;
    /**
     * Records which permission request led to loadArtwork; when true, the save-success message
     * starts a ShareHelper.
     */
    public boolean saveRequested = false;

    /**
     * Created on the main thread with the activity, so the no-argument Handler constructor binds
     * it to the main looper; Timer ticks and the ad runnable go through it to reach the views.
     */
    public final UiHandler uiHandler = new UiHandler();

    /**
     * Budget for loadPaintData, decremented before each read: starting at 3 allows at most two
     * reads (3→2 read, 2→1 read, 1→0 stop).
     */
    public int retryCount = 3;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete);

        // Exceptions from any step below are caught and dropped, so a failure ends the remaining
        // setup but leaves the activity open.
        try {

            // The interstitial is scheduled only while the stored counter is below 3, and the
            // counter is bumped only when AppConfig's enter value is NONE, so other entry paths do
            // not use up the three shows.
            boolean showSpAd = AdManager.canShowInterstitial(this);

            try {
                //弹窗广告3次
                if (showSpAd && AppHelper.getAdCounter(this) < 3) {
                    // The runnable runs on the main thread at least 50 ms later, so always after
                    // onCreate has returned.
                    uiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AdManager.showInterstitial(Completed.this, new AdCallback() {
                                @Override
                                public void onResult(int showState, String message) {
                                    if (AppConfig.getIns().getEnter() == NONE) {
                                        Prefs.putInt(Completed.this, AppHelper.getAdCounter(Completed.this) + 1, "sp:win:ad:counter");
                                    }

                                    Tracker.log("ad_interstitial_finish");
                                }
                            }, AdManager.interstitialPlacement);
                        }
                    }, 50L);
                }

                findViews();

                progressDialog = new LoadingDialog(this);

                Intent intent = getIntent();
                if (intent != null) {

                    itemId = intent.getStringExtra("itemId");

                    // Memory and disk caching are both skipped, so a preview file rewritten under
                    // the same path is read fresh.
                    Glide.with(this)
                            .load(AppHelper.getPreviewPath(this, itemId))
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(pictureView);

                    // When export is enabled, WHAT_LOAD_PICTURE arrives after 1000 ms and runs
                    // PreloadTask in the background.
                    if (AppInfo.isExportEnabled()) {
                        uiHandler.sendEmptyMessageDelayed(WHAT_LOAD_PICTURE, 1000L);
                    }
                }

                // 数据埋点
                Tracker.logEvent("pic_finish", itemId);

                initViews();

                // 是否去除水印
                boolean watermark = Prefs.getBoolean(this, itemId + "_watermark", true);
                // The button shows only if this item's preference is true (its default) and
                // isWatermarkFree is false; watermarkVisible follows the same choice and is what
                // loadArtwork passes to createImage and saveVideo.
                if (watermark && !AppHelper.isWatermarkFree(this)) {
                    watermarkButton.setVisibility(View.VISIBLE);
                    watermarkVisible = true;
                } else {
                    watermarkButton.setVisibility(View.GONE);
                    watermarkVisible = false;
                }
            } catch (Exception e) {
            }
        } catch (Exception e) {
        }
    }

    public final void findViews() {
        paintImageView = this.findViewById(R.id.paint_image_view);
        pictureView = this.findViewById(R.id.paint_picture_view);
        saveButton = this.findViewById(R.id.paint_action_btn);
        nextButton = this.findViewById(R.id.paint_next_btn);
        watermarkButton = this.findViewById(R.id.watermark_btn);
        closeButton = this.findViewById(R.id.watermark_close);
    }

    /**
     * Reads the item's paint data and hands it, with the stored fill, pick and color strings, to
     * paintImageView; retryCount bounds the attempts.
     */
    public final void loadPaintData() {
        retryCount--;
        if (retryCount <= 0) {
            return;
        }

        ByteArrayInputStream data = FileUtils.readStream(AppHelper.getDataPath(this, itemId));
        // A null stream triggers an immediate retry; the counter check above ends the recursion.
        if (data == null) {
            loadPaintData();
        } else {
            String allColor;
            String fillRecord;
            String pickColor;

            MyArt myArt = MyArtDatabase.find(itemId);
            // Without a database row all three strings are empty.
            if (myArt != null) {
                pickColor = myArt.getPickColor();
                allColor = myArt.getAllSortColor();
                fillRecord = myArt.getFilledIds();
            } else {
                fillRecord = "";
                allColor = "";
                pickColor = "";
            }
            paintImageView.loadData(data, true, fillRecord, pickColor, new FillColorsCallback(this, fillRecord, allColor, 8));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The rewarded ad is shown only if it is already loaded; otherwise a toast appears and
            // a failure event is logged.
            case R.id.watermark_btn:

                Tracker.logEvent("video_click", AdManager.rewardedPlacement);

                boolean videoSuccess;

                if (AdManager.isRewardedReady()) {
                    videoSuccess = true;
                } else {
                    Toast.makeText(this, R.string.tip_load_failed, Toast.LENGTH_SHORT).show();
                    videoSuccess = false;
                }

                if (videoSuccess) {

                    AdManager.showRewarded(this, new AdCallback() {
                        @Override
                        public void onResult(int showState, String message) {
                            // Only state 1 removes the watermark: the per-item preference is
                            // cleared so later visits start without it, and watermarkRemoved makes
                            // the next save rebuild the files.
                            if (showState == 1) {
                                Prefs.putBoolean(Completed.this, itemId + "_watermark", false);
                                watermarkVisible = false;
                                watermarkRemoved = true;
                                watermarkButton.setVisibility(View.GONE);

                                Tracker.logEvent("watermark_remove_success", itemId);
                            } else {

                                Tracker.logEvent("video_cancel", AdManager.rewardedPlacement);
                            }
                        }

                        @Override
                        public void onShown(String message) {

                            Tracker.logEvent("video_impression", AdManager.rewardedPlacement);
                        }
                    }, AdManager.rewardedPlacement);
                } else {
                    Tracker.logEvent("video_fail", "ad load failed:".concat(AdManager.rewardedPlacement));
                }
                break;

            // Disables the paint view's controller, if any, and hides only the close button.
            case R.id.watermark_close:
                if (paintImageView.controller != null) {
                    paintImageView.controller.setEnabled(false);
                }
                closeButton.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Releases the controller before recycling the view, then nulls the fields; pending handler
     * messages are not removed here, which is why loadArtwork and WHAT_CONTINUE_DRAW check
     * paintImageView for null.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (paintImageView != null) {
            if (paintImageView.controller != null) {
                try {
                    // A failing release is logged and the view is still recycled below.
                    paintImageView.controller.release();
                    paintImageView.controller = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            paintImageView.recycle();
            paintImageView = null;
        }
        progressDialog = null;
        System.gc();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A share is counted only when the returned share-result bundle has didComplete true and
        // no completionGesture key; WHAT_TRACE_FIREBASE_ANALYTICS then logs pic_share.
        if (requestCode == 64207 && resultCode == Activity.RESULT_OK && data != null) {
            if (data.getExtras() != null) {
                Bundle bundle = data.getExtras();
                if (bundle.containsKey("com.facebook.platform.protocol.RESULT_ARGS")) {
                    Bundle bundleResult = bundle.getBundle("com.facebook.platform.protocol.RESULT_ARGS");
                    if (bundleResult.containsKey("didComplete") && bundleResult.getBoolean("didComplete")) {
                        if (!bundleResult.containsKey("completionGesture")) {
                            uiHandler.sendEmptyMessage(WHAT_TRACE_FIREBASE_ANALYTICS);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. Code 0 builds and saves; code 1 does the same
        // and shares on success; other codes do nothing.
        if (grantResults.length > 0 && grantResults[NONE] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 0:
                    loadArtwork(false);
                    break;

                case 1:
                    loadArtwork(true);
                    break;
            }
        }
    }

    public final void initViews() {

        watermarkButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        findViewById(R.id.watermark_bg).setVisibility(View.GONE);

        TextView watermarkTip = findViewById(R.id.watermark_tip);

        watermarkTip.setText(R.string.watermark_tip1);

        CardView actionView = findViewById(com.ironsource.sdk.mediation.R.id.action_button);

        new ClickEffect().apply(actionView, new ShareClickListener(this, 11));

        saveButton.setOnClickListener(new SaveClickListener(this, 3));
        nextButton.setOnClickListener(new ContinueClickListener(this, 2));

        // 进度条
        progressDrawable = (ClipDrawable) ((ImageView) findViewById(R.id.level_progress)).getDrawable();
        // ClipDrawable levels run from 0 (nothing shown) to 10000 (fully shown), so the bar starts
        // empty.
        progressDrawable.setLevel(NONE);

        // Ticks run on the Timer thread every 10 ms; the level changes only through uiHandler on
        // the main thread. Each tick asks for the current level plus 100, so from 0 it reaches
        // 10000 after about 100 applied steps (~1 s). The tick that reads 10000 sends 10100, and
        // the next tick stops the timer, as does the first tick after the activity is destroyed.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                int level = progressDrawable.getLevel();
                if (level <= 10000 && !isDestroyed()) {
                    Message msg = Message.obtain();
                    msg.what = WHAT_UPDATE_PROGRESS;
                    msg.arg1 = level + 100;
                    uiHandler.sendMessage(msg);

                    // Once the level read is at least 8000 (about 0.8 s in) and the tips layout is
                    // still INVISIBLE, the tick asks the main thread to reveal the action and tips
                    // layouts; ticks keep asking until the handler has made tips visible.
                    if (level >= 8000 && findViewById(R.id.tips).getVisibility() == View.INVISIBLE) {
                        // 修改控件的属性为可显示
                        uiHandler.sendEmptyMessage(WHAT_SHOW_PAINT_VIEW);
                    }
                } else {
                    // cancel stops further ticks; purge drops the cancelled task from the timer's
                    // queue.
                    timer.cancel();
                    timer.purge();
                }
            }
        }, 1, 10);
    }

    /**
     * Message codes handled by UiHandler; WHAT_CONTINUE_DRAW is package-visible so code outside
     * this class can send it.
     */
    private static final int WHAT_LOAD_PICTURE = 1;
    private static final int WHAT_TRACE_FIREBASE_ANALYTICS = 1002;
    private static final int WHAT_SHOW_PAINT_VIEW = 1007;
    private static final int WHAT_UPDATE_PROGRESS = 1006;
    private static final int WHAT_SAVE_VIDEO_SUCCESS = 1001;
    private static final int WHAT_SAVE_VIDEO_ERROR = -1001;
    private static final int WHAT_SHARE_BE_INTERCEPT = -1002;
    private static final int WHAT_LAUNCH_SHARE = 10011;
    private static final int WHAT_ART_VIEW_SAVE_ERROR = -10011;
    private static final int WHAT_TRACE_FB_SHARE_SUCCESS = 1004;
    static final int WHAT_CONTINUE_DRAW = 1005;

    /**
     * Shows a cancelable progress dialog, ensures the image file exists, and when export is
     * enabled produces or reuses the export file. Every branch except saveVideo sends a UiHandler
     * message itself, and any message dismisses the dialog; saveVideo is given uiHandler.
     */
    public final void loadArtwork(boolean save) {
        progressDialog.show();
        progressDialog.setCancelable(true);

        saveRequested = save;

        String path = FileHelper.getImagePath(itemId);
        File file = new File(path);
        // The image is rebuilt when missing or after a reward removed the watermark, so a
        // watermarked copy is not reused.
        if (!file.exists() || watermarkRemoved) {
            FileHelper.createImage(Completed.this, path, itemId, watermarkVisible);
        }

        // With export off, success is reported at once and saveRequested decides whether sharing
        // starts.
        if (!AppInfo.isExportEnabled()) {
            uiHandler.sendEmptyMessage(WHAT_SAVE_VIDEO_SUCCESS);
            return;
        }

        try {
            String savePath = FileHelper.getSavePath(itemId);
            String exportPath = AppHelper.getExportPath(Completed.this, itemId);
            File exportFile = new File(exportPath);
            if (!exportFile.exists() || watermarkRemoved) {
                // paintImageView is null after onDestroy. Success is reported without an export then.
                if (paintImageView == null) {
                    uiHandler.sendEmptyMessage(WHAT_SAVE_VIDEO_SUCCESS);
                } else {
                    paintImageView.saveVideo(Completed.this.getApplication(), uiHandler, itemId, AppHelper.getExportPath(Completed.this, itemId), watermarkVisible);
                }
            } else {
                // When the export exists and no reward intervened, copyFile runs only if the
                // save-path file is missing, then success is reported.
                File saveFile = new File(savePath);
                if (!saveFile.exists()) {
                    FileUtils.copyFile(Completed.this, AppHelper.getExportPath(Completed.this, itemId), itemId);
                }

                uiHandler.sendEmptyMessage(WHAT_SAVE_VIDEO_SUCCESS);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The exception message travels in msg.obj so the handler can add it to the logged
            // error event.
            Message msg = Message.obtain();
            msg.what = WHAT_SAVE_VIDEO_ERROR;
            msg.obj = e.getMessage();
            uiHandler.sendMessage(msg);
        }
    }

    /**
     * Every message first dismisses progressDialog, including the progress updates that arrive
     * about every 10 ms.
     */
    public final class UiHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            switch (msg.what) {
                // Error outcomes are logged and then routed to WHAT_SAVE_VIDEO_SUCCESS, so the
                // success toast still shows and any requested share still starts.
                case WHAT_ART_VIEW_SAVE_ERROR:
                    Tracker.logEvent("pic_finish_save_error", " ArtView WHAT_SAVE_VIDEO_ERROR:" + msg.obj);

                    uiHandler.sendEmptyMessage(WHAT_SAVE_VIDEO_SUCCESS);
                    break;

                case WHAT_TRACE_FIREBASE_ANALYTICS:
                    Tracker.logEvent("pic_share", itemId);
                    break;

                case WHAT_SHOW_PAINT_VIEW:
                    Animation scaleAnimation = AnimationUtils.loadAnimation(Completed.this, R.anim.completd_scale);
                    RelativeLayout actionLayout = findViewById(R.id.paint_action_layout);
                    final LinearLayout tipsLayout = findViewById(R.id.tips);

                    actionLayout.setVisibility(View.VISIBLE);
                    tipsLayout.setVisibility(View.VISIBLE);

                    actionLayout.setAnimation(scaleAnimation);
                    tipsLayout.setAnimation(scaleAnimation);
                    break;

                // Clears watermarkRemoved so later saves reuse the files; a share starts only if
                // loadArtwork got true and the activity is not finishing.
                case WHAT_SAVE_VIDEO_SUCCESS:
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    watermarkRemoved = false;
                    Toast.makeText(Completed.this, R.string.saving_success, Toast.LENGTH_SHORT).show();

                    if (saveRequested && !isFinishing()) {

                        ShareHelper shareHelper = new ShareHelper();
                        shareHelper.activity = Completed.this;
                        shareHelper.itemId = itemId;
                        shareHelper.handler = uiHandler;
                        shareHelper.watermark = watermarkVisible;
                        shareHelper.start();
                    }
                    break;

                case WHAT_SAVE_VIDEO_ERROR:

                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    Tracker.logEvent("pic_finish_save_error", " download file error:" + msg.obj);

                    uiHandler.sendEmptyMessage(WHAT_SAVE_VIDEO_SUCCESS);
                    break;

                case WHAT_SHARE_BE_INTERCEPT:

                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    Tracker.logEvent("unexpected", " share file error:" + msg.obj);
                    break;

                case WHAT_LAUNCH_SHARE:

                    watermarkRemoved = false;
                    Tracker.logEvent("pic_finish_save", itemId);

                    uiHandler.sendEmptyMessage(WHAT_SAVE_VIDEO_SUCCESS);
                    break;

                case WHAT_TRACE_FB_SHARE_SUCCESS:
                    Prefs.putString(Completed.this, "sp:share:tip", "1");
                    break;

                // Applies the level the Timer tick computed in arg1, so the drawable is changed on
                // the main thread only.
                case WHAT_UPDATE_PROGRESS:
                    if (progressDrawable != null)
                        progressDrawable.setLevel(msg.arg1);
                    break;

                case WHAT_CONTINUE_DRAW:
                    try {
                        Tracker.logEvent("pic_continue", itemId);

                        // The UINotifyEvent is posted only while sp:rate:us is unset and the
                        // stored day string is missing or differs from AppHelper.getDateString().
                        String rate = Prefs.getString(Completed.this, "sp:rate:us");
                        if (rate == null) {
                            String storedDay = Prefs.getString(Completed.this, "sp:year:month:day");
                            if (storedDay == null || !storedDay.equalsIgnoreCase(AppHelper.getDateString())) {
                                EventBus.getDefault().post(new UINotifyEvent(0));
                            }
                        }

                        NoticeManager.cancel(1);
                        NoticeManager.cancel(3);

                        // Dropping all pending messages and runnables keeps queued progress
                        // updates and the delayed ad from running after finish().
                        uiHandler.removeCallbacksAndMessages(null);

                        if (paintImageView != null) {
                            paintImageView.recycle();
                        }
                        finish();
                    } catch (Exception e) {
                        // A failure in any step above is logged and the activity still finishes.
                        e.printStackTrace();
                        finish();
                    }
                    break;

                case WHAT_LOAD_PICTURE:
                    // A one-thread pool runs PreloadTask off the main thread; shutdown right after
                    // submit lets that task complete and then lets the thread end.
                    ExecutorService singleThreadExecutor = Executors.newFixedThreadPool(1);

                    singleThreadExecutor.submit(new PreloadTask(Completed.this));
                    singleThreadExecutor.shutdown();
                    break;
            }
        }
    }

}
