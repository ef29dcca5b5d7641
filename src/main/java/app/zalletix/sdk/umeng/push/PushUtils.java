/*
 * Opens a push message, given either a Umeng UMessage or the JSON body of a vendor-channel click.
 * The first choice is the custom linkType and linkValue extras, which go to DecorationClickProxy
 * exactly like a decoration jump. Without a usable linkType, a message whose after_open asks for a
 * URL opens that URL in an in-app web page; otherwise nothing happens.
 */
package app.zalletix.sdk.umeng.push;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.h5.presenter.WebPageHandlePresenter;
import app.zalletix.zpage.decoration.DecorationClickProxy;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 打开推送消息：App 启动时保存的友盟消息（或厂商通道传来的消息 json）在首页打开。
 * 消息的自定义参数 linkType / linkValue 与装修跳转相同，交给 DecorationClickProxy；
 * 没有这两个参数而消息要求打开网页时，在应用内打开网页。
 */
public class PushUtils {

    private static final String TAG = "PushUtils";
    private static final String KEY_LINK_TYPE = "linkType";
    private static final String KEY_LINK_VALUE = "linkValue";

    private final Context context;

    private PushUtils(Context context) {
        this.context = context;
    }

    public static PushUtils getPushUtils(Context context) {
        // Returns a new instance bound to the given context on every call; nothing is shared
        // between calls.
        return new PushUtils(context);
    }

    /**
     * @param message 友盟消息；为 null 时解析 body
     * @param body    厂商通道点击时收到的消息 json
     */
    public void onMsg(UMessage message, String body) {
        UMessage msg = message;
        // body is parsed only when message is null; a non-null message makes body irrelevant.
        if (msg == null && !TextUtils.isEmpty(body)) {
            try {
                msg = new UMessage(new JSONObject(body));
            } catch (JSONException e) {
                Log.w(TAG, "推送消息解析失败: " + body, e);
                // Malformed JSON logs and stops, with no web fallback.
                return;
            }
        }
        if (msg == null) return;

        Map<String, String> extra = msg.extra;
        // A present but blank linkType skips straight to the URL check.
        if (extra != null && !TextUtils.isEmpty(extra.get(KEY_LINK_TYPE))) {
            try {
                DecorationEntity.DecorationDetail detail = new DecorationEntity.DecorationDetail();
                // trim accepts values such as " 3 " as 3; a non-numeric value throws, is logged,
                // and falls through to the URL fallback instead of returning.
                detail.setLinkType(Integer.parseInt(extra.get(KEY_LINK_TYPE).trim()));
                detail.setLinkValue(extra.get(KEY_LINK_VALUE));
                DecorationClickProxy.getInstance().jumpByLinkType(context, detail);
                return;
            } catch (NumberFormatException e) {
                Log.w(TAG, "推送消息的 linkType 不是数字: " + extra.get(KEY_LINK_TYPE));
            }
        }
        // Needs both the go-url after-open action and a non-empty url.
        if (UMessage.NOTIFICATION_GO_URL.equals(msg.after_open) && !TextUtils.isEmpty(msg.url)) {
            new WebPageHandlePresenter(context).startPage(msg.url);
        }
    }
}
