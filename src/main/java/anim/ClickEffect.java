/*
 * Adds a press-scale effect to a view together with its click listener.
 */
package anim;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shrinks a view a little while it is pressed, and sets its click listener.
 */
public final class ClickEffect {
    public void apply(View view, View.OnClickListener listener) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any action but DOWN, including UP and CANCEL, restores full size, so the view
                // never stays shrunk.
                float scale = event.getAction() == MotionEvent.ACTION_DOWN ? 0.95f : 1f;
                v.setScaleX(scale);
                v.setScaleY(scale);
                // Returning false leaves the event unconsumed, so the view's own click handling
                // still reaches the listener.
                return false;
            }
        });
        view.setOnClickListener(listener);
    }
}
