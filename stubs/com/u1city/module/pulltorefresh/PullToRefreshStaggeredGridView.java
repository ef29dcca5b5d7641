/*
 * Stand-in for the maker's u1city module library (not served): pull-to-refresh around the served
 * etsy StaggeredGridView (column count and the like from the layout go to the grid).
 */
package com.u1city.module.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.etsy.android.grid.StaggeredGridView;

public class PullToRefreshStaggeredGridView extends PullToRefreshAdapterViewBase<StaggeredGridView> {

    public PullToRefreshStaggeredGridView(Context context) {
        super(context);
    }

    public PullToRefreshStaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected StaggeredGridView createRefreshableView(Context context, AttributeSet attrs) {
        return attrs == null ? new StaggeredGridView(context) : new StaggeredGridView(context, attrs);
    }
}
