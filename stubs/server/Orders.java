/*
 * Part of the stand-in for the shop's server (see ShopServer): api/orders/** — the settlement of
 * the checkout, order submission, lists, detail, cancel, delete, receipt and payment,
 * after-sales requests, invoices, the comment and points-order lists and delivery. Only the
 * app's balance payment marks an order paid; a WeChat, Alipay or UnionPay payment answers its
 * parameters only and its trade stays unpaid, as no third party confirms it here.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Orders {

    /** One line of a settlement or an order: a SKU in a store and its count (itemId when it comes from the cart). */
    static final class Line {
        final Store.Sku sku;
        final int storeId;
        final int quantity;
        final String itemId;
        /** The exchange promotion (type 9) of a line taken at its exchange price, else null. */
        JsonObject exchange;
        /** The bundle (the data file's combinations) of a line bought as sets of it, else null; sets: how many. */
        JsonObject combination;
        int sets;
        /** The running flash sale, discount or new-customer price of its product (Marketings.price), else null; promoted: its pieces at that price. */
        JsonObject promotion;
        int promoted;
        /** The pieces the running promotion's limit left the line when priced (Marketings.price; 0: no limit). */
        int limit;

        Line(Store.Sku sku, int storeId, int quantity, String itemId) {
            this.sku = sku;
            this.storeId = storeId;
            this.quantity = quantity;
            this.itemId = itemId;
        }

        /**
         * The price in cents: the promotion's price of the SKU (promotionPrices) when under one (the group buy), or the
         * exchange price, or the running promotion's price while the line has pieces at it.
         */
        long price(JsonObject promotion) {
            String own = J.s(J.obj(promotion, "promotionPrices"), String.valueOf(sku.commodityId));
            String exchanged = J.s(exchange, "exchangePrice");
            String running = promoted > 0 ? J.s(J.obj(this.promotion, "promotionPrices"), String.valueOf(sku.commodityId)) : "";
            return !own.isEmpty() ? J.cents(own) : !exchanged.isEmpty() ? J.cents(exchanged) : !running.isEmpty() ? J.cents(running) : sku.priceCents();
        }

        /** The line's goods in cents at its price; the pieces past the running promotion's limit at the product's own price. */
        long cents(JsonObject promotion) {
            boolean running = J.s(J.obj(promotion, "promotionPrices"), String.valueOf(sku.commodityId)).isEmpty() && exchange == null;
            return running ? price(null) * promoted + sku.priceCents() * (quantity - promoted) : price(promotion) * quantity;
        }
    }

    private Orders() {
    }

    /** The lines' goods in cents: each line at its price, and each bundle once, at the bundle's price times its sets. */
    static long goodsCents(List<Line> lines, JsonObject promotion) {
        long cents = 0;
        Set<String> bundles = new HashSet<>();
        for (Line line : lines) {
            cents += line.combination == null ? line.cents(promotion)
                    : bundles.add(J.s(line.combination, "combinationId")) ? J.cents(J.s(line.combination, "combinationPrice")) * line.sets : 0;
        }
        return cents;
    }

    /** An order's item: count pieces of the SKU (price: its own price) in the store that cost cents (orderFee), finalPrice a piece of it (pieceCents). */
    static JsonObject orderItem(Store.Sku sku, int storeId, int count, long cents) {
        return J.o("commodityId", String.valueOf(sku.commodityId), "commodityNo", J.s(sku.record, "commodityNo"),
                "storeCommodityId", String.valueOf(Store.storeCommodityId(storeId, sku.commodityId)),
                "name", sku.name(), "picUrl", sku.picUrl(), "specDesc", sku.specDesc(),
                "price", J.yuan(sku.priceCents()), "finalPrice", J.yuan(pieceCents(cents, count)), "count", count, "orderFee", J.yuan(cents));
    }

    /** The line's gifts (Marketings.gifts): none for a line exchanged or in a bundle. */
    static JsonArray gifts(Store store, Line line, Map<Integer, Integer> taken) {
        return line.exchange != null || line.combination != null ? new JsonArray()
                : Marketings.gifts(store, line.sku, line.storeId, line.quantity, taken);
    }

    /** A piece of count pieces that cost cents, rounded to the cent. */
    static long pieceCents(long cents, int count) {
        return Math.round((double) cents / Math.max(1, count));
    }

    /** A bundle line's share of its sets' price: the bundle's price split over its goods by their own prices, the last taking the rest. */
    static long bundleShareCents(Store store, Line line) {
        long setCents = J.cents(J.s(line.combination, "combinationPrice"));
        long ownCents = Math.max(1, ShopCarts.setCents(store, line.combination));
        long given = 0;
        JsonArray members = J.arr(line.combination, "items");
        for (int i = 0; i < members.size(); i++) {
            Store.Sku sku = store.skuByAnyId(J.i(members.get(i).getAsJsonObject(), 0, "commodityId"));
            long share = i == members.size() - 1 ? setCents - given
                    : sku == null ? 0 : setCents * sku.priceCents() * J.i(members.get(i).getAsJsonObject(), 1, "quantity") / ownCents;
            if (sku != null && sku.commodityId == line.sku.commodityId) {
                return share * line.sets;
            }
            given += share;
        }
        return 0;
    }

    /**
     * Takes off cents from the order's items of the lines covered (those a relief is worked out on), by what they cost, a
     * whole cent a piece (the last takes the rest): payFee, what a line was paid, which its returns give back.
     */
    private static void spread(Store.Order order, List<Line> lines, List<Line> covered, long off) {
        long costs = 0;
        for (Line line : covered) {
            costs += J.cents(J.s(order.items.get(lines.indexOf(line)), "orderFee"));
        }
        long given = 0;
        for (int i = 0; i < covered.size(); i++) {
            JsonObject item = order.items.get(lines.indexOf(covered.get(i)));
            long cents = J.cents(J.s(item, "orderFee"));
            int count = J.i(item, 1, "count");
            long share = i == covered.size() - 1 ? off - given : off * cents / Math.max(1, costs) / count * count;
            item.addProperty("payFee", J.yuan(J.cents(J.s(item, "payFee")) - share));
            given += share;
        }
    }

    static void register(Router r) {
        r.post("api/orders/app/orders", Orders::submit);
        r.get("api/orders/app/orders", Orders::list);
        r.get("api/orders/app/orders/query/bykey", Orders::search);
        // an order number holds a digit, so words after "orders/" (refunds, ...) are not taken for one
        r.get("api/orders/app/orders/{orderNo:.*\\d.*}", Orders::detail);
        r.post("api/orders/app/orders/{orderNo}/cancel", Orders::cancel);
        r.post("api/orders/app/orders/noShow/{orderNo}", Orders::hide);
        r.post("api/orders/app/orders/{orderNo:.*\\d.*}", Orders::receive);
        r.get("api/orders/app/orders/{orderNo}/payment-expire", Orders::payExpire);
        r.post("api/orders/app/orders/pay/{orderNo}", Orders::pay);
        r.get("api/orders/app/orders/queryTradeResult", Orders::tradeResult);
        r.get("api/orders/app/orders/final/pay/list", Orders::finalPayments);
        r.get("api/orders/app/orders/selfPickBackTime/{orderNo}", Orders::selfPickBackTime);
        r.get("api/orders/app/orders/time/url", req -> J.s(req.store.settings, "orderTimeUrl"));
        r.get("api/orders/app/orders/refunds/reason", Orders::refundReasons);
        r.post("api/orders/app/yl/isYLChannel", req -> J.b(req.store.settings, false, "ylChannel"));
        r.get("api/orders/app/orders/cheeckGroupAccess", Orders::groupAccess);

        // after-sales
        r.get("api/orders/app/orders/refunds", Orders::refundList);
        r.post("api/orders/app/orders/refunds", Orders::applyRefund);
        r.get("api/orders/app/orders/refunds/{orderNo}/refundable", Orders::refundable);
        r.get("api/orders/app/orders/refunds/{orderBackId}/{storeId}", Orders::refundDetail);
        r.post("api/orders/app/orders/refunds/{refundNo}/cancel", Orders::cancelRefund);
        r.get("api/orders/app/express", Orders::expressCompanies);
        r.post("api/orders/app/express/update", Orders::expressUpdate);

        // delivery of an order
        r.post("api/orders/app/getPostion/{expressId}", Orders::position);
        r.get("api/orders/app/orders/expressInfo/{expressNo}", Orders::expressTrace);
        r.get("api/orders/app/orders/deposit/query/{orderNo}", req -> {
            own(req, req.v("orderNo"));
            throw new Refusal("MS092070", "该订单不是定金预售订单");
        });
        r.get("api/orders/app/orders/third/delivery/info/{orderNo}", req -> {
            own(req, req.v("orderNo"));
            throw new Refusal("MS092071", "该订单由门店配送，没有第三方骑手信息");
        });
        r.get("api/orders/third/delivery/phone/{orderNo}", req -> {
            own(req, req.v("orderNo"));
            throw new Refusal("MS092071", "该订单由门店配送，没有第三方骑手信息");
        });

        // comments, points orders and invoices over the customer's orders
        r.get("api/orders/app/orders/evaluate/count", Orders::commentCount);
        r.get("api/orders/app/orders/evaluate/list", Orders::commentList);
        r.get("api/orders/app/orders/integral/list", Orders::pointsOrders);
        r.get("api/orders/app/orders/invoice/list", Orders::invoiceList);
        r.post("api/orders/app/orders/invoice/apply", Orders::applyInvoice);
        r.get("api/orders/app/orders/invoice/query", Orders::invoiceDetail);

        // guide-made orders (SLO) from the data file's "sloOrders"
        r.get("api/orders/app/orders/query/slo", req -> slo(req, ""));
        r.get("api/orders/app/orders/query/slo/commodity", req -> slo(req, req.q("commodityNo")));
        r.get("api/orders/query/slo/id", Orders::sloId);
        r.get("api/orders/app/orders/help/lunbo/{channelNo}", Orders::boostTicker);

        // UnionPay contract signing: a third party that this stand-in does not reach
        r.post("api/orders/app/yl/queryCustomerContract", req -> {
            req.user();
            throw new Refusal("MS092080", "未签约云闪付");
        });
        r.post("api/orders/app/yl/contract/query", req -> {
            req.user();
            return new JsonArray();
        });
        r.post("api/orders/app/yl/getClientResult", Orders::ylUnavailable);
        r.post("api/orders/app/yl/addCustomerContract", Orders::ylUnavailable);
    }

    private static Object ylUnavailable(Req req) {
        req.user();
        throw new Refusal("MS092081", "云闪付签约暂不可用");
    }

    // ---------------------------------------------------------------- settlement

    static long freight(JsonObject storeRecord, int deliveryType, long goodsCents) {
        if (deliveryType == 3) {
            return 0;
        }
        JsonObject config = J.obj(storeRecord, "deliveryConfig");
        long free = J.cents(J.s(config, "deliveryFreeAmount"));
        if (free > 0 && goodsCents >= free) {
            return 0;
        }
        return J.cents(J.s(config, "baseFreight"));
    }

    /** The delivery slots of today and tomorrow (ToStoreSelectableTimeZone; a slot's key is its start "HH:mm", its "val" its end). */
    private static JsonArray timeZones() {
        JsonArray days = new JsonArray();
        long now = System.currentTimeMillis();
        for (int d = 0; d < 2; d++) {
            String date = Store.time(now + d * 86400000L).substring(0, 10);
            JsonArray zones = new JsonArray();
            for (int hour = 9; hour < 21; hour += 2) {
                String from = String.format("%02d:00", hour);
                String to = String.format("%02d:00", hour + 2);
                boolean valid = d > 0 || Store.time(now).substring(11, 16).compareTo(from) < 0;
                zones.add(J.o("key", from, "val", to, "valid", valid,
                        "message", valid ? "" : "已过期"));
            }
            days.add(J.o("date", date, "dateOfWeek", d == 0 ? "今天" : "明天", "timeZoneList", zones));
        }
        return days;
    }

    /**
     * NewConfirmShopEntity: one module per store with its lines, delivery methods (store delivery
     * and self pick-up), fees, the customer's usable coupons with the best one chosen, and the
     * customer's default (or requested) address.
     */
    static Object settlement(Req req, List<Line> lines, boolean direct) {
        Store store = req.store;
        Store.User user = req.user();
        Coupons.expire(user, store);
        JsonObject body = req.obj();
        JsonObject address = null;
        String addressId = J.s(body, "addressId");
        for (JsonObject own : user.addresses) {
            if (J.s(own, "id").equals(addressId)) {
                address = own;
            }
        }
        if (address == null) {
            address = Users.defaultAddress(user);
        }
        // a group buy (type 4, 拼团 on the product page) is settled at the group price as orderType 8; its
        // lines get itemIds that keep the group they join (groupNo; none opens one) for the order submitted from them
        JsonObject groupPromotion = null;
        if (direct && J.i(body, 0, "type") == 4) {
            Store.Order asked = new Store.Order();
            asked.groupNo = J.s(body, "groupNo");
            groupPromotion = groupPromotion(req, asked, lines, user);
            List<Line> grouped = new ArrayList<>();
            for (Line line : lines) {
                grouped.add(new Line(line.sku, line.storeId, line.quantity, "G" + store.nextId()));
                store.groupCheckouts.put(grouped.get(grouped.size() - 1).itemId, asked.groupNo);
            }
            lines = grouped;
        }
        Map<Integer, List<Line>> byStore = new LinkedHashMap<>();
        for (Line line : lines) {
            byStore.computeIfAbsent(line.storeId, k -> new ArrayList<>()).add(line);
        }
        JsonArray modules = new JsonArray();
        JsonObject firstStore = null;
        for (Map.Entry<Integer, List<Line>> e : byStore.entrySet()) {
            JsonObject storeRecord = store.stores.get(e.getKey());
            if (firstStore == null) {
                firstStore = storeRecord;
            }
            modules.add(module(store, user, storeRecord, e.getValue(), address, groupPromotion));
        }
        JsonObject delivery = J.obj(firstStore, "deliveryConfig");
        JsonObject pick = J.obj(firstStore, "selfPickConfig");
        JsonObject customer = J.o("pickPeopleName", user.nickName, "pickPeoplePhone", user.phone,
                "customerVipInfoVo", J.o("customerId", String.valueOf(user.customerId), "channelId", J.i(firstStore, 0, "channelId"),
                        "vipType", 1, "expireTime", "", "serverTime", Store.now()));
        if (address != null) {
            customer.add("address", J.o("id", J.s(address, "id"), "name", J.s(address, "name"), "mobile", J.s(address, "mobile"),
                    "province", J.s(address, "province"), "city", J.s(address, "city"), "district", J.s(address, "district"),
                    "area", J.s(address, "area"), "houseNumber", J.s(address, "houseNumber")));
        }
        boolean inScope = address != null && store.inScope(firstStore, number(address, "lat"), number(address, "lng"));
        return J.o("customerInfo", customer,
                "deliveryInfo", J.o("selfPickConfigs", J.a(pick), "storeDeliveryConfig", delivery,
                        "storeBaseInfo", J.o("storeId", J.i(firstStore, 0, "storeId"), "freeAmountLimit", J.s(delivery, "deliveryFreeAmount"),
                                "startSendAmount", J.s(delivery, "deliveryRequireAmount"),
                                "configList", J.a(J.o("nowArriveStatus", 0, "orderWeightLimit", J.i(delivery, 0, "orderWeightLimit")))),
                        "supportDeliveryList", J.a(J.o("isEnable", inScope, "type", 2), J.o("isEnable", true, "type", 3)),
                        "exceptionConfig", J.o("isRangeOut", address != null && !inScope, "isAllInvalidation", false,
                                "message", address != null && !inScope ? "收货地址超出门店配送范围，可选择到店自提" : "")),
                "invalidItems", new JsonArray(), "modules", modules);
    }

    private static double number(JsonObject o, String name) {
        String text = J.s(o, name);
        return text.isEmpty() ? 0 : Double.parseDouble(text);
    }

    private static JsonObject module(Store store, Store.User user, JsonObject storeRecord, List<Line> lines, JsonObject address,
                                     JsonObject groupPromotion) {
        int storeId = J.i(storeRecord, 0, "storeId");
        JsonArray items = new JsonArray();
        List<Store.Sku> skus = new ArrayList<>();
        Map<Integer, Integer> given = new HashMap<>();
        for (Line line : lines) {
            Store.Sku sku = line.sku;
            skus.add(sku);
            items.add(J.o("itemId", line.itemId, "commodityId", sku.commodityId, "skuId", String.valueOf(sku.commodityId),
                    "storeCommodityId", Store.storeCommodityId(storeId, sku.commodityId), "storeId", storeId,
                    "commodityName", sku.name(), "commodityNo", J.s(sku.record, "commodityNo"), "picUrl", sku.picUrl(),
                    "specDesc", sku.specDesc(), "quantity", line.quantity, "maxStock", sku.stock, "weight", sku.weight(),
                    "isCanChecked", true, "isChecked", true, "addTime", Store.now(), "purchaseMethod", line.exchange == null ? 1 : 2,
                    "priceMap", J.o("salesPrice", J.yuan(line.price(groupPromotion)), "postedPrice", J.yuan(sku.sourceCents()),
                            "promotionPrice", J.yuan(line.price(groupPromotion))),
                    "calculatePriceMap", J.o("finalPrice", J.yuan(line.price(groupPromotion)), "sourcePrice", J.yuan(sku.sourceCents())),
                    "giftDetailVos", gifts(store, line, given)));
            if (groupPromotion != null) {
                items.get(items.size() - 1).getAsJsonObject().add("promotionInfos", J.a(J.o("promotionId", J.i(groupPromotion, 0, "promotionId"),
                        "promotionType", 8, "promotionName", J.s(groupPromotion, "name"))));
            }
            if (line.combination != null) {
                // a bundle's line: its pieces per set (quantity), the sets bought and the bundle's price per set
                JsonObject item = items.get(items.size() - 1).getAsJsonObject();
                J.put(item, "quantity", line.quantity / line.sets);
                J.put(item, "combinationId", J.i(line.combination, 0, "combinationId"));
                J.put(item, "combinationName", J.s(line.combination, "combinationName"));
                J.put(item, "combinationQuantity", line.sets);
                J.put(item, "combinePriceMap", J.o("finalPrice", J.s(line.combination, "combinationPrice"),
                        "sourcePrice", J.yuan(ShopCarts.setCents(store, line.combination))));
            }
        }
        long goods = goodsCents(lines, groupPromotion);
        // the money-off promotions' ladders the goods reach come off them (a 活动优惠 row); amount is what is left
        long off = Marketings.moneyOffCents(store, lines);
        JsonObject delivery = J.obj(storeRecord, "deliveryConfig");
        boolean inScope = address != null && store.inScope(storeRecord, number(address, "lat"), number(address, "lng"));
        List<JsonObject> usable = new ArrayList<>();
        List<JsonObject> unusable = new ArrayList<>();
        // freight coupons (type 4) go to the 运费券 row's own lists
        List<JsonObject> usableFreight = new ArrayList<>();
        List<JsonObject> unusableFreight = new ArrayList<>();
        JsonObject best = null;
        long bestRelief = 0;
        JsonObject bestFreight = null;
        long bestFreightRelief = 0;
        long deliveryFee = freight(storeRecord, 2, goods - off);
        for (Store.UserCoupon held : user.coupons) {
            if (held.status != 0) {
                continue;
            }
            JsonObject template = store.couponTemplate(held.couponId);
            long applicable = Coupons.applicableCents(store, template, lines, storeId);
            long relief = J.i(template, 1, "type") == 4 ? 0 : store.couponRelief(template, applicable);
            JsonObject vo = Coupons.userCouponVo(store, held, template);
            boolean freightCoupon = J.i(template, 1, "type") == 4;
            if (freightCoupon ? applicable > 0 : relief > 0) {
                vo.addProperty("usable", true);
                vo.addProperty("isUseStore", true);
                vo.addProperty("discountReduceMoney", J.yuan(relief));
                (freightCoupon ? usableFreight : usable).add(vo);
                if (freightCoupon) {
                    // it takes off the freight up to its face value
                    long freightRelief = Math.min(deliveryFee, J.cents(J.s(template, "discountMoney")));
                    if (bestFreight == null || freightRelief > bestFreightRelief) {
                        bestFreight = vo;
                        bestFreightRelief = freightRelief;
                    }
                } else if (relief > bestRelief) {
                    best = vo;
                    bestRelief = relief;
                }
            } else {
                vo.addProperty("usable", false);
                vo.addProperty("isUseStore", false);
                vo.addProperty("unusableCause", applicable == 0 ? "所结算商品中没有符合条件的商品" : "未满足使用门槛");
                (freightCoupon ? unusableFreight : unusable).add(vo);
            }
        }
        JsonArray methods = J.a(J.o("desc", "同城配送", "isEnable", inScope, "type", 2), J.o("desc", "到店自提", "isEnable", true, "type", 3));
        JsonObject chosen = inScope ? J.o("desc", "同城配送", "isEnable", true, "type", 2) : J.o("desc", "到店自提", "isEnable", true, "type", 3);
        return J.o("key", "O2O_" + storeId, "items", items,
                "moduleBaseInfo", J.o("moduleGroupType", J.o("o2O", true), "selectableDeliveryMethods", methods,
                        "title", J.s(storeRecord, "name"), "label", "", "storeDeliveryConfig", delivery,
                        "deliverySelectableTimeZones", timeZones(), "toStoreSelectableTimeZones", timeZones(),
                        "selfPickConfigs", J.a(J.obj(storeRecord, "selfPickConfig"))),
                "orderInfo", J.o("orderType", groupPromotion == null ? 1 : 8),
                "priceInfo", J.o("baseFee", J.o("amount", J.yuan(goods - off), "totalAmount", J.yuan(goods), "discountMap",
                                off > 0 ? J.a(J.o("name", "活动优惠", "price", J.yuan(off))) : new JsonArray()),
                        "o2oDeliveryFeeList", J.a(
                                J.o("deliveryType", 2, "deliveryFreightVo", fee(delivery, deliveryFee)),
                                J.o("deliveryType", 3, "deliveryFreightVo", fee(delivery, 0))),
                        "packingFee", J.o("selfPackingExpense", "0.00", "deliveryPackingExpense", "0.00")),
                "verificationStore", J.o("storeId", J.s(storeRecord, "storeId"), "storeNo", J.s(storeRecord, "storeNo"),
                        "storeName", J.s(storeRecord, "name"), "storeAddress", J.s(storeRecord, "address"),
                        "lat", J.s(storeRecord, "lat"), "lng", J.s(storeRecord, "lng"), "verificationStoreSize", 1),
                "usableCoupons", J.a(usable), "unusableCoupons", J.a(unusable), "optimalCoupon", best,
                "usableFreightCoupons", J.a(usableFreight), "unusableFreightCoupons", J.a(unusableFreight),
                "optimalFreightCoupon", bestFreight, "couponMaxRelief", J.yuan(bestRelief),
                "freightMaxRelief", J.yuan(bestFreight == null ? 0 : deliveryFee),
                "mySelectableDeliveryMethod", chosen, "realPayMoney", J.yuan(goods - off + (inScope ? deliveryFee : 0) - bestRelief),
                "packageFee", "0", "orderWeightLimit", J.i(delivery, 0, "orderWeightLimit"));
    }

    static JsonObject fee(JsonObject delivery, long cents) {
        return J.o("baseFee", J.yuan(cents), "baseFreight", J.yuan(cents), "postFee", J.yuan(cents), "delivery", true,
                "deliveryFreeAmount", J.s(delivery, "deliveryFreeAmount"), "deliveryRequireAmount", J.s(delivery, "deliveryRequireAmount"),
                "freeReason", cents == 0 ? 1 : 0, "overweight", "0", "overweightFee", "0.00", "itemTotalWeight", "0");
    }

    // ---------------------------------------------------------------- submit

    /**
     * Creates one order per submitted module (ConfirmSubmitOrderModule): prices, freight and the
     * coupon are worked out here, stock is taken, the coupon is used and the ordered cart lines
     * are removed. Answers ConfirmSuccessBean {orderNo (comma-joined), amount, orderType, ...}.
     */
    private static Object submit(Req req) {
        Store store = req.store;
        Store.User user = req.user();
        Coupons.expire(user, store);
        JsonArray modules = req.array();
        if (modules.size() == 0) {
            throw Refusal.bad("没有要提交的订单");
        }
        JsonArray firstItems = J.arr(modules.get(0).getAsJsonObject(), "orderItems");
        JsonObject firstItem = firstItems.size() == 0 ? new JsonObject() : firstItems.get(0).getAsJsonObject();
        String cardNo = J.s(firstItem, "vipCommodityNo");
        if (cardNo.isEmpty() && memberCardType(store, J.s(firstItem, "couponNo")) != null) {
            // a member card of the points mall (VipCadDetailActivity) is ordered by its number as couponNo
            cardNo = J.s(firstItem, "couponNo");
        }
        if (!cardNo.isEmpty()) {
            return memberCardOrder(req, modules.get(0).getAsJsonObject(), cardNo);
        }
        // check everything before changing anything
        List<Store.Order> made = new ArrayList<>();
        Map<Integer, Integer> taken = new LinkedHashMap<>();
        // what the running promotions' limits still leave, shared by the orders of this submission (Marketings.price)
        Map<String, Integer> limitsLeft = new HashMap<>();
        Set<String> usedCoupons = new HashSet<>();
        for (JsonElement e : modules) {
            JsonObject module = e.getAsJsonObject();
            boolean couponItems = J.arr(module, "orderItems").size() > 0 && J.arr(module, "orderItems").get(0).getAsJsonObject().has("couponNo");
            if (module.has("couponPackageInfoId") || "12".equals(J.s(module, "orderType")) && couponItems) {
                made.add(Coupons.order(req, user, module));
                continue;
            }
            JsonObject storeRecord = store.stores.get(J.i(module, 0, "storeId"));
            if (storeRecord == null) {
                throw Refusal.notFound("门店不存在: " + J.s(module, "storeId"));
            }
            int storeId = store.storeId(storeRecord);
            JsonObject delivery = J.obj(module, "delivery");
            int deliveryType = J.i(delivery, 2, "deliveryType");
            Store.Order order = new Store.Order();
            order.storeId = storeId;
            order.customerId = user.customerId;
            order.deliveryType = deliveryType;
            order.remark = J.s(module, "buyerRemark", "buyerComments");
            // a group-buy order (orderType 8, type 4) opens a group, or joins the one named by groupOrderNo
            JsonObject groupPromotion = null;
            if ("8".equals(J.s(module, "orderType")) || J.i(module, 0, "type") == 4) {
                order.orderType = 8;
                order.groupNo = J.s(module, "groupOrderNo", "groupNo");
            }
            List<Line> lines = new ArrayList<>();
            List<JsonObject> itemLists = new ArrayList<>();
            itemLists.add(module);
            for (JsonElement combo : J.arr(module, "orderCombinationItems")) {
                itemLists.add(combo.getAsJsonObject());
            }
            for (JsonObject itemList : itemLists) {
                // a bundle's group (combinationId, not 0) holds its goods' pieces per set, for num sets
                JsonObject combination = J.i(itemList, 0, "combinationId") == 0 ? null
                        : ShopCarts.combination(store, J.s(itemList, "combinationId"));
                if (combination == null && J.i(itemList, 0, "combinationId") != 0) {
                    throw Refusal.notFound("套餐不存在");
                }
                int sets = Math.max(1, J.i(itemList, 1, "num"));
                for (JsonElement i : J.arr(itemList, "orderItems")) {
                    JsonObject item = i.getAsJsonObject();
                    int skuId = J.i(item, 0, "skuId");
                    Store.Sku sku = store.skuByAnyId(skuId > 0 ? skuId : J.i(item, 0, "commodityId"));
                    int quantity = combination == null ? J.i(item, 0, "quantity") : sku == null ? 0 : ShopCarts.perSet(combination, sku) * sets;
                    if (sku == null || quantity < 1) {
                        throw Refusal.bad("订单商品有误");
                    }
                    int already = taken.getOrDefault(sku.commodityId, 0);
                    if (already + quantity > sku.stock) {
                        throw new Refusal("MS092010", sku.name() + " 库存不足");
                    }
                    taken.put(sku.commodityId, already + quantity);
                    Line line = new Line(sku, storeId, quantity, J.s(item, "itemId"));
                    line.combination = combination;
                    line.sets = sets;
                    for (Store.CartItem inCart : user.cart) {
                        if (inCart.itemId.equals(line.itemId) && inCart.purchaseMethod == 2) {
                            line.exchange = ShopCarts.exchangeOffer(req, storeId, sku);
                        }
                    }
                    lines.add(line);
                }
            }
            Marketings.price(store, user, lines, limitsLeft);
            // a held exchange line below its threshold is not ordered
            lines.removeIf(line -> ShopCarts.belowThreshold(line, lines));
            if (lines.isEmpty()) {
                throw Refusal.bad("订单没有商品");
            }
            if (order.orderType == 8 && order.groupNo.isEmpty()) {
                // the group its checkout was for (the settlement page sends the lines' itemIds, no group number)
                order.groupNo = store.groupCheckouts.getOrDefault(lines.get(0).itemId, "");
            }
            if (order.orderType == 8) {
                groupPromotion = groupPromotion(req, order, lines, user);
            }
            // the goods less what the money-off promotions' ladders take off (Marketings.moneyOffCents)
            order.moneyOffCents = Marketings.moneyOffCents(store, lines);
            order.goodsCents = goodsCents(lines, groupPromotion) - order.moneyOffCents;
            JsonObject address = null;
            if (deliveryType != 3) {
                String addressId = J.s(module, "addressId");
                for (JsonObject own : user.addresses) {
                    if (J.s(own, "id").equals(addressId)) {
                        address = own;
                    }
                }
                if (address == null) {
                    throw Refusal.bad("请选择收货地址");
                }
                if (deliveryType == 2 && !store.inScope(storeRecord, number(address, "lat"), number(address, "lng"))) {
                    throw new Refusal("MS092020", "收货地址超出门店配送范围");
                }
                JsonObject config = J.obj(storeRecord, "deliveryConfig");
                long sendFrom = J.cents(J.s(config, "deliveryRequireAmount"));
                if (deliveryType == 2 && order.goodsCents < sendFrom) {
                    throw new Refusal("MS092021", "未达到起送金额" + J.yuan(sendFrom) + "元");
                }
                order.address = J.copy(address);
            }
            order.freightCents = freight(storeRecord, deliveryType, order.goodsCents);
            if ("12".equals(J.s(module, "orderType"))) {
                // a points exchange (orderType 7): the lines' points price, paid with payChannel INTEGRAL; no money, no freight, no coupon
                order.orderType = 7;
                for (Line line : lines) {
                    if (J.i(line.sku.product, 0, "integral") <= 0) {
                        throw Refusal.bad(line.sku.name() + " 不能用积分兑换");
                    }
                    order.pointsCost += J.i(line.sku.product, 0, "integral") * line.quantity;
                }
                order.goodsCents = 0;
                order.moneyOffCents = 0;
                order.freightCents = 0;
            }
            long costs = 0;
            for (Line line : lines) {
                Store.Sku sku = line.sku;
                // finalPrice: what a piece cost over the line (pieces past a promotion's limit at the own price, a bundle's
                // goods their share of its price), to the cent, so that finalPrice × count makes the orderFee where the count
                // divides it; one item a line, as the refund form ticks its rows by commodityId
                long cents = line.combination == null ? line.cents(groupPromotion) : bundleShareCents(store, line);
                JsonObject item = orderItem(sku, storeId, line.quantity, cents);
                costs += cents;
                item.addProperty("itemId", line.itemId);
                item.addProperty("payFee", J.yuan(cents));
                if (order.orderType == 7) {
                    // a points exchange's line: the points a piece of it cost
                    item.addProperty("integral", J.i(sku.product, 0, "integral"));
                }
                // the pieces of its gifts the stock left after the goods (taken) still gives (OrderItem gifts), free: at price 0.00,
                // as the order's page adds up its rows' prices as 商品金额
                JsonArray gifts = new JsonArray();
                for (JsonElement g : order.orderType == 7 ? new JsonArray() : gifts(store, line, taken)) {
                    int given = J.i(g.getAsJsonObject(), 0, "quantity");
                    if (given > 0) {
                        JsonObject gift = orderItem(store.skus.get(J.i(g.getAsJsonObject(), 0, "commodityId")), storeId, given, 0);
                        gifts.add(J.put(J.put(gift, "price", "0.00"), "gift", true));
                    }
                }
                if (gifts.size() > 0) {
                    item.add("gifts", gifts);
                }
                order.items.add(item);
            }
            // what the money-off promotions' ladders, the goods coupons and a points exchange (all its goods cost, as it pays no
            // money) take off is spread over the lines each covers (spread)
            for (JsonObject promotion : order.orderType == 7 ? new ArrayList<JsonObject>() : Marketings.moneyOffs(store)) {
                List<Line> covered = Marketings.covered(promotion, lines);
                spread(order, lines, covered, Marketings.ladderCents(promotion, goodsCents(covered, null)));
            }
            if (order.orderType == 7) {
                spread(order, lines, lines, costs);
            }
            for (JsonElement d : order.orderType == 7 ? new JsonArray() : J.arr(module, "discounts")) {
                JsonObject discount = d.getAsJsonObject();
                String no = J.s(discount, "discountNo");
                Store.UserCoupon held = null;
                for (Store.UserCoupon c : user.coupons) {
                    if (c.couponNo.equals(no)) {
                        held = c;
                    }
                }
                if (held == null || held.status != 0 || usedCoupons.contains(no)) {
                    throw new Refusal("MS092030", "优惠券不可用");
                }
                JsonObject template = store.couponTemplate(held.couponId);
                long applicable = Coupons.applicableCents(store, template, lines, storeId);
                if (J.i(template, 1, "type") == 4) {
                    if (applicable == 0) {
                        throw new Refusal("MS092030", "运费券不可用");
                    }
                    // it takes off the freight, up to its face value (as the checkout's total)
                    order.couponCents += Math.min(order.freightCents, J.cents(J.s(template, "discountMoney")));
                } else {
                    long relief = store.couponRelief(template, applicable);
                    if (relief == 0) {
                        throw new Refusal("MS092030", "优惠券未满足使用条件");
                    }
                    order.couponCents += relief;
                    spread(order, lines, Coupons.covered(store, template, lines, storeId), relief);
                }
                usedCoupons.add(no);
                order.couponNo = order.couponNo.isEmpty() ? no : order.couponNo + "," + no;
            }
            order.payCents = Math.max(0, order.goodsCents + order.freightCents - order.couponCents);
            if (groupPromotion != null) {
                order.items.get(0).addProperty("promotionId", J.i(groupPromotion, 0, "promotionId"));
            }
            made.add(order);
        }
        // now apply
        long amount = 0;
        int points = 0;
        List<String> numbers = new ArrayList<>();
        int payMinutes = J.i(store.settings, 30, "payMinutes");
        for (Store.Order order : made) {
            order.orderId = store.nextId();
            order.orderNo = "SO" + Store.now().replaceAll("\\D", "").substring(2) + order.orderId;
            order.status = 1;
            order.createTime = Store.now();
            order.expireAt = System.currentTimeMillis() + payMinutes * 60000L;
            store.orders.put(order.orderNo, order);
            numbers.add(order.orderNo);
            if (order.orderType == 8 && order.groupNo.isEmpty()) {
                // the group opens now under this order; its leader joins when paying
                Store.Group group = store.openGroup(Marketings.promotion(req, order.items.get(0).get("promotionId").getAsString()),
                        J.i(order.items.get(0), 0, "commodityId"), order.storeId, user, System.currentTimeMillis());
                group.members.clear();
                order.groupNo = group.groupOrderNo;
            }
            if (order.orderType == 8) {
                store.groups.get(order.groupNo).orderNos.add(order.orderNo);
            }
            amount += order.payCents;
            points += order.pointsCost;
            Set<String> itemIds = new HashSet<>();
            for (JsonObject item : order.items) {
                itemIds.add(J.s(item, "itemId"));
                if (store.skus.containsKey(J.i(item, 0, "commodityId"))) {
                    store.skus.get(J.i(item, 0, "commodityId")).stock -= J.i(item, 0, "count");
                }
                for (JsonElement gift : J.arr(item, "gifts")) {
                    store.skus.get(J.i(gift.getAsJsonObject(), 0, "commodityId")).stock -= J.i(gift.getAsJsonObject(), 0, "count");
                }
            }
            user.cart.removeIf(c -> itemIds.contains(c.itemId));
            for (Store.UserCoupon c : user.coupons) {
                if (!order.couponNo.isEmpty() && (order.couponNo + ",").contains(c.couponNo + ",")) {
                    c.status = 1;
                    c.useOrderNo = order.orderNo;
                }
            }
        }
        Store.Order first = made.get(0);
        return J.o("orderNo", String.join(",", numbers), "amount", J.yuan(amount), "orderType", first.orderType, "canSJPay", false,
                "orderGroupNo", first.orderType == 8 ? first.groupNo : numbers.size() > 1 ? "G" + first.orderNo : "", "picUrl", J.s(first.items.get(0), "picUrl"),
                "integral", points, "orderItemDtos", new JsonArray());
    }

    /** The member card type of settings.memberCardTypes with that vipCommodityNo, or null. */
    static JsonObject memberCardType(Store store, String vipCommodityNo) {
        for (JsonElement e : J.arr(store.settings, "memberCardTypes")) {
            if (!vipCommodityNo.isEmpty() && J.s(e.getAsJsonObject(), "vipCommodityNo").equals(vipCommodityNo)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A membership order (PayPlatinumModule): the member card type of settings.memberCardTypes with that vipCommodityNo. */
    private static Object memberCardOrder(Req req, JsonObject module, String vipCommodityNo) {
        Store store = req.store;
        Store.User user = req.user();
        JsonObject card = memberCardType(store, vipCommodityNo);
        if (card == null) {
            throw Refusal.bad("订单商品有误");
        }
        Store.Order order = new Store.Order();
        order.memberCard = card;
        order.orderType = 6;
        order.storeId = J.i(store.store(J.s(module, "storeId")), 0, "storeId");
        order.customerId = user.customerId;
        order.deliveryType = 0;
        order.goodsCents = J.l(card, 0, "cardPrice"); // MemberCardTypeBean's cardPrice is in cents
        order.payCents = order.goodsCents;
        String price = J.yuan(order.goodsCents);
        order.items.add(J.o("commodityNo", vipCommodityNo, "name", J.s(card, "cardName"), "picUrl", "", "specDesc", "",
                "price", price, "finalPrice", price, "count", 1, "orderFee", price, "itemId", "", "integral", J.i(card, 0, "cardIntegral")));
        order.orderId = store.nextId();
        order.orderNo = "VO" + Store.now().replaceAll("\\D", "").substring(2) + order.orderId;
        order.status = 1;
        order.createTime = Store.now();
        order.expireAt = System.currentTimeMillis() + J.i(store.settings, 30, "payMinutes") * 60000L;
        order.hidden = true;
        store.orders.put(order.orderNo, order);
        return J.o("orderNo", order.orderNo, "amount", J.yuan(order.payCents), "orderType", 6, "canSJPay", false,
                "orderGroupNo", "", "picUrl", "", "integral", J.i(card, 0, "cardIntegral"), "orderItemDtos", new JsonArray());
    }

    // ---------------------------------------------------------------- reading

    /** Cancels an unpaid order whose payment time ran out (read lazily). */
    static void expire(Store store, Store.Order order) {
        if (order.status == 1 && System.currentTimeMillis() > order.expireAt) {
            cancelOrder(store, order, "超时未支付自动取消");
        }
    }

    private static Store.Order own(Req req, String orderNo) {
        Store.User user = req.user();
        Store.Order order = req.store.orders.get(orderNo);
        if (order == null || order.customerId != user.customerId) {
            throw Refusal.notFound("订单不存在: " + orderNo);
        }
        expire(req.store, order);
        return order;
    }

    /** OrderBeanRequest.ListBean of an order. */
    private static JsonObject listItem(Store store, Store.Order order) {
        JsonObject storeRecord = store.stores.get(order.storeId);
        JsonArray infos = new JsonArray();
        for (JsonObject item : order.items) {
            JsonObject info = J.copy(item);
            info.remove("itemId");
            info.remove("specDesc");
            info.remove("gifts");
            infos.add(info);
            // its gifts follow it, marked gift
            for (JsonElement gift : J.arr(item, "gifts")) {
                infos.add(gift);
            }
        }
        Store.Group group = store.groups.get(order.groupNo);
        return J.o("orderId", order.orderId, "orderNo", order.orderNo, "orderType", order.orderType, "orderStatus", shownStatus(store, order),
                "deliveryType", order.deliveryType, "otherType", 0, "orderAmount", J.yuan(order.payCents),
                "groupOrderNo", order.groupNo, "groupFinish", group != null && group.members.size() >= group.needNum ? 1 : 0, "isEvaluate", isEvaluate(store, order), "canSJPay", false, "multiPackage", false,
                "createTime", order.createTime,
                "store", J.o("storeId", order.storeId, "name", J.s(storeRecord, "name"), "evaluateConfigList", new JsonArray()),
                "commodityInfos", infos);
    }

    private static boolean inTab(Store.Order order, int tab) {
        switch (tab) {
            case 7:
                return order.status == 1;
            case 1:
                return order.status == 3 || order.status == 5;
            case 2:
                return order.status == 6;
            case 3:
                return order.status == 2;
            default:
                return true;
        }
    }

    /**
     * The customer's orders, newest first. The tab is one of the list's codes: 5 all, 7 waiting
     * for payment, 1 in progress, 2 completed (3 cancelled).
     */
    private static Object list(Req req) {
        Store store = req.store;
        Store.User user = req.user();
        int tab = J.toInt(req.param("status", "orderStatus", "type", "orderState", "state"), 5);
        List<JsonObject> list = new ArrayList<>();
        List<Store.Order> all = new ArrayList<>(store.orders.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Store.Order order = all.get(i);
            expire(store, order);
            boolean ofType = req.param("orderType").isEmpty() || req.paramInt(1, "orderType") == order.orderType;
            if (order.customerId == user.customerId && !order.hidden && inTab(order, tab) && ofType) {
                list.add(listItem(store, order));
            }
        }
        return Store.page(list, req.paramInt(1, "pageIndex", "pageNum"), req.paramInt(10, "pageSize"));
    }

    /** Orders whose number or product name holds the key. */
    private static Object search(Req req) {
        Store store = req.store;
        Store.User user = req.user();
        String key = req.param("key", "keyword", "keyWord", "searchKey", "commodityName");
        List<JsonObject> list = new ArrayList<>();
        List<Store.Order> all = new ArrayList<>(store.orders.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Store.Order order = all.get(i);
            if (order.customerId != user.customerId || order.hidden) {
                continue;
            }
            boolean hit = key.isEmpty() || order.orderNo.contains(key);
            for (JsonObject item : order.items) {
                hit |= J.s(item, "name").contains(key);
            }
            if (hit) {
                list.add(listItem(store, order));
            }
        }
        return Store.page(list, req.paramInt(1, "pageIndex", "pageNum"), req.paramInt(10, "pageSize"));
    }

    /** OrderDetailsBeanRequest. */
    private static Object detail(Req req) {
        Store store = req.store;
        Store.Order order = own(req, req.v("orderNo"));
        JsonObject storeRecord = store.stores.get(order.storeId);
        JsonArray items = new JsonArray();
        // after-sales (refundFlag) for a shipped or finished order with goods not yet all returned
        boolean refundable = false;
        for (JsonObject item : order.items) {
            refundable |= J.i(item, 0, "count") > refunded(store, order, detailId(order, items.size())); // this line's index
            JsonObject copy = J.copy(item);
            copy.addProperty("count", J.s(item, "count"));
            copy.remove("itemId");
            items.add(copy);
        }
        JsonObject orderBack = orderBack(store, order);
        long promotionSaved = promotionSaved(order);
        JsonArray payInfos = new JsonArray();
        if (!order.payTime.isEmpty()) {
            payInfos.add(J.o("payTypeName", "INTEGRAL".equals(order.payChannel) ? "积分支付" : "余额支付"));
        }
        JsonObject pick = J.obj(storeRecord, "selfPickConfig");
        int shown = shownStatus(store, order);
        // 1 (待出库) paid and not out yet, not while a whole refund waits (4: its header reads 等待商家处理); 0 unpaid or cancelled
        JsonObject split = J.o("outboundStatus", shown == 6 ? 5 : shown == 5 ? 3 : shown == 3 ? 1 : 0, "storeMentionType", order.deliveryType,
                "finishTime", order.status == 6 ? (order.finishTime.isEmpty() ? order.payTime : order.finishTime) : "", "timeLyOrder", false, "timeLyOperation", false,
                "expressInfo", J.o("supplierId", "", "supplierName", J.s(storeRecord, "name"), "infos", expressNo(req.store, order).isEmpty()
                        ? new JsonArray() : J.a(J.o("expressCompany", J.s(expressCompany(req.store), "name"), "expressNo", expressNo(req.store, order)))),
                "cityDeliveryInfo", J.o("deliveryId", "", "courierName", "", "courierPhone", ""),
                "selfPickUpInfo", J.o("storeDeliveryInfo", pick.toString(), "customerName", "", "customerPhone", ""));
        JsonObject address = null;
        if (order.address != null) {
            address = J.o("consigneeName", J.s(order.address, "name"), "consigneePhone", J.s(order.address, "mobile"),
                    "province", J.s(order.address, "province"), "city", J.s(order.address, "city"),
                    "district", J.s(order.address, "district"),
                    "address", J.s(order.address, "area") + J.s(order.address, "houseNumber"),
                    "latitude", J.s(order.address, "lat"), "longitude", J.s(order.address, "lng"));
        }
        return J.o("orderId", order.orderId, "orderNo", order.orderNo, "orderType", order.orderType, "orderStatus", shown,
                "groupOrderNo", order.groupNo, "deliveryType", String.valueOf(order.deliveryType), "otherType", 0, "commodityType", 0, "platFormC2m", false,
                "channelId", J.s(storeRecord, "channelId"), "createTime", order.createTime, "payTime", order.payTime,
                "orderFee", J.yuan(order.payCents), "goodsFee", J.yuan(order.goodsCents), "packageFee", "0.00",
                "freight", J.yuan(order.freightCents),
                "otherFeeDetail", J.o("baseFreight", J.yuan(order.freightCents), "baseFee", J.yuan(order.freightCents)).toString(),
                "buyerRemark", order.remark, "comments", "", "groupOrderNo", "", "groupFinish", 0,
                "isEvaluate", isEvaluate(store, order), "refundFlag", refundable && (order.status == 5 || order.status == 6), "canSJPay", false, "thirdDelivery", false,
                "storeMentionType", order.deliveryType, "cancelTime", order.cancelTime,
                "haveOrderBack", orderBack == null ? "0" : "1", "orderBackVo", orderBack,
                "payRemainTime", order.status == 1 ? String.valueOf(Math.max(0, order.expireAt - System.currentTimeMillis())) : "0",
                "store", J.o("storeId", J.s(storeRecord, "storeId"), "name", J.s(storeRecord, "name"),
                        "storeContact", J.s(storeRecord, "contactTel"), "storeAddress", J.s(storeRecord, "address"),
                        "latitude", J.s(storeRecord, "lat"), "longitude", J.s(storeRecord, "lng"), "evaluateConfigList", new JsonArray()),
                "address", address, "orderItems", items, "orderSplits", J.a(split), "orderPayInfos", payInfos,
                "discountMap", promotionSaved > 0 ? J.a(J.o("discountName", "活动优惠", "discountPrice", J.yuan(promotionSaved))) : new JsonArray(), "usedCoupons", order.couponCents > 0 ? J.a(J.o("discountMoney", J.yuan(order.couponCents))) : new JsonArray(),
                "receiveInfos", new JsonArray(), "orderPackage", orderPackage(order));
    }

    /** OrderPackageBean: a paid order's goods prepared one package a line; while it is being prepared (3) none is picked up yet. */
    private static JsonObject orderPackage(Store.Order order) {
        JsonArray packages = new JsonArray();
        for (JsonObject item : order.payTime.isEmpty() ? new ArrayList<JsonObject>() : order.items) {
            packages.add(J.o("commodityList", J.a(J.o("commodityName", J.s(item, "name"), "commodityUrl", J.s(item, "picUrl"),
                    "purchaseNum", J.s(item, "count"), "purchasePrice", J.s(item, "finalPrice")))));
        }
        return J.o("notSendPackageNum", order.status == 3 ? packages.size() : 0, "packageList", packages);
    }

    /** The express company the stores send parcels with: the first of settings.expressCompanies. */
    static JsonObject expressCompany(Store store) {
        JsonArray companies = J.arr(store.settings, "expressCompanies");
        return companies.size() == 0 ? new JsonObject() : companies.get(0).getAsJsonObject();
    }

    /** A paid express order's (deliveryType 1) waybill number: the company's code and the order's digits; "" for others. */
    static String expressNo(Store store, Store.Order order) {
        if (order.deliveryType != 1 || order.payTime.isEmpty()) {
            return "";
        }
        return J.s(expressCompany(store), "code") + order.orderNo.replaceAll("\\D", "");
    }

    /** ExpressDataBean of one of the customer's waybills: collected when paid, in transit a day later, due two days after payment. */
    private static Object expressTrace(Req req) {
        Store.User user = req.user();
        for (Store.Order order : req.store.orders.values()) {
            if (order.customerId == user.customerId && expressNo(req.store, order).equals(req.v("expressNo"))) {
                long paid;
                try {
                    paid = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(order.payTime).getTime();
                } catch (java.text.ParseException e) {
                    paid = System.currentTimeMillis();
                }
                JsonArray traces = new JsonArray();
                if (System.currentTimeMillis() - paid >= 86400000L) {
                    traces.add(J.o("acceptTime", Store.time(paid + 86400000L), "acceptStation", "快件运输中", "message", "快件运输中"));
                }
                traces.add(J.o("acceptTime", order.payTime, "acceptStation", "门店已发货，快递员已揽收", "message", "已揽收"));
                JsonObject company = expressCompany(req.store);
                return J.o("expressCompany", J.s(company, "name"), "expressCompanyNo", J.s(company, "code"),
                        "estimatedDeliveryTime", Store.time(paid + 2 * 86400000L).substring(0, 10), "traces", traces);
            }
        }
        throw Refusal.notFound("运单不存在: " + req.v("expressNo"));
    }

    // ---------------------------------------------------------------- changes

    /** Cancels: stock and coupons come back; a balance payment is refunded to the balance. */
    static void cancelOrder(Store store, Store.Order order, String reason) {
        order.status = 2;
        order.cancelTime = Store.now();
        order.cancelReason = reason;
        for (JsonObject item : order.items) {
            Store.Sku sku = store.skus.get(J.i(item, 0, "commodityId"));
            if (sku != null) {
                sku.stock += J.i(item, 0, "count");
            }
            for (JsonElement gift : J.arr(item, "gifts")) {
                store.skus.get(J.i(gift.getAsJsonObject(), 0, "commodityId")).stock += J.i(gift.getAsJsonObject(), 0, "count");
            }
        }
        Store.User user = null;
        for (Store.User one : store.usersByPhone.values()) {
            if (one.customerId == order.customerId) {
                user = one;
            }
        }
        if (user == null) {
            return;
        }
        for (Store.UserCoupon c : user.coupons) {
            if (order.orderNo.equals(c.useOrderNo)) {
                c.status = 0;
                c.useOrderNo = "";
            }
        }
        // coupons the payment gave and not yet used go back too
        user.coupons.removeIf(c -> order.orderNo.equals(c.sourceOrderNo) && c.status == 0);
        if (!order.payTime.isEmpty() && "BALANCE".equals(order.payChannel)) {
            store.moveBalance(user, order.payCents, 4, "订单取消退款 " + reason, order.orderNo);
        }
        if (order.pointsAwarded > 0) {
            store.movePoints(user, -order.pointsAwarded, "订单取消扣回积分", order.orderNo);
            order.pointsAwarded = 0;
        }
    }

    private static Object cancel(Req req) {
        Store.Order order = own(req, req.v("orderNo"));
        if (order.status != 1 && order.status != 3) {
            throw new Refusal("MS092040", order.status == 2 ? "订单已取消" : "订单当前状态不能取消");
        }
        cancelOrder(req.store, order, "用户取消");
        return J.o("orderNo", order.orderNo, "orderStatus", order.status);
    }

    private static Object hide(Req req) {
        Store.Order order = own(req, req.v("orderNo"));
        if (order.status != 2 && order.status != 6) {
            throw new Refusal("MS092041", "只能删除已取消或已完成的订单");
        }
        order.hidden = true;
        return true;
    }

    /**
     * A paid express order that has its waybill is sent (5) once the old API reads it (the waybill's trace has the
     * parcel collected when paid); the live API keeps it cancellable until then.
     */
    static void ship(Store store, Store.Order order) {
        if (order.status == 3 && !expressNo(store, order).isEmpty()) {
            order.status = 5;
        }
    }

    /** Confirms receipt of a paid order (sent, or prepared for pick-up or delivery). */
    private static Object receive(Req req) {
        Store.Order order = own(req, req.v("orderNo"));
        if (order.status != 3 && order.status != 5) {
            throw new Refusal("MS092042", "订单当前状态不能确认收货");
        }
        order.status = 6;
        order.finishTime = Store.now();
        return "确认收货成功";
    }

    /** Milliseconds left to pay, as text. */
    private static Object payExpire(Req req) {
        Store.Order order = own(req, req.v("orderNo").split(",")[0]);
        if (order.status != 1) {
            throw new Refusal("MS092043", "订单不是待支付状态");
        }
        return String.valueOf(Math.max(0, order.expireAt - System.currentTimeMillis()));
    }

    /**
     * Pays one or more orders (comma-joined numbers). Balance: the pay password (RSA-encrypted MD5
     * in jointBalancePayDto.pwdEncryStr) is checked and the whole amount comes off the balance;
     * the orders become paid and earn points. Any channel naming a third party answers the
     * parameters for its SDK only; the orders stay unpaid.
     */
    private static Object pay(Req req) {
        Store store = req.store;
        Store.User user = req.user();
        JsonObject body = req.obj();
        String channel = J.s(body, "payChannel");
        List<Store.Order> orders = new ArrayList<>();
        long amount = 0;
        for (String no : req.v("orderNo").split(",")) {
            Store.Order order = own(req, no.trim());
            if (order.status != 1) {
                throw new Refusal("MS092043", order.status == 2 ? "订单已取消" : "订单已支付");
            }
            orders.add(order);
            amount += order.payCents;
        }
        if (J.b(body, false, "isSJPay")) {
            channel = "BALANCE";
        }
        if ("BALANCE".equals(channel)) {
            if (user.payPwdMd5.isEmpty()) {
                throw new Refusal("MS092061", "请先设置支付密码");
            }
            String sent = J.s(J.obj(body, "jointBalancePayDto"), "pwdEncryStr");
            String md5 = store.rsaDecrypt(sent);
            if (md5 == null || !md5.trim().equalsIgnoreCase(user.payPwdMd5)) {
                throw new Refusal("MS092062", "支付密码错误");
            }
            long sentAmount = J.l(J.obj(body, "jointBalancePayDto"), amount, "balanceAmount");
            if (sentAmount != amount) {
                throw new Refusal("MS092063", "支付金额与订单金额不符");
            }
            if (user.balanceCents < amount) {
                throw new Refusal("MS092064", "余额不足");
            }
            String tradeNo = "T" + store.nextId();
            for (Store.Order order : orders) {
                store.moveBalance(user, -order.payCents, 2, "订单支付", order.orderNo);
                order.status = 3;
                order.payTime = Store.now();
                order.payChannel = "BALANCE";
                order.tradeNo = tradeNo;
                if (order.orderType == 8) {
                    store.groups.get(order.groupNo).members.add(user.customerId);
                }
                int per = J.i(store.settings, 1, "pointsPerYuan");
                int points = (int) (order.payCents / 100) * per;
                if (points > 0) {
                    store.movePoints(user, points, "购物奖励", order.orderNo);
                    order.pointsAwarded = points;
                }
                Coupons.sendOnPay(store, user, order);
            }
            return J.o("tradeNo", tradeNo, "orderNo", req.v("orderNo"), "params", tradeNo);
        }
        if (channel.contains("ALIPAY") || channel.contains("WXPAY") || channel.contains("YSF")) {
            Store.Payment payment = new Store.Payment();
            payment.tradeNo = "T" + store.nextId();
            payment.orderNo = req.v("orderNo");
            payment.payChannel = channel;
            payment.amountCents = amount;
            payment.createTime = Store.now();
            store.payments.put(payment.tradeNo, payment);
            return thirdPartyParams(store, payment);
        }
        if (channel.contains("CARD_PAY")) {
            throw new Refusal("MS092065", "没有可用的储值卡");
        }
        if ("INTEGRAL".equals(channel)) {
            if (orders.size() == 1 && orders.get(0).memberCard != null) {
                // a member card bought with points: its cardIntegral comes off the points, the card's vipType is the customer's
                Store.Order order = orders.get(0);
                int points = J.i(order.memberCard, 0, "cardIntegral");
                if (points <= 0 || user.points < points) {
                    throw new Refusal("MS092067", "积分不足");
                }
                store.movePoints(user, -points, "积分开通" + J.s(order.memberCard, "cardName"), order.orderNo);
                order.payCents = 0;
                order.status = 6;
                order.payTime = Store.now();
                order.payChannel = "INTEGRAL";
                order.tradeNo = "T" + store.nextId();
                user.vipType = J.i(order.memberCard, user.vipType, "vipType");
                user.vipUntil = Store.time(System.currentTimeMillis() + J.i(order.memberCard, 365, "dayRange") * 86400000L);
                return J.o("tradeNo", order.tradeNo, "orderNo", order.orderNo, "params", order.tradeNo);
            }
            int points = 0;
            for (Store.Order order : orders) {
                points += order.pointsCost;
            }
            if (amount > 0 || points == 0) {
                throw new Refusal("MS092066", "该订单不支持积分支付");
            }
            if (user.points < points) {
                throw new Refusal("MS092067", "积分不足");
            }
            String tradeNo = "T" + store.nextId();
            for (Store.Order order : orders) {
                store.movePoints(user, -order.pointsCost, "积分兑换", order.orderNo);
                // coupons (orderType 12) are given at once; goods wait to be picked up
                order.status = order.orderType == 12 ? 6 : 3;
                order.payTime = Store.now();
                order.payChannel = "INTEGRAL";
                order.tradeNo = tradeNo;
                Coupons.givePurchased(store, user, order);
            }
            return J.o("tradeNo", tradeNo, "orderNo", req.v("orderNo"), "params", tradeNo);
        }
        throw Refusal.bad("不支持的支付方式: " + channel);
    }

    /** What an SDK would be started with: trade number and the request fields, no grant. */
    static JsonObject thirdPartyParams(Store store, Store.Payment payment) {
        String nonce = store.newToken().substring(0, 16);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        return J.o("tradeNo", payment.tradeNo, "orderNo", payment.orderNo, "payChannel", payment.payChannel,
                "totalAmount", J.yuan(payment.amountCents),
                "appid", J.s(store.settings, "wxAppId"), "partnerid", J.s(store.settings, "wxPartnerId"),
                "prepayid", "prepay_" + payment.tradeNo, "noncestr", nonce, "timestamp", timestamp,
                "package", "Sign=WXPay", "sign", Router.md5(payment.tradeNo + nonce + timestamp),
                "orderInfo", "out_trade_no=" + payment.tradeNo + "&total_amount=" + J.yuan(payment.amountCents),
                "tn", payment.tradeNo);
    }

    /** ThirdPayResultBean: 1 paid, 2 not paid. Only the balance pays here, so a third-party trade is never paid. */
    private static Object tradeResult(Req req) {
        String tradeNo = req.q("tradeNo");
        Store.Payment payment = req.store.payments.get(tradeNo);
        for (Store.Order order : req.store.orders.values()) {
            if (tradeNo.equals(order.tradeNo)) {
                return J.o("tradeNo", tradeNo, "tradeStatus", 1);
            }
        }
        if (payment == null) {
            throw Refusal.notFound("交易不存在: " + tradeNo);
        }
        return J.o("tradeNo", tradeNo, "tradeStatus", 2, "tradeStatusDesc", "未支付");
    }

    /** FinalPayVo list: the customer's deposit orders waiting for their final payment (status 14). */
    private static Object finalPayments(Req req) {
        Store.User user = req.user();
        JsonArray list = new JsonArray();
        for (Store.Order order : req.store.orders.values()) {
            if (order.customerId == user.customerId && order.status == 14) {
                list.add(J.o("orderNo", order.orderNo, "finalMoney", J.yuan(order.payCents),
                        "picUrl", order.items.isEmpty() ? "" : J.s(order.items.get(0), "picUrl")));
            }
        }
        return list;
    }

    private static Object selfPickBackTime(Req req) {
        Store.Order order = own(req, req.v("orderNo"));
        return J.o("orderNo", order.orderNo, "backTime", order.payTime.isEmpty() ? "" : Store.time(System.currentTimeMillis() + 3 * 86400000L));
    }

    private static Object refundReasons(Req req) {
        JsonArray list = new JsonArray();
        JsonArray reasons = J.arr(req.store.settings, "refundReasons");
        for (int i = 0; i < reasons.size(); i++) {
            list.add(J.o(String.valueOf(i + 1), reasons.get(i).getAsString()));
        }
        return list;
    }

    // ---------------------------------------------------------------- group buying

    /** Whether the customer may join a group: an open group that is not full, which the customer is not in yet. */
    private static Object groupAccess(Req req) {
        Store.User user = req.user();
        String groupNo = req.q("groupNo");
        Store.Group group = req.store.groups.get(groupNo);
        if (group == null || group.endTime.compareTo(Store.now()) < 0 || group.members.size() >= group.needNum) {
            throw Refusal.notFound(groupNo.isEmpty() ? "请选择要参加的团" : "拼团不存在或已结束: " + groupNo);
        }
        return !group.members.contains(user.customerId);
    }

    /**
     * The running group-buy promotion (type 8) of a group order's product; the group it joins must be
     * open, not full and not yet the customer's. Marks the lines with the promotion.
     */
    private static JsonObject groupPromotion(Req req, Store.Order order, List<Line> lines, Store.User user) {
        for (JsonObject promotion : Marketings.running(req, 8, "")) {
            if (J.arr(promotion, "channelCommodityIds").contains(J.tree(lines.get(0).sku.channelCommodityId()))) {
                Store.Group group = req.store.groups.get(order.groupNo);
                if (!order.groupNo.isEmpty() && (group == null || group.members.contains(user.customerId)
                        || group.members.size() >= group.needNum || group.endTime.compareTo(Store.now()) < 0)) {
                    throw new Refusal("MS092070", "拼团不存在、已满员或已参加: " + order.groupNo);
                }
                return promotion;
            }
        }
        throw new Refusal("MS092071", "该商品没有进行中的拼团");
    }

    // ---------------------------------------------------------------- after-sales

    /** The id of an order's line, as the refund screens send it back (orderDetailId). */
    private static int detailId(Store.Order order, int index) {
        return order.orderId * 100 + index + 1;
    }

    /** How many of an order line are in after-sales requests not cancelled. */
    private static int refunded(Store store, Store.Order order, int detailId) {
        int count = 0;
        for (JsonObject refund : requests(store, order)) {
            for (JsonElement e : J.arr(refund, "orderBackCommodityList")) {
                if (J.i(e.getAsJsonObject(), 0, "orderDetailId") == detailId) {
                    count += J.i(e.getAsJsonObject(), 0, "num");
                }
            }
        }
        return count;
    }

    /** The isEvaluate the app reads: 2 until the order is finished (6), then 1 once each product is reviewed, 0 before. */
    private static int isEvaluate(Store store, Store.Order order) {
        return order.status != 6 ? 2 : store.reviewed(order) ? 1 : 0;
    }

    /** The orderStatus the app reads: 4 (等待退款) while all of a paid order not sent yet (3) waits in refunds for the shop (8), else its own. */
    private static int shownStatus(Store store, Store.Order order) {
        List<JsonObject> requests = requests(store, order);
        boolean waits = order.status == 3 && !requests.isEmpty();
        for (JsonObject refund : requests) {
            waits &= J.i(refund, 0, "status") == 8;
        }
        for (int i = 0; i < order.items.size(); i++) {
            waits &= refunded(store, order, detailId(order, i)) >= J.i(order.items.get(i), 0, "count");
        }
        return waits ? 4 : order.status;
    }

    /** The order's after-sales requests not withdrawn (status 12), oldest first. */
    private static List<JsonObject> requests(Store store, Store.Order order) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject refund : store.refunds.values()) {
            if (J.s(refund, "orderNo").equals(order.orderNo) && J.i(refund, 0, "status") != 12) {
                list.add(refund);
            }
        }
        return list;
    }

    /** What a piece of the order item was paid (payFee, the coupon's share taken off; else orderFee), to the cent. */
    private static long paidPieceCents(JsonObject item) {
        return pieceCents(J.cents(J.s(item, "payFee", "orderFee")), J.i(item, 1, "count"));
    }

    /** OrderRefundableBeanRequest: each line of a paid order with what may still be returned. */
    private static Object refundable(Req req) {
        Store.Order order = own(req, req.v("orderNo"));
        if (order.status != 3 && order.status != 5 && order.status != 6) {
            throw new Refusal("MS092050", "订单当前状态不能申请售后");
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < order.items.size(); i++) {
            JsonObject item = order.items.get(i);
            int id = detailId(order, i);
            int count = J.i(item, 0, "count");
            int done = refunded(req.store, order, id);
            list.add(J.o("commodityId", J.i(item, 0, "commodityId"), "storeCommodityId", J.i(item, 0, "storeCommodityId"),
                    "storeCommoditySkuId", J.s(item, "commodityId"), "orderDetailId", id, "name", J.s(item, "name"),
                    "picUrl", J.s(item, "picUrl"), "specDesc", J.s(item, "specDesc"), "vipPrice", J.yuan(paidPieceCents(item)),
                    "count", count, "refundedCount", done, "refundableCount", Math.max(0, count - done)));
        }
        return J.o("refundOrderItemList", list);
    }

    /**
     * OrderApplyRefundsModel: the lines (orderDetailId, count) of a paid order go into an
     * after-sales request; answers its number. The shop's review is the stand-in's: a return of
     * goods (applyBackType 0) is agreed at once and waits for the goods (status 0), sent by courier
     * to supplierInfo's address or brought to the store; a refund alone waits for the shop at 8,
     * where the customer may still withdraw it.
     */
    private static Object applyRefund(Req req) {
        Store store = req.store;
        JsonObject body = req.obj();
        Store.Order order = own(req, J.s(body, "orderNo"));
        if (order.status != 3 && order.status != 5 && order.status != 6) {
            throw new Refusal("MS092050", "订单当前状态不能申请售后");
        }
        if (J.s(body, "backReason").isEmpty()) {
            throw Refusal.bad("请选择售后原因");
        }
        // the reason's id (refundReasons), recorded by its text
        JsonArray reasons = J.arr(store.settings, "refundReasons");
        int reason = J.toInt(J.s(body, "backReason"), 0);
        String backReason = reason >= 1 && reason <= reasons.size() ? reasons.get(reason - 1).getAsString() : J.s(body, "backReason");
        JsonArray wantedLines = J.arr(body, "backCommodities");
        // the whole of an order not sent yet, none of it asked for before, gives back what was paid, its freight too
        // (the orderFee that ApplyRefundActivity offers)
        boolean whole = wantedLines.size() == 0 && order.status == 3;
        if (wantedLines.size() == 0) {
            // a refund of the whole order: every line, as much as may still be returned
            for (int i = 0; i < order.items.size(); i++) {
                int left = J.i(order.items.get(i), 0, "count") - refunded(store, order, detailId(order, i));
                whole &= left == J.i(order.items.get(i), 0, "count");
                if (left > 0) {
                    wantedLines.add(J.o("orderDetailId", detailId(order, i), "count", left));
                }
            }
        }
        JsonArray lines = new JsonArray();
        long fee = 0;
        for (JsonElement e : wantedLines) {
            JsonObject wanted = e.getAsJsonObject();
            int id = J.i(wanted, 0, "orderDetailId");
            int count = J.i(wanted, 0, "count");
            int index = id - order.orderId * 100 - 1;
            if (index < 0 || index >= order.items.size() || count < 1) {
                throw Refusal.bad("售后商品有误");
            }
            JsonObject item = order.items.get(index);
            int rest = J.i(item, 0, "count") - refunded(store, order, id);
            if (count > rest) {
                throw new Refusal("MS092051", J.s(item, "name") + " 可申请数量不足");
            }
            // its pieces at what a piece of the line was paid (the refundable vipPrice); the line's last pieces give back
            // what is left of what it was paid
            long piece = paidPieceCents(item);
            fee += count == rest ? J.cents(J.s(item, "payFee", "orderFee")) - piece * (J.i(item, 1, "count") - rest) : piece * count;
            lines.add(J.o("orderDetailId", id, "commodityName", J.s(item, "name"), "commodityUrl", J.s(item, "picUrl"),
                    "specDesc", J.s(item, "specDesc"), "num", String.valueOf(count), "gift", false));
        }
        if (lines.size() == 0) {
            throw Refusal.bad("请选择售后商品");
        }
        // not more than was paid for the order (coupons took their share), less what its earlier requests give back
        long left = order.payCents;
        for (JsonObject earlier : requests(store, order)) {
            left -= J.cents(J.s(earlier, "refundFee"));
        }
        fee = whole ? order.payCents : Math.max(0, Math.min(fee, left));
        int id = store.nextId();
        JsonObject storeRecord = store.stores.get(order.storeId);
        JsonObject refund = J.o("orderBackId", String.valueOf(id), "orderBackNo", "RB" + order.orderNo.substring(2) + id,
                "orderNo", order.orderNo, "storeId", String.valueOf(order.storeId), "backType", J.i(body, 1, "applyBackType"),
                "status", J.i(body, 1, "applyBackType") == 0 ? 0 : 8, "deliveryType", order.deliveryType, "createTime", Store.now(), "finishRefundTime", "",
                "refundFee", J.yuan(fee), "discountPrice", "0.00", "integral", String.valueOf(points(order, lines)), "orderBackReason", backReason,
                "remark", J.s(body, "remark"), "rejectReason", "", "orderBackUrl", J.s(body, "order_back_url"),
                "orderBackCommodityList", lines, "expressInfos", new JsonArray(),
                "supplierInfo", J.o("contactName", J.s(storeRecord, "name"), "contactTel", J.s(storeRecord, "contactTel"),
                        "address", J.s(storeRecord, "address")));
        refund.addProperty("customerId", order.customerId);
        store.refunds.put(String.valueOf(id), refund);
        return J.s(refund, "orderBackNo");
    }

    private static JsonObject ownRefund(Req req, String idOrNo) {
        Store.User user = req.user();
        for (JsonObject refund : req.store.refunds.values()) {
            if ((J.s(refund, "orderBackId").equals(idOrNo) || J.s(refund, "orderBackNo").equals(idOrNo))
                    && J.i(refund, 0, "customerId") == user.customerId) {
                return refund;
            }
        }
        throw Refusal.notFound("售后单不存在: " + idOrNo);
    }

    /** OrderRefundsRequest: the customer's after-sales requests (of one order when orderNo is sent), newest first. */
    private static Object refundList(Req req) {
        Store.User user = req.user();
        String orderNo = req.q("orderNo");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject refund : req.store.refunds.values()) {
            if (J.i(refund, 0, "customerId") == user.customerId && (orderNo.isEmpty() || orderNo.equals(J.s(refund, "orderNo")))) {
                all.add(0, refund);
            }
        }
        return Store.page(all, req.qi("pageIndex", 1), req.qi("pageSize", 10));
    }

    private static Object refundDetail(Req req) {
        return ownRefund(req, req.v("orderBackId"));
    }

    /** Withdraws a request still waiting for review (status 8) or for the goods (10). */
    private static Object cancelRefund(Req req) {
        JsonObject refund = ownRefund(req, req.v("refundNo"));
        int status = J.i(refund, 0, "status");
        if (status != 8 && status != 10) {
            throw new Refusal("MS092052", status == 12 ? "售后已取消" : "售后当前状态不能撤销");
        }
        refund.addProperty("status", 12);
        return "撤销成功";
    }

    /** ExpressBean list from the data file's settings.expressCompanies, filtered by name or pinyin. */
    private static Object expressCompanies(Req req) {
        String name = req.q("name");
        JsonArray list = new JsonArray();
        for (JsonElement e : J.arr(req.store.settings, "expressCompanies")) {
            JsonObject company = e.getAsJsonObject();
            if (name.isEmpty() || J.s(company, "name").contains(name) || J.s(company, "pinyin").toLowerCase().startsWith(name.toLowerCase())) {
                list.add(company);
            }
        }
        return list;
    }

    /** The customer sends back the goods of a request: the parcel's express company and number are kept on it. */
    private static Object expressUpdate(Req req) {
        JsonObject body = req.obj();
        JsonObject refund = ownRefund(req, J.s(body, "orderBackNo"));
        JsonArray infos = J.arr(body, "expressInfos");
        if (infos.size() == 0 && J.s(body, "postNo").isEmpty()) {
            throw Refusal.bad("请填写快递单号");
        }
        refund.add("expressInfos", infos.size() > 0 ? infos : J.a(J.o("postNo", J.s(body, "postNo"))));
        return "提交成功";
    }

    // ---------------------------------------------------------------- delivery

    /** PostionResulte: where the parcel of an order is; store delivery leaves from the store, so its place is given. */
    private static Object position(Req req) {
        Store.Order order = own(req, req.v("expressId"));
        if (order.status != 3 && order.status != 5) {
            throw new Refusal("MS092072", "订单不在配送中");
        }
        JsonObject storeRecord = req.store.stores.get(order.storeId);
        return J.o("lat", J.s(storeRecord, "lat"), "lng", J.s(storeRecord, "lng"));
    }

    // ---------------------------------------------------------------- comments, points orders, invoices

    private static List<JsonObject> ownOrders(Req req, java.util.function.Predicate<Store.Order> filter) {
        return ownOrders(req, filter, false);
    }

    /** cards: with the member cards' and the points coupons' orders too, which the goods orders' lists leave out (hidden). */
    private static List<JsonObject> ownOrders(Req req, java.util.function.Predicate<Store.Order> filter, boolean cards) {
        Store.User user = req.user();
        List<JsonObject> list = new ArrayList<>();
        List<Store.Order> all = new ArrayList<>(req.store.orders.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Store.Order order = all.get(i);
            expire(req.store, order);
            if (order.customerId == user.customerId && (!order.hidden || cards && (order.memberCard != null || order.orderType == 12)) && filter.test(order)) {
                JsonObject item = listItem(req.store, order);
                item.addProperty("isEvaluate", req.store.reviewed(order) ? 1 : 0);
                JsonObject invoice = req.store.invoices.get(order.orderNo);
                if (invoice != null) {
                    item.addProperty("invoiceStatus", J.i(invoice, 0, "status"));
                }
                list.add(item);
            }
        }
        return list;
    }

    /** PublishNumberResult: completed orders with and without the customer's comment. */
    private static Object commentCount(Req req) {
        int state = req.qi("orderState", 6);
        int done = ownOrders(req, o -> o.status == state && req.store.reviewed(o)).size();
        int todo = ownOrders(req, o -> o.status == state && !req.store.reviewed(o)).size();
        return J.o("hasCommented", done, "hasNotComment", todo);
    }

    /** OrderBeanRequest: completed orders not commented yet (isEvaluate 0) or commented (1). */
    private static Object commentList(Req req) {
        int state = req.qi("orderState", 6);
        boolean commented = req.qi("isEvaluate", 0) == 1;
        return Store.page(ownOrders(req, o -> o.status == state && req.store.reviewed(o) == commented),
                req.qi("pageIndex", 1), req.qi("pageSize", 10));
    }

    /** OrderBeanRequest: the orders paid with points (points exchange, member cards); orders paid otherwise are not listed. */
    private static Object pointsOrders(Req req) {
        return Store.page(ownOrders(req, o -> "INTEGRAL".equals(o.payChannel), true), req.qi("pageIndex", 1), req.qi("pageSize", 10));
    }

    /** The points the lines (orderDetailId, num) of an after-sales request cost: its items' integral a piece (a points order's). */
    private static int points(Store.Order order, JsonArray lines) {
        int points = 0;
        for (JsonElement e : lines) {
            JsonObject item = order.items.get(J.i(e.getAsJsonObject(), 0, "orderDetailId") - order.orderId * 100 - 1);
            points += J.i(item, 0, "integral") * J.i(e.getAsJsonObject(), 0, "num");
        }
        return points;
    }

    /**
     * What the order's running promotions and bundles took off its goods: own price times count less what the lines cost, and
     * the money-off promotions' ladders.
     */
    static long promotionSaved(Store.Order order) {
        long saved = order.moneyOffCents;
        for (JsonObject item : order.items) {
            saved += J.cents(J.s(item, "price")) * J.i(item, 0, "count") - J.cents(J.s(item, "orderFee"));
        }
        return saved;
    }

    /** OrderBackVo: an order's latest after-sales request not withdrawn, with how many it has; null when none. */
    private static JsonObject orderBack(Store store, Store.Order order) {
        List<JsonObject> requests = requests(store, order);
        JsonObject latest = requests.isEmpty() ? null : requests.get(requests.size() - 1);
        return latest == null ? null : J.o("orderBackId", J.s(latest, "orderBackId"), "backType", J.i(latest, 0, "backType"),
                "status", J.i(latest, 0, "status"), "totalNum", requests.size());
    }

    /**
     * The data file's points goods orders of a customer (users' cancelledPointsOrders: commodityId, count, storeId,
     * daysAgo, reason) that the shop cancelled once paid, a back-office act: the order (orderType 7, picked up) stays
     * in after-sales (13) with its request, a refund (backType 1) that gave the points back (status 2).
     */
    static void shopCancelled(Store store, Store.User user, JsonArray records) {
        for (JsonElement e : records) {
            JsonObject record = e.getAsJsonObject();
            Store.Sku sku = store.skus.get(J.i(record, 0, "commodityId"));
            int count = J.i(record, 1, "count");
            String paid = Store.time(System.currentTimeMillis() - J.i(record, 0, "daysAgo") * 86400000L);
            Store.Order order = new Store.Order();
            order.orderType = 7;
            order.orderId = store.nextId();
            order.orderNo = "SO" + paid.replaceAll("\\D", "").substring(2) + order.orderId;
            order.customerId = user.customerId;
            order.storeId = J.i(record, 0, "storeId");
            order.deliveryType = 3;
            order.status = 13;
            order.createTime = paid;
            order.payTime = paid;
            order.payChannel = "INTEGRAL";
            order.pointsCost = J.i(sku.product, 0, "integral") * count;
            JsonObject item = orderItem(sku, order.storeId, count, sku.priceCents() * count);
            item.addProperty("integral", J.i(sku.product, 0, "integral"));
            order.items.add(item);
            store.orders.put(order.orderNo, order);
            store.movePoints(user, -order.pointsCost, "积分兑换", order.orderNo);
            store.movePoints(user, order.pointsCost, "商家取消订单，积分返还", order.orderNo);
            int id = store.nextId();
            JsonObject storeRecord = store.stores.get(order.storeId);
            JsonObject refund = J.o("orderBackId", String.valueOf(id), "orderBackNo", "RB" + order.orderNo.substring(2) + id,
                    "orderNo", order.orderNo, "storeId", String.valueOf(order.storeId), "backType", 1, "status", 2, "deliveryType", 3,
                    "createTime", paid, "finishRefundTime", paid, "refundFee", "0.00", "discountPrice", "0.00",
                    "integral", String.valueOf(order.pointsCost), "orderBackReason", J.s(record, "reason"), "remark", "",
                    "rejectReason", "", "orderBackUrl", "", "expressInfos", new JsonArray(),
                    "orderBackCommodityList", J.a(J.o("orderDetailId", detailId(order, 0), "commodityName", sku.name(),
                            "commodityUrl", sku.picUrl(), "specDesc", sku.specDesc(), "num", String.valueOf(count), "gift", false)),
                    "supplierInfo", J.o("contactName", J.s(storeRecord, "name"), "contactTel", J.s(storeRecord, "contactTel"),
                            "address", J.s(storeRecord, "address")));
            refund.addProperty("customerId", user.customerId);
            store.refunds.put(String.valueOf(id), refund);
        }
    }

    /** OrderBeanRequest: type 1 the completed orders with no invoice yet, 2 the orders invoiced (InvoiceFragment's tabs). */
    private static Object invoiceList(Req req) {
        boolean records = req.qi("type", 1) == 2;
        return Store.page(ownOrders(req, o -> o.status == 6 && req.store.invoices.containsKey(o.orderNo) == records),
                req.qi("pageIndex", 1), req.qi("pageSize", 10));
    }

    /** An invoice application for a completed order: kept as waiting to be issued (status 1). */
    private static Object applyInvoice(Req req) {
        JsonObject body = req.obj();
        Store.Order order = own(req, J.s(body, "orderNo"));
        if (order.status != 6) {
            throw new Refusal("MS092090", "订单完成后才能申请开票");
        }
        if (req.store.invoices.containsKey(order.orderNo)) {
            throw new Refusal("MS092091", "该订单已申请开票");
        }
        // invoiceApplicantType 1 a company (with its taxpayer id), 2 a person, as BuildInvoiceActivity sends it
        int applicant = J.i(body, 2, "invoiceApplicantType");
        if (J.s(body, "invoiceTitle").trim().isEmpty()) {
            throw Refusal.bad("请填写发票抬头");
        }
        if (applicant == 1 && J.s(body, "taxpayerId").trim().isEmpty()) {
            throw Refusal.bad("请填写纳税人识别号");
        }
        if (!J.s(body, "applicationEmail").contains("@")) {
            throw Refusal.bad("请填写正确的邮箱");
        }
        req.store.invoices.put(order.orderNo, J.o("orderNo", order.orderNo, "status", 1, "invoiceType", 1,
                "invoiceApplicantType", applicant, "deliveryType", 1, "backInvoiceSize", 0,
                "invoiceTitle", J.s(body, "invoiceTitle"), "taxpayerId", J.s(body, "taxpayerId"), "invoiceContent", "商品明细",
                "invoiceFee", J.yuan(order.payCents), "applicationEmail", J.s(body, "applicationEmail"),
                "applicationPhone", J.s(body, "applicationPhone"), "createTime", Store.now(), "billingTime", ""));
        return "提交成功";
    }

    private static Object invoiceDetail(Req req) {
        Store.Order order = own(req, req.q("orderNo"));
        JsonObject invoice = req.store.invoices.get(order.orderNo);
        if (invoice == null) {
            throw Refusal.notFound("该订单未申请开票");
        }
        return invoice;
    }

    // ---------------------------------------------------------------- guide-made orders, boost ticker

    /** SolInfoEntity: the data file's sloOrders of a sloId (and store), optionally only those holding a product. */
    private static Object slo(Req req, String commodityNo) {
        String sloId = req.q("sloId");
        String storeId = req.q("storeId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : J.arr(req.store.data, "sloOrders")) {
            JsonObject slo = e.getAsJsonObject();
            if (!sloId.isEmpty() && !sloId.equals(J.s(slo, "sloId"))) {
                continue;
            }
            if (!storeId.isEmpty() && !storeId.equals(J.s(slo, "storeId"))) {
                continue;
            }
            boolean has = commodityNo.isEmpty();
            for (JsonElement d : J.arr(slo, "orderDetails")) {
                has |= commodityNo.equals(J.s(d.getAsJsonObject(), "commodityNo"));
            }
            if (has) {
                list.add(slo);
            }
        }
        return Store.page(list, req.qi("pageIndex", 1), req.qi("pageSize", 10));
    }

    private static Object sloId(Req req) {
        String orderNo = req.q("orderNo");
        for (JsonElement e : J.arr(req.store.data, "sloOrders")) {
            if (orderNo.equals(J.s(e.getAsJsonObject(), "orderNo"))) {
                return J.s(e.getAsJsonObject(), "sloId");
            }
        }
        throw Refusal.notFound("没有该导购单: " + orderNo);
    }

    /** BoostLunBo list: the latest paid orders of the shop, shown as a ticker (masked names). */
    private static Object boostTicker(Req req) {
        JsonArray list = new JsonArray();
        List<Store.Order> all = new ArrayList<>(req.store.orders.values());
        for (int i = all.size() - 1; i >= 0 && list.size() < 20; i--) {
            Store.Order order = all.get(i);
            if (order.payTime.isEmpty() || order.items.isEmpty()) {
                continue;
            }
            for (Store.User user : req.store.usersByPhone.values()) {
                if (user.customerId == order.customerId) {
                    String name = user.nickName.length() > 1 ? user.nickName.charAt(0) + "**" : user.nickName;
                    list.add(J.o("nickName", name, "imageUrl", user.avatarUrl,
                            "message", "刚刚购买了" + J.s(order.items.get(0), "name")));
                }
            }
        }
        return list;
    }
}
