package android.coloring.tm.monetize;

import android.app.Application;

/**
 * The app's base Application; GameApp adds the start-up work.
 */
public class AdApplication extends Application {
}
