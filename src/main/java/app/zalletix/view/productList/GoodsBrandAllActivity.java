/*
 * Supplies SimplePagedListActivity with a brand list. It provides the title from the BrandName
 * extra, the request method and response key, and the class and store parameters. Each row shows a
 * logo and a name, and a click opens BrandPrefectureRcyActivity for that brand in the current
 * store.
 */
package app.zalletix.view.productList;

import android.content.Intent;

import com.u1city.androidframe.common.collection.NumberParser;

import org.json.JSONObject;

import java.util.Map;

import app.zalletix.utils.StoreUtils;
import app.zalletix.view.SimplePagedListActivity;

/**
 * 全部品牌（或某个品牌分类下的全部品牌：extra BrandClassId、BrandName）：按页列出品牌（logo 和名称），
 * 点一个打开品牌专区。
 */
public class GoodsBrandAllActivity extends SimplePagedListActivity {

    static final String METHOD_BRAND_LIST = "getBrandList";

    @Override
    protected String pageTitle() {
        String name = getIntent().getStringExtra("BrandName");
        // A null or empty BrandName falls back to the all-brands title.
        return name == null || name.isEmpty() ? "全部品牌" : name;
    }

    @Override
    protected String listMethod() {
        return METHOD_BRAND_LIST;
    }

    @Override
    protected String listKey() {
        return "brandList";
    }

    @Override
    protected Map<String, String> listParams() {
        Map<String, String> params = super.listParams();
        String classId = getIntent().getStringExtra("BrandClassId");
        // A missing class id is sent as an empty string rather than being left out.
        params.put("BrandClassId", classId == null ? "" : classId);
        params.put("StoreId", String.valueOf(StoreUtils.getStoreId(this)));
        return params;
    }

    @Override
    protected void bindRow(RowViews row, JSONObject item) {
        row.setImage(item.optString("brandLogo"));
        row.titleTv.setText(item.optString("brandName"));
    }

    @Override
    protected void onRowClick(JSONObject item) {
        Intent intent = new Intent(this, BrandPrefectureRcyActivity.class);
        intent.putExtra("isBrand", "brand");
        // brandId comes from the JSON as a string and is parsed to the int extra that the brand
        // page reads; the store comes from StoreUtils, not from the item.
        intent.putExtra("CURRENT_BRAND_ID", NumberParser.toInt(item.optString("brandId")));
        intent.putExtra("CURRENT_BRAND_STOREID", StoreUtils.getStoreId(this));
        startActivity(intent, false);
    }
}
