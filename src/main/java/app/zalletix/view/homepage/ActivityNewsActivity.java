/*
 * Uses the SimplePagedListActivity row-binding and click hooks, but overrides onDataPrepare to
 * call getInformationList directly. The call passes the store id, the session city, the base page
 * index and size, and type 2. The informationItemList text is parsed into JSONObjects and passed
 * with the server total to executeOnLoadDataSuccess.
 */
package app.zalletix.view.homepage;

import com.u1city.androidframe.common.collection.NumberParser;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.zalletix.api.ApiManager;
import app.zalletix.center.CenterNavigator;
import app.zalletix.core.AppSession;
import app.zalletix.view.SimplePagedListActivity;

/**
 * 门店的活动资讯（extra storeId）：按页列出活动文章（封面、标题、发布时间），点一篇打开文章详情。
 * 数据来自 getInformationList（类型 2 活动，Result 的 informationItemList）。
 */
public class ActivityNewsActivity extends SimplePagedListActivity {

    /** 资讯类型：活动 */
    static final int TYPE_ACTIVITY = 2;

    /**
     * The extra is read as an Object so that either a number or a string storeId can be parsed to
     * an int.
     */
    private int storeId() {
        Object value = getIntent().getExtras() == null ? null : getIntent().getExtras().get("storeId");
        return NumberParser.parseInt(value);
    }

    @Override
    protected String pageTitle() {
        return "活动资讯";
    }

    @Override
    protected String listMethod() {
        return "getInformationList";
    }

    @Override
    protected String listKey() {
        // onDataPrepare reads this same key, so changing it changes which array is parsed.
        return "informationItemList";
    }

    @Override
    protected void onDataPrepare(final boolean isRefresh) {
        ApiManager.getInstance().getInformationList(storeId(), AppSession.getCityId(), getIndexPage(), getPageSize(), TYPE_ACTIVITY,
                new HttpCallback(this) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        List<JSONObject> rows = new ArrayList<>();
                        String json = response.optString(listKey());
                        // Only text that starts with [ is parsed, so a missing or non-array value
                        // gives an empty page instead of a JSONException.
                        if (json != null && json.trim().startsWith("[")) {
                            JSONArray array = new JSONArray(json);
                            for (int i = 0; i < array.length(); i++) {
                                // Entries that are not objects are skipped, so there can be fewer
                                // rows than array elements.
                                if (array.optJSONObject(i) != null) {
                                    rows.add(array.optJSONObject(i));
                                }
                            }
                        }
                        // The server total is passed on, not rows.size().
                        executeOnLoadDataSuccess(rows, response.getTotal(), isRefresh);
                    }

                    @Override
                    public void onError(int errorCode) {
                        executeOnLoadFinish();
                    }
                });
    }

    @Override
    protected void bindRow(RowViews row, JSONObject item) {
        row.setImage(item.optString("picUrl"));
        row.titleTv.setText(item.optString("title"));
        row.subTv.setText(item.optString("created"));
    }

    @Override
    protected void onRowClick(JSONObject item) {
        // storeId() is read again here, so the detail opens for the same store as the list.
        CenterNavigator.startInfoDetail(this, item.optString("itemWikipediaId"), storeId());
    }
}
