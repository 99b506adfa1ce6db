// Stand-in for the transport SDK's holder of its payload encoder.
package z7;

public final class t_2 {
  public static final p7.g_2 a = new p7.g_2();
}
