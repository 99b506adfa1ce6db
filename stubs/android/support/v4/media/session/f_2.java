// Stand-in for a support-library helper that joins two strings.
package android.support.v4.media.session;

public final class f_2 {
  public static String g(String first, String second) {
    return first + second;
  }
}
