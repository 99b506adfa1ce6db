// Stand-in for the ads SDK's media DRM type and its provider (no DRM system is rebuilt).
package com.monetization.ads.exo.drm;

import java.util.UUID;

public interface m_2 {
  interface c_2 {
    m_2 a(UUID uuid);
  }
}
