/*
 * Stand-in for the SwipeRecyclerView library (com.yanzhenjie.recyclerview.SwipeMenuLayout), in the form
 * of the fork the app was built against (public Controller, setItemDragListener with ItemDragListener):
 * a row whose content slides sideways under the finger to show the menu on its left or right
 * (SwipeMenuView children), settling open or shut when let go; a tap on the content of an open row
 * shuts it. The children are named by the leftViewId / contentViewId / rightViewId attributes, or
 * else taken by place: the first child that is not a SwipeMenuView is the content, a SwipeMenuView
 * before it the left menu and one after it the right menu.
 */
package com.yanzhenjie.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import com.yanzhenjie.recyclerview.R;

public class SwipeMenuLayout extends FrameLayout implements Controller {

    /** Told when the row's menu is let open or shut. */
    public interface ItemDragListener {
        void onMenuOpen();

        void onMenuClose();
    }

    public static final int DEFAULT_SCROLLER_DURATION = 200;

    private int mLeftViewId;
    private int mContentViewId;
    private int mRightViewId;

    private View mLeftView;
    private View mContentView;
    private View mRightView;

    private boolean mSwipeEnable = true;
    private int mScrollerDuration = DEFAULT_SCROLLER_DURATION;
    private ItemDragListener mItemDragListener;
    private boolean mReportedOpen;

    private final int mScaledTouchSlop;
    private final int mScaledMinimumFlingVelocity;
    private final int mScaledMaximumFlingVelocity;
    private final OverScroller mScroller;
    private VelocityTracker mVelocityTracker;

    private int mDownX;
    private int mDownY;
    private int mLastX;
    private boolean mDragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwipeMenuLayout);
        mLeftViewId = typedArray.getResourceId(R.styleable.SwipeMenuLayout_leftViewId, 0);
        mContentViewId = typedArray.getResourceId(R.styleable.SwipeMenuLayout_contentViewId, 0);
        mRightViewId = typedArray.getResourceId(R.styleable.SwipeMenuLayout_rightViewId, 0);
        typedArray.recycle();

        ViewConfiguration configuration = ViewConfiguration.get(context);
        mScaledTouchSlop = configuration.getScaledTouchSlop();
        mScaledMinimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mScaledMaximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        mScroller = new OverScroller(context);
    }

    public void setItemDragListener(ItemDragListener itemDragListener) {
        this.mItemDragListener = itemDragListener;
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.mSwipeEnable = swipeEnable;
    }

    public boolean isSwipeEnable() {
        return mSwipeEnable;
    }

    public void setScrollerDuration(int scrollerDuration) {
        this.mScrollerDuration = scrollerDuration;
    }

    // ---- children ----

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        mContentView = null;
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        mContentView = null;
    }

    private void resolveViews() {
        if (mContentView != null && mContentView.getParent() == this) {
            return;
        }
        mLeftView = mLeftViewId != 0 ? directChild(mLeftViewId) : null;
        mRightView = mRightViewId != 0 ? directChild(mRightViewId) : null;
        mContentView = mContentViewId != 0 ? directChild(mContentViewId) : null;
        int contentIndex = mContentView != null ? indexOfChild(mContentView) : -1;
        if (mContentView == null) {
            for (int i = 0; i < getChildCount() && contentIndex < 0; i++) {
                View child = getChildAt(i);
                if (!(child instanceof SwipeMenuView) && child != mLeftView && child != mRightView) {
                    mContentView = child;
                    contentIndex = i;
                }
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof SwipeMenuView) || child == mLeftView || child == mRightView) {
                continue;
            }
            if (i < contentIndex && mLeftView == null) {
                mLeftView = child;
            } else if (i > contentIndex && mRightView == null) {
                mRightView = child;
            }
        }
    }

    private View directChild(int id) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private static boolean hasMenu(View menu) {
        return menu != null && menu.getVisibility() != GONE
                && (!(menu instanceof ViewGroup) || ((ViewGroup) menu).getChildCount() > 0);
    }

    private static int menuWidth(View menu) {
        if (!hasMenu(menu)) {
            return 0;
        }
        MarginLayoutParams lp = (MarginLayoutParams) menu.getLayoutParams();
        return menu.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    private int leftMenuWidth() {
        resolveViews();
        return menuWidth(mLeftView);
    }

    private int rightMenuWidth() {
        resolveViews();
        return menuWidth(mRightView);
    }

    // ---- measure and layout: the row is as big as its content; the menus sit just off its sides ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        resolveViews();
        if (mContentView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        measureChildWithMargins(mContentView, widthMeasureSpec, 0, heightMeasureSpec, 0);
        MarginLayoutParams lp = (MarginLayoutParams) mContentView.getLayoutParams();
        int width = mContentView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + getPaddingLeft() + getPaddingRight();
        int height = mContentView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));

        if (lp.width == LayoutParams.MATCH_PARENT || lp.height == LayoutParams.MATCH_PARENT) {
            // fill the size just taken
            int contentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - lp.leftMargin - lp.rightMargin;
            int contentHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - lp.topMargin - lp.bottomMargin;
            mContentView.measure(
                    lp.width == LayoutParams.MATCH_PARENT
                            ? MeasureSpec.makeMeasureSpec(Math.max(0, contentWidth), MeasureSpec.EXACTLY)
                            : MeasureSpec.makeMeasureSpec(mContentView.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    lp.height == LayoutParams.MATCH_PARENT
                            ? MeasureSpec.makeMeasureSpec(Math.max(0, contentHeight), MeasureSpec.EXACTLY)
                            : MeasureSpec.makeMeasureSpec(mContentView.getMeasuredHeight(), MeasureSpec.EXACTLY));
        }

        int menuHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mContentView || child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams mlp = (MarginLayoutParams) child.getLayoutParams();
            int widthSpec = mlp.width >= 0
                    ? MeasureSpec.makeMeasureSpec(mlp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int heightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, menuHeight - mlp.topMargin - mlp.bottomMargin), MeasureSpec.EXACTLY);
            child.measure(widthSpec, heightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        resolveViews();
        if (mContentView == null) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        MarginLayoutParams lp = (MarginLayoutParams) mContentView.getLayoutParams();
        int left = getPaddingLeft() + lp.leftMargin;
        int top = getPaddingTop() + lp.topMargin;
        mContentView.layout(left, top, left + mContentView.getMeasuredWidth(), top + mContentView.getMeasuredHeight());

        int rowRight = getMeasuredWidth() - getPaddingRight();
        if (mRightView != null && mRightView.getVisibility() != GONE) {
            MarginLayoutParams mlp = (MarginLayoutParams) mRightView.getLayoutParams();
            int menuLeft = rowRight + mlp.leftMargin;
            int menuTop = getPaddingTop() + mlp.topMargin;
            mRightView.layout(menuLeft, menuTop, menuLeft + mRightView.getMeasuredWidth(), menuTop + mRightView.getMeasuredHeight());
        }
        if (mLeftView != null && mLeftView.getVisibility() != GONE) {
            MarginLayoutParams mlp = (MarginLayoutParams) mLeftView.getLayoutParams();
            int menuRight = getPaddingLeft() - mlp.rightMargin;
            int menuTop = getPaddingTop() + mlp.topMargin;
            mLeftView.layout(menuRight - mLeftView.getMeasuredWidth(), menuTop, menuRight, menuTop + mLeftView.getMeasuredHeight());
        }
        // a menu that got narrower (or went away) while out
        int scrollX = getScrollX();
        if (scrollX > rightMenuWidth() || scrollX < -leftMenuWidth()) {
            scrollTo(Math.max(-leftMenuWidth(), Math.min(rightMenuWidth(), scrollX)), 0);
        }
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = (int) ev.getX();
                mDownY = (int) ev.getY();
                mDragging = false;
                // a touch on the content of an open row belongs to the row: it shuts it (or drags it)
                return isMenuOpen() && isOnContent(ev);
            case MotionEvent.ACTION_MOVE:
                if (startDragIfSideways(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        int x = (int) ev.getX();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = x;
                mDownY = (int) ev.getY();
                mDragging = false;
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && startDragIfSideways(ev)) {
                    cancelSuperTouch(ev);
                }
                if (mDragging) {
                    int target = getScrollX() + (mLastX - x);
                    scrollTo(Math.max(-leftMenuWidth(), Math.min(rightMenuWidth(), target)), 0);
                    mLastX = x;
                    return true;
                }
                mLastX = x;
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000, mScaledMaximumFlingVelocity);
                    settle((int) mVelocityTracker.getXVelocity());
                    endTouch();
                    cancelSuperTouch(ev);
                    return true;
                }
                if (isMenuOpen() && Math.abs(x - mDownX) <= mScaledTouchSlop && isOnContent(ev)) {
                    smoothCloseMenu();
                    endTouch();
                    cancelSuperTouch(ev);
                    return true;
                }
                endTouch();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    settle(0);
                }
                endTouch();
                break;
            default:
                break;
        }
        super.onTouchEvent(ev);
        return true;
    }

    private boolean startDragIfSideways(MotionEvent ev) {
        if (!mSwipeEnable || mDragging) {
            return mDragging;
        }
        int dx = (int) ev.getX() - mDownX;
        int dy = (int) ev.getY() - mDownY;
        if (Math.abs(dx) > mScaledTouchSlop && Math.abs(dx) > Math.abs(dy)) {
            // a finger going left shows the right menu or shuts the left one, and the other way round
            boolean canMove = dx < 0 ? (rightMenuWidth() > 0 || getScrollX() < 0) : (leftMenuWidth() > 0 || getScrollX() > 0);
            if (canMove) {
                mDragging = true;
                mLastX = (int) ev.getX();
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
            }
        }
        return mDragging;
    }

    private void cancelSuperTouch(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    private void endTouch() {
        mDragging = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private boolean isOnContent(MotionEvent ev) {
        resolveViews();
        if (mContentView == null) {
            return false;
        }
        float x = ev.getX() + getScrollX();
        return x >= mContentView.getLeft() && x < mContentView.getRight();
    }

    /** Let go: open the side that is out if it is past half way or flung open, else shut it. */
    private void settle(int velocityX) {
        // Every settle animates over the fixed scroller duration and opens at exactly half the
        // menu width; the library's layout shortens the animation for a fast fling and lets the
        // open threshold be changed.
        int scrollX = getScrollX();
        if (scrollX > 0) {
            boolean open = velocityX < -mScaledMinimumFlingVelocity
                    || (Math.abs(velocityX) <= mScaledMinimumFlingVelocity && scrollX > rightMenuWidth() / 2);
            if (open) {
                smoothOpenRightMenu();
            } else {
                smoothCloseMenu();
            }
        } else if (scrollX < 0) {
            boolean open = velocityX > mScaledMinimumFlingVelocity
                    || (Math.abs(velocityX) <= mScaledMinimumFlingVelocity && -scrollX > leftMenuWidth() / 2);
            if (open) {
                smoothOpenLeftMenu();
            } else {
                smoothCloseMenu();
            }
        } else {
            reportState(false);
        }
    }

    // ---- scrolling ----

    private void smoothScrollTo(int targetX) {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        int startX = getScrollX();
        if (startX == targetX) {
            return;
        }
        if (!isAttachedToWindow()) {
            scrollTo(targetX, 0);
            return;
        }
        mScroller.startScroll(startX, 0, targetX - startX, 0, mScrollerDuration);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    /** Puts the row back shut at once (a recycled row). */
    void resetMenu() {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        scrollTo(0, 0);
        mReportedOpen = false;
    }

    private void reportState(boolean open) {
        if (open == mReportedOpen) {
            return;
        }
        mReportedOpen = open;
        if (mItemDragListener != null) {
            if (open) {
                mItemDragListener.onMenuOpen();
            } else {
                mItemDragListener.onMenuClose();
            }
        }
    }

    // ---- Controller ----

    @Override
    public boolean isMenuOpen() {
        return isLeftMenuOpen() || isRightMenuOpen();
    }

    @Override
    public boolean isLeftMenuOpen() {
        return getScrollX() < 0 && leftMenuWidth() > 0;
    }

    @Override
    public boolean isRightMenuOpen() {
        return getScrollX() > 0 && rightMenuWidth() > 0;
    }

    @Override
    public boolean isCompleteOpen() {
        int left = leftMenuWidth();
        int right = rightMenuWidth();
        return (left > 0 && getScrollX() <= -left) || (right > 0 && getScrollX() >= right);
    }

    @Override
    public void smoothOpenLeftMenu() {
        int width = leftMenuWidth();
        if (width > 0) {
            smoothScrollTo(-width);
            reportState(true);
        }
    }

    @Override
    public void smoothOpenRightMenu() {
        int width = rightMenuWidth();
        if (width > 0) {
            smoothScrollTo(width);
            reportState(true);
        }
    }

    @Override
    public void smoothCloseMenu() {
        smoothScrollTo(0);
        reportState(false);
    }

    @Override
    public void smoothCloseLeftMenu() {
        if (getScrollX() < 0) {
            smoothCloseMenu();
        }
    }

    @Override
    public void smoothCloseRightMenu() {
        if (getScrollX() > 0) {
            smoothCloseMenu();
        }
    }
}
