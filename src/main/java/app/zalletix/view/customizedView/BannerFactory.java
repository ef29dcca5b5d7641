/*
 * Scales banner sizes from design-width units to the screen width, and forwards banner clicks to
 * BannerClickHandler. The class has only static methods.
 */
package app.zalletix.view.customizedView;

import android.content.Context;

import com.u1city.androidframe.common.device.ScreenUtils;

import app.zalletix.model.javabean.homepage.BannerAdBean;

/**
 * 广告模块的尺寸和点击：模块的宽高是按设计稿宽度（通常 750）给的，显示时按屏幕宽度等比换算高度。
 */
public class BannerFactory {

    private BannerFactory() {
    }

    /**
     * 设计稿宽 designWidth 中高 designHeight 的图，在屏幕宽度下的高度（像素）。
     * 例如设计稿 750 宽、300 高，屏幕 1080 宽时为 432。designWidth 不大于 0 时按 750 算。
     */
    public static int getScaledHeight(Context context, int designWidth, int designHeight) {
        int width = designWidth > 0 ? designWidth : 750;
        // Widening to long keeps width times height from overflowing before the division. The
        // result is truncated: 100 high at 750 wide on a 1080px screen gives 144.
        return (int) ((long) ScreenUtils.getScreenWidth(context) * designHeight / width);
    }

    /** 模块宽 modularWidth 时高 bannerHeight 的广告图在屏幕宽度下的高度 */
    public static int getBannerHeight(Context context, int modularWidth, int bannerHeight) {
        // Has the same result as getScaledHeight, including the fallback to 750 when the width is
        // not positive.
        return getScaledHeight(context, modularWidth, bannerHeight);
    }

    /**
     * Forwards to BannerClickHandler, so null arguments are ignored there.
     */
    public static void handleBannerClick(Context context, BannerAdBean bannerAd) {
        BannerClickHandler.handleClick(context, bannerAd);
    }

    /**
     * Does exactly the same as handleBannerClick; the two methods are interchangeable.
     */
    public static void onBannerClick(Context context, BannerAdBean bannerAd) {
        BannerClickHandler.handleClick(context, bannerAd);
    }
}
