// Stand-in for the image loader, served only where these machines can't reach: one request
// that decodes the file at its path into an ImageView, with no caching.
package com.bumptech.glide;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class Glide {

    public static RequestManager with(Activity activity) {
        return new RequestManager();
    }

    public static final class RequestManager {
        public RequestBuilder load(String path) {
            return new RequestBuilder(path);
        }
    }

    public static final class RequestBuilder {
        private final String path;

        RequestBuilder(String path) {
            this.path = path;
        }

        /**
         * Ignored here, while Glide honors both cache options.
         */
        public RequestBuilder skipMemoryCache(boolean skip) {
            return this;
        }

        public RequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
            return this;
        }

        /**
         * Decodes at once on the calling thread, where Glide loads asynchronously.
         */
        public void into(ImageView view) {
            view.setImageBitmap(BitmapFactory.decodeFile(path));
        }
    }
}
