// Stand-in for the media player SDK's extractor factory.
package com.applovin.exoplayer2.e;

public interface l_2 {
  h_2[] createExtractors();
}
