/*
 * Part of the stand-in for the shop's server (see ShopServer): api/marketings/** — the
 * promotions of the data file's "promotions" (none means the shop runs none), inviting new
 * customers (settings.inviteNew), boosts (the data file's "boosts"); api/integraldata/** — points tasks and the points for the profile.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Marketings {

    private Marketings() {
    }

    static void register(Router r) {
        r.post("api/marketings/app/promotion/title/list", req -> J.o("list", J.a(running(req, req.paramInt(0, "type", "promotionType")))));
        r.post("api/marketings/app/decoration/promotion", req -> J.a(running(req, 0)));
        r.post("api/marketings/app/promotion/promotions-list", req -> J.a(running(req, 0)));
        r.post("api/marketings/app/start-time-scope/promotion", req -> J.a(running(req, 5)));
        r.post("api/marketings/app/underway-boost-promotions", Marketings::underwayBoosts);
        r.post("api/marketings/app/optimal/promotion", Marketings::optimal);
        r.post("api/marketings/app/promotion/store-commodities", Marketings::promotionCommodities);
        r.get("api/marketings/app/promotion-rule/{promotionId}", req -> J.s(promotion(req, req.v("promotionId")), "rule"));
        r.post("api/marketings/app/promotion/get-interal-prize/is-show", req -> J.b(req.store.settings, false, "integralPrizeOpen"));

        // group buying: the groups of the group-buy promotions (type 8), Store.groups; boosts: the data file's "boosts" (below)
        r.get("api/marketings/app/promotion/groups-info/list/{customerId}", Marketings::myGroups);
        r.post("api/marketings/app/promotion/groups-info/list", Marketings::openGroups);
        r.get("api/marketings/app/promotion/groups-detail/{groupOrderNo}", req -> groupDetail(req, group(req, req.v("groupOrderNo"))));
        r.get("api/marketings/app/promotion/groups-info/virtual/{number}", Marketings::recentBuyers);
        r.post("api/marketings/app/boost-init", Marketings::boostInit);
        // prizes: the customer's prizes (the registration prize of settings.integralPrize) and the prizes of an order (none are given here)
        r.post("api/marketings/app/promotion/get-interal-prize-customer-prize-detail",
                req -> Store.page(req.user().prizes, req.paramInt(1, "pageIndex"), req.paramInt(10, "pageSize")));
        r.post("api/marketings/app/promotion/get-order-prize-status", req -> {
            req.user();
            return new JsonArray();
        });
        // inviting new customers: settings.inviteNew, and the customers this one brought in
        r.post("api/marketings/app/promotion/get-sharing-fisson-promotion", Marketings::inviteNew);
        r.post("api/marketings/app/promotion/get-sharing-fisson-list", Marketings::invited);

        // points tasks (settings.integralTasks) and the points for completing the profile
        r.post("api/integraldata/app/integral/awards", Marketings::pointsTasks);
        r.post("api/integraldata/app/integral/award/do", Marketings::pointsTaskDone);
        r.post("api/integraldata/app/integraldata/obtain", Marketings::profilePoints);
    }

    private static boolean now(JsonObject promotion) {
        String now = Store.now();
        String start = J.s(promotion, "startTime");
        String end = J.s(promotion, "endTime");
        return (start.isEmpty() || start.compareTo(now) <= 0) && (end.isEmpty() || end.compareTo(now) >= 0);
    }

    /** The promotions running now in the request's store, of a type (0 = any). */
    static List<JsonObject> running(Req req, int type) {
        return running(req, type, req.param("promotionIds", "promotionId"));
    }

    /** The promotions running now in the request's store, of a type (0 = any), among the ids (comma text or a list; empty = all). */
    static List<JsonObject> running(Req req, int type, String ids) {
        int storeId = Store.storeIdOf(req);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : J.arr(req.store.data, "promotions")) {
            JsonObject promotion = e.getAsJsonObject();
            JsonArray stores = J.arr(promotion, "storeIds");
            boolean inStore = stores.size() == 0 || stores.contains(J.tree(storeId));
            boolean named = ids.isEmpty() || ("," + ids.replaceAll("[\\[\\]\\s\"]", "") + ",").contains("," + J.s(promotion, "promotionId") + ",");
            if (inStore && named && now(promotion) && (type == 0 || J.i(promotion, 0, "promotionType") == type)) {
                list.add(view(req, promotion, storeId));
            }
        }
        return list;
    }

    /**
     * A running promotion as the app reads it (PromotionEntity, PromotionBean): status 2 (running),
     * its products in the store as storeCommodityIds and its rule steps as ladderDescriptions.
     */
    static JsonObject view(Req req, JsonObject promotion, int storeId) {
        JsonObject view = J.copy(promotion);
        view.addProperty("status", 2);
        JsonArray ids = new JsonArray();
        for (JsonElement e : J.arr(promotion, "channelCommodityIds")) {
            JsonObject product = req.store.products.get(e.getAsInt());
            if (product != null && req.store.soldIn(product, storeId)) {
                ids.add(String.valueOf(Store.storeCommodityId(storeId, req.store.firstSku(product).commodityId)));
            }
        }
        view.add("storeCommodityIds", ids);
        JsonArray ladders = new JsonArray();
        for (JsonElement e : J.arr(promotion, "ladders")) {
            ladders.add("满" + J.s(e.getAsJsonObject(), "requiredMoney") + "元减" + J.s(e.getAsJsonObject(), "discountMoney") + "元");
        }
        if (ladders.size() == 0) {
            ladders.add(J.s(promotion, "description"));
        }
        view.add("ladderDescriptions", ladders);
        view.add("ruleAndActions", new JsonArray());
        view.addProperty("channelId", J.i(req.store.store(String.valueOf(storeId)), 1, "channelId"));
        if (J.i(promotion, 0, "limitCommodityNum") > 0) {
            view.add("priceNewCustomerInfo", J.o("limitCommodityNum", J.i(promotion, 0, "limitCommodityNum")));
        }
        return view;
    }

    /**
     * Prices the lines of a customer (null: a visitor) at the running promotion that sells their SKU in their store at a
     * price of its own (promotionPrices, keyed by the SKU's commodityId): a flash sale (5), a discount (1), or the new-customer
     * price (11) while the customer has no order. A line takes that price for as many pieces as the promotion's limit leaves the
     * customer (limitBuyNum per SKU, limitCommodityNum in all; none: every piece) after what they ordered since it started;
     * exchange and bundle lines keep their prices.
     */
    static List<Orders.Line> price(Store store, Store.User user, List<Orders.Line> lines) {
        return price(store, user, lines, new HashMap<>());
    }

    /** As price(store, user, lines), with what each limit still leaves (left) shared with lines priced before. */
    static List<Orders.Line> price(Store store, Store.User user, List<Orders.Line> lines, Map<String, Integer> left) {
        for (Orders.Line line : lines) {
            for (JsonElement e : J.arr(store.data, "promotions")) {
                JsonObject promotion = e.getAsJsonObject();
                int type = J.i(promotion, 0, "promotionType");
                JsonArray stores = J.arr(promotion, "storeIds");
                if (line.promotion != null || line.exchange != null || line.combination != null || !now(promotion)
                        || !(type == 5 || type == 1 || type == 11 && (user == null || store.isNewcomer(user)))
                        || J.s(J.obj(promotion, "promotionPrices"), String.valueOf(line.sku.commodityId)).isEmpty()
                        || stores.size() > 0 && !stores.contains(J.tree(line.storeId))) {
                    continue;
                }
                boolean perSku = J.i(promotion, 0, "limitBuyNum") > 0;
                int limit = J.i(promotion, 0, "limitBuyNum", "limitCommodityNum");
                String key = J.s(promotion, "promotionId") + (perSku ? "/" + line.sku.commodityId : "");
                int free = left.computeIfAbsent(key, k -> limit <= 0 ? Integer.MAX_VALUE : limit - ordered(store, user, promotion, perSku ? line.sku : null));
                line.promotion = promotion;
                line.promoted = Math.max(0, Math.min(line.quantity, free));
                line.limit = limit <= 0 ? 0 : Math.max(0, free);
                left.put(key, free - line.promoted);
            }
        }
        return lines;
    }

    /** One piece of the SKU at what the customer (null: a visitor) pays for it (price): its price on the product page and in lists. */
    static long pieceCents(Store store, Store.User user, Store.Sku sku, int storeId) {
        return price(store, user, List.of(new Orders.Line(sku, storeId, 1, ""))).get(0).price(null);
    }

    /** The money-off promotions (type 2, ladders) running now. */
    static List<JsonObject> moneyOffs(Store store) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : J.arr(store.data, "promotions")) {
            if (J.i(e.getAsJsonObject(), 0, "promotionType") == 2 && now(e.getAsJsonObject())) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** Whether a promotion covers the SKU in the store: its product among the promotion's, the store among its stores (none: all). */
    static boolean covers(JsonObject promotion, Store.Sku sku, int storeId) {
        JsonArray stores = J.arr(promotion, "storeIds");
        return J.arr(promotion, "channelCommodityIds").contains(J.tree(sku.channelCommodityId()))
                && (stores.size() == 0 || stores.contains(J.tree(storeId)));
    }

    /**
     * The gifts (GiftBean) of a line of count pieces of the SKU in the store, neither exchanged nor in a bundle: each running
     * buy-and-get promotion (type 7) covering it whose requiredNum the count reaches gives its giftNum of giftCommodityId once
     * ("满2件赠1个", not per multiple), free. amount: the pieces promised; quantity: those the gift's stock still gives, less
     * what taken (by SKU) holds of it already, which it then adds to; 0 is 已赠完.
     */
    static JsonArray gifts(Store store, Store.Sku sku, int storeId, int count, Map<Integer, Integer> taken) {
        JsonArray gifts = new JsonArray();
        for (JsonElement e : J.arr(store.data, "promotions")) {
            JsonObject promotion = e.getAsJsonObject();
            Store.Sku gift = store.skus.get(J.i(promotion, 0, "giftCommodityId"));
            if (J.i(promotion, 0, "promotionType") != 7 || gift == null || !now(promotion) || !covers(promotion, sku, storeId)
                    || count < J.i(promotion, 1, "requiredNum")) {
                continue;
            }
            int promised = J.i(promotion, 1, "giftNum");
            int given = Math.max(0, Math.min(promised, gift.stock - taken.getOrDefault(gift.commodityId, 0)));
            taken.merge(gift.commodityId, given, Integer::sum);
            gifts.add(J.o("commodityId", String.valueOf(gift.commodityId), "storeId", storeId,
                    "storeCommodityId", String.valueOf(Store.storeCommodityId(storeId, gift.commodityId)), "giftName", gift.name(),
                    "label", "赠品", "pictureUrl", gift.picUrl(), "skuSpec", gift.specDesc(), "finalPrice", "0.00",
                    "sourcePrice", J.yuan(gift.priceCents()), "amount", String.valueOf(promised), "quantity", given));
        }
        return gifts;
    }

    /** The lines a money-off promotion covers: its products in its stores, not taken at an exchange price nor in a bundle. */
    static List<Orders.Line> covered(JsonObject promotion, List<Orders.Line> lines) {
        List<Orders.Line> covered = new ArrayList<>();
        for (Orders.Line line : lines) {
            if (line.exchange == null && line.combination == null && covers(promotion, line.sku, line.storeId)) {
                covered.add(line);
            }
        }
        return covered;
    }

    /** What the running money-off promotions take off the lines of a store: each, once, the highest ladder its goods among them reach. */
    static long moneyOffCents(Store store, List<Orders.Line> lines) {
        long off = 0;
        for (JsonObject promotion : moneyOffs(store)) {
            off += ladderCents(promotion, Orders.goodsCents(covered(promotion, lines), null));
        }
        return off;
    }

    /** What a money-off promotion takes off its goods worth cents: the discountMoney of the highest ladder they reach (0: none). */
    static long ladderCents(JsonObject promotion, long cents) {
        return J.cents(J.s(ladder(promotion, cents, true), "discountMoney"));
    }

    /** The ladder of a money-off promotion that goods worth cents reach (the highest) or else the next they lack (the lowest above them); null: none. */
    private static JsonObject ladder(JsonObject promotion, long cents, boolean reached) {
        JsonObject found = null;
        for (JsonElement e : J.arr(promotion, "ladders")) {
            long required = J.cents(J.s(e.getAsJsonObject(), "requiredMoney"));
            long best = J.cents(J.s(found, "requiredMoney"));
            if (reached ? required <= cents && (found == null || required > best) : required > cents && (found == null || required < best)) {
                found = e.getAsJsonObject();
            }
        }
        return found;
    }

    /** The cart's row of a money-off promotion (promotionDesc) for its ticked goods worth cents: the ladder reached and what the next one lacks. */
    static String ladderDesc(JsonObject promotion, long cents) {
        JsonObject reached = ladder(promotion, cents, true);
        JsonObject next = ladder(promotion, cents, false);
        String done = reached == null ? "" : "已满" + J.s(reached, "requiredMoney") + "元，已减" + J.s(reached, "discountMoney") + "元";
        String lack = next == null ? "" : "再买" + J.yuan(J.cents(J.s(next, "requiredMoney")) - cents) + "元可减" + J.s(next, "discountMoney") + "元";
        return done + (done.isEmpty() || lack.isEmpty() ? "" : "，") + lack;
    }

    /** The pieces of the promotion's priced SKUs (or of the one SKU) that the customer ordered since it started, in orders not cancelled. */
    private static int ordered(Store store, Store.User user, JsonObject promotion, Store.Sku only) {
        int pieces = 0;
        for (Store.Order order : user == null ? new ArrayList<Store.Order>() : store.orders.values()) {
            if (order.customerId == user.customerId && order.status != 2 && order.createTime.compareTo(J.s(promotion, "startTime")) >= 0) {
                for (JsonObject item : order.items) {
                    Store.Sku sku = store.skus.get(J.i(item, 0, "commodityId"));
                    boolean counted = sku != null && (only == null ? J.obj(promotion, "promotionPrices").has(String.valueOf(sku.commodityId)) : sku == only);
                    pieces += counted ? J.i(item, 0, "count") : 0;
                }
            }
        }
        return pieces;
    }

    static JsonObject promotion(Req req, String id) {
        for (JsonElement e : J.arr(req.store.data, "promotions")) {
            if (J.s(e.getAsJsonObject(), "promotionId").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw Refusal.notFound("活动不存在: " + id);
    }

    /**
     * The running promotion among those named (promotionIds, or groupIds where a 秒杀 or 拼团 floor's link type is 32),
     * else the one that covers the product asked about; refused when none does.
     */
    private static Object optimal(Req req) {
        String id = req.param("channelCommodityId", "commodityId", "storeCommodityId");
        Store.Sku sku = req.store.skuByAnyId(J.toInt(id, 0));
        String named = req.param("promotionIds", "groupIds");
        for (JsonObject promotion : running(req, 0, req.param("promotionIds", "groupIds", "promotionId"))) {
            if (!named.isEmpty() || sku != null && J.arr(promotion, "channelCommodityIds").contains(J.tree(sku.channelCommodityId()))) {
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

    // ---------------------------------------------------------------- group buying

    /** A group that someone has joined (paid for), by its group order number; refused otherwise. */
    static Store.Group group(Req req, String groupOrderNo) {
        Store.Group group = req.store.groups.get(groupOrderNo);
        if (group == null || group.members.isEmpty()) {
            throw Refusal.notFound("拼团不存在或已结束: " + groupOrderNo);
        }
        return group;
    }

    /** GroupDetailBean: how many the group still needs, its end, the spec and the members (leader first). */
    private static JsonObject groupDetail(Req req, Store.Group group) {
        JsonArray members = new JsonArray();
        for (int customerId : group.members) {
            Store.User member = req.store.userById(customerId);
            members.add(J.o("customerName", member == null ? "" : member.nickName, "customerLogo", member == null ? "" : member.avatarUrl));
        }
        Store.User head = req.store.userById(group.members.get(0));
        return J.o("groupOrderNo", group.groupOrderNo, "headName", head == null ? "" : head.nickName,
                "needPeopleNum", Math.max(0, group.needNum - group.members.size()), "endTime", group.endTime,
                "specDesc", req.store.skus.get(group.commodityId).specDesc(), "processGroupDetailVoList", members);
    }

    /** GroupBuyInfoBean: the open groups of a group-buy promotion for the product (commodityId), not full and not ended. */
    private static Object openGroups(Req req) {
        Store.Sku sku = req.store.skuByAnyId(req.paramInt(0, "commodityId"));
        JsonArray list = new JsonArray();
        for (Store.Group group : req.store.groups.values()) {
            Store.Sku own = req.store.skus.get(group.commodityId);
            if (String.valueOf(group.promotionId).equals(req.param("promotionId")) && sku != null && own.product == sku.product
                    && !group.members.isEmpty() && group.members.size() < group.needNum && group.endTime.compareTo(Store.now()) > 0) {
                list.add(groupDetail(req, group));
            }
        }
        return J.o("list", list);
    }

    /** GroupBuyMeBean list: the customer's groups still open. */
    private static Object myGroups(Req req) {
        Store.User user = req.user();
        JsonArray list = new JsonArray();
        for (Store.Group group : req.store.groups.values()) {
            if (group.members.contains(user.customerId) && group.members.size() < group.needNum && group.endTime.compareTo(Store.now()) > 0) {
                Store.Sku sku = req.store.skus.get(group.commodityId);
                list.add(J.o("groupOrderNo", group.groupOrderNo, "title", sku.name(), "commodityUrl", sku.picUrl(), "endTime", group.endTime));
            }
        }
        return list;
    }

    /** FightTogetherEntity list: up to {number} customers who bought lately (masked names), for "bought together". */
    private static Object recentBuyers(Req req) {
        int number = Math.max(0, J.toInt(req.v("number"), 0));
        JsonArray list = new JsonArray();
        List<Store.Order> orders = new ArrayList<>(req.store.orders.values());
        java.util.Set<Integer> seen = new java.util.HashSet<>();
        for (int i = orders.size() - 1; i >= 0 && list.size() < number; i--) {
            Store.Order order = orders.get(i);
            if (order.payTime.isEmpty() || !seen.add(order.customerId)) {
                continue;
            }
            for (Store.User user : req.store.usersByPhone.values()) {
                if (user.customerId == order.customerId) {
                    list.add(J.o("name", user.nickName.isEmpty() ? "" : user.nickName.charAt(0) + "**", "imageUrl", user.avatarUrl));
                }
            }
        }
        return list;
    }

    private static JsonObject inviteNewPromotion(Req req) {
        JsonObject promotion = J.obj(req.store.settings, "inviteNew");
        if (promotion.size() == 0 || !now(promotion)) {
            throw Refusal.notFound("暂无邀新有礼活动");
        }
        return promotion;
    }

    /** AwardCoupon of a coupon template: amounts in cents. */
    private static JsonObject awardCoupon(JsonObject template) {
        return J.o("objectName", J.s(template, "couponName"), "type", J.i(template, 1, "type"),
                "requireMoney", String.valueOf(J.cents(J.s(template, "requiredMoney"))),
                "discountMoney", String.valueOf(J.cents(J.s(template, "discountMoney"))), "discount", J.s(template, "discount"));
    }

    /**
     * InviteNewActiveInfoEntity of settings.inviteNew (the inviter's award per new customer who
     * ordered: sharingAwardBalance and sharingAwardCouponIds; the new customer's: sharedCouponIds),
     * amounts in cents, with this customer's awards so far (at most limitNum).
     */
    private static Object inviteNew(Req req) {
        Store.User user = req.user();
        JsonObject promotion = inviteNewPromotion(req);
        long balance = J.cents(J.s(promotion, "sharingAwardBalance"));
        long couponCents = 0;
        int discountCoupons = 0;
        JsonArray awards = new JsonArray();
        for (JsonElement id : J.arr(promotion, "sharingAwardCouponIds")) {
            JsonObject template = req.store.couponTemplate(id.getAsInt());
            awards.add(awardCoupon(template));
            couponCents += J.i(template, 1, "type") == 3 ? 0 : J.cents(J.s(template, "discountMoney"));
            discountCoupons += J.i(template, 1, "type") == 3 ? 1 : 0;
        }
        long sharedCents = 0;
        boolean sharedDiscount = false;
        for (JsonElement id : J.arr(promotion, "sharedCouponIds")) {
            JsonObject template = req.store.couponTemplate(id.getAsInt());
            sharedDiscount |= J.i(template, 1, "type") == 3;
            sharedCents += J.i(template, 1, "type") == 3 ? 0 : J.cents(J.s(template, "discountMoney"));
        }
        int rewarded = 0;
        for (Store.User one : req.store.usersByPhone.values()) {
            rewarded += user.invited.contains(one.customerId) && !req.store.isNewcomer(one) ? 1 : 0;
        }
        int limit = J.i(promotion, 0, "limitNum");
        rewarded = limit > 0 ? Math.min(rewarded, limit) : rewarded;
        return J.o("promotionId", J.s(promotion, "promotionId"), "startTime", J.s(promotion, "startTime"),
                "endTime", J.s(promotion, "endTime"), "sharingAwardPrice", String.valueOf(balance + couponCents),
                "sharedAwardPrice", String.valueOf(sharedCents), "sharedIsAwardDiscountCoupon", sharedDiscount, "limitNum", limit,
                "totalCouponPrice", String.valueOf(couponCents * rewarded), "totalBalancePrice", String.valueOf(balance * rewarded),
                "totalCouponCount", String.valueOf(discountCoupons * rewarded), "sharePic", J.s(promotion, "sharePic"),
                "promotionRule", J.s(promotion, "promotionRule"),
                "awardConfigDtos", J.a(J.o("awardBalance", String.valueOf(balance), "awardCouponList", awards)));
    }

    /** InviteNewJoinPeopleListEntity: the customers brought in (status 1 registered, 2 ordered; type 0 or absent all). */
    private static Object invited(Req req) {
        Store.User user = req.user();
        int type = req.paramInt(0, "type", "status");
        List<JsonObject> list = new ArrayList<>();
        for (Store.User one : req.store.usersByPhone.values()) {
            if (!user.invited.contains(one.customerId)) {
                continue;
            }
            int status = req.store.isNewcomer(one) ? 1 : 2;
            if (type == 0 || type == status || type == 3) {
                list.add(J.o("nickName", one.nickName, "headImg", one.avatarUrl, "registerTime", "", "status", status));
            }
        }
        return Store.page(list, req.paramInt(1, "pageIndex"), req.paramInt(10, "pageSize"));
    }

    // ---------------------------------------------------------------- boosts

    /**
     * The boosts of the data file running now in the request's store: boostGoalType 1 for the
     * products channelCommodityIds, 2 for the coupons couponNos; boostPeopleNum helpers within
     * boostDuration seconds.
     */
    static List<JsonObject> boosts(Req req) {
        int storeId = Store.storeIdOf(req);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : J.arr(req.store.data, "boosts")) {
            JsonObject boost = e.getAsJsonObject();
            JsonArray stores = J.arr(boost, "storeIds");
            if ((stores.size() == 0 || stores.contains(J.tree(storeId))) && now(boost)) {
                list.add(boost);
            }
        }
        return list;
    }

    /** The running boost of a product, or null. */
    private static JsonObject boostOf(Req req, Store.Sku sku) {
        for (JsonObject boost : boosts(req)) {
            if (J.arr(boost, "channelCommodityIds").contains(J.tree(sku.channelCommodityId()))) {
                return boost;
            }
        }
        return null;
    }

    /** The summaries of the running boosts of a coupon (PromotionSummaryInfosBean list). */
    static JsonArray couponBoostSummaries(Req req, String couponNo) {
        JsonArray list = new JsonArray();
        for (JsonObject boost : boosts(req)) {
            if (J.arr(boost, "couponNos").contains(J.tree(couponNo))) {
                list.add(boostSummary(boost));
            }
        }
        return list;
    }

    /** PromotionSummaryInfosBean of a boost (promotionType 12; status 2 running). */
    static JsonObject boostSummary(JsonObject boost) {
        return J.o("promotionId", J.i(boost, 0, "promotionId"), "promotionNo", J.s(boost, "promotionNo"),
                "promotionName", J.s(boost, "name"), "promotionType", 12,
                "label", J.s(boost, "label"), "tag", "助力", "status", 2, "description", J.s(boost, "description"),
                "startTime", J.s(boost, "startTime"), "endTime", J.s(boost, "endTime"),
                "boostInfo", J.o("boostNeedPeopleNum", J.i(boost, 0, "boostPeopleNum"), "boostQuota", false,
                        "boostUserType", J.i(boost, 0, "boostUserType"), "boostDuration", J.i(boost, 0, "boostDuration"),
                        "boostRewardDuration", J.i(boost, 0, "boostRewardDuration"), "helpBoostLimitNum", 0, "helpBootLimitNumScope", 0));
    }

    /** A started boost as the app reads it (PromotionBoost): an inviting one whose time ran out has failed (status 4, reason 1). */
    private static JsonObject boostState(JsonObject record) {
        if (J.i(record, 0, "status") == 1 && J.s(record, "limitTime").compareTo(Store.now()) < 0) {
            record.addProperty("status", 4);
            record.addProperty("failReason", 1);
        }
        return record;
    }

    /** StartTimeScopePromotionBean list: the running boosts (of the boostGoalType asked, else all) with their store commodity ids or coupons. */
    private static Object underwayBoosts(Req req) {
        int storeId = Store.storeIdOf(req);
        int goal = req.paramInt(0, "boostGoalType");
        JsonObject storeRecord = req.store.store(String.valueOf(storeId));
        JsonArray list = new JsonArray();
        for (JsonObject boost : boosts(req)) {
            if (goal != 0 && J.i(boost, 1, "boostGoalType") != goal) {
                continue;
            }
            JsonArray ids = new JsonArray();
            for (JsonElement id : J.arr(boost, "channelCommodityIds")) {
                Store.Sku sku = req.store.skuByAnyId(id.getAsInt());
                if (sku != null && req.store.soldIn(sku.product, storeId)) {
                    ids.add(String.valueOf(Store.storeCommodityId(storeId, sku.commodityId)));
                }
            }
            list.add(J.o("promotionId", J.s(boost, "promotionId"), "promotionNo", J.s(boost, "promotionNo"), "name", J.s(boost, "name"),
                    "channelId", J.i(storeRecord, 0, "channelId"), "channelName", "", "channelNo", J.s(storeRecord, "channelNo"),
                    "scope", 0, "tag", J.s(boost, "label"), "status", 2, "createTime", J.s(boost, "startTime"),
                    "startTime", J.s(boost, "startTime"), "endTime", J.s(boost, "endTime"), "description", J.s(boost, "description"),
                    "storeCommodityIds", ids, "couponNos", J.arr(boost, "couponNos")));
        }
        return list;
    }

    /** Starts a boost of the customer on a product (or coupon) of a running boost; the boost already running for it is answered as it is. */
    private static Object boostInit(Req req) {
        Store.User user = req.user();
        JsonObject body = req.obj();
        JsonObject boost = null;
        for (JsonObject one : boosts(req)) {
            if (J.s(one, "promotionId").equals(J.s(body, "promotionId"))) {
                boost = one;
            }
        }
        if (boost == null) {
            throw Refusal.notFound("没有进行中的助力活动");
        }
        int goal = J.i(body, 1, "boostGoalType");
        String commodityId = "";
        String couponNo = J.s(body, "couponNo");
        if (goal == 2) {
            if (!J.arr(boost, "couponNos").contains(J.tree(couponNo))) {
                throw Refusal.notFound("该券不在助力活动中");
            }
        } else {
            Store.Sku sku = req.store.skuByAnyId(J.toInt(J.s(body, "commodityId"), 0));
            if (sku == null || !J.arr(boost, "channelCommodityIds").contains(J.tree(sku.channelCommodityId()))) {
                throw Refusal.notFound("该商品不在助力活动中");
            }
            commodityId = String.valueOf(sku.commodityId);
        }
        for (JsonObject record : user.boosts) {
            int status = J.i(boostState(record), 0, "status");
            if (J.s(record, "promotionId").equals(J.s(boost, "promotionId")) && (status == 1 || status == 2)
                    && J.s(record, "commodityId").equals(commodityId) && J.s(record, "couponNo").equals(couponNo)) {
                return record;
            }
        }
        int id = req.store.nextId();
        int people = J.i(boost, 0, "boostPeopleNum");
        JsonObject record = J.o("promotionBoostId", id, "promotionBoostNo", "ZL" + id, "promotionId", J.i(boost, 0, "promotionId"),
                "customerId", user.customerId, "boostGoalType", goal, "boostUserType", J.i(boost, 0, "boostUserType"),
                "boostPeopleNum", people, "boostDuration", J.i(boost, 0, "boostDuration"),
                "boostRewardDuration", J.i(boost, 0, "boostRewardDuration"), "status", 1, "failReason", 0,
                "alreadyBoostNum", 0, "remainBoostNum", people, "promotionStatus", 2, "boostDescription", J.s(boost, "description"),
                "limitTime", Store.time(System.currentTimeMillis() + J.i(boost, 0, "boostDuration") * 1000L),
                "updateTime", Store.now(), "commodityId", commodityId, "couponNo", couponNo, "receiveCouponNo", "");
        user.boosts.add(0, record);
        return record;
    }

    /** ListBean of a product with its boost summary and, when there is one, the boost (promotionBoostInfo). */
    private static JsonObject boostBean(Req req, Store.Sku sku, JsonObject boost, JsonObject record) {
        Store.User user = req.userOrNull();
        JsonObject bean = req.store.listBean(sku.product, sku, Store.storeIdOf(req), user);
        bean.add("promotionSummaryInfos", J.a(boostSummary(boost)));
        if (record != null) {
            bean.add("promotionBoostInfo", J.o("promotionBoost", boostState(record), "promotionBoostDetails", new JsonArray()));
        }
        return bean;
    }

    /** The data file's boost of a started boost (also once it ended), or null. */
    private static JsonObject boostById(Req req, String promotionId) {
        for (JsonElement e : J.arr(req.store.data, "boosts")) {
            if (J.s(e.getAsJsonObject(), "promotionId").equals(promotionId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A product's boost (ListBean): by promotionBoostNo (any customer's, as a helper opens it),
     * else the running boost of the product with the customer's latest boost of it.
     */
    static Object boostDetail(Req req) {
        Store.User user = req.user();
        String no = req.param("promotionBoostNo", "boostNo");
        JsonObject record = null;
        for (Store.User one : req.store.usersByPhone.values()) {
            for (JsonObject r : one.boosts) {
                record = !no.isEmpty() && J.s(r, "promotionBoostNo").equals(no) ? r : record;
            }
        }
        if (!no.isEmpty() && record == null) {
            throw Refusal.notFound("助力不存在或已结束: " + no);
        }
        if (record != null && !J.s(record, "couponNo").isEmpty()) {
            return couponBoostBean(req, record);
        }
        Store.Sku sku = req.store.skuByAnyId(J.toInt(record != null ? J.s(record, "commodityId") : req.param("commodityId"), 0));
        if (sku == null) {
            throw Refusal.notFound("商品不存在: " + req.param("commodityId"));
        }
        JsonObject boost = record != null ? boostById(req, J.s(record, "promotionId")) : boostOf(req, sku);
        if (boost == null) {
            throw Refusal.notFound("该商品没有进行中的助力活动");
        }
        return boostBean(req, sku, boost, record != null ? record : latestBoost(user, boost, sku));
    }

    /** The customer's latest boost of a product in a boost, or null. */
    private static JsonObject latestBoost(Store.User user, JsonObject boost, Store.Sku sku) {
        for (JsonObject r : user.boosts) {
            if (J.s(r, "promotionId").equals(J.s(boost, "promotionId")) && J.s(r, "commodityId").equals(String.valueOf(sku.commodityId))) {
                return r;
            }
        }
        return null;
    }

    /**
     * BoostCommDetailEntity of the product page: the product's running boost, priced as the product page (price; the
     * data holds no boost price), with the customer's latest boost of it (no promotionBoostNo when none was started).
     */
    static Object boostCommDetail(Req req) {
        Store.Sku sku = req.store.skuByAnyId(J.toInt(req.param("commodityId"), 0));
        JsonObject boost = sku == null ? null : boostOf(req, sku);
        if (boost == null) {
            throw Refusal.notFound("该商品没有进行中的助力活动");
        }
        String price = J.yuan(pieceCents(req.store, req.userOrNull(), sku, Store.storeIdOf(req)));
        JsonObject detail = J.o("finalPrice", price, "ordinaryFinalPrice", price, "boostDescription", J.s(boost, "description"));
        JsonObject record = latestBoost(req.user(), boost, sku);
        if (record != null) {
            boostState(record);
            detail.add("promotionBoostNo", record.get("promotionBoostNo"));
            detail.add("status", record.get("status"));
            detail.add("failReason", record.get("failReason"));
            detail.add("limitTime", record.get("limitTime"));
            if (J.i(record, 0, "status") == 1) {
                detail.addProperty("boostDescription", "还差" + J.i(record, 0, "remainBoostNum") + "人助力");
            }
        }
        return detail;
    }

    /** ListBean of a coupon boost: the coupon, its boost's summary and the boost. */
    private static JsonObject couponBoostBean(Req req, JsonObject record) {
        JsonObject boost = boostById(req, J.s(record, "promotionId"));
        return J.o("couponNo", J.s(record, "couponNo"), "promotionSummaryInfos", boost == null ? new JsonArray() : J.a(boostSummary(boost)),
                "promotionBoostInfo", J.o("promotionBoost", boostState(record), "promotionBoostDetails", new JsonArray()));
    }

    /** ListBean list: the products and coupons of the customer's boosts, each with its boost ("我发起的"). */
    static Object myBoosts(Req req) {
        Store.User user = req.user();
        JsonArray list = new JsonArray();
        for (JsonObject record : user.boosts) {
            if (!J.s(record, "couponNo").isEmpty()) {
                list.add(couponBoostBean(req, record));
                continue;
            }
            Store.Sku sku = req.store.skuByAnyId(J.toInt(J.s(record, "commodityId"), 0));
            JsonObject boost = boostById(req, J.s(record, "promotionId"));
            if (sku != null && boost != null) {
                list.add(boostBean(req, sku, boost, record));
            }
        }
        return list;
    }

    /** CategoryCommoditiesResult of the store commodities named (storeCommodityIds), each with its running boost and the customer's boost of it. */
    static Object boostProducts(Req req) {
        Store.User user = req.userOrNull();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : J.arr(req.obj(), "storeCommodityIds")) {
            Store.Sku sku = req.store.skuByAnyId(J.toInt(id.getAsString(), 0));
            JsonObject boost = sku == null ? null : boostOf(req, sku);
            if (boost != null) {
                JsonObject record = null;
                for (int i = 0; user != null && i < user.boosts.size(); i++) {
                    JsonObject r = user.boosts.get(i);
                    record = record == null && J.s(r, "promotionId").equals(J.s(boost, "promotionId"))
                            && J.s(r, "commodityId").equals(String.valueOf(sku.commodityId)) ? r : record;
                }
                list.add(boostBean(req, sku, boost, record));
            }
        }
        return Store.page(list, req.paramInt(1, "pageIndex"), req.paramInt(30, "pageSize"));
    }

    // ---------------------------------------------------------------- points tasks

    private static String taskKey(JsonObject task) {
        return J.s(task, "integralAwardNo") + (J.b(task, false, "daily") ? "@" + Store.today() : "");
    }

    /** IntegralTaskListEntity: the tasks with doStatus 1 when the customer did them (today, for daily ones). */
    private static Object pointsTasks(Req req) {
        Store.User user = req.userOrNull();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : J.arr(req.store.settings, "integralTasks")) {
            JsonObject task = J.copy(e.getAsJsonObject());
            task.addProperty("doStatus", user != null && user.tasksDone.contains(taskKey(task)) ? 1 : 0);
            task.addProperty("channelNo", req.param("channelNo"));
            list.add(task);
        }
        return Store.page(list, req.paramInt(1, "pageIndex"), req.paramInt(20, "pageSize"));
    }

    /** A task done: its points once (once a day for a daily task). */
    private static Object pointsTaskDone(Req req) {
        Store.User user = req.user();
        String no = J.s(req.obj(), "integralAwardNo");
        for (JsonElement e : J.arr(req.store.settings, "integralTasks")) {
            JsonObject task = e.getAsJsonObject();
            if (J.s(task, "integralAwardNo").equals(no)) {
                if (!user.tasksDone.add(taskKey(task))) {
                    throw new Refusal("101001", "任务已完成");
                }
                int points = J.i(task, 0, "integralNum");
                req.store.movePoints(user, points, J.s(task, "awardDec"), "");
                return "获得" + points + "积分";
            }
        }
        throw Refusal.notFound("任务不存在: " + no);
    }

    /** The points for completing the profile (settings.profilePoints), once, when the birthday is set; the amount the app sends is not taken. */
    private static Object profilePoints(Req req) {
        Store.User user = req.user();
        if (user.birthday.isEmpty()) {
            throw new Refusal("101002", "请先完善生日信息");
        }
        if (user.profilePointsGiven) {
            throw new Refusal("101003", "已领取过完善资料积分");
        }
        int points = J.i(req.store.settings, 0, "profilePoints");
        if (points <= 0) {
            throw new Refusal("101004", "暂无完善资料奖励");
        }
        user.profilePointsGiven = true;
        String flowNo = "IF" + req.store.nextId();
        req.store.movePoints(user, points, "完善资料奖励", flowNo);
        return J.o("flowNo", flowNo);
    }
}
