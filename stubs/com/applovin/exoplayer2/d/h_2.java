// Stand-in for the media player SDK's DRM session manager; only its session reference is used.
package com.applovin.exoplayer2.d;

public interface h_2 {
  interface a_2 {
    void release();
  }
}
