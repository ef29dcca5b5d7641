/*
 * Fills the SimpleInfoActivity hooks. The request adds DynamicId to the base parameters. showInfo
 * puts the content into the status area, then appends one row for the time, one for the likes and
 * one for every comment.
 */
package app.zalletix.view.guiderStation;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

import app.zalletix.view.SimpleInfoActivity;

/**
 * 导购动态详情（extra dynamicId；actionType 1 为从评论进入）：动态的文字、发布时间、点赞数，以及下面的评论。
 * 查询 getDynamicDetail。
 */
public class ShopGuideDynamicDetailActivity extends SimpleInfoActivity {

    static final String METHOD_DYNAMIC_DETAIL = "getDynamicDetail";

    @Override
    protected String pageTitle() {
        return "动态详情";
    }

    @Override
    protected String infoMethod() {
        return METHOD_DYNAMIC_DETAIL;
    }

    @Override
    protected Map<String, String> infoParams() {
        Map<String, String> params = super.infoParams();
        // The extra is read as an Object and converted to text, so an int or a String dynamicId
        // both work; a missing one is sent as an empty string.
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("dynamicId");
        params.put("DynamicId", id == null ? "" : String.valueOf(id));
        return params;
    }

    @Override
    protected void showInfo(JSONObject result) {
        setStatus(result.optString("content"));
        addRow("发布时间", result.optString("created"));
        // praiseNum falls back to 0 only when the key is absent.
        addRow("点赞", result.optString("praiseNum", "0"));
        JSONArray comments = result.optJSONArray("commentList");
        if (comments == null) {
            return;
        }
        for (int i = 0; i < comments.length(); i++) {
            JSONObject comment = comments.optJSONObject(i);
            // Null entries in commentList are skipped; each remaining comment becomes a nick and
            // content row.
            if (comment != null) {
                addRow(comment.optString("nick"), comment.optString("content"));
            }
        }
    }
}
