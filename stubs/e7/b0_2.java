// Stand-in for the crash-reporting SDK's report: named string values.
package e7;

import java.nio.charset.Charset;
import java.util.Map;

public final class b0_2 {
  public static final Charset a = Charset.forName("UTF-8");
  public final Map<String, String> values;

  public b0_2(Map<String, String> values) {
    this.values = values;
  }
}
