/*
 * Static helpers that start and stop an endless fade on a View. startTwinkle attaches an
 * AlphaAnimation and stopTwinkle clears whatever animation the view holds.
 */
package app.zalletix.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * 闪烁动画（直播中的小红点等）
 */
public class TwinkleAnimUtils {

    /** 一次由亮到暗的时长 */
    public static final long DURATION = 600;

    private TwinkleAnimUtils() {
    }

    /** 让 view 不停地淡入淡出，直到 stopTwinkle */
    public static void startTwinkle(View view) {
        if (view == null) {
            return;
        }
        // The view fades from full opacity to 0.2 and, with REVERSE, back again, so one full cycle
        // takes 2 × DURATION = 1200 ms.
        AlphaAnimation animation = new AlphaAnimation(1f, 0.2f);
        animation.setDuration(DURATION);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        // Calling this on a view that is already animating replaces its current animation.
        view.startAnimation(animation);
    }

    public static void stopTwinkle(View view) {
        if (view != null) {
            view.clearAnimation();
        }
    }
}
