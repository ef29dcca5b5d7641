/*
 * Sends three Zhuge analytics events: cart checkout, and buy-now and share on the goods detail
 * page. Each event is a name plus a map carrying the goods ID and, for the detail events, the
 * goods name. The singleton holds no state; every call builds a new map and passes it with the
 * caller's context to ZhugeSDK's shared instance.
 */
package app.zalletix.common.utils;

import android.content.Context;

import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.ShoppingCartBean;

import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;

/**
 * 诸葛io 埋点：商品详情的立即购买、分享和购物车结算
 */
public class ZhugeUtils {

    /**
     * volatile lets the unlocked null check in getInstance safely see a fully built instance.
     */
    private static volatile ZhugeUtils instance;

    private ZhugeUtils() {
    }

    public static ZhugeUtils getInstance() {
        if (instance == null) {
            synchronized (ZhugeUtils.class) {
                if (instance == null) {
                    instance = new ZhugeUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 购物车结算：每个选中的商品记一次
     */
    public void trackSettleButton(Context context, ShoppingCartBean.ValidPartitionBean.CartItemsBean item) {
        // A null item sends no event at all. By contrast, trackBuyNow with null goods still sends
        // its event, with an empty map.
        if (item == null) return;
        HashMap<String, Object> map = new HashMap<>();
        // Ids are sent as text in all three events.
        map.put("商品ID", String.valueOf(item.getItemId()));
        ZhugeSDK.getInstance().track(context, "cart_settle_click", map);
    }

    /**
     * 商品详情立即购买
     */
    public void trackBuyNow(Context context, CategoryCommoditiesResult.ListBean goods) {
        HashMap<String, Object> map = new HashMap<>();
        if (goods != null) {
            map.put("商品ID", String.valueOf(goods.getStoreCommodityId()));
            map.put("商品名称", String.valueOf(goods.getCommodityName()));
        }
        ZhugeSDK.getInstance().track(context, "goods_detail_buy-now_click", map);
    }

    /**
     * 商品详情分享
     */
    public void trackShareClick(Context context, String storeCommodityId, String commodityName) {
        HashMap<String, Object> map = new HashMap<>();
        // String.valueOf turns a null argument into the text "null" instead of leaving the
        // property out.
        map.put("商品ID", String.valueOf(storeCommodityId));
        map.put("商品名称", String.valueOf(commodityName));
        ZhugeSDK.getInstance().track(context, "goods_detail_share_click", map);
    }
}
