// Stand-in for the image loader, served only where these machines can't reach: one request
// that decodes the file at its path into an ImageView, with no caching.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import z2.l_2;

public final class b_2 {
    private String path;

    public static b_2 c(Context context) {
        return new b_2();
    }

    public b_2 g(Activity activity) {
        return this;
    }

    public b_2 j(String path) {
        this.path = path;
        return this;
    }

    public b_2 p(boolean skipMemoryCache) {
        return this;
    }

    public b_2 d(l_2 diskCacheStrategy) {
        return this;
    }

    public void y(ImageView view) {
        view.setImageBitmap(BitmapFactory.decodeFile(path));
    }
}
