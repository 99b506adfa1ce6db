// Stand-in for a media player SDK value restored from a bundle; it keeps the bundle's values.
package com.applovin.exoplayer2.m;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class b_2 implements g_2 {
  public final Bundle values;

  private b_2(Bundle values) {
    this.values = values;
  }

  public static b_2 a(Bundle bundle) {
    return new b_2(new Bundle(bundle));
  }
}
