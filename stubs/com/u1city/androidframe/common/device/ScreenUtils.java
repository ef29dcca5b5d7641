/*
 * Stand-in for the maker's u1city androidframe library (not served): screen size and dp/px
 * conversion from the context's display metrics.
 */
package com.u1city.androidframe.common.device;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {

    private static final ScreenUtils INSTANCE = new ScreenUtils();

    /** Width in px of the context last given to {@link #init(Context)}. */
    private int screenWidth;

    public ScreenUtils() {
    }

    public static ScreenUtils getInstance() {
        return INSTANCE;
    }

    /** Reads the screen width from the context's display for {@link #getScreenWidth()}. */
    public void init(Context context) {
        screenWidth = getScreenWidth(context);
    }

    public int getScreenWidth() {
        return screenWidth;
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

    /** {width, height} of the screen in px. */
    public static int[] getScreen(Context context) {
        DisplayMetrics m = metrics(context);
        return new int[]{m.widthPixels, m.heightPixels};
    }

    /** Height in px an activity window has below the status bar. */
    public static int getFullActivityHeight(Context context) {
        int statusBar = 0;
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            statusBar = context.getResources().getDimensionPixelSize(id);
        }
        return getScreenHeight(context) - statusBar;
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
