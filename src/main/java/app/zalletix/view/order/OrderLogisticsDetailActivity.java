/*
 * Plugs into SimpleInfoActivity by supplying the page title, the method name and the request
 * params taken from the intent. Its showInfo turns the result JSON into a status line and
 * label/value rows.
 */
package app.zalletix.view.order;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

import app.zalletix.view.SimpleInfoActivity;

/**
 * 订单（或其中一个包裹）的物流详情：快递公司、运单号，以及按时间倒序的物流轨迹。
 * extra order_id 为订单号，package_id（多包裹时）为包裹 id；查询 getOrderLogistics。
 */
public class OrderLogisticsDetailActivity extends SimpleInfoActivity {

    static final String METHOD_ORDER_LOGISTICS = "getOrderLogistics";

    @Override
    protected String pageTitle() {
        return "物流详情";
    }

    @Override
    protected String infoMethod() {
        return METHOD_ORDER_LOGISTICS;
    }

    @Override
    protected Map<String, String> infoParams() {
        // Adds to the base params. A missing order id is sent as an empty TradeId rather than left
        // out; PackageId is sent only when the caller passed a package id.
        Map<String, String> params = super.infoParams();
        String orderId = getIntent().getStringExtra("order_id");
        params.put("TradeId", orderId == null ? "" : orderId);
        String packageId = getIntent().getStringExtra("package_id");
        if (packageId != null) {
            params.put("PackageId", packageId);
        }
        return params;
    }

    @Override
    protected void showInfo(JSONObject result) {
        // A missing logisticsStatus falls back to 物流信息; missing express fields show as empty text.
        setStatus(result.optString("logisticsStatus", "物流信息"));
        addRow("快递公司", result.optString("expressName"));
        addRow("运单号", result.optString("expressNo"));
        JSONArray traces = result.optJSONArray("traceList");
        if (traces == null || traces.length() == 0) {
            addRow("物流轨迹", "暂无物流信息");
            return;
        }
        // Rows are added in array order, so the user sees the server's ordering. Entries that are
        // not objects are skipped.
        for (int i = 0; i < traces.length(); i++) {
            JSONObject trace = traces.optJSONObject(i);
            if (trace != null) {
                addRow(trace.optString("time"), trace.optString("context"));
            }
        }
    }
}
