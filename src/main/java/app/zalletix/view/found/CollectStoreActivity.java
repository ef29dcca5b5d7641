/*
 * Supplies the SimplePagedListActivity hooks for the followed-store list. Rows are JSONObjects
 * read with opt calls, and a tap opens SubbranchInfoActivity.
 */
package app.zalletix.view.found;

import android.content.Intent;

import org.json.JSONObject;

import app.zalletix.view.SimplePagedListActivity;

/**
 * 我收藏（关注）的门店：按页列出门店（logo、店名、地址、距离），点一家打开门店详情（SubbranchInfoActivity）。
 */
public class CollectStoreActivity extends SimplePagedListActivity {

    static final String METHOD_COLLECT_STORE_LIST = "getAttentionStoreList";

    @Override
    protected String pageTitle() {
        return "我的门店";
    }

    @Override
    protected String listMethod() {
        return METHOD_COLLECT_STORE_LIST;
    }

    @Override
    protected String listKey() {
        return "storeList";
    }

    @Override
    protected String emptyText() {
        return "还没有关注的门店";
    }

    @Override
    protected void bindRow(RowViews row, JSONObject item) {
        row.setImage(item.optString("storeLogo"));
        row.titleTv.setText(item.optString("storeName"));
        row.subTv.setText(item.optString("storeAddress"));
        // The distance is shown exactly as the server sends it, with no formatting, unlike
        // SubbranchAdapter.
        row.rightTv.setText(item.optString("distance"));
    }

    @Override
    protected void onRowClick(JSONObject item) {
        Intent intent = new Intent(this, SubbranchInfoActivity.class);
        // The storeId is passed as a string extra under the same key that SubbranchAdapter uses.
        intent.putExtra("storeId", item.optString("storeId"));
        startActivity(intent, false);
    }
}
