/*
 * Stand-in for the maker's u1city androidframe library (not served): an older entry to the same
 * picture loader (androidframe ImageLoader, on universal-image-loader).
 */
package com.u1city.androidframe.common.image;

import android.widget.ImageView;

public class ImageHelper {

    private static final ImageHelper INSTANCE = new ImageHelper();

    private ImageHelper() {
    }

    public static ImageHelper getInstance() {
        return INSTANCE;
    }

    public void loadImage(String url, int placeholderResId, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, placeholderResId, imageView);
    }
}
