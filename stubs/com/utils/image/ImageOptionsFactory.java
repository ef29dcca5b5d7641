/*
 * Stand-in for the maker's com.utils utility library (old generation of the app).
 */
package com.utils.image;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Universal Image Loader display options with a placeholder drawable.
 */
public class ImageOptionsFactory {

    private ImageOptionsFactory() {
    }

    /**
     * The drawable shows while loading, for an empty address and on failure; cached in memory and
     * on disk.
     */
    public static DisplayImageOptions create(int drawableResId) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(drawableResId)
                .showImageForEmptyUri(drawableResId)
                .showImageOnFail(drawableResId)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    /**
     * As create, decoded as RGB_565 to halve the memory of large pictures.
     */
    public static DisplayImageOptions createOptions(int drawableResId) {
        return new DisplayImageOptions.Builder()
                .cloneFrom(create(drawableResId))
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * The drawable only while loading; a failed or empty address leaves the view empty.
     */
    public static DisplayImageOptions fromDrawable(int drawableResId) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(drawableResId)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }
}
