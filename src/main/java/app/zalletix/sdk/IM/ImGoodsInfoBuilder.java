/*
 * Turns a product-detail bean into a flat JSON object for a product card message and returns its
 * text, storing every value as a string; this is the JSON that ImStateHelper.setGoodsInfo is meant
 * to hold.
 */
package app.zalletix.sdk.IM;

import app.zalletix.model.javabean.productDetail.ProDetailBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品卡片消息：商品 id、类型、门店、标题、图片、价格的 JSON
 */
public class ImGoodsInfoBuilder {

    private ImGoodsInfoBuilder() {
    }

    public static String build(ProDetailBean bean) {
        JSONObject json = new JSONObject();
        // A null bean yields the empty object text {} rather than null, so callers always get
        // parseable JSON.
        if (bean == null) {
            return json.toString();
        }
        try {
            // String.valueOf turns a null object from a getter into the literal text null instead
            // of leaving the key out.
            json.put("itemId", String.valueOf(bean.getLocalItemId()));
            json.put("itemType", String.valueOf(bean.getItemType()));
            json.put("storeId", String.valueOf(bean.getStoreId()));
            json.put("title", String.valueOf(bean.getTitle()));
            json.put("picUrl", String.valueOf(bean.getPicUrl()));
            json.put("price", String.valueOf(bean.getPrice()));
        } catch (JSONException ignored) {
            // 键都是固定的文字，不会出错
        }
        return json.toString();
    }
}
