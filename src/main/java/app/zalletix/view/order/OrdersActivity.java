/*
 * Extends SimplePagedListActivity with a row of tabs added at runtime. The selected tab's index is
 * sent as the OrderStatus param on each list request. Switching tabs stores the new index and
 * calls getData(true) to request the list again.
 */
package app.zalletix.view.order;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.json.JSONObject;

import java.util.Map;

import app.zalletix.R;
import app.zalletix.center.CenterNavigator;
import app.zalletix.view.SimplePagedListActivity;

/**
 * 我的订单：顶部五个页签（全部、待付款、待发货、待收货、已完成，对应 OrderStatus 0–4，
 * 打开时由 CenterNavigator.EXTRA_ORDER_TAB 选定），下面按页列出订单（订单号、时间、状态和实付金额），
 * 点一单打开订单详情。
 */
public class OrdersActivity extends SimplePagedListActivity {

    static final String METHOD_ORDER_LIST = "getOrderList";
    private static final String[] TABS = {"全部", "待付款", "待发货", "待收货", "已完成"};

    private int orderStatus;

    @Override
    public void initView() {
        // Clamped to 0..4, so an extra of 7 selects 已完成 and -1 selects 全部. It is set before
        // super.initView, so the status is in place before the base class's setup runs.
        orderStatus = Math.max(0, Math.min(TABS.length - 1, getIntent().getIntExtra(CenterNavigator.EXTRA_ORDER_TAB, 0)));
        super.initView();
        RadioGroup tabs = (RadioGroup) findViewById(R.id.simple_paged_list_tabs_rg);
        tabs.setVisibility(android.view.View.VISIBLE);
        for (int i = 0; i < TABS.length; i++) {
            RadioButton tab = new RadioButton(this);
            // Ids are index + 1, and the listener subtracts 1. For example, 待发货 at index 2 has id
            // 3 and sends OrderStatus 2.
            tab.setId(i + 1);
            tab.setText(TABS[i]);
            tab.setButtonDrawable(null);
            tab.setGravity(android.view.Gravity.CENTER);
            tabs.addView(tab, new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        // Checked before the listener is attached, so the initial selection does not trigger an
        // extra reload.
        tabs.check(orderStatus + 1);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                orderStatus = checkedId - 1;
                getData(true);
            }
        });
    }

    @Override
    protected String pageTitle() {
        return "我的订单";
    }

    @Override
    protected String listMethod() {
        return METHOD_ORDER_LIST;
    }

    @Override
    protected String listKey() {
        return "orderList";
    }

    @Override
    protected String emptyText() {
        return "暂无订单";
    }

    @Override
    protected Map<String, String> listParams() {
        Map<String, String> params = super.listParams();
        params.put("OrderStatus", String.valueOf(orderStatus));
        return params;
    }

    @Override
    protected void bindRow(RowViews row, JSONObject item) {
        // Shows taobaoTradeId, and falls back to tid only when that key is absent.
        row.titleTv.setText("订单号：" + item.optString("taobaoTradeId", item.optString("tid")));
        row.subTv.setText(item.optString("createDate") + "  共" + item.optString("totalItemNum", "0") + "件");
        row.rightTv.setText(item.optString("status") + "\n¥" + item.optString("payment"));
    }

    @Override
    protected void onRowClick(JSONObject item) {
        // The detail screen is opened by tid, which may differ from the order number shown in the
        // row.
        CenterNavigator.openOrderDetail(this, item.optString("tid"), "0");
    }
}
