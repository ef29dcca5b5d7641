/*
 * Static list that hands bitmaps from the photo screen to the page that opened it. Entries stay
 * until a caller removes them.
 */
package com.widget.choosepicture.utils;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍照页拍下的图片，由打开拍照页的页面取走
 */
public class PictureHolder {

    public static final List<Bitmap> pictures = new ArrayList<>();

    private PictureHolder() {
    }
}
