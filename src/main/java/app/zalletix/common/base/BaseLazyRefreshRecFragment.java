/*
 * Loads a paged list into a RecyclerView inside a pull-to-refresh layout, and defers the first
 * load until the fragment's view exists and the fragment is visible. setUserVisibleHint and
 * onResume feed lazyLoad, which runs lazyInitData once, and that calls getData(true). getData
 * checks connectivity, sets the page number and hands off to the subclass's onDataPrepare. The
 * subclass reports back through executeOnLoadDataSuccess, which fills the adapter and then calls
 * executeOnLoadFinish to stop the refresh animations, clear the busy flag and switch the empty
 * view and footer. initView must have run before getData or initAdapter, because both use the
 * views it looks up.
 */
package app.zalletix.common.base;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.draleria.R;
import app.zalletix.view.customeview.PlaceholderView;
import app.draleria.bussinessutils.utils.NetworkUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Date;
import java.util.List;

public abstract class BaseLazyRefreshRecFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * A page counts as full, meaning more pages may exist, only when the response holds exactly
     * this many items.
     */
    protected int pageSize = 30;
    /**
     * A 1-based page number that getData sets before calling onDataPrepare, so subclasses read it
     * when they build their request.
     */
    protected int pageIndex = 1;
    public SmartRefreshLayout smartRefreshLayout;//下拉刷新控件
    protected RecyclerView recyclerView;
    private View customEmptyView;//自定义空视图
    protected BaseMultiItemQuickAdapter adapter;//Recyclerview适配器
    /**
     * The last page delivered, not the whole list; onLoadMore and viewHandler compare its size
     * with pageSize.
     */
    protected List<?> currentList;
    /**
     * Set when a request starts and cleared only in executeOnLoadFinish, so overlapping load-more
     * requests are blocked.
     */
    private boolean isGettingData = false;//是否正在获取数据标志
    protected boolean isDrawDown;
    private LinearLayout footerLl;
    private TextView nodata_tv;
    /**
     * Footer text shown once no more pages remain; while it is null the footer stays hidden.
     */
    private String endStr = null;
    private long startTime;
    private PlaceholderView placeholderView;
    /**
     * isPrepared, isVisible and isFirst are the three gates lazyLoad checks.
     */
    private boolean isPrepared;
    protected boolean isVisible;
    private boolean isFirst = true;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Until this runs, becoming visible alone cannot trigger loading.
        isPrepared = true;
    }

    /**
     * 在这里实现Fragment数据的缓加载.
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays the visibility hint on resume so that a fragment already marked visible before
        // its view existed still gets its first load; isFirst keeps that to a single load.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }

    }

    protected void lazyLoad() {
        // Example: the hint arrives as true before onViewCreated, so the method returns; onResume
        // later calls it again with isPrepared true, and the load runs.
        if (!isPrepared || !isVisible || !isFirst) {
            return;
        }
        lazyInitData();
        // Cleared after the first load so that later visibility changes do not reload;
        // pull-to-refresh still reloads through onRefresh.
        isFirst = false;
    }

    @Override
    public void initView() {
        super.initView();
        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartRefreshLayout);
        recyclerView = (RecyclerView) view.findViewById(com.luck.picture.lib.R.id.recyclerView);
        customEmptyView = view.findViewById(app.zalletix.R.id.customEmptyView);//加载自定义空白布局
        placeholderView = (PlaceholderView) view.findViewById(R.id.placeholderView);
        // Both gestures are routed to onRefresh(RefreshLayout) and onLoadMore below.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // initFooter adds the footer to smartRefreshLayout, so it must come after the lookup
        // above.
        initFooter();
        initListener();
    }

    private void initListener() {
        // The placeholder is optional in the layout, and its two buttons are forwarded to the
        // subclass's abstract handlers.
        if (placeholderView != null) {
            placeholderView.setOnNetWorkClickListener(new PlaceholderView.OnNetWorkClickListener() {
                @Override
                public void netWorkClick(View network) {
                    setOnNetWorkClick();
                }
            });

            placeholderView.setOnRetryClickListener(new PlaceholderView.OnRetryClickListener() {
                @Override
                public void retryClick(View retry) {
                    setOnRetryClick();
                }
            });
        }
    }

    protected abstract void setOnNetWorkClick();

    protected abstract void setOnRetryClick();


    /*
     *首次可见时请求数据
     */
    public void lazyInitData() {
        getData(true);
    }

    protected abstract void onInvisible();

    /**
     * 下拉刷新时页码重置为1，否则加载下一页
     *
     * @param isDrawDown 是否为下拉刷新
     */
    protected final void getData(boolean isDrawDown) {
        this.isDrawDown = isDrawDown;
        startTime = new Date().getTime();
        // Load-more is re-enabled on every call because viewHandler turns it off after a short
        // page.
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        // Clears any earlier error or offline view before the network check decides what to show.
        if (placeholderView != null && smartRefreshLayout != null) {
            smartRefreshLayout.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
        }
        // When offline, any running animation stops and the network view is shown; pageIndex and
        // isGettingData stay unchanged.
        if (!NetworkUtils.isConnected()) {
            refreshComplete();
            stopLoading();
            if (placeholderView != null) {
                smartRefreshLayout.setVisibility(View.GONE);
                placeholderView.setVisibility(View.VISIBLE);
                placeholderView.showNetworkView(getContext());
            }
        } else {
            if (isDrawDown)
                startLoading();
            isGettingData = true;
            // Example: with pageIndex 3, a load-more sets it to 4 and a pull-down sets it to 1.
            if (isDrawDown)
                this.pageIndex = 1;
            else
                this.pageIndex++;
            // The subclass must end with executeOnLoadDataSuccess or executeOnLoadFinish; until
            // then isGettingData stays true and load-more is ignored.
            onDataPrepare(isDrawDown);
        }
    }

    protected abstract void onDataPrepare(boolean isDrawDown);

    private void startLoading() {
    }

    private void stopLoading() {
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with pageSize 30, a last page of 30 requests the next page, while a last page
        // of 12 does nothing.
        if (!isGettingData && (currentList.size() == pageSize)) {
            getData(false);
        }
    }

    /**
     * The orientation is passed straight to LinearLayoutManager, so use its HORIZONTAL or VERTICAL
     * constant.
     */
    public void initAdapter(BaseMultiItemQuickAdapter adapter, int LayoutManager_orientation) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LayoutManager_orientation);
        recyclerView.setLayoutManager(linearLayoutManager);
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    /**
     * 加载完成后刷新完成操作
     * 隐藏加载进度
     */
    private void refreshComplete() {
        // Both are finished because the caller does not track which gesture is running.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    protected void executeOnLoadDataSuccess(List<?> currentData, int index, boolean isFirst) {
        long executeTime = new Date().getTime();
        Log.d(TAG, "getData used time:" + (executeTime - startTime) + "ms");
        currentList = currentData;

        // On the first page, the old rows are removed so that a refresh replaces the list instead
        // of appending to it.
        if (isFirst) {
            if (adapter != null) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                Log.d(TAG, "clear adapter and index is 1");
            }
        }
        Log.d(TAG, "adapter is not null:" + (adapter != null) + " -- has data:" + (currentData != null && currentData.size() > 0));
        // A null or empty page adds nothing, but the finish step still runs so the empty view and
        // footer update.
        if (adapter != null && (currentData != null && currentData.size() > 0)) {
            adapter.addData(currentData);
        }

        executeOnLoadFinish();
    }

    protected void executeOnLoadFinish() {
        if (smartRefreshLayout != null)
            refreshComplete();
        isGettingData = false;
        viewHandler();
    }

    private void viewHandler() {
        if (customEmptyView != null) {
            // Decides on the adapter's total item count, not on the size of the last page.
            if (adapter != null && adapter.getItemCount() > 0) {
                customEmptyView.setVisibility(View.GONE);//空视图隐藏
                recyclerView.setVisibility(View.VISIBLE);//显示列表
            } else {
                customEmptyView.setVisibility(View.VISIBLE);//空视图显示
                recyclerView.setVisibility(View.GONE);//隐藏列表
            }
        }

        // A full page keeps load-more on and hides the footer. A short or empty page turns
        // load-more off until the next getData and shows endStr if one is set. Example: with
        // pageSize 30, a page of 7 ends paging.
        if (currentList != null && currentList.size() == pageSize) {
            if (footerLl != null)
                footerLl.setVisibility(View.GONE);
        } else {
            smartRefreshLayout.setEnableLoadMore(false);
            if (footerLl != null && endStr != null) {
                footerLl.setVisibility(View.VISIBLE);
                nodata_tv.setText(endStr);
            }
        }
    }

    public void setFooterTxt(String footerTxt) {
        this.endStr = footerTxt;
    }

    private void initFooter() {
        // Inflates the footer layout with no parent, takes its inner LinearLayout and adds it
        // hidden to the refresh layout; viewHandler shows it later.
        footerLl = (LinearLayout) LayoutInflater.from(getContext()).inflate(app.zalletix.R.layout.footer_adapterview_none_data, null).findViewById(app.zalletix.R.id.fl_inner);
        nodata_tv = (TextView) footerLl.findViewById(app.zalletix.R.id.none_data_tv);
        footerLl.getChildAt(0).setBackgroundColor(Color.parseColor("#f8f8f8"));
        footerLl.setVisibility(View.GONE);
        smartRefreshLayout.addView(footerLl);
    }

    protected void setErrorView() {
        // Needs an attached activity for the context, and shows the error state in place of the
        // list.
        if (placeholderView != null && getActivity() != null) {
            smartRefreshLayout.setVisibility(View.GONE);
            placeholderView.setVisibility(View.VISIBLE);
            placeholderView.showErrorView(getActivity());
        }
    }

}
