/*
 * Creates the my_art table in art.db at schema version 1 and looks up one item's saved painting by
 * its id.
 */
package com.aldevo.coloringbook.orm;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

/**
 * The database of saved paintings, one row per item.
 */
public final class MyArtDatabase extends SQLiteOpenHelper {
    public MyArtDatabase(Context context) {
        super(context, "art.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // item_id is the primary key, so each item has at most one row and find needs only the
        // first.
        db.execSQL("CREATE TABLE my_art (item_id TEXT PRIMARY KEY, filled_ids TEXT, all_sort_color TEXT, pick_color TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The saved painting of the item, or null. */
    public static MyArt find(String itemId) {
        // Each call opens and closes its own helper on the app context rather than a caller's;
        // try-with-resources closes the cursor, then the helper.
        try (MyArtDatabase helper = new MyArtDatabase(FileDownloadHelper.getAppContext());
             Cursor cursor = helper.getReadableDatabase().rawQuery(
                     "SELECT filled_ids, all_sort_color, pick_color FROM my_art WHERE item_id = ?", new String[]{itemId})) {
            // Columns are read by position in the SELECT order; no matching row gives null.
            return cursor.moveToNext() ? new MyArt(cursor.getString(0), cursor.getString(1), cursor.getString(2)) : null;
        }
    }
}
