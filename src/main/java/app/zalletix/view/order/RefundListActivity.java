/*
 * Configures SimplePagedListActivity to page through the refundList array returned by
 * getRefundList, optionally narrowed to one order. Each item's trade id, date, status and amount
 * go into a row.
 */
package app.zalletix.view.order;

import org.json.JSONObject;

import java.util.Map;

import app.zalletix.center.CenterNavigator;
import app.zalletix.view.SimplePagedListActivity;

/**
 * 退款/售后列表：按页列出退款单和退货单（订单号、申请时间、状态、金额），点一条打开对应的售后详情
 * （refundType 4 为退款单，其他为退货单）。
 */
public class RefundListActivity extends SimplePagedListActivity {

    static final String METHOD_REFUND_LIST = "getRefundList";

    @Override
    protected String pageTitle() {
        return "退款/售后";
    }

    @Override
    protected String listMethod() {
        return METHOD_REFUND_LIST;
    }

    @Override
    protected String listKey() {
        return "refundList";
    }

    @Override
    protected String emptyText() {
        return "暂无售后记录";
    }

    /** 从订单详情打开时（extra order_id）只列这个订单的售后 */
    @Override
    protected Map<String, String> listParams() {
        Map<String, String> params = super.listParams();
        String orderId = getIntent().getStringExtra("order_id");
        // Without the extra no TradeId is sent, so the list is not narrowed to a single order.
        if (orderId != null) {
            params.put("TradeId", orderId);
        }
        return params;
    }

    @Override
    protected void bindRow(RowViews row, JSONObject item) {
        row.titleTv.setText("订单号：" + item.optString("tradeId"));
        row.subTv.setText(item.optString("created"));
        row.rightTv.setText(item.optString("refundStatusName") + "\n¥" + item.optString("refundAmount"));
    }

    @Override
    protected void onRowClick(JSONObject item) {
        // Passes refundType as an int, which optInt turns into 0 when the key is missing, together
        // with refundId; CenterNavigator picks the detail screen from these values.
        CenterNavigator.openRefundDetail(this, item.optInt("refundType"), item.optString("refundId"), false);
    }
}
