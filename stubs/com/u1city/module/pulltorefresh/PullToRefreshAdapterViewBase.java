/*
 * Stand-in for the maker's u1city module library (not served): pull-to-refresh around a list or
 * grid (AbsListView). Besides the pulls it reports when the last item comes into view
 * (OnLastItemVisibleListener, used to load the next page), and passes adapter, clicks and scroll
 * listeners on to the list.
 * Private fields are named u1... so that they do not hide the names the app's subclasses use.
 */
package com.u1city.module.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T>
        implements AbsListView.OnScrollListener {

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    private AbsListView.OnScrollListener u1OnScrollListener;
    private OnLastItemVisibleListener u1OnLastItemVisibleListener;
    private boolean u1LastItemVisible;

    public PullToRefreshAdapterViewBase(Context context) {
        super(context);
        getRefreshableView().setOnScrollListener(this);
    }

    public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        getRefreshableView().setOnScrollListener(this);
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        this.u1OnScrollListener = listener;
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        this.u1OnLastItemVisibleListener = listener;
    }

    public void setEmptyView(View emptyView) {
        getRefreshableView().setEmptyView(emptyView);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        u1LastItemVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1;
        if (u1OnScrollListener != null) u1OnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && u1LastItemVisible && u1OnLastItemVisibleListener != null) {
            u1OnLastItemVisibleListener.onLastItemVisible();
        }
        if (u1OnScrollListener != null) u1OnScrollListener.onScrollStateChanged(view, scrollState);
    }

    @Override
    protected boolean isReadyForPullStart() {
        T list = getRefreshableView();
        if (list.getCount() == 0 || list.getChildCount() == 0) return true;
        return list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        T list = getRefreshableView();
        int count = list.getCount();
        if (count == 0 || list.getChildCount() == 0) return true;
        int last = list.getLastVisiblePosition();
        if (last < count - 1) return false;
        View lastChild = list.getChildAt(list.getChildCount() - 1);
        return lastChild != null && lastChild.getBottom() <= list.getHeight() - list.getPaddingBottom();
    }
}
