/*
 * Checks under Robolectric what GameApp leaves behind once it has started. AppInfo is filled from
 * resources, the file downloader is bound to the app with 15-second timeouts, and AppInfo.mode
 * changes when the app is debuggable. It also checks that clearWebViewLock leaves a lock file
 * alone when nobody holds it and empties it when a lock is held on it.
 */
package com.aldevo.coloringbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.os.Looper;

import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.download.CustomComponentHolder;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import config.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.net.URLConnection;
import java.nio.channels.FileLock;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameAppTest {

    @Test
    public void startFillsAppInfoAndSetsUpTheDownloader() throws Exception {
        // Robolectric has already created the manifest's application and run its onCreate before
        // the test body, so AppInfo must already hold the pixel size of home_speed and mode 2, the
        // non-debuggable value.
        GameApp app = (GameApp) RuntimeEnvironment.getApplication();
        assertEquals(app.getResources().getDimensionPixelSize(R.dimen.home_speed), AppInfo.homeSpeed);
        assertEquals(2, AppInfo.mode);

        // The downloader is checked only after 500 ms of main-looper time has run, so setup that
        // start posts to the looper is counted as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertSame(app, FileDownloadHelper.getAppContext());
        // mConnection is a private field, so reflection is the only way to reach the URLConnection
        // the wrapper holds and read its timeouts.
        Field field = FileDownloadUrlConnection.class.getDeclaredField("mConnection");
        field.setAccessible(true);
        URLConnection connection = (URLConnection) field.get(CustomComponentHolder.getImpl().createConnection("http://localhost/"));
        assertEquals(15000, connection.getReadTimeout());
        assertEquals(15000, connection.getConnectTimeout());

        // This changes the live ApplicationInfo and then runs onCreate a second time, and the same
        // start is then expected to set mode to 3 instead of 2.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        app.onCreate();
        assertEquals(3, AppInfo.mode);
    }

    @Test
    public void webViewLockIsKeptWhenFreeAndReplacedWhenHeld() throws Exception {
        GameApp app = (GameApp) RuntimeEnvironment.getApplication();
        File lock = new File(app.getDataDir(), "app_webview_p/webview_data.lock");
        lock.getParentFile().mkdirs();
        // Two bytes of content make the outcome visible: a length of 2 means the file was left
        // alone, and 0 means it was emptied.
        Files.write(lock.toPath(), new byte[]{1, 2});

        // No lock is held here, so the call must leave the file unchanged.
        GameApp.clearWebViewLock(app, "_p");
        assertEquals(2, lock.length());

        // An exclusive lock from this process is held across the call. The try block releases it
        // before the length check, and the check expects the file to come back empty.
        try (RandomAccessFile file = new RandomAccessFile(lock, "rw"); FileLock held = file.getChannel().lock()) {
            GameApp.clearWebViewLock(app, "_p");
        }
        assertEquals(0, lock.length());
    }
}
