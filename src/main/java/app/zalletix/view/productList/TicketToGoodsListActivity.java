/*
 * Pages through the goods a coupon can be used on by filling in SimplePagedListActivity's hooks:
 * method name, result key, empty text, request parameters, row binding and row click. The coupon
 * is chosen by the recordId extra, and tapping a row opens goods detail.
 */
package app.zalletix.view.productList;

import org.json.JSONObject;

import java.util.Map;

import app.zalletix.center.CenterNavigator;
import app.zalletix.utils.StoreUtils;
import app.zalletix.view.SimplePagedListActivity;

/**
 * 优惠券可用的商品：按页列出某张券（extra recordId）适用的商品，标题为券的说明（secondTitle），
 * 点商品打开商品详情。
 */
public class TicketToGoodsListActivity extends SimplePagedListActivity {

    static final String METHOD_COUPON_GOODS = "getCouponGoodsList";

    @Override
    protected String pageTitle() {
        String title = getIntent().getStringExtra("secondTitle");
        // Falls back to a fixed title when the extra is missing or empty.
        return title == null || title.isEmpty() ? "可用商品" : title;
    }

    @Override
    protected String listMethod() {
        return METHOD_COUPON_GOODS;
    }

    @Override
    protected String listKey() {
        return "items";
    }

    @Override
    protected String emptyText() {
        return "暂无可用商品";
    }

    @Override
    protected Map<String, String> listParams() {
        Map<String, String> params = super.listParams();
        String recordId = getIntent().getStringExtra("recordId");
        // A missing recordId is sent as an empty string rather than left out.
        params.put("RecordId", recordId == null ? "" : recordId);
        // useCouponTerminal defaults to 2 when the extra is absent.
        params.put("UseCouponTerminal", String.valueOf(getIntent().getIntExtra("useCouponTerminal", 2)));
        params.put("StoreId", String.valueOf(StoreUtils.getStoreId(this)));
        return params;
    }

    @Override
    protected void bindRow(RowViews row, JSONObject item) {
        row.setImage(item.optString("picUrl"));
        row.titleTv.setText(item.optString("title"));
        row.rightTv.setText("¥" + item.optString("memberPrice"));
    }

    @Override
    protected void onRowClick(JSONObject item) {
        // Uses the row's storeId when it has one, otherwise the current store.
        CenterNavigator.startGoodsDetail(this, item.optString("localItemId"), item.optString("storeId", String.valueOf(StoreUtils.getStoreId(this))));
    }
}
