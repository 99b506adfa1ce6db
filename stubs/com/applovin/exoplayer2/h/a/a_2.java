// Stand-in for a media player SDK type whose nested value is restored from a bundle.
package com.applovin.exoplayer2.h.a;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class a_2 {
  public static final class a_3 implements g_2 {
    public final Bundle values;

    private a_3(Bundle values) {
      this.values = values;
    }

    public static a_3 a(Bundle bundle) {
      return new a_3(new Bundle(bundle));
    }
  }
}
