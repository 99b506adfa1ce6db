// Stand-in for a media player SDK type whose nested value is restored from a bundle.
package com.applovin.exoplayer2.j;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class c_2 {
  public static final class e_2 implements g_2 {
    public final Bundle values;

    private e_2(Bundle values) {
      this.values = values;
    }

    public static e_2 a(Bundle bundle) {
      return new e_2(new Bundle(bundle));
    }
  }
}
