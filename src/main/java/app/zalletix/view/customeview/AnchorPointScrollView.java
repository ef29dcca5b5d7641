package app.zalletix.view.customeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Scroll view for a page that ends in a tab bar (the anchor point) followed by a ViewPager.
 * Once bound, the pager is sized to the height left below the anchor, so when the page is
 * scrolled to its end the anchor sits at the top and the pager fills the rest; and an upward
 * swipe on a list inside the pager first scrolls this view until the anchor reaches the top,
 * after which the list scrolls itself.
 */
public class AnchorPointScrollView extends NestedScrollView {

    private View anchorView;

    private View pagerView;

    public AnchorPointScrollView(Context context) {
        super(context);
    }

    public AnchorPointScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnchorPointScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param anchorView the tab bar; the pager is the first ViewPager (or ViewPager2) after it
     *                   in the same parent
     */
    public void bindAnchorPointViewWithViewPager(View anchorView) {
        this.anchorView = anchorView;
        this.pagerView = findPagerAfter(anchorView);
        requestLayout();
    }

    private static View findPagerAfter(View anchor) {
        ViewParent parent = anchor.getParent();
        if (!(parent instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) parent;
        for (int i = group.indexOfChild(anchor) + 1; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewPager || child instanceof ViewPager2) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (anchorView == null || pagerView == null) {
            return;
        }
        int pagerHeight = getMeasuredHeight() - anchorView.getMeasuredHeight();
        ViewGroup.LayoutParams params = pagerView.getLayoutParams();
        if (pagerHeight > 0 && params != null && params.height != pagerHeight) {
            params.height = pagerHeight;
            // Measured again so the content is laid out with the pager's new height.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        int toAnchor = anchorScrollY() - getScrollY();
        if (anchorView != null && dy > 0 && toAnchor > 0) {
            int step = Math.min(dy, toAnchor);
            scrollBy(0, step);
            consumed[1] += step;
            return;
        }
        super.onNestedPreScroll(target, dx, dy, consumed, type);
    }

    /** The scroll position at which the anchor's top meets this view's top. */
    private int anchorScrollY() {
        int top = 0;
        View view = anchorView;
        while (view != null && view != this) {
            top += view.getTop();
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return top;
    }
}
