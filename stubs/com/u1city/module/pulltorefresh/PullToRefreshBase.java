/*
 * Stand-in for the maker's u1city module library (not served): the pull-to-refresh container. It
 * holds one scrolling view (getRefreshableView()); pulling down at its top shows a loading row
 * above it, pulling up at its end one below it, and letting go far enough starts a refresh that
 * the listener handles (OnRefreshListener for any pull, OnRefreshListener2 by direction) until
 * onRefreshComplete(). Mode chooses which pulls are allowed.
 * Private fields are named u1... so that they do not hide the names the app's subclasses use.
 */
package com.u1city.module.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean canPullDown() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean canPullUp() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float FRICTION = 2.0f;

    private T u1RefreshableView;
    private LoadingRow u1Header;
    private View u1Footer;
    private LoadingRow u1DefaultFooter;
    private Mode u1Mode = Mode.PULL_FROM_START;
    private boolean u1Refreshing;
    private boolean u1ScrollingWhileRefreshingEnabled;
    private OnRefreshListener<T> u1OnRefreshListener;
    private OnRefreshListener2<T> u1OnRefreshListener2;

    private int u1TouchSlop;
    private float u1InitialX;
    private float u1InitialY;
    private boolean u1BeingDragged;
    private boolean u1PullingDown;

    public PullToRefreshBase(Context context) {
        super(context);
        init(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        super(context);
        this.u1Mode = mode;
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        u1TouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        u1Header = new LoadingRow(context, true);
        u1DefaultFooter = new LoadingRow(context, false);
        u1Footer = u1DefaultFooter;
        u1RefreshableView = createRefreshableView(context, attrs);
        u1RefreshableView.setId(View.generateViewId());
        u1RefreshableView.setPadding(0, 0, 0, 0);
        addView(u1Header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addView(u1RefreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addView(u1Footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    /** Makes the scrolling view this container holds. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the view is scrolled to its very top, so a pull down may start. */
    protected abstract boolean isReadyForPullStart();

    /** True when the view is scrolled to its very end, so a pull up may start. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return u1RefreshableView;
    }

    // ---- settings ----

    public void setMode(Mode mode) {
        this.u1Mode = mode == null ? Mode.DISABLED : mode;
    }

    public Mode getMode() {
        return u1Mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.u1OnRefreshListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.u1OnRefreshListener2 = listener;
    }

    public void setScrollingWhileRefreshingEnabled(boolean enabled) {
        this.u1ScrollingWhileRefreshingEnabled = enabled;
    }

    /** Replaces the row shown below the view while pulling up / loading more. */
    public void setFooterLayout(View footerLayout) {
        if (footerLayout == null) footerLayout = u1DefaultFooter;
        if (footerLayout == u1Footer) return;
        int index = indexOfChild(u1Footer);
        ViewGroup.LayoutParams lp = u1Footer.getLayoutParams();
        removeView(u1Footer);
        u1Footer = footerLayout;
        if (u1Footer.getParent() instanceof ViewGroup) ((ViewGroup) u1Footer.getParent()).removeView(u1Footer);
        addView(u1Footer, index, lp);
    }

    // ---- state ----

    public boolean isRefreshing() {
        return u1Refreshing;
    }

    /** Shows the loading row at the top and calls the refresh listener, as a pull down would. */
    public void setRefreshing() {
        setRefreshing(true);
    }

    public void setRefreshing(boolean doScroll) {
        if (!u1Refreshing) startRefreshing(true);
    }

    public void onRefreshComplete() {
        u1Refreshing = false;
        setRowHeight(u1Header, 0);
        setRowHeight(u1Footer, 0);
        u1Header.setState(LoadingRow.PULL);
        u1DefaultFooter.setState(LoadingRow.PULL);
    }

    private void startRefreshing(boolean fromStart) {
        u1Refreshing = true;
        if (fromStart) {
            u1Header.setState(LoadingRow.LOADING);
            setRowHeight(u1Header, u1Header.fullHeight());
        } else {
            u1DefaultFooter.setState(LoadingRow.LOADING);
            setRowHeight(u1Footer, u1Footer == u1DefaultFooter ? u1DefaultFooter.fullHeight() : ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (u1OnRefreshListener != null) u1OnRefreshListener.onRefresh(this);
        if (u1OnRefreshListener2 != null) {
            if (fromStart) u1OnRefreshListener2.onPullDownToRefresh(this);
            else u1OnRefreshListener2.onPullUpToRefresh(this);
        }
    }

    private static void setRowHeight(View row, int height) {
        ViewGroup.LayoutParams lp = row.getLayoutParams();
        if (lp != null && lp.height != height) {
            lp.height = height;
            row.setLayoutParams(lp);
        }
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (u1Refreshing && !u1ScrollingWhileRefreshingEnabled) return true;
        if (u1Mode == Mode.DISABLED || u1Refreshing) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                u1InitialX = ev.getX();
                u1InitialY = ev.getY();
                u1BeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                u1BeingDragged = false;
                break;
            default:
                break;
        }
        return u1BeingDragged;
    }

    private void checkDragStart(MotionEvent ev) {
        if (u1BeingDragged) return;
        float dy = ev.getY() - u1InitialY;
        float dx = ev.getX() - u1InitialX;
        if (Math.abs(dy) > u1TouchSlop && Math.abs(dy) > Math.abs(dx)) {
            if (dy > 0 && u1Mode.canPullDown() && isReadyForPullStart()) {
                u1BeingDragged = true;
                u1PullingDown = true;
            } else if (dy < 0 && u1Mode.canPullUp() && isReadyForPullEnd()) {
                u1BeingDragged = true;
                u1PullingDown = false;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (u1Refreshing) return !u1ScrollingWhileRefreshingEnabled;
        if (u1Mode == Mode.DISABLED) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                u1InitialX = ev.getX();
                u1InitialY = ev.getY();
                u1BeingDragged = false;
                return isReadyForPullStart() || isReadyForPullEnd();
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev);
                if (u1BeingDragged) {
                    int distance = (int) ((ev.getY() - u1InitialY) / FRICTION);
                    if (u1PullingDown) {
                        int h = Math.max(0, distance);
                        setRowHeight(u1Header, h);
                        u1Header.setState(h >= u1Header.fullHeight() ? LoadingRow.RELEASE : LoadingRow.PULL);
                    } else {
                        int h = Math.max(0, -distance);
                        setRowHeight(u1Footer, h);
                        u1DefaultFooter.setState(h >= u1DefaultFooter.fullHeight() ? LoadingRow.RELEASE : LoadingRow.PULL);
                    }
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (u1BeingDragged) {
                    u1BeingDragged = false;
                    View row = u1PullingDown ? u1Header : u1Footer;
                    int full = u1PullingDown ? u1Header.fullHeight() : u1DefaultFooter.fullHeight();
                    ViewGroup.LayoutParams lp = row.getLayoutParams();
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && lp != null && lp.height >= full) {
                        startRefreshing(u1PullingDown);
                    } else {
                        setRowHeight(row, 0);
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
}
