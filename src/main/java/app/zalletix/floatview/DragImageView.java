/*
 * Lets an image view follow the finger and then slide to the nearer side edge. onTouchEvent works
 * in screen coordinates, so the view's own movement does not skew the deltas. moveBy applies each
 * step clamped to the parent, and stickToSide animates x when the gesture ends. Until the finger
 * passes the touch slop, the base class handles press and click.
 */
package app.zalletix.floatview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可拖动的悬浮图片：在父布局范围内随手指拖动，松手后贴到较近的左边或右边；
 * 移动距离小于系统的点击阈值时按点击处理。没有图片时不接收触摸，触摸交给下面的视图。
 */
public class DragImageView extends AppCompatImageView {

    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float lastRawX;
    private float lastRawY;
    /**
     * True from crossing the slop until UP or CANCEL; while it is true, UP is consumed so no click
     * fires.
     */
    private boolean dragging;

    public DragImageView(Context context) {
        this(context, null);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = lastRawX = event.getRawX();
                downRawY = lastRawY = event.getRawY();
                dragging = false;
                // Stops a running slide so the drag starts from where the view is now, not from
                // where the animation was heading.
                animate().cancel();
                // Lets the base class start press and long-press tracking. Returning true keeps
                // the rest of the gesture coming here.
                super.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastRawX;
                float dy = event.getRawY() - lastRawY;
                // Measured from the down point on each axis. With a slop of 24, moving 10 right
                // and 30 down starts a drag because 30 > 24.
                if (!dragging && (Math.abs(event.getRawX() - downRawX) > touchSlop
                        || Math.abs(event.getRawY() - downRawY) > touchSlop)) {
                    dragging = true;
                    // 开始拖动后不再算作点击
                    cancelLongPress();
                    setPressed(false);
                }
                if (dragging) {
                    moveBy(dx, dy);
                }
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    setPressed(false);
                    stickToSide();
                    return true;
                }
                // Not a drag, so the base class turns this into a click.
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    stickToSide();
                }
                return super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveBy(float dx, float dy) {
        View parent = (View) getParent();
        float newX = getX() + dx;
        float newY = getY() + dy;
        if (parent != null) {
            // Clamps to [0, parent width − view width]. In a 1080 px parent, a 150 px view stays
            // between 0 and 930.
            newX = Math.max(0, Math.min(newX, parent.getWidth() - getWidth()));
            newY = Math.max(0, Math.min(newY, parent.getHeight() - getHeight()));
        }
        setX(newX);
        setY(newY);
    }

    private void stickToSide() {
        // A root view's parent is not a View, so this check avoids a bad cast there.
        if (!(getParent() instanceof ViewGroup)) return;
        View parent = (View) getParent();
        float center = getX() + getWidth() / 2f;
        // With x 400 and width 150 the center is 475, which is below 540 in a 1080 px parent, so
        // the view slides to 0. Only x moves; y stays.
        float targetX = center < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
        animate().x(targetX).setDuration(200).start();
    }
}
