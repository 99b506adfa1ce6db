// Stand-in for AndroidX appcompat's AppCompatActivity, served only where these machines can't
// reach: the plain Android Activity.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Unlike AndroidX's AppCompatActivity, this stub adds nothing to a plain Activity.
 */
public class AppCompatActivity extends Activity {
}
