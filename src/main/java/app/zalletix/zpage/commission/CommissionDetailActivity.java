/*
 * Shows the commission detail list one page at a time. A pull down resets to page 1 and a pull up
 * advances the page; both call load, which requests that page and fills OrderAdapter. pageIndex is
 * the state shared by these callbacks and the response handler. Each response is matched to the
 * page it asked for through a captured copy, so page 1 replaces the data and later pages append.
 * The first load comes from autoRefresh in initData, which relies on initView having set the
 * listener first. Each request's observer is given the presenter, whose onDestroy runs when the
 * screen is destroyed.
 */
package app.zalletix.zpage.commission;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.RefreshHelper;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.resulte.CommissionDetailBean;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.commission.widget.ProItemLayout;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.DecorationAnimHeader;
import app.zalletix.zpage.store.NormalClassifyFooter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 佣金明细：按订单列出带来佣金的商品（commissionOrder/getCommissionDetailList），可下拉刷新、上拉加载。
 */
public class CommissionDetailActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * Rows requested per page. A page that returns fewer than this many rows is taken as the last
     * one.
     */
    private static final int PAGE_SIZE = 10;

    private SmartRefreshLayout smartRefresh;
    private View emptyView;
    private final OrderAdapter adapter = new OrderAdapter();
    private final BaseNPresenter requests = new BaseNPresenter();
    /**
     * Next page to request, counted from 1. onRefresh resets it, onLoadMore raises it, and a
     * failed load of a later page takes it back.
     */
    private int pageIndex = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CommissionDetailActivity.class));
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_commission_order_list, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleContent("佣金明细");
        smartRefresh = findViewById(R.id.smartRefresh);
        emptyView = findViewById(R.id.emptyText);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        smartRefresh.setRefreshHeader(new DecorationAnimHeader(this));
        smartRefresh.setRefreshFooter(new NormalClassifyFooter(this));
        smartRefresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the refresh listener set in initView, so the first page is fetched through
        // onRefresh just like a manual pull.
        smartRefresh.autoRefresh();
    }

    private void load() {
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        // Copies the page number now, because pageIndex may have changed by the time the response
        // arrives. The handler needs to know which page this answer belongs to.
        final int page = pageIndex;
        NetFactory.SERVICE_API.getCommissionDetail(params)
                .subscribe(new BSuccessObserver<List<CommissionDetailBean>>(requests) {
                    @Override
                    public void onSuccess(List<CommissionDetailBean> list) {
                        RefreshHelper.finish(smartRefresh);
                        // A null body is treated as an empty page. On page 1 that clears the list
                        // and shows the empty view.
                        List<CommissionDetailBean> data = list == null ? new ArrayList<>() : list;
                        if (page == 1) {
                            adapter.setData(data);
                        } else {
                            adapter.addData(data);
                        }
                        // The empty view follows the adapter's total count, not this page. For
                        // example, an empty page 3 after two full pages keeps it hidden.
                        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        // Example with PAGE_SIZE 10: a page of 10 rows leaves load-more open,
                        // while a page of 7 or 0 marks no more data. A last page of exactly 10
                        // rows is only detected by one further, empty request.
                        if (data.size() < PAGE_SIZE) {
                            RefreshHelper.finishLoadMoreWithNoMore(smartRefresh);
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        RefreshHelper.finish(smartRefresh);
                        // On failure the counter is rolled back for later pages, so the next pull
                        // up asks for the same page again. For page 1 it stays at 1.
                        if (page > 1) {
                            pageIndex--;
                        }
                        return false;
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        // Clears the no-more state left by an earlier last page; without this, load-more would
        // stay off after a refresh.
        smartRefresh.resetNoMoreData();
        load();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request is made; onFail undoes it if the request fails.
        pageIndex++;
        load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requests.onDestroy();
    }

    /**
     * One card per order: the order number, then one ProItemLayout per commodity.
     */
    private class OrderAdapter extends RecyclerView.Adapter<OrderViewHolder> {
        private final List<CommissionDetailBean> list = new ArrayList<>();

        /**
         * Replaces every row and rebinds the whole list; used for page 1.
         */
        void setData(List<CommissionDetailBean> data) {
            list.clear();
            list.addAll(data);
            notifyDataSetChanged();
        }

        void addData(List<CommissionDetailBean> data) {
            // Announces only the new range at the old end, so rows already on screen are not
            // rebound. For example, with 10 rows held and 10 added, positions 10 to 19 are
            // inserted.
            int start = list.size();
            list.addAll(data);
            notifyItemRangeInserted(start, data.size());
        }

        @NonNull
        @Override
        public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new OrderViewHolder(Decoration.createView(parent.getContext(), R.layout.item_commission_order, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
            CommissionDetailBean bean = list.get(position);
            // A null order number prints the label with nothing after it.
            holder.orderNo.setText("订单号：" + (bean.getOrderNo() == null ? "" : bean.getOrderNo()));
            // The holder may have been used for another order, so its product views are removed
            // before the new ones are added.
            holder.items.removeAllViews();
            if (bean.getDataList() != null) {
                for (CommissionDetailBean.DataListBean item : bean.getDataList()) {
                    // A new ProItemLayout is built for each commodity on every bind, and each one
                    // receives this activity through setActivity.
                    ProItemLayout itemLayout = new ProItemLayout(holder.itemView.getContext());
                    itemLayout.setActivity(CommissionDetailActivity.this);
                    itemLayout.bindData(item);
                    holder.items.addView(itemLayout);
                }
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {
        final TextView orderNo;
        final LinearLayout items;

        OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            orderNo = itemView.findViewById(R.id.orderNo);
            items = itemView.findViewById(R.id.orderItems);
        }
    }
}
