/*
 * Stand-in for the maker's u1city module library (not served): pull-to-refresh around a ListView
 * (the layout's ListView attributes, such as divider, go to the list).
 */
package com.u1city.module.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        return attrs == null ? new ListView(context) : new ListView(context, attrs);
    }
}
