/*
 * start passes the coupon id, which onCreate reads back; initData and pull-to-refresh request page
 * 1 and load-more requests pageIndex + 1, all through request. Its success callback commits the
 * page number, replaces the adapter list for page 1 or appends for later pages, and ends loading
 * once a page comes back short. A failed request stops both the refresh and load-more indicators
 * and leaves pageIndex unchanged.
 */
package app.zalletix.zpage.me.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.entity.resulte.RangeBean;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.me.adapter.RangeStoreAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 优惠券的适用门店：按券 id 分页取门店（图片、名称、地址），下拉刷新，上拉加载下一页。
 */
public class RangeStoreActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private static final String EXTRA_COUPON_ID = "couponId";
    /**
     * Sent to the server as the page size and also used as the no-more-data threshold.
     */
    private static final int PAGE_SIZE = 20;

    private SmartRefreshLayout refreshLayout;
    private View emptyView;
    private final RangeStoreAdapter adapter = new RangeStoreAdapter();
    private int couponId;
    /**
     * Page number of the last successful load; it only changes in onSuccess, so a failed load-more
     * retries the same next page.
     */
    private int pageIndex = 1;

    public static void start(Context context, int couponId) {
        Intent intent = new Intent(context, RangeStoreActivity.class);
        intent.putExtra(EXTRA_COUPON_ID, couponId);
        // A context that is not an Activity has no task to start into, so FLAG_ACTIVITY_NEW_TASK
        // is needed or Android refuses the launch.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, which request still sends as the coupon id.
        couponId = getIntent().getIntExtra(EXTRA_COUPON_ID, 0);
        onCreate(savedInstanceState, R.layout.activity_range_store, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("适用门店");
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        refreshLayout = findViewById(R.id.srlRangeStore);
        emptyView = findViewById(R.id.tvRangeStoreEmpty);
        RecyclerView recyclerView = findViewById(R.id.rvRangeStore);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        request(1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        request(1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        request(pageIndex + 1);
    }

    private void request(int page) {
        NetFactory.SERVICE_API.getRangeStoreList(couponId, page, PAGE_SIZE)
                .compose(bindToLifecycle())
                .subscribe(new SuccessObserver<RangeBean>() {
                    @Override
                    public void onSuccess(RangeBean result) {
                        // A null result or null list counts as an empty page of size 0.
                        List<RangeBean.ListBean> list = result == null ? null : result.getList();
                        int size = list == null ? 0 : list.size();
                        pageIndex = page;
                        // Page 1 replaces the list and alone decides the empty view; later pages
                        // only append, and an empty later page leaves the list as it is.
                        if (page == 1) {
                            adapter.setList(list);
                            refreshLayout.finishRefresh();
                            emptyView.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
                        } else if (size > 0) {
                            adapter.addList(list);
                        }
                        // 一页不满即没有更多门店
                        if (size < PAGE_SIZE) {
                            // With PAGE_SIZE 20, a page of 7 stores ends loading here, while
                            // exactly 20 keeps load-more on, so a full last page is followed by
                            // one request that returns 0.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        // Both indicators are stopped as failed because the callback cannot tell
                        // whether a refresh or a load-more started the request.
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                        return false;
                    }
                });
    }
}
