/*
 * Lists wallet income and spending records through the paged-list base, one row per record with
 * its title, time and signed amount.
 */
package app.zalletix.view.customer;

import org.json.JSONObject;

import app.zalletix.view.SimplePagedListActivity;

/**
 * 钱包账户明细：按页列出余额的收支记录（说明、时间、金额，收入为正、支出为负）。
 */
public class AccountDetailActivity extends SimplePagedListActivity {

    static final String METHOD_ACCOUNT_DETAIL = "getAccountDetailList";

    @Override
    protected String pageTitle() {
        return "账户明细";
    }

    @Override
    protected String listMethod() {
        return METHOD_ACCOUNT_DETAIL;
    }

    @Override
    protected String listKey() {
        return "detailList";
    }

    @Override
    protected String emptyText() {
        return "暂无收支记录";
    }

    @Override
    protected void bindRow(RowViews row, JSONObject item) {
        row.titleTv.setText(item.optString("title"));
        row.subTv.setText(item.optString("created"));
        double amount = item.optDouble("amount", 0);
        // Only positive amounts get a "+": "12.50" shows "+12.50", "-3" keeps its own sign, and
        // zero or a value that cannot be parsed shows with no sign.
        row.rightTv.setText((amount > 0 ? "+" : "") + item.optString("amount"));
    }
}
