/*
 * Base screen that pages a RecyclerView list inside a SmartRefreshLayout, where pull-to-refresh
 * reloads page one and load-more asks for the next page. getData sets the mode, resets or advances
 * indexPage and hands off to the subclass's onDataPrepare. The subclass reports back through
 * executeOnLoadDataSuccess, or through executeOnLoadFinish when no page arrives. Both paths close
 * the spinners and choose between the list, the empty view and the end-of-list footer.
 * isGettingData, currentList and pageSize together decide whether another load-more may start, and
 * the placeholder view takes over when there is no network or an error, with its buttons routed to
 * subclass hooks.
 */
package app.zalletix.common.base;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.common.App;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.draleria.R;
import app.zalletix.view.customeview.PlaceholderView;
import app.zalletix.zpage.cartnew.adapter.CartForYouAdapter;
import app.draleria.bussinessutils.utils.NetworkUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Date;
import java.util.List;

public abstract class BaseRefreshRecActvity2 extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {


    /**
     * A page exactly this long is taken to mean more may follow; any shorter page stops load-more.
     */
    protected int pageSize = 30;
    /**
     * 1-based page number for the subclass's request, set to 1 on refresh and raised by one on
     * each load-more.
     */
    protected int indexPage = 1;
    protected int totalCount;

    protected CartForYouAdapter adapter;
    protected RecyclerView recyclerView;
    public SmartRefreshLayout smartRefreshLayout;
    protected boolean isDrawDown; // true: refresh, false : load more
    protected List<?> currentList; // 当前加载到的集合
    private View customEmptyView;
    /**
     * Set while a request is outstanding, so a second load-more is not started on top of it.
     */
    private boolean isGettingData = false;
    /**
     * Start time of the current request, used only for the elapsed-time log.
     */
    private long startTime;

    private TextView nodata_tv;
    private LinearLayout footerLl;
    /**
     * Text for the end footer; while it is null the footer stays hidden even when the list has
     * ended.
     */
    private String endStr = null;
    protected PlaceholderView placeholderView;


    @Override
    public void initView() {
        super.initView();
        // The layout must contain smartRefreshLayout; customEmptyView and placeholderView may be
        // absent, and their later uses check for null.
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        customEmptyView = findViewById(R.id.customEmptyView);
        placeholderView = findViewById(R.id.placeholderView);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // initFooter adds into smartRefreshLayout, so the lookup above has to come first.
        initFooter();
        initListener();
    }

    /**
     * Applies the margin after a layout pass, when the RecyclerView has layout params, then
     * unregisters so it runs once; the params must be SmartRefreshLayout.LayoutParams or the cast
     * fails.
     */
    protected void setRecyclerViewRightMargin(int rightMargin) {
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams)recyclerView.getLayoutParams();
                layoutParams.rightMargin = rightMargin;
                recyclerView.setLayoutParams(layoutParams);
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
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



    @Override
    public void initData() {
        super.initData();
        // The first load is a refresh, so it starts from page one.
        getData(true);
    }

    protected final void getData( boolean isDrawDown) {
        this.isDrawDown = isDrawDown;
        startTime = new Date().getTime();
        // Load-more is switched back on for every request because viewHandler turns it off after a
        // short page.
        this.smartRefreshLayout.setEnableRefresh(true);
        this.smartRefreshLayout.setEnableLoadMore(true);
        if (placeholderView != null && smartRefreshLayout != null) {
            smartRefreshLayout.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
        }
        // When offline, the spinners are closed and the placeholder's network view replaces the
        // list; indexPage and isGettingData are left as they were.
        if (!NetworkUtils.isConnected()) {
            refreshComplete();
            stopLoading();
            if (placeholderView != null) {
                smartRefreshLayout.setVisibility(View.GONE);
                placeholderView.setVisibility(View.VISIBLE);
                placeholderView.showNetworkView(App.getContext());
            }
            return;
        }


        if (isDrawDown) {
            startLoading();
        }
        this.isGettingData = true;
        // Example: with indexPage at 3, a refresh sends page 1 while a load-more sends page 4.
        if (isDrawDown) {
            indexPage = 1;
        } else {
            indexPage++;
        }

        // The subclass starts its request here and must answer with executeOnLoadDataSuccess or
        // executeOnLoadFinish, or isGettingData stays true and load-more stays blocked.
        onDataPrepare(isDrawDown);

    }

    protected abstract void onDataPrepare(boolean isDrawDown);

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With pageSize 30, a last page of 30 items lets load-more fetch the next page, while a
        // page of 29 does nothing.
        if (!isGettingData && currentList != null && currentList.size() == pageSize) {
            getData(false);
        }
    }


    public void initAdapter(CartForYouAdapter adapter, int orientation) {
        this.adapter = adapter;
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


    protected void executeOnLoadDataSuccess(List<CategoryCommoditiesResult.ListBean> response, int totalCount, boolean clearAdapter) {
        Log.d(TAG, "getData used time:" + (new Date().getTime() - startTime) + "ms");

        // Holds only the latest page; viewHandler and onLoadMore judge the end of the list from
        // its size.
        currentList = response;

        // Refresh callers pass true so the old pages are dropped before page one is added.
        if (clearAdapter && adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }

        if (adapter != null) {

            if (response != null && response.size() > 0) {
                adapter.addData(response);
            }
        }


        // Cleared before executeOnLoadFinish so a successful load-more keeps its page index.
        isGettingData = false;
        executeOnLoadFinish();


    }

    protected void executeOnLoadFinish() {
        // A load-more that ends without a page gives its index back, so the next attempt asks for it again.
        if (isGettingData && !isDrawDown) {
            indexPage--;
        }
        if (smartRefreshLayout != null) {
            refreshComplete();
        }
        isGettingData = false;
        viewHandler();
    }


    /**
     * Shows the empty view in place of the refresh layout when the adapter has no items, then ends
     * paging if the last page was short or missing.
     */
    private void viewHandler() {
        if (customEmptyView != null) {
            if (adapter != null && adapter.getItemCount() > 0) {
                customEmptyView.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
            } else {
                customEmptyView.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.GONE);
            }
        }

        // With pageSize 30, a page of 30 hides the footer, while a page of 12 or a null list
        // disables load-more and shows endStr if set.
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


    /**
     * Inflates the end-of-list footer, keeps its inner LinearLayout, tints that layout's first
     * child and adds it hidden to smartRefreshLayout.
     */
    private void initFooter() {
        View footerView = LayoutInflater.from(this).inflate(R.layout.footer_adapterview_none_data, null);
        View innerView = footerView.findViewById(R.id.fl_inner);
        nodata_tv = innerView.findViewById(R.id.none_data_tv);
        footerLl = (LinearLayout) innerView;
        footerLl.getChildAt(0).setBackgroundColor(Color.parseColor("#f8f8f8"));
        footerLl.setVisibility(View.GONE);
        smartRefreshLayout.addView(footerLl);

    }

    /**
     * The footer only ever appears once this is set, and the text takes effect at the next
     * viewHandler call.
     */
    public void setFooterTxt(String endStr) {
        this.endStr = endStr;
    }

    protected abstract void setOnNetWorkClick();

    protected abstract void setOnRetryClick();

    /**
     * Swaps the list for the placeholder's error view, and does nothing when the layout has no
     * placeholderView.
     */
    protected void setErrorView() {
        if (placeholderView != null) {
            smartRefreshLayout.setVisibility(View.GONE);
            placeholderView.setVisibility(View.VISIBLE);
            placeholderView.showErrorView(App.getContext());
        }
    }
}
