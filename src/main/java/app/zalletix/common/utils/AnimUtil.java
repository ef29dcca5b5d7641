/*
 * Runs short property animations on views: a two-stage flip around the X axis, sliding a floating
 * button partly off to the right while fading it and bringing it back, and sliding a panel down
 * and up by a pixel height. Each method returns without doing anything when its view is null.
 * Every method except the flip runs for the fixed 300 ms.
 */
package app.zalletix.common.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 页面上常用的几个属性动画。
 */
public class AnimUtil {

    /**
     * 悬浮按钮滚动时移出的比例（按钮宽度的一部分留在屏幕内）
     */
    private static final float FLOAT_HIDE_RATIO = 0.6f;
    private static final long FLOAT_DURATION = 300;

    /**
     * 沿X轴翻转切换：hideView 转到 90° 后隐藏，showView 从 -90° 转回 0° 显示，各占一半时长。
     * time 为 0 时立即切换。
     */
    public static void FlipAnimatorXViewShow(final View hideView, final View showView, long time) {
        if (hideView == null || showView == null) return;
        // Stops any view-property animation still running on either view, so it cannot change
        // rotation or visibility while this flip runs.
        hideView.animate().cancel();
        showView.animate().cancel();
        if (time <= 0) {
            hideView.setRotationX(0f);
            hideView.setVisibility(View.GONE);
            showView.setRotationX(0f);
            showView.setVisibility(View.VISIBLE);
            return;
        }
        // Each half gets time / 2, e.g. 500 ms gives 250 + 250; with an odd time the remainder is
        // dropped, so 501 also gives 250 + 250.
        final long half = time / 2;
        ObjectAnimator hide = ObjectAnimator.ofFloat(hideView, "rotationX", 0f, 90f);
        hide.setDuration(half);
        final ObjectAnimator show = ObjectAnimator.ofFloat(showView, "rotationX", -90f, 0f);
        show.setDuration(half);
        hide.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                hideView.setVisibility(View.GONE);
                hideView.setRotationX(0f);
                // showView is set edge-on at -90° before it becomes visible, so it rotates into
                // view instead of appearing flat for a frame.
                showView.setRotationX(-90f);
                showView.setVisibility(View.VISIBLE);
                show.start();
            }
        });
        hide.start();
    }

    /**
     * 列表滚动时把右侧悬浮按钮往右移出一部分并变半透明
     */
    public static void clickToJavaTranslate(View view) {
        if (view == null) return;
        // E.g. a 100 px wide button moves 60 px to the right, leaving 40 px on screen.
        float distance = view.getWidth() * FLOAT_HIDE_RATIO;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(), distance),
                ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 0.5f));
        set.setDuration(FLOAT_DURATION);
        set.start();
    }

    /**
     * 列表停止滚动后悬浮按钮移回原位并恢复不透明
     */
    public static void clickToJavaTranslateToLeft(View view) {
        if (view == null) return;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(), 0f),
                ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 1f));
        set.setDuration(FLOAT_DURATION);
        set.start();
    }

    /**
     * 面板向下收起 height 像素
     */
    public static void MoveDownTranslate(View view, int height) {
        if (view == null) return;
        // Always starts from 0, whatever translation the view already has.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0f, height);
        animator.setDuration(FLOAT_DURATION);
        animator.start();
    }

    /**
     * 先显示 contentView，再把面板从下方 height 像素处移回原位
     */
    public static void MoveUpTranslate(View view, int height, View contentView) {
        if (view == null) return;
        if (contentView != null) {
            // The content is made visible before the slide starts, so it can be seen while the
            // panel moves up.
            contentView.setVisibility(View.VISIBLE);
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", height, 0f);
        animator.setDuration(FLOAT_DURATION);
        animator.start();
    }
}
