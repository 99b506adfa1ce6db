/*
 * One eagerly built instance, reached through getIns, holds the paint screen's entry mode.
 */
package com.aldevo.coloringbook.item;

public final class AppConfig {
    private static final AppConfig ins = new AppConfig();

    /** How the paint screen was entered; 0 is the plain way. */
    private int enter;

    public static AppConfig getIns() {
        return ins;
    }

    public int getEnter() {
        return enter;
    }
}
