/*
 * Lets one object serve as many unrelated callback interfaces at once. The constructor fixes an
 * integer kind, and each interface method switches on it to pick one behaviour; any kind a method
 * does not list runs that method's default branch. The same kind number means different things in
 * different methods: 13 runs a database query in apply but checks a Long in isValid. The argument
 * must have the type the chosen branch casts to, or a ClassCastException results. Branches read
 * database cursors, parse JSON objects, encode values to bytes, detect the device type, delegate
 * to extractor and bundle factories, and validate values.
 */
package com.applovin.exoplayer2.d;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.applovin.exoplayer2.e.i.ac_2;
import com.flurry.android.common.revenue.BillingManager;
import com.google.firebase.perf.v1.PerfMetric;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivActionTemplate;
import com.yandex.div2.DivAnimation;
import com.yandex.div2.DivAnimationTemplate;
import com.yandex.div2.DivAppearanceSetTransition;
import com.yandex.div2.DivAppearanceSetTransitionTemplate;
import com.yandex.div2.DivAspect;
import com.yandex.div2.DivAspectTemplate;
import com.yandex.div2.DivBlur;
import com.yandex.div2.DivBlurTemplate;
import com.yandex.div2.DivBorder;
import com.yandex.div2.DivBorderTemplate;
import com.yandex.div2.DivChangeBoundsTransition;
import com.yandex.div2.DivChangeBoundsTransitionTemplate;
import com.yandex.div2.DivChangeSetTransitionTemplate;
import com.yandex.div2.DivContainer;
import com.yandex.mobile.ads.impl.om;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Shared implementation of many single-method callbacks; {@code kind} selects which behaviour a method performs.
 */
public final class MultiRoleAdapter implements com.applovin.exoplayer2.l.h_2, h_2.a_2, com.applovin.exoplayer2.e.l_2, com.applovin.exoplayer2.g_2.a_2,
        PurchasesUpdatedListener, j5.m_2.a_2, n8.f_2.a_2, f7.a_2.a_3, z4.e_2, om, com.monetization.ads.exo.drm.m_2.c_2, ListValidator, ValueValidator {
  /**
   * Set once in the constructor and never reassigned; every switch below reads it.
   */
  public final int kind;

  public MultiRoleAdapter(int kind) {
    this.kind = kind;
  }

  /**
   * Ignores kind: every instance hands the UUID to the same static factory.
   */
  @Override
  public com.monetization.ads.exo.drm.m_2 a(UUID uuid) {
    return com.monetization.ads.exo.drm.n_2.d(uuid);
  }

  /**
   * Kind 0 casts the argument to one listener type and every other kind casts to a different one,
   * so an object of the wrong type fails with ClassCastException.
   */
  @Override
  public void accept(Object obj) {
    switch (kind) {
      default:
        ((com.monetization.ads.exo.drm.f_2.a_2) obj).a();
        break;
      case 0:
        ((g_2.a_2) obj).hI();
        break;
    }
  }

  @Override
  public Object apply(Object input) {
    switch (kind) {
      default:
        return ((PerfMetric) input).toByteArray();
      case 13:
        // Selects each transport context that has at least one row in events; distinct keeps a
        // context with many events from appearing more than once.
        return j5.m_2.n(((SQLiteDatabase) input).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new a5.b_2(4));
      case 14:
        // Wraps the input throwable as the cause, so this branch never returns a value.
        throw new k5.a_2("Timed out while trying to open db.", (Throwable) input);
      case 15:
        // Concatenates the blobs of all rows into one array.
        Cursor cursor = (Cursor) input;
        ArrayList<byte[]> blobs = new ArrayList<>();
        // The first pass sums the blob lengths so the result is allocated once at its exact size;
        // blobs of 3 and 5 bytes give an 8-byte array.
        int i = 0;
        while (cursor.moveToNext()) {
          byte[] blob = cursor.getBlob(0);
          blobs.add(blob);
          i += blob.length;
        }
        // With no rows the sum stays 0 and a zero-length array is returned.
        byte[] bytes = new byte[i];
        int offset = 0;
        // Reuses i as the list index for the copy pass; offset advances by each chunk's length, so
        // the blobs land in row order without gaps.
        i = 0;
        while (i < blobs.size()) {
          byte[] chunk = blobs.get(i);
          System.arraycopy(chunk, 0, bytes, offset, chunk.length);
          offset += chunk.length;
          i++;
        }
        return bytes;
      case 16:
        // Reads only the first column of the next row, and returns null rather than a number when
        // no row remains.
        if (((Cursor) input).moveToNext()) {
          return Long.valueOf(((Cursor) input).getLong(0));
        }
        return null;
      case 24:
        e7.b0_2 report = (e7.b0_2) input;
        o7.d_2 jsonEncoder = f7.a_2.a;
        StringWriter stringWriter = new StringWriter();
        // An IOException is caught and dropped, so a failed encode still returns the bytes of
        // whatever text was written before it, possibly none.
        try {
          jsonEncoder.a(stringWriter, report);
        } catch (IOException ignored) {
        }
        // The collected text is returned as UTF-8 bytes.
        return stringWriter.toString().getBytes(Charset.forName("UTF-8"));
      case 25:
        a8.b_2 payload = (a8.b_2) input;
        p7.g_2 streamEncoder = z7.t_2.a;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
          // As in case 24, an IOException is dropped and the bytes written so far are returned.
          streamEncoder.a(byteArrayOutputStream, payload);
        } catch (IOException ignored) {
        }
        return byteArrayOutputStream.toByteArray();
    }
  }

  @Override
  public Object c(JsonReader jsonReader) throws IOException {
    // Only kinds 21 and 22 parse inline; 19, 20 and every other kind delegate to static readers.
    switch (kind) {
      default:
        return f7.a_2.a(jsonReader);
      case 19:
        return f7.a_2.e(jsonReader);
      case 20:
        return f7.a_2.b(jsonReader);
      case 21:
        // Keys may arrive in any order; an unknown key's value is skipped so the reader stays
        // positioned on the next name.
        jsonReader.beginObject();
        String buildId = null;
        String arch = null;
        String libraryName = null;
        while (jsonReader.hasNext()) {
          String key = jsonReader.nextName();
          switch (key) {
            case "libraryName":
              libraryName = jsonReader.nextString();
              if (libraryName != null) {
                break;
              } else {
                throw new NullPointerException("Null libraryName");
              }
            case "buildId":
              buildId = jsonReader.nextString();
              if (buildId != null) {
                break;
              } else {
                throw new NullPointerException("Null buildId");
              }
            case "arch":
              arch = jsonReader.nextString();
              if (arch != null) {
                break;
              } else {
                throw new NullPointerException("Null arch");
              }
            default:
              jsonReader.skipValue();
              break;
          }
        }
        jsonReader.endObject();
        // After the object closes, the name of each absent field is appended; an object holding
        // only libraryName gives the message "Missing required properties: arch buildId".
        String missing = arch == null ? " arch" : "";
        if (libraryName == null) {
          missing = missing.concat(" libraryName");
        }
        if (buildId == null) {
          missing = missing.concat(" buildId");
        }
        if (missing.isEmpty()) {
          // The constructor takes arch first, then libraryName, then buildId.
          return new e7.d_2(arch, libraryName, buildId);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
      case 22:
        // Unlike kind 21, this branch does no presence check of its own; absent keys leave their
        // builder fields as they were before builder.a() runs.
        e7.o_2.a_2 builder = new e7.o_2.a_2();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
          String key = jsonReader.nextName();
          switch (key) {
            case "baseAddress":
              builder.a = jsonReader.nextLong();
              break;
            case "size":
              builder.b = jsonReader.nextLong();
              break;
            case "uuid":
              // The uuid arrives as Base64 text and is stored as the decoded string.
              byte[] decoded = Base64.decode(jsonReader.nextString(), Base64.NO_WRAP);
              builder.d = new String(decoded, e7.b0_2.a);
              break;
            case "name":
              String name = jsonReader.nextString();
              if (name != null) {
                builder.c = name;
                break;
              } else {
                throw new NullPointerException("Null name");
              }
            default:
              jsonReader.skipValue();
              break;
          }
        }
        jsonReader.endObject();
        return builder.a();
    }
  }

  @Override
  public com.applovin.exoplayer2.e.h_2[] createExtractors() {
    // Kinds 2 to 7 each pick a different static factory; any other kind uses the default one.
    switch (kind) {
      default:
        return com.applovin.exoplayer2.e.j.a_2.a();
      case 2:
        return com.applovin.exoplayer2.e.c.b_2.a();
      case 3:
        return com.applovin.exoplayer2.e.f.d_2.a();
      case 4:
        return com.applovin.exoplayer2.e.g.g_2.a();
      case 5:
        return com.applovin.exoplayer2.e.h.c_2.a();
      case 6:
        return ac_2.a();
      case 7:
        return com.applovin.exoplayer2.e.i.e_2.a();
    }
  }

  @Override
  public String d(Context context) {
    String result;
    switch (kind) {
      default:
        // Features are checked in a fixed order, so a device reporting both television and watch
        // is classed as tv. The automotive check needs API 23 or higher and embedded needs 26 or
        // higher; a device matching none yields an empty string.
        int i = Build.VERSION.SDK_INT;
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
          result = "tv";
        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
          result = "watch";
        } else if (i >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
          result = "auto";
        } else if (i >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
          result = "embedded";
        } else {
          result = "";
        }
        return result;
      case 17:
        // Returns the app's target SDK level as decimal text, so 30 becomes "30", or an empty
        // string when no ApplicationInfo is returned.
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        result = "";
        if (applicationInfo != null) {
          result = String.valueOf(applicationInfo.targetSdkVersion);
        }
        break;
    }
    return result;
  }

  @Override
  public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
    // Kinds 9 and 10 use their own bundle readers; every other kind uses the default one.
    switch (kind) {
      default:
        return com.applovin.exoplayer2.m.b_2.a(bundle);
      case 9:
        return com.applovin.exoplayer2.h.a.a_2.a_3.a(bundle);
      case 10:
        return com.applovin.exoplayer2.j.c_2.e_2.a(bundle);
    }
  }

  @Override
  public boolean isValid(Object v) {
    // Each case casts to Long, String or Double, so the value must have the type its kind expects.
    // Kinds not listed here, such as 6 or 8, fall to the default Long check.
    boolean valid;
    switch (kind) {
      default:
        valid = DivContainer.b((Long) v);
        break;
      case 2:
        valid = DivActionTemplate.MenuItemTemplate.c((String) v);
        break;
      case 3:
        valid = DivAnimation.c((Long) v);
        break;
      case 4:
        valid = DivAnimation.e((Long) v);
        break;
      case 5:
        valid = DivAnimationTemplate.b((Long) v);
        break;
      case 7:
        valid = DivAnimationTemplate.c((Long) v);
        break;
      case 10:
        valid = DivAspect.b((Double) v);
        break;
      case 11:
        valid = DivAspectTemplate.b((Double) v);
        break;
      case 12:
        valid = DivBlur.b((Long) v);
        break;
      case 13:
        valid = DivBlurTemplate.a((Long) v);
        break;
      case 14:
        valid = DivBorder.a((Long) v);
        break;
      case 15:
        valid = DivBorderTemplate.a((Long) v);
        break;
      case 16:
        valid = DivChangeBoundsTransition.d((Long) v);
        break;
      case 17:
        valid = DivChangeBoundsTransition.b((Long) v);
        break;
      case 18:
        valid = DivChangeBoundsTransitionTemplate.b((Long) v);
        break;
      case 19:
        valid = DivChangeBoundsTransitionTemplate.a((Long) v);
        break;
      case 23:
        valid = DivContainer.i((Long) v);
        break;
      case 26:
        valid = DivContainer.f((Double) v);
        break;
    }
    return valid;
  }

  @Override
  public boolean isValid(List list) {
    // The explicit cases here and in the single-value isValid use disjoint kind numbers that
    // together cover 0 to 27 once each, so any such kind names one validator in one method and
    // reaches the default branch of the other.
    switch (kind) {
      default:
        return DivContainer.c(list);
      case 0:
        return DivActionTemplate.b(list);
      case 1:
        return DivActionTemplate.MenuItemTemplate.d(list);
      case 6:
        return DivAnimationTemplate.a(list);
      case 8:
        return DivAppearanceSetTransition.a(list);
      case 9:
        return DivAppearanceSetTransitionTemplate.a(list);
      case 20:
        return DivChangeSetTransitionTemplate.a(list);
      case 21:
        return DivContainer.o(list);
      case 22:
        return DivContainer.k(list);
      case 24:
        return DivContainer.m(list);
      case 25:
        return DivContainer.j(list);
      case 27:
        return DivContainer.r(list);
    }
  }

  @Override
  public void onPurchasesUpdated(BillingResult billingResult, List purchaseList) {
    // Ignores kind and forwards both arguments unchanged.
    BillingManager.b(billingResult, purchaseList);
  }

  @Override
  public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
    // Passes this instance itself, along with the URI and map, to the static factory.
    return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
  }

  @Override
  public void release() {
    // Ignores kind; every instance makes the same static call.
    f0_2.a();
  }
}
