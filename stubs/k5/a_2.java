// Stand-in for the transport SDK's synchronization failure.
package k5;

public final class a_2 extends RuntimeException {
  public a_2(String message, Throwable cause) {
    super(message, cause);
  }
}
