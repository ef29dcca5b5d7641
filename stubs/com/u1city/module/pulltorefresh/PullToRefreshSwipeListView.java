/*
 * Stand-in for the maker's u1city module library (not served): pull-to-refresh around a
 * SwipeMenuListView (rows with a swipe-out menu).
 */
package com.u1city.module.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.u1city.module.swipemenulistview.SwipeMenuListView;

public class PullToRefreshSwipeListView extends PullToRefreshAdapterViewBase<SwipeMenuListView> {

    public PullToRefreshSwipeListView(Context context) {
        super(context);
    }

    public PullToRefreshSwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected SwipeMenuListView createRefreshableView(Context context, AttributeSet attrs) {
        return attrs == null ? new SwipeMenuListView(context) : new SwipeMenuListView(context, attrs);
    }
}
