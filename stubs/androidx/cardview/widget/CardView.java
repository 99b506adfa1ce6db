// Stand-in for AndroidX cardview's CardView, served only where these machines can't reach: a
// plain FrameLayout.
package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike AndroidX's CardView, this draws no card background, corners or elevation.
 */
public class CardView extends FrameLayout {
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
