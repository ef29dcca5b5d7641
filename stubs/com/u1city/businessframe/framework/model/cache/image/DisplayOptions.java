/*
 * Stand-in for the maker's u1city businessframe library (not served): ready-made display options
 * of the served universal-image-loader, showing the given drawable while loading, on an empty URL
 * and on failure, cached in memory and on disk.
 */
package com.u1city.businessframe.framework.model.cache.image;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class DisplayOptions {

    private DisplayOptions() {
    }

    public static DisplayImageOptions create(int placeholderResId) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
        if (placeholderResId != 0) {
            builder.showImageOnLoading(placeholderResId)
                    .showImageForEmptyUri(placeholderResId)
                    .showImageOnFail(placeholderResId);
        }
        return builder.build();
    }

    public static DisplayImageOptions build(int placeholderResId) {
        return create(placeholderResId);
    }

    public static DisplayImageOptions createOptions(int placeholderResId) {
        return create(placeholderResId);
    }

    public static DisplayImageOptions getImageOptions(int placeholderResId) {
        return create(placeholderResId);
    }

    /** Like create, but the picture is kept in memory only (no disk cache). */
    public static DisplayImageOptions createSimple(int placeholderResId) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .bitmapConfig(Bitmap.Config.RGB_565);
        if (placeholderResId != 0) {
            builder.showImageOnLoading(placeholderResId)
                    .showImageForEmptyUri(placeholderResId)
                    .showImageOnFail(placeholderResId);
        }
        return builder.build();
    }
}
