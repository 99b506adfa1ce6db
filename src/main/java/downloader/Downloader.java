package downloader;

public final class Downloader {
    /**
     * Guards the downloader's shared set-up.
     */
    public static final Object lock = new Object();
}
