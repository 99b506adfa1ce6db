// Stand-in for the image loader's disk-cache strategy; the stand-in loader caches nothing.
package z2;

public final class l_2 {
    public static final l_2 b = new l_2();
}
