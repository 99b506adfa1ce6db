/*
 * Exercises MultiRoleAdapter, where the int given to the constructor chooses which job an instance
 * does. The jobs tested are reading event rows from an in-memory database, joining byte blobs from
 * a cursor, parsing JSON into e7 values, reporting device facts, and validating values and lists.
 * Each test builds a new adapter per call, so no state is shared between kinds.
 */
package com.applovin.exoplayer2.d;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MultiRoleAdapterTest {

  /**
   * Adds a transport_contexts row with priority 0 and returns the new row id, which is -1 if
   * SQLiteDatabase.insert fails. The event helper uses that id as context_id.
   */
  private static long context(SQLiteDatabase db, String backend) {
    ContentValues values = new ContentValues();
    values.put("backend_name", backend);
    values.put("priority", 0);
    return db.insert("transport_contexts", null, values);
  }

  /**
   * Adds an events row that points at the given context and leaves every other column at its
   * default.
   */
  private static void event(SQLiteDatabase db, long contextId) {
    ContentValues values = new ContentValues();
    values.put("context_id", contextId);
    db.insert("events", null, values);
  }

  /**
   * Builds an adapter of the given kind and hands a JsonReader over the text to its c method.
   */
  private static Object parse(int kind, String json) throws Exception {
    return new MultiRoleAdapter(kind).c(new JsonReader(new StringReader(json)));
  }

  @Test
  public void eventStoreReads() {
    // create(null) gives an in-memory database that disappears when db.close() runs.
    SQLiteDatabase db = SQLiteDatabase.create(null);
    j5.m_2.createTables(db);
    long a = context(db, "a");
    long b = context(db, "b");
    // Context a has two events, b has one and idle has none. The expected list is [a, b], so only
    // contexts that have events are returned, and each appears once.
    context(db, "idle");
    event(db, a);
    event(db, a);
    event(db, b);
    List<String> names = new ArrayList<>();
    for (Object row : (List) new MultiRoleAdapter(13).apply(db)) {
      names.add(((ContentValues) row).getAsString("backend_name"));
    }
    // The adapter's row order isn't part of the contract, so the names are sorted before they are
    // compared.
    Collections.sort(names);
    assertEquals(Arrays.asList("a", "b"), names);
    db.close();

    // Kind 15 joins each row's bytes column in order: 3 bytes plus 5 bytes make the 8 bytes 1 to
    // 8.
    MatrixCursor blobs = new MatrixCursor(new String[] {"bytes"});
    blobs.addRow(new Object[] {new byte[] {1, 2, 3}});
    blobs.addRow(new Object[] {new byte[] {4, 5, 6, 7, 8}});
    assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6, 7, 8}, (byte[]) new MultiRoleAdapter(15).apply(blobs));
    MatrixCursor empty = new MatrixCursor(new String[] {"bytes"});
    // A cursor with no rows gives an empty array from kind 15, not null.
    assertEquals(0, ((byte[]) new MultiRoleAdapter(15).apply(empty)).length);
    // Kind 16 on a cursor with no rows gives null.
    assertNull(new MultiRoleAdapter(16).apply(new MatrixCursor(new String[] {"n"})));
  }

  @Test
  public void crashReportJson() throws Exception {
    // The unknown key extra holds a nested object and must be skipped without breaking the read of
    // the keys after it.
    e7.d_2 mapping = (e7.d_2) parse(21,
        "{\"arch\":\"arm64\",\"extra\":{\"x\":[1]},\"libraryName\":\"libpaint.so\",\"buildId\":\"b1\"}");
    assertEquals("arm64", mapping.arch);
    assertEquals("libpaint.so", mapping.libraryName);
    assertEquals("b1", mapping.buildId);
    try {
      parse(21, "{\"libraryName\":\"libpaint.so\"}");
      fail();
    } catch (IllegalStateException e) {
      // Both missing names, arch and buildId, are listed in that order and separated by spaces;
      // libraryName is present, so it is not listed.
      assertEquals("Missing required properties: arch buildId", e.getMessage());
    }

    // In the JSON the uuid is Base64 text, and the parsed value must come back as the original
    // UTF-8 string.
    String uuid = Base64.encodeToString("0f1e-2d3c".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    e7.o_2 image = (e7.o_2) parse(22, "{\"baseAddress\":4096,\"size\":512,\"name\":\"libc.so\",\"uuid\":\"" + uuid + "\"}");
    assertEquals("0f1e-2d3c", image.uuid);
    // baseAddress is read as a number, 4096; size is parsed but not checked.
    assertEquals(4096, image.baseAddress);
    assertEquals("libc.so", image.name);
  }

  @Test
  public void deviceTypeAndTargetSdk() {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.type.television", true);
    // With the television feature set, kind 0 reports the device type as tv.
    assertEquals("tv", new MultiRoleAdapter(0).d(app));
    // Kind 17 gives the target SDK as a decimal string, so this expected value follows the SDK
    // level of the test setup.
    assertEquals("34", new MultiRoleAdapter(17).d(app));
  }

  @Test
  public void validators() {
    // Kind 3 accepts 0 and rejects -1. The (Object) cast picks the single-value isValid, while the
    // list calls below resolve to the List overload.
    assertTrue(new MultiRoleAdapter(3).isValid((Object) 0L));
    assertFalse(new MultiRoleAdapter(3).isValid((Object) (-1L)));
    assertTrue(new MultiRoleAdapter(0).isValid(Arrays.asList("item")));
    assertFalse(new MultiRoleAdapter(0).isValid(Collections.emptyList()));
  }
}
