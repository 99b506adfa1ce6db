// Stand-in for the media player SDK's empty DRM session reference: it holds nothing to release.
package com.applovin.exoplayer2.d;

public final class f0_2 {
  public static void a() {
  }
}
