package app.zalletix.zpage.live.adapter;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import app.zalletix.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The chat lines of the live room. A line "nick:message" shows the nick in the accent colour;
 * other lines (the room notice, entry notices) are shown as they are.
 */
public class LiveMsgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private static final int NICK_COLOR = 0xFFFFD36B;

    public LiveMsgAdapter(List<String> data) {
        super(R.layout.item_live_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        String text = readable(item);
        int colon = text.indexOf(':');
        if (colon > 0 && colon < 20) {
            SpannableString span = new SpannableString(text);
            span.setSpan(new ForegroundColorSpan(NICK_COLOR), 0, colon + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_msg, span);
        } else {
            helper.setText(R.id.tv_msg, text);
        }
    }

    /**
     * Custom group messages (type "Text", "EnterLiveRemind") arrive as JSON: their nick and text
     * are shown as "nick:text", or the text alone. Plain lines are shown as they are.
     */
    private static String readable(String item) {
        if (item == null) {
            return "";
        }
        String trimmed = item.trim();
        if (!trimmed.startsWith("{")) {
            return item;
        }
        try {
            JSONObject json = new JSONObject(trimmed);
            String nick = firstOf(json, "nickName", "nick", "userName");
            String content = firstOf(json, "text", "msg", "message", "content");
            if (TextUtils.isEmpty(content)) {
                return item;
            }
            return TextUtils.isEmpty(nick) ? content : nick + ":" + content;
        } catch (JSONException e) {
            return item;
        }
    }

    private static String firstOf(JSONObject json, String... keys) {
        for (String key : keys) {
            String value = json.optString(key, "");
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }
}
