package com.applovin.impl.a.a.b.a;

import android.view.View;

import com.aldevo.coloringbook.Completed;

/**
 * Click handler of the Completed screen; kind 2 is continue: sends WHAT_CONTINUE_DRAW (1005).
 */
public final class d_2 implements View.OnClickListener {
    public final Completed a;
    public final int b;

    public d_2(Completed completed, int kind) {
        a = completed;
        b = kind;
    }

    @Override
    public void onClick(View view) {
        a.uiHandler.sendEmptyMessage(1005);
    }
}
