/*
 * Converts between dp, sp and px and reports screen size from DisplayMetrics. The metrics come
 * from the given context, otherwise from the App instance, otherwise from the system resources.
 */
package app.zalletix.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import app.zalletix.common.App;

/**
 * dp/sp/px 换算和屏幕尺寸，使用应用的显示参数（应用未创建时用系统的）。
 */
public class DisplayUtils {

    private static DisplayMetrics metrics() {
        App app = App.getContext();
        // Before the App instance exists, the system resources still give the device's display
        // metrics.
        Resources resources = app != null ? app.getResources() : Resources.getSystem();
        return resources.getDisplayMetrics();
    }

    private static DisplayMetrics metrics(Context context) {
        // A null context falls back to the application metrics instead of failing.
        return context != null ? context.getResources().getDisplayMetrics() : metrics();
    }

    /**
     * dp 转 px（四舍五入）
     */
    public static int dip2px(float dpValue) {
        // Adding 0.5 before truncating rounds positive values: 10 dp at density 2.75 is 27.5,
        // which gives 28 px.
        return (int) (dpValue * metrics().density + 0.5f);
    }

    public static int dp2px(float dpValue) {
        return dip2px(dpValue);
    }

    /**
     * 整数 dp 转 px（供 Kotlin 以 Int 调用）
     */
    public static int dp2px(int dpValue) {
        return dip2px((float) dpValue);
    }

    /**
     * px 转 sp（四舍五入）
     */
    public static int px2sp(float pxValue) {
        // scaledDensity includes the user's font size setting, so sp results follow that setting.
        return (int) (pxValue / metrics().scaledDensity + 0.5f);
    }

    /**
     * sp 转 px（四舍五入）
     */
    public static int sp2px(float spValue) {
        return (int) (spValue * metrics().scaledDensity + 0.5f);
    }

    /**
     * 屏幕高度（px）
     */
    public static int getScreenH(Context context) {
        return metrics(context).heightPixels;
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenW(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }
}
