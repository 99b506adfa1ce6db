/*
 * Application subclass that fills AppInfo's static settings in onCreate and then starts SDK setup.
 * initSdks starts a background task thread and the mediation SDK at once. After 500 ms it sets the
 * download timeouts and, on Android 9 and later, gives each non-main process its own WebView data
 * directory before checking that directory's WebView lock file.
 */
package com.aldevo.coloringbook;

import android.annotation.TargetApi;
import android.coloring.tm.monetize.AdApplication;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.download.CustomComponentHolder;
import com.liulishuo.filedownloader.services.DownloadMgrInitialParams;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import config.AppInfo;
import mediation.MediationSdk;
import task.BackgroundTask;
import utils.ProcessUtils;
import utils.Tracker;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

public class GameApp extends AdApplication {

    public static boolean isDebuggable;

    public static boolean enabled = true;

    /**
     * Looks for webview_data.lock under the data dir in app_webview plus the suffix. If tryLock
     * gets the lock, no other process holds it and it is released. If tryLock returns null or
     * locking throws, the file is deleted and recreated empty. An empty suffix targets the main
     * process's directory.
     */
    @TargetApi(Build.VERSION_CODES.P)
    public static void clearWebViewLock(GameApp app, String suffix) {
        String lockPath = app.getDataDir().getAbsolutePath() + "/app_webview" + suffix + "/webview_data.lock";
        File file = new File(lockPath);
        if (file.exists()) {
            FileLock trylock;
            try (RandomAccessFile lockFile = new RandomAccessFile(file, "rw")) {
                // tryLock returns null without blocking when another process holds an overlapping
                // lock.
                trylock = lockFile.getChannel().tryLock();
                if (trylock != null) {
                    trylock.close();
                } else {
                    if (file.delete()) {
                        try {
                            if (!file.exists()) {
                                file.createNewFile();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (file.exists() && file.delete()) {
                    try {
                        if (!file.exists()) {
                            file.createNewFile();
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * 初始化 SDK
     */
    public final void initSdks() {

        // BackgroundTask runs on a new thread, so onCreate does not wait for it.
        new Thread(new BackgroundTask(this, 27)).start();

        InitCallback callback = new InitCallback();
        try {
            // Any Throwable from the mediation init, errors included, is swallowed so app start
            // continues.
            MediationSdk.INSTANCE.init(getBaseContext(), callback);
        } catch (Throwable ignored) {
        }

        // The Handler binds to the calling thread's looper, which is the main thread when called
        // from onCreate; the body runs 500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                FileDownloadHelper.holdContext(getApplicationContext());
                DownloadMgrInitialParams.InitCustomMaker maker = new DownloadMgrInitialParams.InitCustomMaker();
                CustomComponentHolder.getImpl().setInitCustomMaker(maker);
                FileDownloadUrlConnection.Configuration config = new FileDownloadUrlConnection.Configuration();
                // The maker is registered first and configured afterwards, but both act on the
                // same object, so downloads get 15000 ms read and connect timeouts.
                config.readTimeout(15000);
                config.connectTimeout(15000);
                maker.connectionCreator(new FileDownloadUrlConnection.Creator(config));

                GameApp app = GameApp.this;
                if (Build.VERSION.SDK_INT >= 28) {
                    try {
                        String suffix = "";
                        String processName = ProcessUtils.getProcessName(app);
                        // A non-main process gets suffix "_" plus its name, and an empty name
                        // falls back to the package name; the main process keeps the default
                        // directory and an empty suffix.
                        if (!TextUtils.equals(app.getPackageName(), processName)) {
                            if (TextUtils.isEmpty(processName)) {
                                processName = app.getPackageName();
                            }
                            WebView.setDataDirectorySuffix(processName);
                            suffix = "_" + processName;
                        }
                        GameApp.clearWebViewLock(app, suffix);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 500);

    }

    @Override
    public final void onCreate() {
        super.onCreate();

        try {
            isDebuggable = Tracker.isDebuggable(this);
            AppInfo.sdkInt = android.os.Build.VERSION.SDK_INT;
            PackageManager packageManager = getPackageManager();
            // versionCode stays 0 when the package lookup fails.
            int versionCode = 0;
            PackageInfo info;
            try {
                info = packageManager.getPackageInfo(getPackageName(), 0);
                versionCode = info.versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppInfo.versionCode = versionCode;
            AppInfo.homeSpeed = getResources().getDimensionPixelSize(R.dimen.home_speed);
            AppInfo.debuggable = isDebuggable;
            AppInfo.mode = AppInfo.debuggable ? 3 : 2;
            // initSdks runs after AppInfo has been filled in.
            initSdks();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
