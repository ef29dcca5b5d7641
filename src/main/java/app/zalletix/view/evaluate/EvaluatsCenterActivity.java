/*
 * Supplies the SimplePagedListActivity hooks for the evaluation list: the title, the server
 * method, the result key that holds the rows, the empty text, how each JSONObject row is shown and
 * where a tap leads.
 */
package app.zalletix.view.evaluate;

import org.json.JSONObject;

import app.zalletix.center.CenterNavigator;
import app.zalletix.view.SimplePagedListActivity;

/**
 * 评价中心：按页列出已收货、可以评价的商品（图片、标题、规格、是否已评价），点一件打开该商品的评价列表。
 */
public class EvaluatsCenterActivity extends SimplePagedListActivity {

    static final String METHOD_EVALUATE_LIST = "getWaitEvaluateList";

    @Override
    protected String pageTitle() {
        return "评价中心";
    }

    @Override
    protected String listMethod() {
        return METHOD_EVALUATE_LIST;
    }

    @Override
    protected String listKey() {
        return "itemList";
    }

    @Override
    protected String emptyText() {
        return "暂无可评价的商品";
    }

    @Override
    protected void bindRow(RowViews row, JSONObject item) {
        row.setImage(item.optString("picUrl"));
        row.titleTv.setText(item.optString("title"));
        row.subTv.setText(item.optString("skuName"));
        // Only isEvaluate 1 counts as evaluated; a missing field or any other value shows 去评价.
        row.rightTv.setText(item.optInt("isEvaluate") == 1 ? "已评价" : "去评价");
    }

    @Override
    protected void onRowClick(JSONObject item) {
        CenterNavigator.startEvaluationList(this, item.optInt("localItemId"));
    }
}
