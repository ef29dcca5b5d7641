/*
 * Static helpers that change the status bar of an Activity's window. setColor and
 * layoutUnderStatusBar do opposite things. setColor clears the decor's layout-fullscreen and
 * layout-stable flags, so content sits below a coloured bar. layoutUnderStatusBar sets those
 * flags, so content extends under a black bar with the chosen alpha. The setters do nothing for a
 * null activity or below Lollipop, and below M for the icon-colour pair.
 */
package app.zalletix.view.controls;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具：状态栏颜色、透明（内容延伸到状态栏下）、状态栏图标的深浅色。
 */
public class StatusBarUtil {

    /**
     * 半透明状态栏的默认透明度（0~255）
     */
    public static final int DEFAULT_STATUS_BAR_ALPHA = 112;

    /**
     * 已为状态栏下移过的 View 记在 tag 上，避免重复增加 margin
     */
    private static final int TAG_KEY_HAVE_SET_OFFSET = -123;

    private StatusBarUtil() {
    }

    /**
     * 设置状态栏颜色，内容不延伸到状态栏下
     */
    public static void setColor(Activity activity, int color) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor takes effect only once the translucent flag is cleared and system-bar
        // backgrounds are drawn.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Undoes what layoutUnderStatusBar sets, so a page that was translucent before gets its
        // content pushed back below the bar.
        flags &= ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        decor.setSystemUiVisibility(flags);
        window.setStatusBarColor(color);
    }

    /**
     * 半透明状态栏：内容延伸到状态栏下，状态栏为半透明黑色
     */
    public static void setTranslucent(Activity activity) {
        setTranslucent(activity, DEFAULT_STATUS_BAR_ALPHA);
    }

    /**
     * @param statusBarAlpha 状态栏黑色的透明度 0~255
     */
    public static void setTranslucent(Activity activity, int statusBarAlpha) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        layoutUnderStatusBar(activity);
        // Alpha 112 gives black at about 44% opacity; values outside 0..255 are clamped first.
        activity.getWindow().setStatusBarColor(Color.argb(clampAlpha(statusBarAlpha), 0, 0, 0));
    }

    /**
     * 全透明状态栏，用于顶部是图片的页面（页面中的 Fragment 自己处理状态栏区域）。
     *
     * @param needOffsetView 需要下移一个状态栏高度的 View（如标题栏），不需要时传 null
     */
    public static void setTranslucentForImageViewInFragment(Activity activity, View needOffsetView) {
        setTranslucentForImageView(activity, 0, needOffsetView);
    }

    /**
     * 状态栏透明，内容延伸到状态栏下
     *
     * @param statusBarAlpha 状态栏黑色的透明度 0~255，0 为全透明
     * @param needOffsetView 需要下移一个状态栏高度的 View，不需要时传 null
     */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        layoutUnderStatusBar(activity);
        activity.getWindow().setStatusBarColor(Color.argb(clampAlpha(statusBarAlpha), 0, 0, 0));
        if (needOffsetView != null) {
            Object haveSetOffset = needOffsetView.getTag(TAG_KEY_HAVE_SET_OFFSET);
            // The tag records that the offset was applied, so a repeat call does not add a second
            // status-bar height.
            if (haveSetOffset instanceof Boolean && (Boolean) haveSetOffset) {
                return;
            }
            ViewGroup.LayoutParams params = needOffsetView.getLayoutParams();
            // A margin is used when the params support it. Otherwise the top padding grows, which
            // moves the view's content rather than the view.
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params;
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + getStatusBarHeight(activity),
                        layoutParams.rightMargin, layoutParams.bottomMargin);
                needOffsetView.setLayoutParams(layoutParams);
            } else {
                needOffsetView.setPadding(needOffsetView.getPaddingLeft(),
                        needOffsetView.getPaddingTop() + getStatusBarHeight(activity),
                        needOffsetView.getPaddingRight(), needOffsetView.getPaddingBottom());
            }
            // Tagged even when the status bar height was 0 and nothing moved.
            needOffsetView.setTag(TAG_KEY_HAVE_SET_OFFSET, true);
        }
    }

    /**
     * 浅色状态栏（深色图标、文字），用于白色等浅色背景
     *
     * @param isLight true 为深色图标，false 恢复浅色图标
     */
    public static void setLightMode(Activity activity, boolean isLight) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (isLight) {
            // Only this flag is toggled; the decor's other system UI flags stay as they were.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * 深色状态栏（浅色图标、文字），用于深色背景
     *
     * @param isDark true 为浅色图标，false 恢复深色图标
     */
    public static void setDarkMode(Activity activity, boolean isDark) {
        setLightMode(activity, !isDark);
    }

    /**
     * 状态栏高度（像素），取不到时为 0
     */
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        // The height is looked up by name among the platform's dimen resources. A failed lookup
        // returns id 0, which gives height 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    private static void layoutUnderStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    private static int clampAlpha(int alpha) {
        // Example: 300 becomes 255 and -5 becomes 0.
        return Math.max(0, Math.min(255, alpha));
    }
}
