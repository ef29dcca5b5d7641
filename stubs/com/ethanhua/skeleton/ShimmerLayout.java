/*
 * Stand-in for the shimmer frame of the skeleton-screen library: draws its content and, while
 * started, a light band sweeping across it at an angle, once per duration.
 */
package com.ethanhua.skeleton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

public class ShimmerLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int shimmerColor;
    private int angle = 20;
    private int duration = 1000;
    private float progress;
    private ValueAnimator animator;

    public ShimmerLayout(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public void setShimmerColor(int shimmerColor) {
        this.shimmerColor = shimmerColor;
    }

    public void setShimmerAngle(int angle) {
        this.angle = angle;
    }

    public void setShimmerAnimationDuration(int duration) {
        this.duration = duration;
    }

    public void startShimmerAnimation() {
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopShimmerAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        progress = 0f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopShimmerAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (animator == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float band = getWidth() / 2f;
        float start = -band + (getWidth() + band) * progress;
        double radians = Math.toRadians(angle);
        float dx = (float) (band * Math.cos(radians));
        float dy = (float) (band * Math.sin(radians));
        int clear = shimmerColor & 0x00FFFFFF;
        paint.setShader(new LinearGradient(start, 0, start + dx, dy,
                new int[]{clear, shimmerColor, clear}, new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
