/*
 * Takes a scaled snapshot of picView and adds it as an ImageView to the activity's decor view. The
 * snapshot then moves along a quadratic curve from picView's center to cartView's center while
 * shrinking, and is removed with its bitmap recycled when the animation ends. All positions are
 * window coordinates made relative to the decor view and applied as translations.
 */
package app.zalletix.common.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 加入购物车动画：把商品图的截图从原位置沿抛物线飞到购物车图标并缩小，结束后移除。
 */
public class CardAnim {

    private static final long DURATION = 600;
    private static final int MAX_SIZE_DP = 60;

    public static void addPicCard(Activity activity, View picView, View cartView) {
        if (activity == null || picView == null || cartView == null) return;
        // A view that is not laid out yet has zero size, and a zero-sized bitmap cannot be
        // created.
        if (picView.getWidth() <= 0 || picView.getHeight() <= 0) return;
        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();

        // 商品图截图，缩到不超过 60dp 的方块
        int maxSize = DisplayUtils.dip2px(MAX_SIZE_DP);
        // E.g. a 300x200 px view with 60 dp = 180 px (density 3) gives scale 0.6 and a 180x120
        // bitmap; a view already within the limit keeps scale 1.
        float scale = Math.min(1f, (float) maxSize / Math.max(picView.getWidth(), picView.getHeight()));
        int width = Math.max(1, (int) (picView.getWidth() * scale));
        int height = Math.max(1, (int) (picView.getHeight() * scale));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas draws the whole view into the smaller bitmap.
        canvas.scale(scale, scale);
        picView.draw(canvas);

        final ImageView flyView = new ImageView(activity);
        flyView.setImageBitmap(bitmap);
        // The view is added at the decor view's top-left corner; its position comes only from the
        // translations set below.
        decorView.addView(flyView, new FrameLayout.LayoutParams(width, height));

        int[] parentLoc = new int[2];
        decorView.getLocationInWindow(parentLoc);
        int[] startLoc = new int[2];
        picView.getLocationInWindow(startLoc);
        int[] endLoc = new int[2];
        cartView.getLocationInWindow(endLoc);

        // The offset centers the smaller snapshot over the source: a 300 px wide view with a 180
        // px snapshot adds 60 px.
        float startX = startLoc[0] - parentLoc[0] + (picView.getWidth() - width) / 2f;
        float startY = startLoc[1] - parentLoc[1] + (picView.getHeight() - height) / 2f;
        float endX = endLoc[0] - parentLoc[0] + (cartView.getWidth() - width) / 2f;
        float endY = endLoc[1] - parentLoc[1] + (cartView.getHeight() - height) / 2f;

        Path path = new Path();
        path.moveTo(startX, startY);
        // 控制点在终点上方，形成抛物线
        path.quadTo((startX + endX) / 2f, Math.min(startY, endY) - DisplayUtils.dip2px(80), endX, endY);
        final PathMeasure pathMeasure = new PathMeasure(path, false);
        final float[] point = new float[2];

        // The animated value is a distance along the path; getPosTan turns it into x and y for
        // each frame.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, pathMeasure.getLength());
        animator.setDuration(DURATION);
        // The accelerating interpolator makes the flight start slowly and end fast.
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            pathMeasure.getPosTan(value, point, null);
            flyView.setTranslationX(point[0]);
            flyView.setTranslationY(point[1]);
            float fraction = animation.getAnimatedFraction();
            // Size shrinks linearly with the interpolated fraction, down to 40% at the end.
            flyView.setScaleX(1f - 0.6f * fraction);
            flyView.setScaleY(1f - 0.6f * fraction);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                decorView.removeView(flyView);
                // The bitmap is recycled only after the view that shows it has been removed.
                bitmap.recycle();
            }
        });
        // The start position is set before start() so the first frame is not drawn at the decor
        // view's corner.
        flyView.setTranslationX(startX);
        flyView.setTranslationY(startY);
        animator.start();
    }
}
