/*
 * Adds an elastic pull at either end of the scroll range by moving the first child with
 * translationY instead of scrolling. dispatchTouchEvent tracks the finger between events, consumes
 * moves while the child is pulled, and on release animates the child back to 0. The three fields
 * hold state for one gesture and are reset on ACTION_DOWN.
 */
package app.zalletix.zpage.confirmorder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ScrollView;

/**
 * 确认订单页的滚动容器：滚到顶或底后继续拖动时内容跟手拉出一小段（阻尼一半），松手后弹回。
 */
public class SpringScrollView extends ScrollView {

    /** 拉动距离与手指移动距离之比 */
    private static final float DAMPING = 0.5f;
    /**
     * Spring-back animation length in milliseconds.
     */
    private static final long BACK_DURATION = 250;

    private View contentView;
    private float lastY;
    private boolean isPulling;

    public SpringScrollView(Context context) {
        super(context);
        init();
    }

    public SpringScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpringScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The platform over-scroll glow is turned off so only the pull effect shows.
        setOverScrollMode(OVER_SCROLL_NEVER);
        setVerticalScrollBarEnabled(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With no child found at inflation, e.g. when the view is built in code, it behaves as a
        // plain ScrollView.
        if (contentView == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                isPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                boolean atTop = !canScrollVertically(-1);
                boolean atBottom = !canScrollVertically(1);
                float offset = contentView.getTranslationY();
                // Pulls when at the top and moving down (or already pulled down), or in the mirror
                // case at the bottom. Example: at the top with no offset, a 40px downward move
                // gives 20px of pull.
                if ((atTop && (dy > 0 || offset > 0)) || (atBottom && (dy < 0 || offset < 0))) {
                    float next = offset + dy * DAMPING;
                    // never pull across the resting position in one move
                    if ((offset > 0 && next < 0) || (offset < 0 && next > 0)) {
                        next = 0;
                    }
                    contentView.setTranslationY(next);
                    isPulling = next != 0;
                    if (isPulling) {
                        // Returning without calling super keeps the ScrollView and its children
                        // from seeing this move.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (contentView.getTranslationY() != 0) {
                    contentView.animate().translationY(0).setDuration(BACK_DURATION)
                            .setInterpolator(new DecelerateInterpolator()).start();
                    if (isPulling) {
                        isPulling = false;
                        // Turning the release into a cancel stops children from treating the end
                        // of a pull as a tap.
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
