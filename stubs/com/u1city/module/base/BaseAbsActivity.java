/*
 * Stand-in for the maker's u1city module library (not served): the base of the old paged-list
 * screens. initView() takes the pull-to-refresh list of the layout (pullToRefreshAdapterViewBase);
 * pulling down reloads page 1, pulling up or reaching the last row loads the next page, each
 * through onDataPrepare(isRefresh) with indexPage the page to ask for. The subclass hands the
 * answer to executeOnLoadDataSuccess(list, total, isRefresh), which fills the adapter (replacing
 * on a refresh, appending otherwise), moves to the next page and updates the empty view
 * (R.id.custom_empty_view of the layout) and the "no more" footer. initData() loads page 1. The
 * screen is also the list's item click listener when it sets itself (onItemClick).
 * Private fields are named u1... so that they do not hide the names the app's subclasses use.
 */
package com.u1city.module.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.u1city.module.pulltorefresh.PullToRefreshAdapterViewBase;
import com.u1city.module.pulltorefresh.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAbsActivity<T extends PullToRefreshAdapterViewBase<?>> extends BaseActivity
        implements AdapterView.OnItemClickListener, PullToRefreshAdapterViewBase.OnLastItemVisibleListener {

    protected T pullToRefreshAdapterViewBase;
    protected U1CityAdapter adapter;
    protected int indexPage = 1;
    protected int pageSize = 20;
    protected int totalCount;
    private boolean u1DrawDown = true;
    private boolean u1Loading;
    private boolean u1ShowHeadViewOrFootView;
    private View u1Footer;
    private int u1FooterBgColorRes;

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        super.initView();
        pullToRefreshAdapterViewBase = (T) ListPages.findPullView(getWindow().getDecorView());
        if (pullToRefreshAdapterViewBase == null) return;
        pullToRefreshAdapterViewBase.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshAdapterViewBase.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                getData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                if (!loadMore()) pullToRefreshAdapterViewBase.onRefreshComplete();
            }
        });
        pullToRefreshAdapterViewBase.setOnLastItemVisibleListener(this);
        u1Footer = ListPages.addFooter(this, pullToRefreshAdapterViewBase.getRefreshableView());
        applyFooterBgColor();
    }

    /** Loads page 1. */
    @Override
    public void initData() {
        super.initData();
        getData(true);
    }

    /** An adapter whose rows come from onGetView. */
    public void initAdapter() {
        U1CityAdapter<Object> a = new U1CityAdapter<>(this);
        a.setOnGetViewListener(new U1CityAdapter.OnGetViewListener() {
            @Override
            public View onGetView(int position, View convertView, ViewGroup parent) {
                return BaseAbsActivity.this.onGetView(position, convertView, parent);
            }
        });
        initAdapter(a);
    }

    public void initAdapter(U1CityAdapter adapter) {
        this.adapter = adapter;
        if (pullToRefreshAdapterViewBase != null) pullToRefreshAdapterViewBase.setAdapter(adapter);
    }

    /** The row of a position for the adapter made by initAdapter(). */
    public View onGetView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }

    /** A tap on a row of the list (when set as its item click listener); nothing by default. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /** Asks for page indexPage; isRefresh when it is page 1 of a (re)load. */
    protected abstract void onDataPrepare(boolean isRefresh);

    /** Reloads from page 1 (isRefresh) or asks for the next page. */
    public void getData(boolean isRefresh) {
        if (isRefresh) indexPage = 1;
        u1DrawDown = isRefresh;
        u1Loading = true;
        onDataPrepare(isRefresh);
    }

    /** The last row came into view: the next page is asked for while there are more. */
    @Override
    public void onLastItemVisible() {
        loadMore();
    }

    private boolean loadMore() {
        if (u1Loading || adapter == null || !hasMore()) return false;
        getData(false);
        return true;
    }

    private boolean hasMore() {
        return adapter.getCount() < totalCount;
    }

    /** Shows a page of the answer: replaces the rows on a refresh, appends them otherwise. */
    @SuppressWarnings("unchecked")
    public void executeOnLoadDataSuccess(List data, int total, boolean isRefresh) {
        totalCount = total;
        if (adapter != null) {
            if (isRefresh) {
                adapter.setModels(data == null ? new ArrayList() : new ArrayList(data));
            } else {
                adapter.addModels(data);
            }
        }
        if (data != null && !data.isEmpty()) indexPage++;
        executeOnLoadFinish();
        viewHandler();
    }

    /** Ends a load: the pull row closes and the first load is over. */
    public void executeOnLoadFinish() {
        u1Loading = false;
        if (pullToRefreshAdapterViewBase != null) pullToRefreshAdapterViewBase.onRefreshComplete();
        setFirstLoading(false);
    }

    /** Shows the empty view when there are no rows and the "no more" footer when all are loaded. */
    protected void viewHandler() {
        int count = adapter == null ? 0 : adapter.getCount();
        View empty = ListPages.findEmptyView(getWindow().getDecorView());
        if (empty != null) {
            empty.setVisibility(count == 0 && !u1ShowHeadViewOrFootView ? View.VISIBLE : View.GONE);
        }
        setFooterVisible(count > 0 && count >= totalCount ? View.VISIBLE : View.GONE);
    }

    /** Background colour (a colour resource) of the "no more" footer row; kept for a footer added later. */
    public void setFooterViewBgColor(int colorRes) {
        this.u1FooterBgColorRes = colorRes;
        applyFooterBgColor();
    }

    private void applyFooterBgColor() {
        if (u1Footer != null && u1FooterBgColorRes != 0) u1Footer.setBackgroundResource(u1FooterBgColorRes);
    }

    public void setFooterVisible(int visibility) {
        if (u1Footer != null) u1Footer.setVisibility(visibility);
    }

    /** With true the list keeps showing its header/footer rows instead of the empty view when it has no rows. */
    public void setShowHeadViewOrFootView(boolean show) {
        this.u1ShowHeadViewOrFootView = show;
    }

    // ---- state ----

    public T getPullToRefreshAdapterViewBase() {
        return pullToRefreshAdapterViewBase;
    }

    public U1CityAdapter getAdapter() {
        return adapter;
    }

    public List getModels() {
        return adapter == null ? new ArrayList() : adapter.getModels();
    }

    /** Number of rows (models) the list shows. */
    public int getCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    public int getIndexPage() {
        return indexPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /** True while the current load is a reload from page 1. */
    public boolean isDrawDown() {
        return u1DrawDown;
    }
}
