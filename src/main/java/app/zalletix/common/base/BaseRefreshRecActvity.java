/*
 * An activity that loads a paged list into a RecyclerView inside a pull-to-refresh layout,
 * requesting the first page as soon as initData runs. getData checks connectivity, sets indexPage
 * and calls the subclass's onDataPrepare. The subclass answers through executeOnLoadDataSuccess,
 * which fills the adapter and, through executeOnLoadFinish, stops the animations, clears the busy
 * flag and runs viewHandler to switch the empty view and footer. isCanForeLoad lets load-more skip
 * the full-page check. The four-argument overload of executeOnLoadDataSuccess marks a short page
 * as the end of the data through the refresh layout's no-more-data state. initView must run before
 * initData, because getData uses the views it finds.
 */
package app.zalletix.common.base;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.zalletix.common.App;
import app.zalletix.draleria.R;
import app.zalletix.view.customeview.PlaceholderView;
import app.zalletix.zpage.decoration.CommodityRequest;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.NetworkUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Date;
import java.util.List;

public abstract class BaseRefreshRecActvity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * A page counts as full only when it holds exactly this many items, and that full page is what
     * allows another load-more.
     */
    protected int pageSize = CommodityRequest.pageSize;
    /**
     * getData resets this to 1 on refresh and increments it before each load-more; subclasses read
     * it through getCurrentIndex.
     */
    protected int indexPage = 1;//第一次加载传1
    public SmartRefreshLayout smartRefreshLayout;
    protected PlaceholderView placeholderView;
    protected RecyclerView recyclerView;
    private View customEmptyView;//自定义空视图
    protected BaseMultiItemQuickAdapter adapter;
    protected List<?> currentList;
    /**
     * Set when a request starts and cleared only in executeOnLoadFinish; while it is set,
     * onLoadMore does nothing.
     */
    private boolean isGettingData = false;
    protected boolean isDrawDown;
    private LinearLayout footerLl;
    private TextView nodata_tv;
    private String endStr = null;
    private long startTime;

    //总条数
    protected int totalCount;
    //是否可以进行请求更多
    protected boolean isCanForeLoad = false;

    @Override
    public void initView() {
        super.initView();
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        recyclerView = (RecyclerView) findViewById(com.luck.picture.lib.R.id.recyclerView);
        customEmptyView = findViewById(app.zalletix.R.id.customEmptyView);//加载自定义空白布局
        placeholderView = (PlaceholderView) findViewById(R.id.placeholderView);
        // Both gestures arrive at onRefresh and onLoadMore below.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // initFooter adds the footer to smartRefreshLayout, so that field must already be set.
        initFooter();
        initListener();
    }

    /**
     * Waits for the first layout pass so the RecyclerView has layout params. The cast assumes the
     * RecyclerView is a direct child of SmartRefreshLayout. The listener removes itself, so the
     * margin is applied once.
     */
    protected void setRecyclerViewRightMargin(final int rightMargin) {
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) recyclerView.getLayoutParams();
                layoutParams.rightMargin = rightMargin;
                recyclerView.setLayoutParams(layoutParams);
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void initListener() {
        // The placeholder may be absent from the layout; its two buttons are forwarded to the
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

    @Override
    public void initData() {
        super.initData();
        // The first page is requested at once, with no visibility check.
        getData(true);
    }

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
        // Hides any earlier error or offline view before the network check decides what to show.
        if (placeholderView != null && smartRefreshLayout != null) {
            smartRefreshLayout.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
        }
        // When offline, the animations stop and the network view is shown, using the application
        // context; indexPage and isGettingData stay unchanged.
        if (!NetworkUtils.isConnected()) {
            refreshComplete();
            stopLoading();
            if (placeholderView != null) {
                smartRefreshLayout.setVisibility(View.GONE);
                placeholderView.setVisibility(View.VISIBLE);
                placeholderView.showNetworkView(App.getContext());
            }
        } else {
            if (isDrawDown)
                startLoading();
            isGettingData = true;
            // Example: with indexPage 2, a load-more sets it to 3 and a pull-down sets it back to
            // 1.
            if (isDrawDown)
                this.indexPage = 1;
            else
                this.indexPage++;
            // The subclass must finish through executeOnLoadDataSuccess or executeOnLoadFinish, or
            // isGettingData stays set and load-more is blocked.
            onDataPrepare(isDrawDown);
        }
    }

    protected abstract void onDataPrepare(boolean isDrawDown);

    /**
     * Returns the page number that onDataPrepare should request.
     */
    public int getCurrentIndex(){
        return indexPage;
    }

    private void startLoading() {
    }

    private void stopLoading() {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with isCanForeLoad false and a last page one item short of pageSize, nothing
        // loads; with it true, the next page loads.
        if (!isGettingData) {
            if (isCanForeLoad) {
                getData(false);
            } else {
                if (currentList.size() == pageSize) {
                    getData(false);
                }
            }
        }
    }

    public void initAdapter(BaseMultiItemQuickAdapter adapter, int LayoutManager_orientation) {
        // If the layout has no RecyclerView, nothing happens and the adapter field stays unset.
        if (recyclerView != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.getContext());
            linearLayoutManager.setOrientation(LayoutManager_orientation);
            recyclerView.setLayoutManager(linearLayoutManager);
            this.adapter = adapter;
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * A staggered grid with LayoutSpan lanes. The adapter is attached through its own
     * bindToRecyclerView instead of setAdapter.
     */
    public void initGridAdapter(BaseMultiItemQuickAdapter adapter, int LayoutSpan, int LayoutManager_orientation) {
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(LayoutSpan, LayoutManager_orientation);
        manager.setOrientation(LayoutManager_orientation);
        recyclerView.setLayoutManager(manager);
        this.adapter = adapter;
        adapter.bindToRecyclerView(recyclerView);
    }

    /**
     * 加载完成后刷新完成操作
     * 隐藏加载进度
     */
    private void refreshComplete() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Ends the load-more animation and puts the refresh layout into its no-more-data state.
     */
    protected void finishLoadMoreWithNoMoreData() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * On the first page, setNewData replaces the whole list, even with an empty page; later pages
     * append only when they are non-empty.
     */
    protected void executeOnLoadDataSuccess(List<?> currentData, int index, boolean isFirst) {
        long executeTime = new Date().getTime();
        Log.d(TAG, "getData used time:" + (executeTime - startTime) + "ms");
        currentList = currentData;
        if (adapter != null) {
            if (isFirst) {
                adapter.setNewData(currentData);
            } else {
                if (!ListUtils.isEmpty(currentData))
                    adapter.addData(currentData);
            }
        }
        executeOnLoadFinish();
    }

    protected void executeOnLoadDataSuccess(List<?> currentData, int index, boolean isFirst, boolean hasActivity) {
        long executeTime = new Date().getTime();
        Log.d(TAG, "getData used time:" + (executeTime - startTime) + "ms");
        currentList = currentData;
        if (adapter != null) {
            if (isFirst) {
                adapter.setNewData(currentData);
            } else {
                if (!ListUtils.isEmpty(currentData))
                    adapter.addData(currentData);
            }
        }
        // A non-empty short page ends paging through the no-more-data state and skips
        // executeOnLoadFinish, so isGettingData stays set and viewHandler does not run. An empty
        // or full page goes through the normal finish. Example: if pageSize were 20, a page of 8
        // ends paging this way.
        if (!ListUtils.isEmpty(currentData) && currentData.size() < pageSize) {
            if (isFirst && smartRefreshLayout != null) {
                smartRefreshLayout.finishRefresh();
            }
            finishLoadMoreWithNoMoreData();
        } else {
            executeOnLoadFinish();
        }
    }

    protected void executeOnLoadFinish() {
        if (smartRefreshLayout != null)
            refreshComplete();
        isGettingData = false;
        viewHandler();
    }

    private void viewHandler() {
        if (customEmptyView != null) {
            // Hides or shows the whole refresh layout, not just the RecyclerView, so the footer
            // goes with it.
            if (adapter != null && adapter.getItemCount() > 0) {
                customEmptyView.setVisibility(View.GONE);//空视图隐藏
                smartRefreshLayout.setVisibility(View.VISIBLE);//显示列表
            } else {
                customEmptyView.setVisibility(View.VISIBLE);//空视图显示
                smartRefreshLayout.setVisibility(View.GONE);//隐藏列表
            }
        }

        // A full page hides the footer. Any other size turns load-more off until the next getData
        // and shows endStr if it is set.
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

    private void initFooter() {
        // Inflated with no parent, and the inner LinearLayout is added hidden to the refresh
        // layout until viewHandler shows it.
        footerLl = (LinearLayout) LayoutInflater.from(this).inflate(app.zalletix.R.layout.footer_adapterview_none_data, null).findViewById(app.zalletix.R.id.fl_inner);
        nodata_tv = (TextView) footerLl.findViewById(app.zalletix.R.id.none_data_tv);
        footerLl.getChildAt(0).setBackgroundColor(Color.parseColor("#f8f8f8"));
        footerLl.setVisibility(View.GONE);
        smartRefreshLayout.addView(footerLl);
    }

    public void setFooterTxt(String footerTxt) {
        this.endStr = footerTxt;
    }

    protected void setErrorView() {
        // Shows the error state in place of the list, using the application context.
        if (placeholderView != null) {
            smartRefreshLayout.setVisibility(View.GONE);
            placeholderView.setVisibility(View.VISIBLE);
            placeholderView.showErrorView(App.getContext());
        }
    }

}
