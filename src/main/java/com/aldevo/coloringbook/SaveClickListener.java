/*
 * Starts the save by asking for storage write permission; the save itself waits for the permission
 * result.
 */
package com.aldevo.coloringbook;

import android.Manifest;
import android.view.View;

/**
 * Click handler of the Completed screen; kind 3 is save: storage permission asked with request
 * code 0, whose result saves.
 */
public final class SaveClickListener implements View.OnClickListener {
    public final Completed completed;
    public final int kind;

    public SaveClickListener(Completed completed, int kind) {
        this.completed = completed;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Request code 0 is what tells the result handler to save rather than share.
        completed.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
    }
}
