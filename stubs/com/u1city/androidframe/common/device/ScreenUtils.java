/*
 * Stand-in for the maker's u1city androidframe library (not served): screen size and dp/px
 * conversion from the context's display metrics.
 */
package com.u1city.androidframe.common.device;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {

    private ScreenUtils() {
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /** dp to px, rounded to the nearest pixel. */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }
}
