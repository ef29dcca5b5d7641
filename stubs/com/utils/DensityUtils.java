/*
 * Stand-in for the maker's com.utils utility library (old generation of the app).
 */
package com.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * dp to pixels and the screen size.
 */
public class DensityUtils {

    private DensityUtils() {
    }

    /**
     * Rounded to the nearest pixel.
     */
    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Not rounded.
     */
    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int px2dp(Context context, float px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
