/*
 * Fills the paged list of SimplePagedListActivity with one brand's goods. The hooks supply the
 * request method, the response key that holds the rows, the brand and store parameters read from
 * the intent, and how each row shows its picture, title and member price.
 */
package app.zalletix.view.productList;

import org.json.JSONObject;

import java.util.Map;

import app.zalletix.center.CenterNavigator;
import app.zalletix.view.SimplePagedListActivity;

/**
 * 品牌专区：按页列出一个品牌的商品（extra CURRENT_BRAND_ID；CURRENT_BRAND_STOREID 为门店，0 为不限门店），
 * 点商品打开商品详情。
 */
public class BrandPrefectureRcyActivity extends SimplePagedListActivity {

    static final String METHOD_BRAND_GOODS = "getBrandGoodsList";

    @Override
    protected String pageTitle() {
        return "品牌专区";
    }

    @Override
    protected String listMethod() {
        return METHOD_BRAND_GOODS;
    }

    @Override
    protected String listKey() {
        return "items";
    }

    @Override
    protected String emptyText() {
        return "该品牌暂无商品";
    }

    @Override
    protected Map<String, String> listParams() {
        Map<String, String> params = super.listParams();
        // Missing extras fall back to 0, so a launch without CURRENT_BRAND_ID requests brand 0.
        params.put("BrandId", String.valueOf(getIntent().getIntExtra("CURRENT_BRAND_ID", 0)));
        params.put("StoreId", String.valueOf(getIntent().getIntExtra("CURRENT_BRAND_STOREID", 0)));
        return params;
    }

    @Override
    protected void bindRow(RowViews row, JSONObject item) {
        row.setImage(item.optString("picUrl"));
        row.titleTv.setText(item.optString("title"));
        // optString returns an empty string for a missing key, so a row without memberPrice shows
        // only the currency sign.
        row.rightTv.setText("¥" + item.optString("memberPrice"));
    }

    @Override
    protected void onRowClick(JSONObject item) {
        // The row's own storeId takes priority; the intent's store is used only when the item has
        // no storeId key.
        String storeId = item.optString("storeId", String.valueOf(getIntent().getIntExtra("CURRENT_BRAND_STOREID", 0)));
        CenterNavigator.startGoodsDetail(this, item.optString("localItemId"), storeId);
    }
}
