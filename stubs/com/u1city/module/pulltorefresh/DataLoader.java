/*
 * Stand-in for the maker's u1city module library (not served): pages data into a
 * PullToRefreshListView and its U1CityAdapter outside the paged-list bases. The DataSource is
 * asked for a page (onDataPrepare(isRefresh), with getPageIndex() the page to ask for: 1 on a
 * refresh); the screen hands the answer back with setData(list, total, isRefresh). Pulling down
 * refreshes, pulling up or reaching the last row loads the next page while there are more. A
 * DataCache may show stored data at the start of a refresh; a ViewHandler updates the screen after
 * each page. A row below the list holds the footer layout or the empty layout.
 */
package com.u1city.module.pulltorefresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.u1city.module.base.U1CityAdapter;

import java.util.ArrayList;
import java.util.List;

public class DataLoader {

    /** Asks the server for a page. */
    public interface DataSource {
        void onDataPrepare(boolean isRefresh);
    }

    /** Shows stored data at the start of a refresh. */
    public interface DataCache {
        void cacheData();
    }

    /** Updates the screen after a page was set. */
    public interface ViewHandler {
        void handledView();
    }

    private final Context context;
    private final PullToRefreshListView listView;
    private final FrameLayout footerRow;
    private View footerView;
    private View emptyView;
    private U1CityAdapter adapter;
    private DataSource dataSource;
    private DataCache dataCache;
    private ViewHandler viewHandler;
    private int pageIndex = 1;
    private int pageSize = 10;
    private int total;
    private boolean autoLoad = true;
    private boolean refreshing;
    private boolean loading;
    private boolean changed;

    public DataLoader(Context context, PullToRefreshListView listView) {
        this.context = context != null ? context : listView.getContext();
        this.listView = listView;
        footerRow = new FrameLayout(this.context);
        ListView list = listView.getRefreshableView();
        list.addFooterView(footerRow, null, false);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (!loadMore()) DataLoader.this.listView.onRefreshComplete();
            }
        });
        listView.setOnLastItemVisibleListener(new PullToRefreshAdapterViewBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                loadMore();
            }
        });
    }

    public DataLoader(Fragment fragment, PullToRefreshListView listView) {
        this(fragment.getActivity(), listView);
    }

    // ---- settings ----

    public void setAdapter(U1CityAdapter adapter) {
        this.adapter = adapter;
        listView.setAdapter(adapter);
    }

    /** Whether setting the data source loads page 1 right away (on unless turned off). */
    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
        if (autoLoad && dataSource != null) loadData(true);
    }

    public void setDataCache(DataCache dataCache) {
        this.dataCache = dataCache;
    }

    public void setViewHandler(ViewHandler viewHandler) {
        this.viewHandler = viewHandler;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /** The layout shown below the list when a page leaves it empty. */
    public void setEmptyViewLayout(int layoutResId) {
        emptyView = LayoutInflater.from(context).inflate(layoutResId, footerRow, false);
    }

    /** The layout of the row below the list (e.g. "no more data"); shown by setFooterVisibility. */
    public void setFooterLayout(int layoutResId) {
        footerView = LayoutInflater.from(context).inflate(layoutResId, footerRow, false);
        showInFooter(footerView);
        footerView.setVisibility(View.GONE);
    }

    public void setFooterVisibility(int visibility) {
        if (footerView == null) return;
        showInFooter(footerView);
        footerView.setVisibility(visibility);
    }

    private void showInFooter(View child) {
        if (child.getParent() == footerRow) return;
        footerRow.removeAllViews();
        footerRow.addView(child);
    }

    /** Marks the rows as changed in place: the list is redrawn. */
    public void setChanged(boolean changed) {
        this.changed = changed;
        if (changed && adapter != null) adapter.notifyDataSetChanged();
    }

    // ---- loading ----

    /** Asks the data source for page 1 (isRefresh, after showing the cache) or for the next page. */
    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
            if (dataCache != null) dataCache.cacheData();
        } else {
            pageIndex++;
        }
        refreshing = isRefresh;
        loading = true;
        if (dataSource != null) {
            dataSource.onDataPrepare(isRefresh);
        } else {
            loading = false;
            listView.onRefreshComplete();
        }
    }

    public void refresh() {
        loadData(true);
    }

    private boolean loadMore() {
        if (loading || adapter == null || adapter.getCount() >= total) return false;
        loadData(false);
        return true;
    }

    /** Shows a page: replaces the rows on a refresh, appends them otherwise. */
    @SuppressWarnings("unchecked")
    public void setData(List<?> data, int total, boolean isRefresh) {
        this.total = total;
        loading = false;
        changed = false;
        if (adapter != null) {
            if (isRefresh) adapter.setModels(data == null ? new ArrayList() : new ArrayList(data));
            else adapter.addModels((List) data);
        }
        listView.onRefreshComplete();
        if (emptyView != null) {
            boolean empty = adapter == null || adapter.getCount() == 0;
            if (empty) {
                showInFooter(emptyView);
                emptyView.setVisibility(View.VISIBLE);
            } else if (emptyView.getParent() == footerRow) {
                footerRow.removeView(emptyView);
            }
        }
        if (viewHandler != null) viewHandler.handledView();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }
}
