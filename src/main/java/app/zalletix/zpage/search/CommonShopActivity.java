/*
 * Loads the list page by page through HotSearchPresenter and keeps every loaded row in one list
 * shared with the adapter. It redraws when the commodity proxy reports a change. pageIndex records
 * the page last requested, so the reply knows whether to replace the list or add to it.
 * Pull-to-refresh restarts at page 1 and load-more asks for the page after pageIndex.
 */
package app.zalletix.zpage.search;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.MerHomeFramePageResult;
import app.zalletix.listener.OnDataChangeListener;
import app.zalletix.presenter.search.HotSearchContract;
import app.zalletix.presenter.search.HotSearchPresenter;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.zpage.search.adapter.SearchCommonAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用商品: everything the customer has bought before in this store, page by page, each with how
 * often it was bought and an add-to-cart button (the first ten also show on the search page).
 */
public class CommonShopActivity extends BaseActivity implements HotSearchContract.View, OnDataChangeListener {

    /**
     * A reply with fewer rows than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 20;

    private SmartRefreshLayout smartRefreshLayout;
    private TextView tvEmpty;
    private SearchCommonAdapter adapter;
    private HotSearchPresenter presenter;
    /**
     * Handed to the adapter and then changed in place, so it holds the pages loaded so far.
     */
    private final List<CategoryCommoditiesResult.ListBean> data = new ArrayList<>();
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class's overload takes this page's layout and the default title layout.
        onCreate(savedInstanceState, R.layout.activity_common_shop, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("常用商品");
        smartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchCommonAdapter(data);
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> load(1));
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> load(pageIndex + 1));
        // Registered here and removed in onDestroy, so the proxy stops calling this page once it
        // closes.
        CommodityDealProxy.getDefault().registDataChangeListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        presenter = new HotSearchPresenter(this, this);
        presenters.add(presenter);
        load(1);
    }

    private void load(int page) {
        // Set before the request so dealCommonShop can tell a first page (replace) from a later
        // one (append) when the reply arrives.
        pageIndex = page;
        presenter.getCommonShop(page, PAGE_SIZE);
    }

    @Override
    public void dealCommonShop(CategoryCommoditiesResult result) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        List<CategoryCommoditiesResult.ListBean> list = result == null ? null : result.getList();
        // Page 1 replaces the list, for example after a pull-to-refresh; later pages are added to
        // its end.
        if (pageIndex == 1) {
            data.clear();
        }
        if (list != null) {
            data.addAll(list);
        }
        adapter.setNewData(data);
        tvEmpty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        // For example, page 2 returning 12 of 20 rows, or a null reply, turns load-more off.
        if (list == null || list.size() < PAGE_SIZE) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void dealResult(MerHomeFramePageResult result) {
    }

    @Override
    public void onNeedfresh() {
        // Redraws the rows from the data already held; nothing is fetched again.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        CommodityDealProxy.getDefault().removeDataChangeListener(this);
        super.onDestroy();
    }
}
