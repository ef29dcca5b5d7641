/*
 * Converts dp to pixels by display density, adding 0.5 before truncating to round; for example, 10
 * dp at density 2.75 gives (int) 28.0 = 28.
 */
package app.zalletix.zpage.login.imagesafe.util;

import android.content.Context;

/**
 * dp 换算为像素（按屏幕密度，四舍五入）。
 */
public class DisplayUtil {

    private DisplayUtil() {
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
