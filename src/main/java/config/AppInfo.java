/*
 * Static holders for process-wide values, plus a check for video export support.
 */
package config;

/**
 * App-wide values filled once by GameApp.onCreate.
 */
public final class AppInfo {
    public static int sdkInt;
    public static int versionCode;
    public static int homeSpeed;
    public static boolean debuggable;
    public static int mode;

    /**
     * The export is the painting replayed as a video, which needs MediaCodec's encoder with
     * MediaMuxer (API 18).
     */
    public static boolean isExportEnabled() {
        // sdkInt stays 0 until set, so export reads as off before then; 17 gives false, 18 true.
        return sdkInt >= 18;
    }
}
