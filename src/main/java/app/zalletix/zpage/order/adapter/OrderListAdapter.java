/*
 * Binds order rows for several list screens through two view types: ordinary orders and a
 * recommendation row whose ListBean carries no order data. An order row shows store, status text,
 * a nested commodity list and a footer chosen by type: OrderActionView buttons driven by
 * orderStatus, or one invoice button driven by invoiceType. The setters only store values, so they
 * should be called before rows bind or be followed by a refresh. Row taps default to
 * openOrderDetail, and taps on the nested commodity list are forwarded to whichever item listener
 * is current.
 */
package app.zalletix.zpage.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.CommodityInfo;
import app.zalletix.entity.resulte.OrderBeanRequest;
import app.zalletix.view.controls.OrderActionView;
import app.zalletix.zpage.invoice.BuildInvoiceActivity;
import app.zalletix.zpage.invoice.InvoiceDetailActivity;
import app.zalletix.zpage.order.activity.OrderDetailsExpressActivity;
import app.zalletix.zpage.order.activity.OrderDetailsReachActivity;
import app.zalletix.zpage.order.activity.OrderDetailsStoreDeliveryActivity;
import app.zalletix.zpage.order.widget.OftenBuyLayout;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表（订单页、订单搜索、发票中心共用）。
 * 行类型：0 订单，1 常购商品推荐行（订单页在第二行插入的空 ListBean）。
 * type 1 订单列表：底部是订单操作按钮（OrderActionView）；type 2 发票中心：底部是开票按钮，invoiceType 0 可开票、1 开票记录。
 * 点订单进入按配送方式区分的订单详情；页面可以用 setOnItemClickListener 换成自己的处理。
 */
public class OrderListAdapter extends BaseMultiItemQuickAdapter<OrderBeanRequest.ListBean, BaseViewHolder> {

    public static final int ITEM_ORDER = 0;
    public static final int ITEM_OFTEN_BUY = 1;

    /**
     * 订单列表
     */
    public static final int TYPE_ORDER = 1;
    /**
     * 发票中心
     */
    public static final int TYPE_INVOICE = 2;

    /**
     * 单件商品时显示完整一行，多件时只横排商品图
     */
    private static final int SHOW_FULL_ROW_MAX = 1;

    private final Activity mActivity;
    /**
     * Defaults to the order list, so the action bar shows unless setType(TYPE_INVOICE) is called.
     */
    private int type = TYPE_ORDER;
    /**
     * Read only when type is TYPE_INVOICE; 0 selects applying for an invoice, any other value
     * viewing it.
     */
    private int invoiceType;
    /**
     * May stay null; confirm-receipt and delete taps are then ignored.
     */
    private OnReceiptGoodsClickListener listener;
    /**
     * Shared by every recommendation row; null or empty hides the row.
     */
    private List<CategoryCommoditiesResult.ListBean> oftenBuyData;

    public OrderListAdapter(List<OrderBeanRequest.ListBean> data, Activity activity) {
        // A copy, so callers may pass an unmodifiable list and rows can still be added.
        super(data == null ? null : new ArrayList<>(data));
        this.mActivity = activity;
        // Each bean's getItemType picks one of these layouts: ITEM_ORDER for orders,
        // ITEM_OFTEN_BUY for the recommendation row.
        addItemType(ITEM_ORDER, R.layout.item_order_list);
        addItemType(ITEM_OFTEN_BUY, R.layout.item_order_list_often_buy);
        // Rows open the order detail unless the screen sets its own listener.
        setOnItemClickListener((adapter, view, position) -> openOrderDetail(view.getContext(), position));
    }

    /**
     * @param type TYPE_ORDER 订单列表，TYPE_INVOICE 发票中心
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 发票中心的标签：0 可开票，1 开票记录
     */
    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setListener(OnReceiptGoodsClickListener listener) {
        this.listener = listener;
    }

    /**
     * 常购商品推荐行的商品；行本身由页面作为 ITEM_OFTEN_BUY 类型的 ListBean 插入
     */
    public void setOftenBuyData(List<CategoryCommoditiesResult.ListBean> oftenBuyData) {
        this.oftenBuyData = oftenBuyData;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBeanRequest.ListBean item) {
        // Dispatches on the holder's view type, so the recommendation row never reads order fields
        // from its empty bean.
        switch (helper.getItemViewType()) {
            case ITEM_ORDER:
                bindOrder(helper, item);
                break;
            case ITEM_OFTEN_BUY:
                bindOftenBuy(helper);
                break;
            default:
                break;
        }
    }

    private void bindOrder(BaseViewHolder helper, OrderBeanRequest.ListBean item) {
        OrderBeanRequest.ListBean.StoreBean store = item.getStore();
        helper.setText(R.id.tv_order_store_name, store == null || store.getName() == null ? "" : store.getName());
        helper.setText(R.id.tv_order_status, getStatusText(item));

        // A null commodity list is replaced in the bean itself, so the loop below, bindCommodities
        // and toEvaluateItems can iterate without null checks.
        if (item.getCommodityInfos() == null) {
            item.setCommodityInfos(new ArrayList<>());
        }
        List<OrderBeanRequest.CommodityInfo> commodities = item.getCommodityInfos();
        int count = 0;
        for (OrderBeanRequest.CommodityInfo info : commodities) {
            // One item shows its full row; several show only their pictures side by side.
            info.setItemType(commodities.size() > SHOW_FULL_ROW_MAX ? OrderListItemAdapter.NUMBER_ONE_PIC : OrderListItemAdapter.NUMBER_ONE);
            // The count sums quantities, not lines: two commodities with counts 2 and 3 give
            // 共5件商品.
            count += info.getCount();
        }
        bindCommodities(helper, commodities);

        // A missing amount shows as 0.00 rather than an empty price.
        String amount = StringUtils.isEmpty(item.getOrderAmount()) ? "0.00" : item.getOrderAmount();
        helper.setText(R.id.tv_order_total, "共" + count + "件商品  实付：¥" + amount);

        OrderActionView actionView = helper.getView(R.id.order_action_view);
        TextView tvInvoice = helper.getView(R.id.tv_invoice_action);
        // Each branch hides the other footer, so a recycled row never shows both.
        if (type == TYPE_INVOICE) {
            actionView.setVisibility(View.GONE);
            bindInvoiceAction(tvInvoice, item);
        } else {
            tvInvoice.setVisibility(View.GONE);
            actionView.setVisibility(View.VISIBLE);
            bindOrderAction(helper, actionView, item, commodities);
        }
    }

    /**
     * 商品：单件一整行，多件横排图片。点商品区与点整行一样进入订单详情。
     */
    private void bindCommodities(BaseViewHolder helper, List<OrderBeanRequest.CommodityInfo> commodities) {
        RecyclerView rvCommodity = helper.getView(R.id.rv_order_commodity);
        boolean pictures = commodities.size() > SHOW_FULL_ROW_MAX;
        // The direction follows the same size test as the item types above, e.g. three commodities
        // give a horizontal strip of pictures and one gives a full vertical row.
        rvCommodity.setLayoutManager(new LinearLayoutManager(mContext,
                pictures ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL, false));
        OrderListItemAdapter itemAdapter = new OrderListItemAdapter(commodities, null);
        itemAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Read at tap time, not bind time, since the row may have moved after binding; a
            // negative value means the holder is no longer in the list.
            int rowPosition = helper.getLayoutPosition() - getHeaderLayoutCount();
            if (rowPosition >= 0 && getOnItemClickListener() != null) {
                // The outer row view and position are passed, so a screen's own item listener sees
                // a commodity tap exactly like a row tap.
                getOnItemClickListener().onItemClick(OrderListAdapter.this, helper.itemView, rowPosition);
            }
        });
        rvCommodity.setAdapter(itemAdapter);
    }

    /**
     * 订单操作按钮：按订单状态显示（1 待付款 / 14 待付尾款，2 已取消，3 待发货，5 已发货，6 已完成）。
     * 确认收货与删除交给页面的 listener。
     */
    private void bindOrderAction(BaseViewHolder helper, OrderActionView actionView, OrderBeanRequest.ListBean item,
                                 List<OrderBeanRequest.CommodityInfo> commodities) {
        actionView.setData(item, toEvaluateItems(commodities), mActivity);
        actionView.setDepositData(item);
        // Status 1 is unpaid, 14 owes the final payment, 2 cancelled, 3 awaiting shipment, 5
        // shipped, 6 finished; status 4 and any unknown code fall to the cancelled buttons.
        switch (item.getOrderStatus()) {
            case 1:
                // Order type 10 is a deposit order, so argument 0 selects paying the deposit,
                // while status 14 passes 1 for the balance.
                if (item.getOrderType() == 10) {
                    actionView.setVisiblePayDepositOrFinal(0);
                } else {
                    actionView.setVisibleUnpay();
                }
                break;
            case 14:
                actionView.setVisiblePayDepositOrFinal(1);
                break;
            case 2:
                actionView.setVisibleCancel();
                break;
            case 3:
                actionView.setVisibleUnDeliver();
                break;
            case 5:
                actionView.setVisibleDeliver();
                break;
            case 6:
                actionView.setVisibleFinish();
                // setData decided the evaluate button from isEvaluate; the finish state must not
                // show it for an order whose review is hidden or already written.
                actionView.setData(item, toEvaluateItems(commodities), mActivity);
                break;
            default:
                actionView.setVisibleCancel();
                break;
        }
        // A cross-industry order is picked up with a write-off code instead of a pickup code.
        if (item.getOtherType() == 1 && item.getOrderStatus() == 3) {
            actionView.setYiye();
        } else {
            // Runs on every other bind so a recycled row that showed the write-off variant returns
            // to the normal buttons.
            actionView.resetDefault();
        }

        // The confirm button inside OrderActionView is rewired on each bind so a tap reports this
        // row's bean; a layout without that id gets no handler.
        View confirm = actionView.findViewById(R.id.tv_order_action_confirm);
        if (confirm != null) {
            confirm.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onReceiptClick(item);
                }
            });
        }
        actionView.setOnDeleteClickListener(bean -> {
            // The position is taken when delete is tapped, so after earlier deletions have shifted
            // the list the page still removes the right row.
            int position = helper.getLayoutPosition() - getHeaderLayoutCount();
            if (listener != null && position >= 0) {
                listener.onDeleteClick(bean, position);
            }
        });
    }

    /**
     * 发票中心：可开票的订单去开票，开票记录去看发票
     */
    private void bindInvoiceAction(TextView tvInvoice, OrderBeanRequest.ListBean item) {
        tvInvoice.setVisibility(View.VISIBLE);
        // Any invoiceType other than 0 is treated as the invoice-record tab.
        if (invoiceType == 0) {
            tvInvoice.setText("申请开票");
            tvInvoice.setOnClickListener(v -> BuildInvoiceActivity.start(v.getContext(), item.getOrderNo()));
        } else {
            tvInvoice.setText("查看发票");
            tvInvoice.setOnClickListener(v -> InvoiceDetailActivity.start(v.getContext(), item.getOrderNo(), false));
        }
    }

    private void bindOftenBuy(BaseViewHolder helper) {
        LinearLayout container = helper.getView(R.id.ll_often_buy);
        // Old children are removed first; otherwise each rebind would append another copy of the
        // recommended commodities.
        container.removeAllViews();
        // Without data, or without an activity to build OftenBuyLayout from, the row is hidden but
        // stays in the adapter's data.
        if (ListUtils.isEmpty(oftenBuyData) || mActivity == null) {
            helper.itemView.setVisibility(View.GONE);
            return;
        }
        helper.itemView.setVisibility(View.VISIBLE);
        // Each recommended commodity gets a 10dp end margin, spacing the cards along the row.
        int margin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_10);
        for (CategoryCommoditiesResult.ListBean commodity : oftenBuyData) {
            OftenBuyLayout layout = new OftenBuyLayout(mActivity);
            layout.bindData(commodity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMarginEnd(margin);
            container.addView(layout, params);
        }
    }

    /**
     * 列表上的状态文字
     */
    public static String getStatusText(OrderBeanRequest.ListBean item) {
        // Delivery type 2 is store delivery and 3 self-pickup, as in openOrderDetail: status 5
        // reads 配送中 for type 2, 待自提 for type 3 and 待收货 otherwise; unknown statuses give an empty
        // string.
        switch (item.getOrderStatus()) {
            case 1:
                return item.getOrderType() == 10 ? "待付定金" : "待付款";
            case 14:
                return "待付尾款";
            case 2:
                return "已取消";
            case 3:
                return item.getDeliveryType() == 3 ? "待自提" : "待发货";
            case 5:
                if (item.getDeliveryType() == 2) {
                    return "配送中";
                }
                return item.getDeliveryType() == 3 ? "待自提" : "待收货";
            case 4:
                return "等待退款";
            case 6:
                return "已完成";
            default:
                return "";
        }
    }

    /**
     * 订单商品转成评价页用的商品（OrderActionView 把它带去评价页）
     */
    private static ArrayList<CommodityInfo> toEvaluateItems(List<OrderBeanRequest.CommodityInfo> commodities) {
        // Copies field by field into the evaluation model; commodities must be non-null, which
        // bindOrder ensures before calling.
        ArrayList<CommodityInfo> list = new ArrayList<>();
        for (OrderBeanRequest.CommodityInfo info : commodities) {
            CommodityInfo commodity = new CommodityInfo();
            commodity.setCommodityId(info.getCommodityId());
            commodity.setCommodityNo(info.getCommodityNo());
            commodity.setName(info.getName());
            commodity.setPicUrl(info.getPicUrl());
            commodity.setPrice(info.getPrice());
            commodity.setFinalPrice(info.getFinalPrice());
            commodity.setCount(info.getCount());
            commodity.setOrderFee(info.getOrderFee());
            commodity.setWeight(info.getWeight());
            commodity.setGift(info.isGift());
            list.add(commodity);
        }
        return list;
    }

    /**
     * 按配送方式进入订单详情：1 快递，2 门店配送，3 自提；用过优惠券时带上优惠券 id
     */
    private void openOrderDetail(Context context, int position) {
        // Drops stale positions, e.g. a tap delivered after the list has shrunk.
        if (position < 0 || position >= getData().size()) {
            return;
        }
        OrderBeanRequest.ListBean item = getData().get(position);
        Class<?> target;
        switch (item.getDeliveryType()) {
            case 1:
                target = OrderDetailsExpressActivity.class;
                break;
            case 2:
                target = OrderDetailsStoreDeliveryActivity.class;
                break;
            case 3:
                target = OrderDetailsReachActivity.class;
                break;
            // An unknown delivery type opens nothing.
            default:
                return;
        }
        Intent intent = new Intent(context, target);
        intent.putExtra("orderNo", item.getOrderNo());
        OrderBeanRequest.ListBean.UsedCoupon usedCoupon = item.getUsedCoupon();
        // orderNo is always sent; couponId is added only when the order used a coupon with a
        // non-empty id.
        if (usedCoupon != null && !StringUtils.isEmpty(usedCoupon.getCouponId())) {
            intent.putExtra("couponId", usedCoupon.getCouponId());
        }
        context.startActivity(intent);
    }

    /**
     * 订单行上交给页面处理的操作
     */
    public interface OnReceiptGoodsClickListener {

        /**
         * 确认收货
         */
        void onReceiptClick(OrderBeanRequest.ListBean listBean);

        /**
         * 删除订单（“更多”里的删除）；position 是该订单在列表中的位置
         */
        void onDeleteClick(OrderBeanRequest.ListBean listBean, int position);
    }
}
