/*
 * Supplies the SimplePagedListActivity hooks for one store's group-buy list. It adds the storeId
 * extra to the base request parameters and binds each JSONObject row.
 */
package app.zalletix.view.groupOn;

import org.json.JSONObject;

import java.util.Map;

import app.zalletix.center.CenterNavigator;
import app.zalletix.view.SimplePagedListActivity;

/**
 * 门店的拼团商品（extra storeId）：按页列出正在拼团的商品（图片、标题、几人团、拼团价），点一件打开商品详情。
 */
public class GroupOnActivity extends SimplePagedListActivity {

    static final String METHOD_GROUP_ON_LIST = "getGroupOnList";

    @Override
    protected String pageTitle() {
        return "拼团";
    }

    @Override
    protected String listMethod() {
        return METHOD_GROUP_ON_LIST;
    }

    @Override
    protected String listKey() {
        return "groupList";
    }

    @Override
    protected String emptyText() {
        return "暂无拼团商品";
    }

    @Override
    protected Map<String, String> listParams() {
        Map<String, String> params = super.listParams();
        String storeId = getIntent().getStringExtra("storeId");
        // The server key is StoreId with a capital S; a missing extra is sent as an empty string.
        params.put("StoreId", storeId == null ? "" : storeId);
        return params;
    }

    @Override
    protected void bindRow(RowViews row, JSONObject item) {
        row.setImage(item.optString("picUrl"));
        row.titleTv.setText(item.optString("title"));
        // For example, groupNum 3 shows 3人团; a missing field shows only 人团.
        row.subTv.setText(item.optString("groupNum") + "人团");
        row.rightTv.setText("¥" + item.optString("groupPrice"));
    }

    @Override
    protected void onRowClick(JSONObject item) {
        // The row's own storeId is used when the row has that key; otherwise the intent's storeId
        // is used, which may be null.
        CenterNavigator.startGoodsDetail(this, item.optString("localItemId"), item.optString("storeId", getIntent().getStringExtra("storeId")));
    }
}
