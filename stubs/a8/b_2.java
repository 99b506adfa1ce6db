// Stand-in for a transport payload: the bytes to send.
package a8;

public final class b_2 {
  public final byte[] bytes;

  public b_2(byte[] bytes) {
    this.bytes = bytes;
  }
}
