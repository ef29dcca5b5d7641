/*
 * Binds one group-buy order per row: the store name, its products in a nested list, the product
 * count and paid amount, and an action bar that picks its own buttons and fills in the status
 * text. Taps on the products and delete requests from the action bar are passed out with the row's
 * position in the data, with header rows subtracted, so the caller can index its own list
 * directly.
 */
package app.zalletix.zpage.order.group.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.entity.resulte.OrderBeanRequest;
import app.zalletix.zpage.order.adapter.OrderListItemAdapter;
import app.zalletix.zpage.order.group.GroupOrderActionView;
import app.draleria.bussinessutils.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团订单列表的一行：门店、拼团状态、商品、合计和拼团操作栏（GroupOrderActionView 决定按钮并写入状态文字）
 */
public class GroupOrderAdapter extends BaseQuickAdapter<OrderBeanRequest.ListBean, BaseViewHolder> {

    /**
     * Receives delete requests from every row; while it is null they are dropped.
     */
    private OnDeleteClickListener onDeleteClickListener;

    public GroupOrderAdapter(List<OrderBeanRequest.ListBean> data) {
        super(R.layout.item_group_order_list, data);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.onDeleteClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBeanRequest.ListBean item) {
        // Replaces a null product list with an empty one on the item itself, so the loop and the
        // nested adapter below never see null; an order without products shows a count of 0.
        if (item.getCommodityInfos() == null) {
            item.setCommodityInfos(new ArrayList<>());
        }
        OrderBeanRequest.ListBean.StoreBean store = item.getStore();
        helper.setText(R.id.tv_group_store_name, store == null || store.getName() == null ? "" : store.getName());

        List<OrderBeanRequest.CommodityInfo> commodities = item.getCommodityInfos();
        int count = 0;
        // With two or more products the row shows a horizontal strip; with one or none it shows a
        // vertical list. Each product's item type is set to match, so the nested adapter picks the
        // picture-only or the full item layout.
        boolean pictures = commodities.size() > 1;
        for (OrderBeanRequest.CommodityInfo info : commodities) {
            info.setItemType(pictures ? OrderListItemAdapter.NUMBER_ONE_PIC : OrderListItemAdapter.NUMBER_ONE);
            // Sums quantities, not lines: products with counts 2 and 3 give "共5件商品".
            count += info.getCount();
        }
        RecyclerView rvCommodity = helper.getView(R.id.rv_group_commodity);
        // A new layout manager and adapter are set on every bind because rows are recycled, and
        // the previous order's products and orientation must not carry over.
        rvCommodity.setLayoutManager(new LinearLayoutManager(mContext,
                pictures ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL, false));
        OrderListItemAdapter itemAdapter = new OrderListItemAdapter(commodities, null);
        // Tapping the products opens the order like tapping the row.
        itemAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Position is read at tap time rather than bind time, so it stays right after rows
            // above have moved; a negative value is ignored.
            int rowPosition = helper.getLayoutPosition() - getHeaderLayoutCount();
            if (rowPosition >= 0 && getOnItemClickListener() != null) {
                getOnItemClickListener().onItemClick(GroupOrderAdapter.this, helper.itemView, rowPosition);
            }
        });
        rvCommodity.setAdapter(itemAdapter);

        // A null or empty amount is shown as 0.00.
        String amount = StringUtils.isEmpty(item.getOrderAmount()) ? "0.00" : item.getOrderAmount();
        helper.setText(R.id.tv_group_total, "共" + count + "件商品  实付：¥" + amount);

        TextView tvStatus = helper.getView(R.id.tv_group_status);
        // Cleared first so a recycled row does not keep the previous order's status before the
        // action view sets this one.
        tvStatus.setText("");
        GroupOrderActionView actionView = helper.getView(R.id.group_action_view);
        actionView.setVisibility(View.VISIBLE);
        actionView.setData(item, tvStatus);
        actionView.setOnDeleteClickListener(bean -> {
            // Same position rule as the product taps above.
            int position = helper.getLayoutPosition() - getHeaderLayoutCount();
            if (onDeleteClickListener != null && position >= 0) {
                onDeleteClickListener.onDeleteClick(bean, position);
            }
        });
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(OrderBeanRequest.ListBean item, int position);
    }
}
