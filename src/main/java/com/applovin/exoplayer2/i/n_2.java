package com.applovin.exoplayer2.i;

import android.Manifest;
import android.view.View;

import com.aldevo.coloringbook.Completed;

/**
 * Click handler of the Completed screen; kind 11 is share: storage permission asked with request
 * code 1, whose result saves and then shares.
 */
public final class n_2 implements View.OnClickListener {
    public final Completed a;
    public final int b;

    public n_2(Completed completed, int kind) {
        a = completed;
        b = kind;
    }

    @Override
    public void onClick(View view) {
        a.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }
}
