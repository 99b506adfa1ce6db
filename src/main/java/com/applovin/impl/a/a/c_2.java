package com.applovin.impl.a.a;

import android.Manifest;
import android.view.View;

import com.aldevo.coloringbook.Completed;

/**
 * Click handler of the Completed screen; kind 3 is save: storage permission asked with request
 * code 0, whose result saves.
 */
public final class c_2 implements View.OnClickListener {
    public final Completed a;
    public final int b;

    public c_2(Completed completed, int kind) {
        a = completed;
        b = kind;
    }

    @Override
    public void onClick(View view) {
        a.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
    }
}
