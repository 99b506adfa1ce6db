/*
 * Starts a share by asking for storage write permission; the sharing itself continues from the
 * permission result.
 */
package com.aldevo.coloringbook;

import android.Manifest;
import android.view.View;

/**
 * Click handler of the Completed screen; kind 11 is share: storage permission asked with request
 * code 1, whose result saves and then shares.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final Completed completed;
    public final int kind;

    public ShareClickListener(Completed completed, int kind) {
        this.completed = completed;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Request code 1 keeps this apart from the save request, which uses 0.
        completed.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }
}
