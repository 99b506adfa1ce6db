// Stand-in for the media player SDK's media extractor (no parsing is rebuilt).
package com.applovin.exoplayer2.e;

public interface h_2 {
}
