/*
 * Pages the user's prizes from MyPrizePresenter into a pull-to-refresh list. Refresh restarts at
 * page 1, load-more moves pageIndex forward, and replies arrive through onGetMyPrice or onError.
 * loadingPage tells the callback whether to replace or append. There is no total to compare
 * against, so only a short or missing page ends load-more. An empty first page is shown by
 * swapping in a fresh adapter.
 */
package app.zalletix.zpage.me.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.RefreshHelper;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.MyPrize;
import app.zalletix.entity.MyPrizeListEntity;
import app.zalletix.zpage.decoration.CommodityRequest;
import app.zalletix.zpage.decoration.DecorationAnimHeader;
import app.zalletix.zpage.me.adapter.MyPrizeAdapter;
import app.zalletix.zpage.me.presenter.MyPrizeContact;
import app.zalletix.zpage.me.presenter.MyPrizePresenter;
import app.zalletix.zpage.store.NormalClassifyFooter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 我的奖品：分页列出抽奖得到的奖品（MyPrizePresenter），下拉刷新、上拉加载。
 */
public class MyPrizeActivity extends BaseActivity implements MyPrizeContact.View, OnRefreshLoadMoreListener {

    private SmartRefreshLayout smartRefresh;
    private View emptyView;
    private MyPrizeAdapter adapter;
    private MyPrizePresenter presenter;
    /**
     * pageIndex is the next page to request, and loadingPage is the one in flight, which the
     * callbacks read.
     */
    private int pageIndex = 1;
    private int loadingPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_my_prize, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleContent("我的奖品");
        smartRefresh = findViewById(R.id.srl_my_prize);
        emptyView = findViewById(R.id.tv_my_prize_empty);
        RecyclerView recyclerView = findViewById(R.id.rv_my_prize);
        adapter = new MyPrizeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        smartRefresh.setRefreshHeader(new DecorationAnimHeader(this));
        smartRefresh.setRefreshFooter(new NormalClassifyFooter(this));
        smartRefresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter must exist before autoRefresh, whose onRefresh calls load.
        presenter = new MyPrizePresenter(this, this);
        smartRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        smartRefresh.resetNoMoreData();
        load();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        load();
    }

    private void load() {
        loadingPage = pageIndex;
        presenter.getMyFrize(pageIndex);
    }

    @Override
    public void onGetMyPrice(MyPrizeListEntity entity) {
        RefreshHelper.finish(smartRefresh);
        // A null entity is treated the same as an empty page.
        List<MyPrize> list = entity == null ? null : entity.getList();
        if (loadingPage == 1) {
            // MyPrizeAdapter.setNewData ignores an empty list (it keeps the rows it has).
            if (list == null || list.isEmpty()) {
                // A new adapter starts with no rows, so old prizes disappear; the field now points
                // at it for later appends.
                adapter = new MyPrizeAdapter();
                RecyclerView recyclerView = findViewById(R.id.rv_my_prize);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setNewData(list);
            }
        } else if (list != null) {
            adapter.addData(list);
        }
        // The empty view depends only on the first page's reply; an empty later page keeps the
        // list shown.
        boolean empty = loadingPage == 1 && (list == null || list.isEmpty());
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        // An empty or null later page also ends load-more here. If pageSize were 20, a reply of
        // exactly 20 rows keeps load-more open, so a total that is a multiple of 20 costs one more
        // request that comes back short.
        if (list == null || list.size() < CommodityRequest.pageSize) {
            RefreshHelper.finishLoadMoreWithNoMore(smartRefresh);
        }
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        RefreshHelper.finish(smartRefresh);
        // The failed page is asked for again on the next load-more.
        if (loadingPage > 1) {
            // For example, a failed page 2 sets pageIndex back to 1, so the next load-more asks
            // for page 2 again.
            pageIndex = loadingPage - 1;
        }
    }
}
