/*
 * Stand-in for the maker's u1city androidframe library (not served): an older entry to the same
 * picture loader (androidframe ImageLoader, on universal-image-loader).
 */
package com.u1city.androidframe.common.image;

import android.widget.ImageView;

public class ImageLoaderHelper {

    private static final ImageLoaderHelper INSTANCE = new ImageLoaderHelper();

    private ImageLoaderHelper() {
    }

    public static ImageLoaderHelper getInstance() {
        return INSTANCE;
    }

    public void displayImage(String url, int placeholderResId, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, placeholderResId, imageView);
    }

    public void loadImage(String url, int placeholderResId, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, placeholderResId, imageView);
    }

    /** A customer's picture with its placeholder. */
    public void displayAvatar(String url, int placeholderResId, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, placeholderResId, imageView);
    }

    /** A logo (brand, shop) without placeholder. */
    public void displayLogo(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView);
    }
}
