/*
 * Turns a tap into a message on the Completed screen's handler, so the continue step runs later on
 * that handler's thread rather than inside the click.
 */
package com.aldevo.coloringbook;

import android.view.View;

/**
 * Click handler of the Completed screen; kind 2 is continue: sends WHAT_CONTINUE_DRAW (1005).
 */
public final class ContinueClickListener implements View.OnClickListener {
    public final Completed completed;
    public final int kind;

    public ContinueClickListener(Completed completed, int kind) {
        this.completed = completed;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        completed.uiHandler.sendEmptyMessage(Completed.WHAT_CONTINUE_DRAW);
    }
}
