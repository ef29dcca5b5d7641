/*
 * Stand-in for the maker's u1city androidframe library (not served): the app's picture loader,
 * handing on to the served universal-image-loader (set up on first use with its default
 * configuration when the app has not set it up). A resource id given with a call is shown while
 * loading, for an empty URL and on failure.
 */
package com.u1city.androidframe.common.image;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.u1city.businessframe.framework.model.cache.image.DisplayOptions;
import com.u1city.businessframe.framework.model.cache.image.RoundImageTransform;

public class ImageLoader {

    private static volatile ImageLoader instance;

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) instance = new ImageLoader();
            }
        }
        return instance;
    }

    /** The universal-image-loader behind this one, set up with the given context if needed. */
    static com.nostra13.universalimageloader.core.ImageLoader loader(Context context) {
        com.nostra13.universalimageloader.core.ImageLoader loader =
                com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        if (!loader.isInited() && context != null) {
            synchronized (ImageLoader.class) {
                if (!loader.isInited()) {
                    loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
                }
            }
        }
        return loader;
    }

    private static String clean(String url) {
        return url == null || "null".equalsIgnoreCase(url.trim()) ? "" : url.trim();
    }

    // ---- with options ----

    public void displayImage(String url, ImageView imageView, DisplayImageOptions options) {
        if (imageView == null) return;
        loader(imageView.getContext()).displayImage(clean(url), imageView,
                options != null ? options : DisplayOptions.create(0));
    }

    // ---- with a placeholder ----

    public void displayImage(String url, int placeholderResId, ImageView imageView) {
        displayImage(url, imageView, DisplayOptions.create(placeholderResId));
    }

    public void display(String url, int placeholderResId, ImageView imageView) {
        displayImage(url, imageView, DisplayOptions.create(placeholderResId));
    }

    public void displayWithPlaceholder(String url, int placeholderResId, ImageView imageView) {
        displayImage(url, imageView, DisplayOptions.create(placeholderResId));
    }

    public void displayDefault(String url, int placeholderResId, ImageView imageView) {
        displayImage(url, imageView, DisplayOptions.create(placeholderResId));
    }

    public void loadImage(String url, int placeholderResId, ImageView imageView) {
        displayImage(url, imageView, DisplayOptions.create(placeholderResId));
    }

    // ---- without a placeholder ----

    public void displayImage(String url, ImageView imageView) {
        displayImage(url, imageView, DisplayOptions.create(0));
    }

    public void display(String url, ImageView imageView) {
        displayImage(url, imageView, DisplayOptions.create(0));
    }

    public void loadImage(String url, ImageView imageView) {
        displayImage(url, imageView, DisplayOptions.create(0));
    }

    // ---- transformed ----

    /** Loads the picture and lets the transform put it (rounded) into its own target view. */
    public void displayWithTransform(Context context, String url, RoundImageTransform transform) {
        String u = clean(url);
        if (u.isEmpty() || transform == null) return;
        loader(context).loadImage(u, DisplayOptions.create(0), transform);
    }
}
