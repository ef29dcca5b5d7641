/*
 * Shows a paged list of sale records, one card per record with a row for each sold commodity.
 * Pull-to-refresh and load-more both go through onRefresh or onLoadMore, which set pageIndex and
 * call load. load asks getSaleDetail for that page. On success it replaces the adapter's list for
 * page 1 or appends to it otherwise, toggles the empty text, and closes the footer when a page
 * comes back short. On failure a load-more page number is rolled back, and all requests share one
 * BaseNPresenter that is destroyed with the activity.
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
import app.zalletix.entity.resulte.SaleDetailBean;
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
 * 销售明细：按订单列出售出的商品及其佣金（commissionOrder/newSalesDetailsList），可下拉刷新、上拉加载。
 */
public class SaleDetailActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * Rows asked for per page. A page with fewer rows is taken as the last: 7 rows ends loading,
     * while 10 rows allows one more load-more, which may come back empty.
     */
    private static final int PAGE_SIZE = 10;

    private SmartRefreshLayout smartRefresh;
    private View emptyView;
    private final OrderAdapter adapter = new OrderAdapter();
    private final BaseNPresenter requests = new BaseNPresenter();
    /**
     * 1-based page of the current request. onRefresh sets it to 1, onLoadMore raises it, and a
     * failed load-more lowers it again.
     */
    private int pageIndex = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SaleDetailActivity.class));
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the list layout and the default title bar layout to BaseActivity's overload;
        // WithDrawRecordActivity uses the same list layout.
        onCreate(savedInstanceState, R.layout.activity_commission_order_list, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleContent("销售明细");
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
        // Runs the refresh animation, which calls onRefresh and so loads page 1.
        smartRefresh.autoRefresh();
    }

    private void load() {
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        // Copies the page asked for, so the callbacks act on that page even if pageIndex changes
        // before the reply arrives.
        final int page = pageIndex;
        NetFactory.SERVICE_API.getSaleDetail(params)
                .subscribe(new BSuccessObserver<List<SaleDetailBean>>(requests) {
                    @Override
                    public void onSuccess(List<SaleDetailBean> list) {
                        RefreshHelper.finish(smartRefresh);
                        // A null body is treated as an empty page. On page 1 the empty text shows;
                        // on a later page no rows are added.
                        List<SaleDetailBean> data = list == null ? new ArrayList<>() : list;
                        if (page == 1) {
                            adapter.setData(data);
                        } else {
                            adapter.addData(data);
                        }
                        // Decided by the whole list, not by the page, so an empty page 3 after
                        // full pages keeps the empty text hidden.
                        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        if (data.size() < PAGE_SIZE) {
                            RefreshHelper.finishLoadMoreWithNoMore(smartRefresh);
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        RefreshHelper.finish(smartRefresh);
                        // Only load-more pages are rolled back. After a failed page 3, pageIndex
                        // returns to 2, so the next load-more asks for page 3 again; a failed
                        // refresh stays on 1.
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
        // Clears an earlier no-more state so load-more works again once the list is reloaded from
        // page 1.
        smartRefresh.resetNoMoreData();
        load();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requests.onDestroy();
    }

    /**
     * One card per sale record: its number, then one ProItemLayout per commodity of its orders.
     */
    private class OrderAdapter extends RecyclerView.Adapter<OrderViewHolder> {
        private final List<SaleDetailBean> list = new ArrayList<>();

        void setData(List<SaleDetailBean> data) {
            list.clear();
            list.addAll(data);
            notifyDataSetChanged();
        }

        void addData(List<SaleDetailBean> data) {
            // The old size is the first inserted position: 10 rows plus 10 new ones gives the
            // inserted range 10 to 19.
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
            SaleDetailBean bean = list.get(position);
            // The label counts cards by list position (the first card shows 第1笔), not by any field
            // of the record.
            holder.orderNo.setText("第" + (position + 1) + "笔");
            // Holders are reused, so the rows from the previously bound record must be removed
            // first.
            holder.items.removeAllViews();
            if (bean.getOrderList() != null) {
                for (SaleDetailBean.OrderListBean order : bean.getOrderList()) {
                    // Orders without a detail list add no rows; a record whose order list is null
                    // shows only its label.
                    if (order.getDetailList() == null) {
                        continue;
                    }
                    for (SaleDetailBean.OrderListBean.DetailListBean item : order.getDetailList()) {
                        // A new row view is built for each commodity on every bind, and
                        // setActivity is called before bindData.
                        ProItemLayout itemLayout = new ProItemLayout(holder.itemView.getContext());
                        itemLayout.setActivity(SaleDetailActivity.this);
                        itemLayout.bindData(item);
                        holder.items.addView(itemLayout);
                    }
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
