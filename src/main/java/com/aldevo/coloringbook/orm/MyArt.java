/*
 * Immutable value holding one item's saved painting as three strings, as read from my_art by
 * MyArtDatabase.find.
 */
package com.aldevo.coloringbook.orm;

/**
 * The saved painting of an item: the filled region ids in fill order, their colours in the same
 * order, and the colour picked last (all comma-separated).
 */
public final class MyArt {
    /**
     * Example: filledIds b,a with allSortColor #ff0000,#00ff00 pairs b with red and a with green.
     */
    private final String filledIds;
    private final String allSortColor;
    private final String pickColor;

    public MyArt(String filledIds, String allSortColor, String pickColor) {
        this.filledIds = filledIds;
        this.allSortColor = allSortColor;
        this.pickColor = pickColor;
    }

    public String getFilledIds() {
        return filledIds;
    }

    public String getAllSortColor() {
        return allSortColor;
    }

    public String getPickColor() {
        return pickColor;
    }
}
