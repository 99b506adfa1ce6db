/*
 * Receives an ad show's outcome; only onResult must be implemented.
 */
package common;

public interface AdCallback {
    /** showState 1 is a completed view. */
    void onResult(int showState, String message);

    default void onShown(String message) {
    }
}
