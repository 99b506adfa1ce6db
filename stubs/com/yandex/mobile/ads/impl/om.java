// Stand-in for the ads SDK's extractor factory that takes the media uri and headers.
package com.yandex.mobile.ads.impl;

import android.net.Uri;

import java.util.Map;

public interface om {
  com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map);
}
