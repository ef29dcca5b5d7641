/*
 * Lays a touch layer over a video and turns a double tap into a like. A GestureDetector gets every
 * touch. A double tap puts an animated heart under the finger and calls the CallBack if one is
 * set. A confirmed single tap is replayed as a down and an up on the player's surface_container,
 * which must be a sibling in the parent. Each heart is a new ImageView that removes itself when
 * its animation ends, so fast double taps can show several hearts at once.
 */
package app.zalletix.zpage.prodetails.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.zalletix.R;

/**
 * The layer over a video that takes a double tap as a like: a heart pops up where the finger was
 * and floats away, and the CallBack is told. Single taps pass through to the player.
 */
public class LoveView extends RelativeLayout {

    /**
     * May stay null; double taps then only show the heart.
     */
    private CallBack callBack;
    private final GestureDetector detector;

    public LoveView(Context context) {
        this(context, null);
    }

    public LoveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes onTouchEvent return true, so the rest of the
                // gesture keeps coming here and taps can be recognised.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                showHeart(e.getX(), e.getY());
                if (callBack != null) {
                    callBack.onLove();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A single tap belongs to the player's surface below, whose touch shows or hides the controls.
                View surface = ((View) getParent()).findViewById(R.id.surface_container);
                // A copy of the down event is sent and then turned into an up, so the surface sees
                // a full tap at the same spot; the copy is recycled afterwards.
                MotionEvent tap = MotionEvent.obtain(e);
                surface.dispatchTouchEvent(tap);
                tap.setAction(MotionEvent.ACTION_UP);
                surface.dispatchTouchEvent(tap);
                tap.recycle();
                return true;
            }
        });
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector claims every down event, so the parent layout's own handling runs only when
        // the detector returns false.
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void showHeart(float x, float y) {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.drawable.resource_heart0);
        // 80dp in pixels: at density 3 the heart is 240 by 240 px.
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(size, size);
        addView(heart, params);
        // Centres the heart on the finger: a tap at x 500 with a 240 px heart puts its left edge
        // at 380.
        heart.setX(x - size / 2f);
        heart.setY(y - size / 2f);
        // A random tilt between -20 and 20 degrees, so hearts in a row don't look the same.
        heart.setRotation((float) (Math.random() * 40 - 20));

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(heart, View.SCALE_X, 1.4f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(heart, View.SCALE_Y, 1.4f, 1f);
        // The heart rises by its own height while it fades.
        ObjectAnimator up = ObjectAnimator.ofFloat(heart, View.TRANSLATION_Y, heart.getY(), heart.getY() - size);
        ObjectAnimator fade = ObjectAnimator.ofFloat(heart, View.ALPHA, 1f, 0f);
        // setDuration below gives every part 600 ms. The pop runs from 0 to 600 ms, and the rise
        // and fade run from 300 to 900 ms.
        up.setStartDelay(300);
        fade.setStartDelay(300);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY, up, fade);
        set.setDuration(600);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Each heart removes itself when its animation ends, so the layer doesn't collect
                // finished views.
                removeView(heart);
            }
        });
        set.start();
    }

    /**
     * Told on each double tap.
     */
    public interface CallBack {
        /**
         * Runs on the main thread right after the heart is added.
         */
        void onLove();
    }
}
