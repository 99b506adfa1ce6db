// Stand-in for the crash-reporting SDK's report JSON: its encoder, its parsers and their callback.
package f7;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class a_2 {
  public static final o7.d_2 a = new o7.d_2();

  public interface a_3 {
    Object c(JsonReader jsonReader) throws IOException;
  }

  // A report: an object of string values.
  public static e7.b0_2 a(JsonReader reader) throws IOException {
    Map<String, String> values = new LinkedHashMap<>();
    reader.beginObject();
    while (reader.hasNext()) {
      values.put(reader.nextName(), reader.nextString());
    }
    reader.endObject();
    return new e7.b0_2(values);
  }

  // A list of strings.
  public static List<String> b(JsonReader reader) throws IOException {
    List<String> list = new ArrayList<>();
    reader.beginArray();
    while (reader.hasNext()) {
      list.add(reader.nextString());
    }
    reader.endArray();
    return list;
  }

  // A list of reports.
  public static List<e7.b0_2> e(JsonReader reader) throws IOException {
    List<e7.b0_2> list = new ArrayList<>();
    reader.beginArray();
    while (reader.hasNext()) {
      list.add(a(reader));
    }
    reader.endArray();
    return list;
  }
}
