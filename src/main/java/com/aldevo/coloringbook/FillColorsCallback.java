/*
 * Carries an item's saved fill record and colours until the painting view reports its load, then
 * hands both to the view, which colours and redraws.
 */
package com.aldevo.coloringbook;

import com.aldevo.coloringbook.Views.OilPaintImageView;

/**
 * Callback of a painting's load; kind 8 gives the view the filled regions and their colours.
 */
public final class FillColorsCallback implements OilPaintImageView.LoadCallback {
    public final Completed completed;
    public final String fillRecord;
    public final String allColor;
    public final int kind;

    public FillColorsCallback(Completed completed, String fillRecord, String allColor, int kind) {
        this.completed = completed;
        this.fillRecord = fillRecord;
        this.allColor = allColor;
        this.kind = kind;
    }

    @Override
    public void onLoaded(OilPaintImageView view) {
        // Runs after loadData has built the view's fill list, which setFillColors needs to render.
        view.setFillColors(fillRecord, allColor);
    }
}
