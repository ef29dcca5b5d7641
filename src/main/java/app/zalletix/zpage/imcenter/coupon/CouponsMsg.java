/*
 * Carries one text field, couponsGson, through RongCloud. encode writes it as the single key of a
 * UTF-8 JSON object and the byte[] constructor reads it back, while writeToParcel and the Parcel
 * constructor copy it across processes. ISCOUNTED makes the message stored and counted as unread.
 */
package app.zalletix.zpage.imcenter.coupon;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * 融云自定义消息：导购发放的优惠券。内容是优惠券信息的 JSON 文本（CouponInfoEntity），由 CouponProvider 显示。
 */
@MessageTag(value = "app:CouponsMsg", flag = MessageTag.ISCOUNTED)
public class CouponsMsg extends MessageContent {

    private static final String TAG = "CouponsMsg";
    private static final String KEY_COUPONS = "couponsGson";

    private String couponsGson;

    public CouponsMsg() {
    }

    public CouponsMsg(String couponsGson) {
        this.couponsGson = couponsGson;
    }

    /**
     * 从消息的字节内容解码
     */
    public CouponsMsg(byte[] data) {
        // If the bytes are not valid JSON, the error is only logged and couponsGson stays null, so
        // readers must allow for null.
        super(data);
        if (data == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // Yields null when the key is absent.
            couponsGson = json.optString(KEY_COUPONS, null);
        } catch (JSONException e) {
            Log.w(TAG, "cannot decode: " + e.getMessage());
        }
    }

    protected CouponsMsg(Parcel in) {
        couponsGson = in.readString();
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // If couponsGson is null, put removes the key, so the object is encoded empty and
            // decodes back to null.
            json.put(KEY_COUPONS, couponsGson);
        } catch (JSONException e) {
            Log.w(TAG, "cannot encode: " + e.getMessage());
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getCouponsGson() {
        return couponsGson;
    }

    public void setCouponsGson(String couponsGson) {
        this.couponsGson = couponsGson;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(couponsGson);
    }

    public static final Parcelable.Creator<CouponsMsg> CREATOR = new Parcelable.Creator<CouponsMsg>() {
        @Override
        public CouponsMsg createFromParcel(Parcel source) {
            return new CouponsMsg(source);
        }

        @Override
        public CouponsMsg[] newArray(int size) {
            return new CouponsMsg[size];
        }
    };
}
