/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshLayout): the 1.x
 * names over the served 2.x kernel (com.scwang.smart.refresh.layout). The 2.x interface does the
 * work; this one takes the 1.x listeners and keeps the 1.x type through chained calls.
 */
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * In this stub, only the methods declared here return the 1.x RefreshLayout type. Other inherited
 * methods, such as setReboundDuration, return the 2.x type, while in 1.x every setter returns the
 * 1.x type. Passing a 2.x listener selects the inherited 2.x setter, which also returns the 2.x
 * type.
 */
public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    @Override
    RefreshLayout setEnableRefresh(boolean enabled);

    @Override
    RefreshLayout setEnableLoadMore(boolean enabled);

    @Override
    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    @Override
    RefreshLayout setEnableOverScrollDrag(boolean enabled);

    @Override
    RefreshLayout setEnableOverScrollBounce(boolean enabled);

    @Override
    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);

    @Override
    RefreshLayout setEnableNestedScroll(boolean enabled);

    @Override
    RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled);

    @Override
    RefreshLayout setRefreshHeader(@NonNull com.scwang.smart.refresh.layout.api.RefreshHeader header);

    @Override
    RefreshLayout setRefreshFooter(@NonNull com.scwang.smart.refresh.layout.api.RefreshFooter footer);

    @Override
    RefreshLayout setPrimaryColors(int... primaryColors);

    @Override
    RefreshLayout setPrimaryColorsId(int... primaryColorId);

    @Override
    RefreshLayout finishRefresh();

    @Override
    RefreshLayout finishRefresh(int delayed);

    @Override
    RefreshLayout finishRefresh(boolean success);

    /** 1.x form: ends the refresh after the delay, leaving the no-more-data state as it is. */
    RefreshLayout finishRefresh(int delayed, boolean success);

    @Override
    RefreshLayout finishRefreshWithNoMoreData();

    @Override
    RefreshLayout finishLoadMore();

    @Override
    RefreshLayout finishLoadMore(int delayed);

    @Override
    RefreshLayout finishLoadMore(boolean success);

    @Override
    RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData);

    @Override
    RefreshLayout finishLoadMoreWithNoMoreData();

    @Override
    RefreshLayout closeHeaderOrFooter();

    @Override
    RefreshLayout setNoMoreData(boolean noMoreData);

    @Override
    RefreshLayout resetNoMoreData();
}
