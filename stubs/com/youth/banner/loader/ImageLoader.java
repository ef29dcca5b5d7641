/*
 * Stand-in for the banner library 1.x (com.youth.banner.loader.ImageLoader): a page loader on a
 * plain ImageView; the app's subclass loads the image (displayImage).
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
