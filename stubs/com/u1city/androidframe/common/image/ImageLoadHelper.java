/*
 * Stand-in for the maker's u1city androidframe library (not served): an older entry to the same
 * picture loader (androidframe ImageLoader, on universal-image-loader).
 */
package com.u1city.androidframe.common.image;

import android.widget.ImageView;

public class ImageLoadHelper {

    private static final ImageLoadHelper INSTANCE = new ImageLoadHelper();

    private ImageLoadHelper() {
    }

    public static ImageLoadHelper getInstance() {
        return INSTANCE;
    }

    public void displayImage(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    public void displayImage(String url, int placeholderResId, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, placeholderResId, imageView);
    }

    /** A logo (shop, guide, brand) with its placeholder. */
    public void displayLogo(String url, int placeholderResId, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, placeholderResId, imageView);
    }
}
