/*
 * Gives SimpleInfoActivity the title, the method name and a ReturnGoodsId param from the intent,
 * then maps the returned JSON to a status line and rows in a fixed order.
 */
package app.zalletix.view.order;

import org.json.JSONObject;

import java.util.Map;

import app.zalletix.view.SimpleInfoActivity;

/**
 * 退货单详情（extra return_goods_id）：退货状态、退货商品和数量、退款金额、退货原因、申请时间和退货地址。
 * 查询 getReturnGoodsDetail。
 */
public class RefundGoodsOrderDetailsActivity extends SimpleInfoActivity {

    static final String METHOD_RETURN_GOODS_DETAIL = "getReturnGoodsDetail";

    @Override
    protected String pageTitle() {
        return "退货详情";
    }

    @Override
    protected String infoMethod() {
        return METHOD_RETURN_GOODS_DETAIL;
    }

    @Override
    protected Map<String, String> infoParams() {
        Map<String, String> params = super.infoParams();
        String goodsId = getIntent().getStringExtra("return_goods_id");
        // A missing extra is sent as an empty ReturnGoodsId rather than left out.
        params.put("ReturnGoodsId", goodsId == null ? "" : goodsId);
        return params;
    }

    @Override
    protected void showInfo(JSONObject result) {
        setStatus(result.optString("returnStatusName"));
        addRow("订单号", result.optString("tradeId"));
        addRow("退货商品", result.optString("title"));
        addRow("退货数量", result.optString("returnNum"));
        // Only the amount has a default: a missing refundAmount shows ¥0.00, while the other
        // missing fields show empty text.
        addRow("退款金额", "¥" + result.optString("refundAmount", "0.00"));
        addRow("退货原因", result.optString("returnReason"));
        addRow("申请时间", result.optString("created"));
        addRow("退货地址", result.optString("returnAddress"));
    }
}
