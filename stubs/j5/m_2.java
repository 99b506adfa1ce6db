// Stand-in for the transport SDK's SQLite event store: its tables and its cursor helper.
package j5;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class m_2 {
  public interface a_2 {
    Object apply(Object input);
  }

  public static void createTables(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras TEXT)");
    // Events here lack the real table's payload and timestamp columns.
    db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER)");
  }

  public static Object n(Cursor cursor, a_2 function) {
    try {
      return function.apply(cursor);
    } finally {
      cursor.close();
    }
  }
}
