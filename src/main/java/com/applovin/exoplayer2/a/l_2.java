package com.applovin.exoplayer2.a;

import com.aldevo.coloringbook.Completed;
import com.aldevo.coloringbook.Views.OilPaintImageView;

/**
 * Callback of a painting's load; kind 8 gives the view the filled regions and their colours.
 */
public final class l_2 implements OilPaintImageView.LoadCallback {
    public final Completed a;
    public final String b;
    public final String c;
    public final int d;

    public l_2(Completed completed, String fillRecord, String allColor, int kind) {
        a = completed;
        b = fillRecord;
        c = allColor;
        d = kind;
    }

    @Override
    public void onLoaded(OilPaintImageView view) {
        view.setFillColors(b, c);
    }
}
