/*
 * Part of the stand-in for the shop's server (see ShopServer): api/marketings/** — the
 * promotions of the data file's "promotions" (none means the shop runs none).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Marketings {

    private Marketings() {
    }

    static void register(Router r) {
        r.post("api/marketings/app/promotion/title/list", req -> J.o("list", J.a(running(req, 0))));
        r.post("api/marketings/app/decoration/promotion", req -> J.a(running(req, 0)));
        r.post("api/marketings/app/promotion/promotions-list", req -> J.a(running(req, 0)));
        r.post("api/marketings/app/start-time-scope/promotion", req -> J.a(running(req, 5)));
        r.post("api/marketings/app/underway-boost-promotions", req -> J.a(running(req, 12)));
        r.post("api/marketings/app/optimal/promotion", Marketings::optimal);
        r.post("api/marketings/app/promotion/store-commodities", Marketings::promotionCommodities);
        r.get("api/marketings/app/promotion-rule/{promotionId}", req -> J.s(promotion(req, req.v("promotionId")), "rule"));
        r.post("api/marketings/app/promotion/get-interal-prize/is-show", req -> J.b(req.store.settings, false, "integralPrizeOpen"));
    }

    private static boolean now(JsonObject promotion) {
        String now = Store.now();
        String start = J.s(promotion, "startTime");
        String end = J.s(promotion, "endTime");
        return (start.isEmpty() || start.compareTo(now) <= 0) && (end.isEmpty() || end.compareTo(now) >= 0);
    }

    /** The promotions running now in the request's store, of a type (0 = any). */
    private static List<JsonObject> running(Req req, int type) {
        int storeId = Store.storeIdOf(req);
        String ids = req.param("promotionIds", "promotionId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : J.arr(req.store.data, "promotions")) {
            JsonObject promotion = e.getAsJsonObject();
            JsonArray stores = J.arr(promotion, "storeIds");
            boolean inStore = stores.size() == 0 || stores.contains(J.tree(storeId));
            boolean named = ids.isEmpty() || ("," + ids.replaceAll("[\\[\\]\\s\"]", "") + ",").contains("," + J.s(promotion, "promotionId") + ",");
            if (inStore && named && now(promotion) && (type == 0 || J.i(promotion, 0, "promotionType") == type)) {
                list.add(promotion);
            }
        }
        return list;
    }

    private static JsonObject promotion(Req req, String id) {
        for (JsonElement e : J.arr(req.store.data, "promotions")) {
            if (J.s(e.getAsJsonObject(), "promotionId").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw Refusal.notFound("活动不存在: " + id);
    }

    /** The running promotion that covers the product asked about; refused when none does. */
    private static Object optimal(Req req) {
        String id = req.param("channelCommodityId", "commodityId", "storeCommodityId");
        Store.Sku sku = req.store.skuByAnyId(J.toInt(id, 0));
        for (JsonObject promotion : running(req, 0)) {
            if (sku != null && J.arr(promotion, "channelCommodityIds").contains(J.tree(sku.channelCommodityId()))) {
                return promotion;
            }
        }
        throw Refusal.notFound("没有进行中的活动");
    }

    /** The store commodity ids of a promotion's products. */
    private static Object promotionCommodities(Req req) {
        JsonObject promotion = promotion(req, req.param("promotionId"));
        int storeId = Store.storeIdOf(req);
        JsonArray ids = new JsonArray();
        for (JsonElement e : J.arr(promotion, "channelCommodityIds")) {
            Store.Sku sku = req.store.skuByAnyId(e.getAsInt());
            if (sku != null) {
                ids.add(String.valueOf(Store.storeCommodityId(storeId, sku.commodityId)));
            }
        }
        return ids;
    }
}
