// Stand-in for the transport SDK's cursor functions; kind 4, the one used, reads transport-context rows.
package a5;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.List;

public final class b_2 implements j5.m_2.a_2 {
  public final int kind;

  public b_2(int kind) {
    this.kind = kind;
  }

  @Override
  public Object apply(Object input) {
    Cursor cursor = (Cursor) input;
    List<ContentValues> rows = new ArrayList<>();
    while (cursor.moveToNext()) {
      ContentValues row = new ContentValues();
      DatabaseUtils.cursorRowToContentValues(cursor, row);
      rows.add(row);
    }
    return rows;
  }
}
