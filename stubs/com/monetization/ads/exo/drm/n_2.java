// Stand-in for the ads SDK's platform media DRM: it only keeps the scheme uuid it was made for.
package com.monetization.ads.exo.drm;

import java.util.UUID;

public final class n_2 implements m_2 {
  public final UUID uuid;

  private n_2(UUID uuid) {
    this.uuid = uuid;
  }

  public static n_2 d(UUID uuid) {
    return new n_2(uuid);
  }
}
