/*
 * Stand-in for the maker's com.utils utility library (old generation of the app).
 */
package com.utils;

import android.graphics.BitmapFactory;

import java.io.File;

public class FileUtils {

    private FileUtils() {
    }

    /**
     * Whether the path is an existing file that decodes as an image (only its header is read).
     */
    public static boolean isImageFile(String path) {
        if (path == null || !new File(path).isFile()) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth > 0 && options.outHeight > 0;
    }
}
