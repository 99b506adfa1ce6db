// Stand-in for the media player SDK's DRM event dispatcher; only its listener is used.
package com.applovin.exoplayer2.d;

public interface g_2 {
  interface a_2 {
    void hI();
  }
}
