/*
 * On each ACTION_DOWN, checks whether the finger landed on a map view nested anywhere under the
 * list's visible children. If it did, the list stops intercepting for the rest of that gesture, so
 * the map receives every move. touchOnMap holds that choice from the down event until
 * dispatchTouchEvent sees the gesture end.
 */
package app.zalletix.view.customeview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 头部带地图的列表：手指按在地图上时，这次手势整个交给地图（拖动、缩放地图），列表不拦截、不滚动；
 * 按在其他地方时照常滚动列表。
 * A map is any descendant view whose class name ends in "MapView".
 */
public class MapRecyclerView extends RecyclerView {

    /**
     * Reused for every hit test. It holds a child's visible area in screen coordinates, which is
     * why the raw touch coordinates are compared against it.
     */
    private final Rect rect = new Rect();
    private boolean touchOnMap;

    public MapRecyclerView(Context context) {
        super(context);
    }

    public MapRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MapRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchOnMap = findMapAt(this, (int) e.getRawX(), (int) e.getRawY());
        }
        if (touchOnMap) {
            // the map keeps the whole gesture
            return false;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Cleared only after the super dispatch, so the final UP or CANCEL is still routed
            // under this gesture's map decision.
            touchOnMap = false;
        }
        return handled;
    }

    private boolean findMapAt(ViewGroup group, int rawX, int rawY) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Children that are hidden, clipped out of view or not under the finger are skipped,
            // together with everything inside them.
            if (child.getVisibility() != VISIBLE || !child.getGlobalVisibleRect(rect) || !rect.contains(rawX, rawY)) {
                continue;
            }
            if (child.getClass().getName().endsWith("MapView")) {
                return true;
            }
            if (child instanceof ViewGroup && findMapAt((ViewGroup) child, rawX, rawY)) {
                return true;
            }
        }
        return false;
    }
}
