/*
 * Stand-in for the maker's com.utils utility library (old generation of the app).
 */
package com.utils.image;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class ImageOptionsUtils {

    private ImageOptionsUtils() {
    }

    /**
     * Same as ImageOptionsFactory.create.
     */
    public static DisplayImageOptions getDisplayOptions(int drawableResId) {
        return ImageOptionsFactory.create(drawableResId);
    }
}
