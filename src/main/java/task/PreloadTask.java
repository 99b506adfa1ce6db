/*
 * Runnable that calls the Completed screen's loadPaintData on whatever thread runs it, keeping the
 * activity referenced until then.
 */
package task;

import com.aldevo.coloringbook.Completed;

/**
 * Loads the finished item's paint data off the main thread.
 */
public final class PreloadTask implements Runnable {
    private final Completed completed;

    public PreloadTask(Completed completed) {
        this.completed = completed;
    }

    @Override
    public void run() {
        completed.loadPaintData();
    }
}
