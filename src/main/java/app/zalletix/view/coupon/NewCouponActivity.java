/*
 * Lists the customer's coupons page by page through the shared paged-list base, always asking for
 * status 0. A tap opens the coupon detail screen with the item's type, record id, terminal and
 * code.
 */
package app.zalletix.view.coupon;

import android.content.Intent;

import org.json.JSONObject;

import java.util.Map;

import app.zalletix.view.SimplePagedListActivity;

/**
 * 我的优惠券：按页列出顾客领到的券（券名、面额、有效期和状态），点一张打开券详情（VoucherDetailNewActivity，
 * 带 CouponType、recordId、useCouponTerminal、couponCode）。
 */
public class NewCouponActivity extends SimplePagedListActivity {

    static final String METHOD_COUPON_LIST = "getMyCouponList";

    @Override
    protected String pageTitle() {
        return "我的优惠券";
    }

    @Override
    protected String listMethod() {
        return METHOD_COUPON_LIST;
    }

    @Override
    protected String listKey() {
        return "couponList";
    }

    @Override
    protected String emptyText() {
        return "暂无优惠券";
    }

    @Override
    protected Map<String, String> listParams() {
        Map<String, String> params = super.listParams();
        // The status filter is fixed at "0"; this screen never sends any other value.
        params.put("CouponStatus", "0");
        return params;
    }

    @Override
    protected void bindRow(RowViews row, JSONObject item) {
        // couponTitle is used only when couponName is absent; an empty couponName is kept as is.
        String name = item.optString("couponName", item.optString("couponTitle"));
        row.titleTv.setText(name);
        row.subTv.setText("有效期至 " + item.optString("endTime"));
        // As the product page's coupon list: a 代金券 by its value, the others by what they take off (满20享9折, 免配送费).
        row.rightTv.setText(item.optInt("couponType", 1) == 1 ? "¥" + item.optString("couponValue") : item.optString("couponTitle"));
    }

    @Override
    protected void onRowClick(JSONObject item) {
        Intent intent = new Intent(this, VoucherDetailNewActivity.class);
        // Missing fields fall back to type 1 and terminal 2, the same type default the row's
        // right-hand text uses.
        intent.putExtra("CouponType", item.optInt("couponType", 1));
        intent.putExtra("recordId", item.optString("recordId"));
        intent.putExtra("useCouponTerminal", item.optInt("useCouponTerminal", 2));
        intent.putExtra("couponCode", item.optString("couponCode"));
        startActivity(intent, false);
    }
}
