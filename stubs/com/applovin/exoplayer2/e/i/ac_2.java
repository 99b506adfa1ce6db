// Stand-in for one of the media player SDK's extractors: a plain object, no parsing.
package com.applovin.exoplayer2.e.i;

import com.applovin.exoplayer2.e.h_2;

public final class ac_2 implements h_2 {
  public static h_2[] a() {
    return new h_2[] {new ac_2()};
  }
}
