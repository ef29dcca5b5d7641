package app.zalletix.view.customeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that can be kept from scrolling by the user (setCanScroll(false)): the rows of a
 * navigation grid scroll together with their parent, not one by one. Touches still reach the
 * items.
 */
public class ScrollRecyclerView extends RecyclerView {

    private boolean canScroll = true;

    public ScrollRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
        setNestedScrollingEnabled(canScroll);
    }

    public boolean isCanScroll() {
        return canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return canScroll && super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return canScroll && super.onTouchEvent(e);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return canScroll && super.canScrollHorizontally(direction);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return canScroll && super.canScrollVertically(direction);
    }
}
