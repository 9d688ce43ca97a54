/*
 * Lazily creates one shared Picasso instance, built from the first caller's context, whose memory
 * cache is an LruCache of 24 * 1000, a size Picasso counts in bytes.
 */
package com.tornevio.framework.data;

import android.content.Context;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

public class ImageLoader {
    private static ImageLoader instance;
    Picasso picasso;

    public ImageLoader(Context context) {
        picasso = new Picasso.Builder(context)
                .memoryCache(new LruCache(24 * 1000)).build();
    }

    public static ImageLoader getInstance(Context context) {
        if (instance == null)
            instance = new ImageLoader(context);
        return instance;
    }

    public Picasso getPicasso() {
        return picasso;
    }
}
