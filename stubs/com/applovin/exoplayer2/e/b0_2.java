// Stand-in for the media player SDK's helper that asks a factory for the extractors of a uri.
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public final class b0_2 {
  public static h_2[] a(l_2 factory, Uri uri, Map map) {
    return factory.createExtractors();
  }
}
