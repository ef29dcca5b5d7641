/*
 * Stand-in for the banner library 1.x (com.youth.banner.loader.ImageLoaderInterface): makes a
 * banner page's view and shows one of the banner's images in it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
