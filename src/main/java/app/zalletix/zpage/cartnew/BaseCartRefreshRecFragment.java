/*
 * Runs a paged pull-to-refresh list for the cart screen. initView finds the refresh layout, list,
 * empty view and placeholder, and registers this fragment for refresh and load-more callbacks;
 * initData then starts the first load. getData resets or advances pageIndex and hands off to the
 * subclass through onDataPrepare. The subclass reports back through executeOnLoadDataSuccess or
 * executeOnLoadFinish, which clear the in-flight flag, stop the refresh animations and choose
 * between the list, the empty view and the end footer. A page of exactly pageSize items is what
 * keeps load-more possible.
 */
package app.zalletix.zpage.cartnew;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.common.base.BaseFragment;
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

public abstract class BaseCartRefreshRecFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    public SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private View customEmptyView;
    private LinearLayout footerLl;
    private PlaceholderView placeholderView;
    private TextView nodata_tv;
    /**
     * Holds only the last page passed to executeOnLoadDataSuccess, not the whole list; its size
     * decides whether another page is requested.
     */
    protected List<?> currentList;
    protected CartForYouAdapter adapter;
    /**
     * A response of exactly this many items keeps paging open: 30 items allow page 2, while 12
     * items end paging.
     */
    protected int pageSize = 30;
    /**
     * Page numbers start at 1. A refresh resets this to 1 and a load-more increments it before
     * onDataPrepare runs, so the subclass reads the page it should fetch.
     */
    protected int pageIndex = 1;
    /**
     * Subclasses pass this back to executeOnLoadDataSuccess so that a refresh clears the adapter
     * before the new first page is added.
     */
    protected boolean isDrawDown;
    /**
     * Set when a request starts and cleared in executeOnLoadFinish; while it is set, a load-more
     * gesture is ended without sending a request.
     */
    private boolean isGettingData = false;
    /**
     * Text for the end-of-list footer; while it is null the footer never shows.
     */
    private String endStr = null;
    private long startTime;

    @Override
    public void initView() {
        super.initView();
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        customEmptyView = view.findViewById(R.id.customEmptyView);
        placeholderView = view.findViewById(R.id.placeholderView);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // Must run after smartRefreshLayout is found, because the footer is added to it.
        initFooter();
        initListener();
    }


    private void initListener() {
        if (null != placeholderView) {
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
        getData(true);
    }

    protected abstract void setOnNetWorkClick();

    protected abstract void setOnRetryClick();

    /**
     * Both gestures are re-enabled on every request; viewHandler turns load-more off again if a
     * short page arrives.
     */
    protected final void getData(boolean isDrawDown) {
        this.isDrawDown = isDrawDown;
        startTime = new Date().getTime();
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        if (null != placeholderView && null != smartRefreshLayout) {
            smartRefreshLayout.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
        }
        // When offline, the method ends the animations, shows the network placeholder and returns
        // before isGettingData or pageIndex change. A failed load-more therefore does not skip a
        // page.
        if (! NetworkUtils.isConnected() && null != placeholderView) {
            refreshComplete();
            stopLoading();
            smartRefreshLayout.setVisibility(View.GONE);
            placeholderView.setVisibility(View.VISIBLE);
            placeholderView.showNetworkView(getContext());
            return;
        }
        if (isDrawDown) {
            startLoading();
        }
        isGettingData = true;
        // Example: after a refresh pageIndex is 1, and the first load-more requests page 2.
        if (isDrawDown) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        onDataPrepare(isDrawDown);
    }

    protected abstract void onDataPrepare(boolean isDrawDown);

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Only a full last page requests more; a shorter page lets the gesture pass with no
        // request.
        if (! isGettingData) {
            if (currentList.size() == pageSize) {
                getData(false);
            }
        } else {
            // A request is already running, so the animation is just closed after 300 ms.
            refreshLayout.finishLoadMore(300);
        }
    }

    public void initAdapter(CartForYouAdapter adapter, int columns) {
        this.adapter = adapter;
    }

    //---------------------------------------------------------------------------------------------

    private void refreshComplete() {
        if (null != smartRefreshLayout) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * On a refresh the adapter is emptied first, so the new page replaces the old rows; on a
     * load-more the rows are appended. A null or empty list adds nothing, but executeOnLoadFinish
     * still runs.
     */
    protected void executeOnLoadDataSuccess(List<CategoryCommoditiesResult.ListBean> dataList, int totalNum, boolean isDrawDown) {
        Log.d(TAG,"getData used time:" + (new Date().getTime() - startTime) + "ms");
        this.currentList = dataList;
        if (isDrawDown) {
            if (null != adapter) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                Log.d(TAG,"clear adapter and index is 1");
            }
        }
        Log.d(TAG,"adapter is not null:" + (null != adapter) + " -- has data:" + (null != dataList && dataList.size() > 0));
        if (null != adapter && null != dataList && dataList.size() > 0) {
            adapter.addData(dataList);
        }
        executeOnLoadFinish();
    }

    /**
     * Has to run at the end of every request; otherwise isGettingData stays true and every later
     * load-more is cancelled.
     */
    protected void executeOnLoadFinish() {
        if (null != smartRefreshLayout) {
            refreshComplete();
        }
        isGettingData = false;
        viewHandler();
    }

    /**
     * With 30 of 30 items the footer stays hidden. With 7 of 30, or with no page received yet,
     * load-more is disabled and the footer shows the text set through setFooterTxt.
     */
    private void viewHandler() {
        if (null != customEmptyView) {
            if (null != adapter && adapter.getItemCount() > 0) {
                customEmptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                customEmptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
        if(null != currentList && currentList.size() == pageSize){
            if(null != footerLl){
                footerLl.setVisibility(View.GONE);
            }
        }else{
            smartRefreshLayout.setEnableLoadMore(false);
            if(null != footerLl) {
                if (null != endStr) {
                    footerLl.setVisibility(View.VISIBLE);
                    nodata_tv.setText(endStr);
                }
            }
        }
    }

    /**
     * viewHandler reads this text only when paging ends, so it has to be set before the last page
     * arrives.
     */
    public void setFooterTxt(String footerTxt){
        endStr = footerTxt;
    }

    /**
     * Inflates the footer without a parent, keeps references to its layout and text view, and adds
     * the layout to the refresh layout hidden until viewHandler needs it.
     */
    private void initFooter(){
        //设置底部显示
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        View footer = mInflater.inflate(R.layout.footer_adapterview_none_data,null);
        footerLl = footer.findViewById(R.id.fl_inner);
        nodata_tv = footerLl.findViewById(R.id.none_data_tv);
        footerLl.getChildAt(0).setBackgroundColor(Color.parseColor("#f8f8f8"));
        footerLl.setVisibility(View.GONE);
        smartRefreshLayout.addView(footerLl);
    }

    private void stopLoading() {
    }

    private void startLoading() {

    }

}
