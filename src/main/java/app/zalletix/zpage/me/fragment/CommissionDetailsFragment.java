/*
 * Pages commission records into one list, one card per order. initView wires the refresh layout to
 * this fragment, and initData starts an automatic refresh, so the first page arrives through
 * onRefresh. onRefresh and onLoadMore only move pageIndex before calling load. load requests that
 * page and, when the reply arrives, replaces or appends the adapter data. pageIndex is shared by
 * both paths, and a failed load-more moves it back so the same page is requested again.
 */
package app.zalletix.zpage.me.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.RefreshHelper;
import app.zalletix.common.base.BaseFragment;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.entity.resulte.CommissionDetailBean;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.commission.widget.ProItemLayout;
import app.zalletix.zpage.decoration.DecorationAnimHeader;
import app.zalletix.zpage.store.NormalClassifyFooter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分佣明细的一页：按订单列出带来佣金的商品（commissionOrder/getCommissionDetailList），
 * 下拉刷新、上拉加载。每个订单一张卡片：订单号，下面每个商品一行（ProItemLayout）。
 */
public class CommissionDetailsFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    /**
     * A reply shorter than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 10;

    private SmartRefreshLayout smartRefresh;
    private View emptyView;
    private OrderAdapter adapter;
    /**
     * One-based; page 1 replaces the rows, and higher pages append.
     */
    private int pageIndex = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.activity_commission_order_list, true, false);
    }

    @Override
    public void initView() {
        super.initView();
        smartRefresh = view.findViewById(R.id.smartRefresh);
        // The empty hint depends on the adapter's whole data after each reply, not on the last
        // page alone.
        emptyView = view.findViewById(R.id.emptyText);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        adapter = new OrderAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        smartRefresh.setRefreshHeader(new DecorationAnimHeader(mContext));
        smartRefresh.setRefreshFooter(new NormalClassifyFooter(mContext));
        // This fragment gets both refresh and load-more callbacks, which makes it the only place
        // pageIndex changes.
        smartRefresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Triggers onRefresh through the listener set in initView, so initView must have run
        // before this.
        smartRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always starts again from the first page.
        pageIndex = 1;
        // Clears an earlier no-more-data state so that load-more works again after a refresh.
        smartRefresh.resetNoMoreData();
        load();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request; onError moves it back if this page fails.
        pageIndex++;
        load();
    }

    private void load() {
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        // The page is captured for each request, so a reply is judged by the page it asked for
        // even if pageIndex changes meanwhile.
        final int page = pageIndex;
        NetFactory.SERVICE_API.getCommissionDetail(params)
                .subscribe(new BaseObserver<List<CommissionDetailBean>>(getContext()) {
                    @Override
                    protected void onSuccess(List<CommissionDetailBean> list) {
                        // Drops the reply if initView has not set these fields.
                        if (adapter == null || smartRefresh == null) {
                            return;
                        }
                        // Ends the refresh or load-more animation before the data changes.
                        RefreshHelper.finish(smartRefresh);
                        // A null reply counts as an empty page, which also ends paging below.
                        List<CommissionDetailBean> data = list == null ? new ArrayList<>() : list;
                        // For example, page 1 replaces all rows, while page 3 appends to them.
                        if (page == 1) {
                            adapter.setNewData(data);
                        } else {
                            adapter.addData(data);
                        }
                        // Because all rows are checked, an empty later page keeps the hint hidden
                        // when earlier pages had data.
                        emptyView.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                        // For example, with PAGE_SIZE 10, a reply of 7 records stops further
                        // load-more. Exactly 10 allows another request, which may come back empty.
                        if (data.size() < PAGE_SIZE) {
                            RefreshHelper.finishLoadMoreWithNoMore(smartRefresh);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Stops the spinner so a failed request does not leave it running.
                        if (smartRefresh != null) {
                            RefreshHelper.finish(smartRefresh);
                        }
                        // The failed page is asked for again on the next load-more.
                        if (page > 1) {
                            // Only load-more failures roll back. For example, a failed page 3
                            // resets pageIndex to 2, so the next load-more asks for 3 again; a
                            // failed refresh leaves it at 1.
                            pageIndex = page - 1;
                        }
                    }
                });
    }

    /**
     * One card per order: the order number, then one ProItemLayout per commodity.
     */
    private class OrderAdapter extends BaseQuickAdapter<CommissionDetailBean, BaseViewHolder> {

        OrderAdapter() {
            // Starts with no data; load supplies each page.
            super(R.layout.item_commission_order, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommissionDetailBean bean) {
            // A null order number shows only the label.
            helper.setText(R.id.orderNo, "订单号：" + (bean.getOrderNo() == null ? "" : bean.getOrderNo()));
            LinearLayout items = helper.getView(R.id.orderItems);
            // Card views are recycled, so the previous order's ProItemLayouts are removed first;
            // otherwise goods would pile up across binds.
            items.removeAllViews();
            if (bean.getDataList() != null) {
                for (CommissionDetailBean.DataListBean item : bean.getDataList()) {
                    // A new ProItemLayout is created for every commodity on every bind; none are
                    // reused.
                    ProItemLayout itemLayout = new ProItemLayout(mContext);
                    itemLayout.setActivity(getActivity());
                    itemLayout.bindData(item);
                    items.addView(itemLayout);
                }
            }
        }
    }
}
