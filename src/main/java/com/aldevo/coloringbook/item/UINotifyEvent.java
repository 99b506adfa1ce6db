/*
 * Immutable message whose only content is the int code.
 */
package com.aldevo.coloringbook.item;

/**
 * Asks the UI for something; code 0 asks for the rating prompt.
 */
public final class UINotifyEvent {
    public final int code;

    public UINotifyEvent(int code) {
        this.code = code;
    }
}
