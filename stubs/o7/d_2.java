// Stand-in for the crash-reporting SDK's JSON encoder: it writes a report's values as one object.
package o7;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public final class d_2 {
  public void a(Writer writer, Object value) throws IOException {
    JsonWriter json = new JsonWriter(writer);
    json.beginObject();
    for (Map.Entry<String, String> entry : ((e7.b0_2) value).values.entrySet()) {
      json.name(entry.getKey()).value(entry.getValue());
    }
    json.endObject();
    json.flush();
  }
}
