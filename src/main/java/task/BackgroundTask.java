/*
 * Runnable whose kind picks the work; only kind 27 does anything, loading both ad placements, and
 * any other kind returns at once.
 */
package task;

import android.content.Context;

import ads.AdManager;

/**
 * Background work of the app; kind 27 loads the ads that AdManager shows later.
 */
public final class BackgroundTask implements Runnable {
    public final Context context;
    public final int kind;

    public BackgroundTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 27) {
            AdManager.loadAds(context);
        }
    }
}
