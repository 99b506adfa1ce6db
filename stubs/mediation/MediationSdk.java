// Stand-in for the ad network's mediation SDK (its entry point), which is served only where
// these machines can't reach. It loads an ad at once, and showing one reports a completed view.
package mediation;

import android.app.Activity;
import android.content.Context;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public enum MediationSdk {
    INSTANCE;

    private final Set<String> loaded = ConcurrentHashMap.newKeySet();

    public void init(Context context, InitListener listener) {
        // Init here always succeeds at once, ignoring the context, so onInitFailed never fires as
        // a real failed start would.
        listener.onInitSuccess();
    }

    public void load(Context context, String placement) {
        loaded.add(placement);
    }

    public boolean isReady(String placement) {
        return loaded.contains(placement);
    }

    /** A shown ad is used up; showState 1 is a completed view. */
    public void show(Activity activity, String placement, ShowListener listener) {
        loaded.remove(placement);
        listener.onShown();
        listener.onClosed(1);
    }

    public interface InitListener {
        default void onInitSuccess() {
        }

        default void onInitFailed(String reason) {
        }
    }

    public interface ShowListener {
        void onShown();

        void onClosed(int showState);
    }
}
