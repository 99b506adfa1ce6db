package androidx.activity;

import android.content.Context;

import ads.AdManager;

/**
 * Background work of the app; kind 27 loads the ads that AdManager shows later.
 */
public final class g_2 implements Runnable {
    public final Context a;
    public final int b;

    public g_2(Context context, int kind) {
        a = context;
        b = kind;
    }

    @Override
    public void run() {
        if (b == 27) {
            AdManager.loadAds(a);
        }
    }
}
