/*
 * Fills a BaseQuickAdapter row, laid out by item_integral_order, from one order bean. A missing
 * store, item list or amount leaves the matching view blank rather than failing.
 */
package app.zalletix.zpage.integral.adapter;

import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.common.utils.GlideNUtils;
import app.zalletix.entity.resulte.OrderBeanRequest;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 积分兑换记录的一单：门店、订单号、第一件商品（图片、名称、数量）及共几件、金额。
 */
public class IntegralOrderListRvAdapter extends BaseQuickAdapter<OrderBeanRequest.ListBean, BaseViewHolder> {

    public IntegralOrderListRvAdapter() {
        super(R.layout.item_integral_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBeanRequest.ListBean item) {
        if (helper == null || item == null) {
            return;
        }
        OrderBeanRequest.ListBean.StoreBean store = item.getStore();
        helper.setText(R.id.storeName, store != null && store.getName() != null ? store.getName() : "");
        helper.setText(R.id.orderNo, "订单号：" + item.getOrderNo());
        List<OrderBeanRequest.CommodityInfo> commodities = item.getCommodityInfos();
        // total sums the count of every item, not the number of lines. Counts 2 and 3 give "共5件",
        // and an order without items shows "共0件".
        int total = 0;
        if (commodities != null && !commodities.isEmpty()) {
            OrderBeanRequest.CommodityInfo first = commodities.get(0);
            GlideNUtils.loadRoundRectIcon((ImageView) helper.getView(R.id.commodityPic), first.getPicUrl());
            helper.setText(R.id.commodityName, first.getName());
            for (OrderBeanRequest.CommodityInfo info : commodities) {
                total += info.getCount();
            }
        } else {
            // Loading a null picture and clearing the name matter because rows are recycled and
            // would otherwise keep the previous order's first item.
            GlideNUtils.loadRoundRectIcon((ImageView) helper.getView(R.id.commodityPic), (String) null);
            helper.setText(R.id.commodityName, "");
        }
        helper.setText(R.id.commodityCount, "共" + total + "件");
        helper.setText(R.id.orderAmount, item.getOrderAmount() == null ? "" : "¥" + item.getOrderAmount());
    }
}
