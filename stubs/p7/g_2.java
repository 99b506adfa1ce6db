// Stand-in for the transport SDK's stream encoder: it writes a payload's bytes to the stream.
package p7;

import java.io.IOException;
import java.io.OutputStream;

public final class g_2 {
  public void a(OutputStream out, Object value) throws IOException {
    out.write(((a8.b_2) value).bytes);
  }
}
