/*
 * Fragment counterpart of the paging base, where a SmartRefreshLayout drives refresh and load-more
 * for a RecyclerView backed by a BaseMultiItemQuickAdapter. getData picks the mode, resets or
 * advances pageIndex and calls the subclass's onDataPrepare. The subclass answers with
 * executeOnLoadDataSuccess or executeOnLoadFinish, which close the spinners, clear isGettingData
 * and update the empty view and end footer. Whether load-more may fire rests on isGettingData and
 * on the last page's size measured against pageSize. Views are looked up from the fragment's root
 * view, and initAdapter must run before results arrive for pages to reach the list.
 */
package app.zalletix.common.base;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.common.ext.CommonExtKt;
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

public abstract class BaseRefreshRecFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    protected BaseMultiItemQuickAdapter adapter;
    protected RecyclerView recyclerView;
    public SmartRefreshLayout smartRefreshLayout;
    protected boolean isDrawDown; // true: refresh, false : load more
    /**
     * True from getData until executeOnLoadFinish, blocking overlapping load-more requests.
     */
    private boolean isGettingData = false;
    protected int pageSize = 30;
    /**
     * 1-based page number for the subclass's request, reset to 1 on refresh and raised by one per
     * load-more; executeOnLoadFinish here does not lower it again.
     */
    protected int pageIndex = 1;
    protected List<?> currentList; // 当前加载到的集合
    private View customEmptyView;
    private long startTime;


    private TextView nodata_tv;
    private LinearLayout footerLl;
    private String endStr = null;
    private PlaceholderView placeholderView;

    @Override
    public void initView() {
        super.initView();
        // view is the fragment's root view, so this must run after it is inflated; placeholderView
        // and customEmptyView may be absent.
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        customEmptyView = view.findViewById(R.id.customEmptyView);
        placeholderView = view.findViewById(R.id.placeholderView);

        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        initFooter();
        initListener();
    }

    private void initListener() {
        if (placeholderView != null) {
            placeholderView.setOnNetWorkClickListener(new PlaceholderView.OnNetWorkClickListener() {
                @Override
                public void netWorkClick(View view) {
                    setOnNetWorkClick();
                }
            });
            placeholderView.setOnRetryClickListener(new PlaceholderView.OnRetryClickListener() {
                @Override
                public void retryClick(View view) {
                    setOnRetryClick();
                }
            });
        }
    }

    protected abstract void setOnNetWorkClick();

    protected abstract void setOnRetryClick();

    @Override
    public void initData() {
        super.initData();
        getData(true);
    }

    protected final void getData(boolean isDrawDown) {
        this.isDrawDown = isDrawDown;
        startTime = new Date().getTime();
        this.smartRefreshLayout.setEnableRefresh(true);
        // Load-more is switched back on for every request because viewHandler disables it after a
        // short page.
        this.smartRefreshLayout.setEnableLoadMore(true);
        if (placeholderView != null && smartRefreshLayout != null) {
            smartRefreshLayout.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
        }
        // With no connection the request is skipped: the spinners close, the network placeholder
        // replaces the list if there is one, and pageIndex is unchanged.
        if (!NetworkUtils.isConnected()) {
            refreshComplete();
            stopLoading();
            if (placeholderView != null) {
                smartRefreshLayout.setVisibility(View.GONE);
                placeholderView.setVisibility(View.VISIBLE);
                placeholderView.showNetworkView(getContext());
            }
            return;
        }

        if(isDrawDown){
            startLoading();
        }
        this.isGettingData = true;
        // Example: after two load-mores pageIndex is 3, so a refresh sends 1 and another load-more
        // sends 4.
        if (isDrawDown) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        // The subclass must end every request with executeOnLoadDataSuccess or
        // executeOnLoadFinish, otherwise isGettingData stays set and load-more is ignored.
        onDataPrepare(isDrawDown);

    }

    protected abstract void onDataPrepare(boolean isDrawDown);

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData(true);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Runs only when idle and the last page was exactly pageSize long; with pageSize 30, a
        // 30-item page fetches more but a 17-item page does not.
        if (!isGettingData && currentList != null && currentList.size() == pageSize) {
            getData(false);
        }
    }

    /**
     * Sets a linear layout in the given orientation, passes 10 to
     * CommonExtKt.addItemTopDecoration, and attaches the adapter that executeOnLoadDataSuccess
     * fills.
     */
    public void initAdapter(BaseMultiItemQuickAdapter adapter, int orientation) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(layoutManager);
        CommonExtKt.addItemTopDecoration(recyclerView, 10, false);
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }


    private void refreshComplete() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    private void startLoading() {

    }

    private void stopLoading() {
    }


    protected void executeOnLoadDataSuccess(List<?> response, int totalCount, boolean clearAdapter) {
        Log.d(TAG, "getData used time:" + (new Date().getTime() - startTime) + "ms");

        // Replaced by each page rather than accumulated; viewHandler and onLoadMore judge the end
        // of the list from its size.
        currentList = response;

        // Refresh callers pass true so earlier pages are dropped before page one is appended.
        if (clearAdapter) {
            if (adapter != null) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                Log.d(TAG, "clear adapter and index is 1");
            }
        }
        Log.d(TAG, "adapter is not null:" + (adapter != null) + " -- has data:" + (response != null && response.size() > 0));
        if (adapter != null) {

            if (response != null && response.size() > 0) {
                adapter.addData(response);
            }
        }

        // isGettingData is cleared inside executeOnLoadFinish, so the success path needs no
        // separate reset.
        executeOnLoadFinish();
    }

    protected void executeOnLoadFinish() {
        if (smartRefreshLayout != null) {
            refreshComplete();
        }
        isGettingData = false;

        viewHandler();
    }

    /**
     * Hides the RecyclerView behind the empty view when the adapter has no items, then ends paging
     * when the last page was short or null.
     */
    private void viewHandler() {
        if (customEmptyView != null) {
            if (adapter != null && adapter.getItemCount() > 0) {
                customEmptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                customEmptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }

        }

        // A full page hides the footer; a short or null page disables load-more and shows endStr
        // in the footer if it is set.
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

    public void setFooterTxt(String endStr) {
        this.endStr = endStr;
    }


    /**
     * Builds the end-of-list footer from the layout's inner LinearLayout, tints its first child
     * and adds it hidden to smartRefreshLayout, so initView must have found that layout first.
     */
    private void initFooter() {
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_adapterview_none_data, null);
        View innerView = footerView.findViewById(R.id.fl_inner);
        nodata_tv =  innerView.findViewById(R.id.none_data_tv);
        footerLl = (LinearLayout) innerView;
        footerLl.getChildAt(0).setBackgroundColor(Color.parseColor("#f8f8f8"));
        footerLl.setVisibility(View.GONE);
        smartRefreshLayout.addView(footerLl);

    }

    /**
     * Shows the placeholder's error view instead of the list, and is skipped when there is no
     * placeholder or the fragment has no activity.
     */
    protected void setErrorView() {
        if (placeholderView != null && getActivity() != null) {
            smartRefreshLayout.setVisibility(View.GONE);
            placeholderView.setVisibility(View.VISIBLE);
            placeholderView.showErrorView(getActivity());
        }
    }

}
