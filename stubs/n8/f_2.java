// Stand-in for the platform SDK's library-version component; only its version extractor is used.
package n8;

import android.content.Context;

public interface f_2 {
  interface a_2 {
    String d(Context context);
  }
}
