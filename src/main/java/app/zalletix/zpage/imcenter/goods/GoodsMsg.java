/*
 * Carries the four text fields of a product card through RongCloud. encode and the byte[]
 * constructor turn them into and out of a UTF-8 JSON object under the same four keys.
 * writeToParcel and the Parcel constructor copy them in one fixed order. Any field may be null
 * after decoding.
 */
package app.zalletix.zpage.imcenter.goods;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * 融云自定义消息：导购推荐的商品卡片（商品 id、名称、图片、价格），由 GoodsMsgProvider 显示。
 */
@MessageTag(value = "app:GoodsMsg", flag = MessageTag.ISCOUNTED)
public class GoodsMsg extends MessageContent {

    private static final String TAG = "GoodsMsg";

    private String commodityId;
    private String commodityName;
    private String picUrl;
    private String price;

    public GoodsMsg() {
    }

    /**
     * 从消息的字节内容解码
     */
    public GoodsMsg(byte[] data) {
        // Invalid JSON is only logged and leaves every field null. A valid object that lacks a key
        // leaves just that field null.
        super(data);
        if (data == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            commodityId = json.optString("commodityId", null);
            commodityName = json.optString("commodityName", null);
            picUrl = json.optString("picUrl", null);
            price = json.optString("price", null);
        } catch (JSONException e) {
            Log.w(TAG, "cannot decode: " + e.getMessage());
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes. Changing one order without the other would
     * swap field values.
     */
    protected GoodsMsg(Parcel in) {
        commodityId = in.readString();
        commodityName = in.readString();
        picUrl = in.readString();
        price = in.readString();
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // Keys must match the ones read in the byte[] constructor. A null field is left out of
            // the object by put.
            json.put("commodityId", commodityId);
            json.put("commodityName", commodityName);
            json.put("picUrl", picUrl);
            json.put("price", price);
        } catch (JSONException e) {
            Log.w(TAG, "cannot encode: " + e.getMessage());
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * The price is kept as text; GoodsMsgProvider shows it with a ¥ prefix.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(commodityId);
        dest.writeString(commodityName);
        dest.writeString(picUrl);
        dest.writeString(price);
    }

    /**
     * Lets Android rebuild the message from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<GoodsMsg> CREATOR = new Parcelable.Creator<GoodsMsg>() {
        @Override
        public GoodsMsg createFromParcel(Parcel source) {
            return new GoodsMsg(source);
        }

        @Override
        public GoodsMsg[] newArray(int size) {
            return new GoodsMsg[size];
        }
    };
}
