// Stand-in for the image loader's disk-cache strategy; the stand-in loader caches nothing.
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    /**
     * Glide also defines ALL, DATA, RESOURCE and AUTOMATIC.
     */
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy();
}
