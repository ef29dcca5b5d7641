/*
 * Stand-in for the maker's u1city module library (not served): pull-to-refresh around a
 * HeadableGridView (the layout's grid attributes, such as numColumns, go to the grid).
 */
package com.u1city.module.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.u1city.module.widget.HeadableGridView;

public class PullToRefreshHeadableGridView extends PullToRefreshAdapterViewBase<HeadableGridView> {

    public PullToRefreshHeadableGridView(Context context) {
        super(context);
    }

    public PullToRefreshHeadableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected HeadableGridView createRefreshableView(Context context, AttributeSet attrs) {
        return attrs == null ? new HeadableGridView(context) : new HeadableGridView(context, attrs);
    }
}
