// Stand-in for the performance SDK's metric message, held in its encoded form.
package com.google.firebase.perf.v1;

public final class PerfMetric {
  private final byte[] encoded;

  public PerfMetric(byte[] encoded) {
    this.encoded = encoded;
  }

  public byte[] toByteArray() {
    return encoded.clone();
  }
}
