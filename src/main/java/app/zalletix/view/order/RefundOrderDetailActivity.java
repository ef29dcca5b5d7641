/*
 * Shows one refund record as a titled page with a status line and label/value rows. The overrides
 * give SimpleInfoActivity the page title, the query method getRefundMoneyDetail and its MoneyId
 * parameter, and showInfo turns the JSON result into a status line and six rows in a fixed order.
 */
package app.zalletix.view.order;

import org.json.JSONObject;

import java.util.Map;

import app.zalletix.view.SimpleInfoActivity;

/**
 * 退款单详情（extra money_id）：退款状态、退款金额、退款原因和说明、申请时间和退回的账户。查询 getRefundMoneyDetail。
 */
public class RefundOrderDetailActivity extends SimpleInfoActivity {

    static final String METHOD_REFUND_MONEY_DETAIL = "getRefundMoneyDetail";

    @Override
    protected String pageTitle() {
        return "退款详情";
    }

    @Override
    protected String infoMethod() {
        return METHOD_REFUND_MONEY_DETAIL;
    }

    @Override
    protected Map<String, String> infoParams() {
        // Builds on the parent's parameter map so any fields it already holds are kept; MoneyId is
        // added on top.
        Map<String, String> params = super.infoParams();
        String moneyId = getIntent().getStringExtra("money_id");
        // A missing extra is sent as an empty MoneyId rather than a null map value.
        params.put("MoneyId", moneyId == null ? "" : moneyId);
        return params;
    }

    @Override
    protected void showInfo(JSONObject result) {
        setStatus(result.optString("refundStatusName"));
        addRow("订单号", result.optString("tradeId"));
        // optString uses the "0.00" fallback only when the key is missing; the other rows fall
        // back to an empty string.
        addRow("退款金额", "¥" + result.optString("refundAmount", "0.00"));
        addRow("退款原因", result.optString("refundReason"));
        addRow("退款说明", result.optString("refundRemark"));
        addRow("申请时间", result.optString("created"));
        addRow("退回账户", result.optString("refundAccount"));
    }
}
