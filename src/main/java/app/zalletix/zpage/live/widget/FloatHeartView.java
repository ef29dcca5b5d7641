/*
 * An overlay RelativeLayout for like animations. Each addFloatHeart call adds its own ImageView at
 * the anchor's position in this layer's coordinates. It then runs a 2.5-second animator set that
 * lifts, sways, grows and fades the heart, and removes the view at the end. Several hearts can be
 * in flight at once, because each call owns its view and its animators.
 */
package app.zalletix.zpage.live.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Random;

/**
 * The layer the like hearts float up in: each addFloatHeart puts one heart, drawn at random from
 * the pictures given, over the anchor view and lets it rise, sway and fade out, then removes it.
 */
public class FloatHeartView extends RelativeLayout {

    private static final long DURATION = 2500L;

    private final Random mRandom = new Random();

    public FloatHeartView(Context context) {
        super(context);
    }

    public FloatHeartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatHeartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param anchor   the view the heart starts from (the like button)
     * @param drawables the pictures to draw the heart from
     */
    public void addFloatHeart(View anchor, int[] drawables) {
        if (anchor == null || drawables == null || drawables.length == 0) {
            return;
        }
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(drawables[mRandom.nextInt(drawables.length)]);
        // An anchor that is not laid out yet reports width 0; the heart then falls back to a 36dp
        // square.
        int size = anchor.getWidth() > 0 ? anchor.getWidth() : dp(36);
        LayoutParams params = new LayoutParams(size, size);
        addView(heart, params);

        int[] selfLocation = new int[2];
        int[] anchorLocation = new int[2];
        getLocationInWindow(selfLocation);
        anchor.getLocationInWindow(anchorLocation);
        // Both positions are window coordinates, so their difference is the anchor's top-left
        // inside this layer. For example, an anchor at (900, 1700) and a layer at (0, 200) start
        // the heart at (900, 1500).
        float startX = anchorLocation[0] - selfLocation[0];
        float startY = anchorLocation[1] - selfLocation[1];
        heart.setX(startX);
        heart.setY(startY);

        // The climb is 60% of this layer's height but never less than 200dp; a 1500px layer at
        // density 3 gives max(900, 600) = 900px.
        float rise = Math.max(getHeight() * 0.6f, dp(200));
        // nextFloat in [0, 1) maps to [-1, 1), so the drift is up to 30dp to either side.
        float sway = dp(30) * (mRandom.nextFloat() * 2 - 1);

        ObjectAnimator up = ObjectAnimator.ofFloat(heart, View.Y, startY, startY - rise);
        up.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator side = ObjectAnimator.ofFloat(heart, View.X, startX, startX + sway);
        ObjectAnimator fade = ObjectAnimator.ofFloat(heart, View.ALPHA, 1f, 0f);
        // An accelerating fade keeps the heart mostly opaque early on and drops it quickly near
        // the top.
        fade.setInterpolator(new AccelerateInterpolator());
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(heart, View.SCALE_X, 0.4f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(heart, View.SCALE_Y, 0.4f, 1f);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(up, side, fade, scaleX, scaleY);
        set.setDuration(DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the view when the animation ends keeps finished hearts from piling up
                // as children.
                removeView(heart);
            }
        });
        set.start();
    }

    private int dp(float value) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
