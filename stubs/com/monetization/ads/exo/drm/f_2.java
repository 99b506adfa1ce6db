// Stand-in for the ads SDK's DRM session; only its listener is used.
package com.monetization.ads.exo.drm;

public interface f_2 {
  interface a_2 {
    void a();
  }
}
