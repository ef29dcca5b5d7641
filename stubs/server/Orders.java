/*
 * Part of the stand-in for the shop's server (see ShopServer): api/orders/** — the settlement of
 * the checkout, order submission, lists, detail, cancel, delete, receipt and payment. Only the
 * app's balance payment marks an order paid; a WeChat, Alipay or UnionPay payment answers its
 * parameters only and its trade stays unpaid, as no third party confirms it here.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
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

        Line(Store.Sku sku, int storeId, int quantity, String itemId) {
            this.sku = sku;
            this.storeId = storeId;
            this.quantity = quantity;
            this.itemId = itemId;
        }
    }

    private Orders() {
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
    }

    // ---------------------------------------------------------------- settlement

    private static long freight(JsonObject storeRecord, int deliveryType, long goodsCents) {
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

    /** The delivery slots of today and tomorrow (ToStoreSelectableTimeZone; a slot's key is its start "HH:mm", its value its end). */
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
                zones.add(J.o("key", from, "value", to, "valid", valid,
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
            modules.add(module(store, user, storeRecord, e.getValue(), address));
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

    private static JsonObject module(Store store, Store.User user, JsonObject storeRecord, List<Line> lines, JsonObject address) {
        int storeId = J.i(storeRecord, 0, "storeId");
        JsonArray items = new JsonArray();
        long goods = 0;
        List<Store.Sku> skus = new ArrayList<>();
        for (Line line : lines) {
            Store.Sku sku = line.sku;
            skus.add(sku);
            goods += sku.priceCents() * line.quantity;
            items.add(J.o("itemId", line.itemId, "commodityId", sku.commodityId, "skuId", String.valueOf(sku.commodityId),
                    "storeCommodityId", Store.storeCommodityId(storeId, sku.commodityId), "storeId", storeId,
                    "commodityName", sku.name(), "commodityNo", J.s(sku.record, "commodityNo"), "picUrl", sku.picUrl(),
                    "specDesc", sku.specDesc(), "quantity", line.quantity, "maxStock", sku.stock, "weight", sku.weight(),
                    "isCanChecked", true, "isChecked", true, "addTime", Store.now(), "purchaseMethod", 1,
                    "priceMap", J.o("salesPrice", J.yuan(sku.priceCents()), "postedPrice", J.yuan(sku.sourceCents()),
                            "promotionPrice", J.yuan(sku.priceCents())),
                    "calculatePriceMap", J.o("finalPrice", J.yuan(sku.priceCents()), "sourcePrice", J.yuan(sku.sourceCents()))));
        }
        JsonObject delivery = J.obj(storeRecord, "deliveryConfig");
        boolean inScope = address != null && store.inScope(storeRecord, number(address, "lat"), number(address, "lng"));
        List<JsonObject> usable = new ArrayList<>();
        List<JsonObject> unusable = new ArrayList<>();
        JsonObject best = null;
        long bestRelief = 0;
        JsonObject bestFreight = null;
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
                usable.add(vo);
                if (freightCoupon) {
                    bestFreight = bestFreight == null ? vo : bestFreight;
                } else if (relief > bestRelief) {
                    best = vo;
                    bestRelief = relief;
                }
            } else {
                vo.addProperty("usable", false);
                vo.addProperty("unusableCause", applicable == 0 ? "所结算商品中没有符合条件的商品" : "未满足使用门槛");
                unusable.add(vo);
            }
        }
        if (best != null) {
            best.addProperty("discountReduceMoney", J.yuan(bestRelief));
        }
        long deliveryFee = freight(storeRecord, 2, goods);
        JsonArray methods = J.a(J.o("desc", "同城配送", "isEnable", inScope, "type", 2), J.o("desc", "到店自提", "isEnable", true, "type", 3));
        JsonObject chosen = inScope ? J.o("desc", "同城配送", "isEnable", true, "type", 2) : J.o("desc", "到店自提", "isEnable", true, "type", 3);
        return J.o("key", "O2O_" + storeId, "items", items,
                "moduleBaseInfo", J.o("moduleGroupType", J.o("o2O", true), "selectableDeliveryMethods", methods,
                        "title", J.s(storeRecord, "name"), "label", "", "storeDeliveryConfig", delivery,
                        "deliverySelectableTimeZones", timeZones(), "toStoreSelectableTimeZones", timeZones(),
                        "selfPickConfigs", J.a(J.obj(storeRecord, "selfPickConfig"))),
                "orderInfo", J.o("orderType", 1),
                "priceInfo", J.o("baseFee", J.o("amount", J.yuan(goods), "totalAmount", J.yuan(goods)),
                        "o2oDeliveryFeeList", J.a(
                                J.o("deliveryType", 2, "deliveryFreightVo", fee(delivery, deliveryFee)),
                                J.o("deliveryType", 3, "deliveryFreightVo", fee(delivery, 0))),
                        "packingFee", J.o("selfPackingExpense", "0.00", "deliveryPackingExpense", "0.00")),
                "verificationStore", J.o("storeId", J.s(storeRecord, "storeId"), "storeNo", J.s(storeRecord, "storeNo"),
                        "storeName", J.s(storeRecord, "name"), "storeAddress", J.s(storeRecord, "address"),
                        "lat", J.s(storeRecord, "lat"), "lng", J.s(storeRecord, "lng"), "verificationStoreSize", 1),
                "usableCoupons", J.a(usable), "unusableCoupons", J.a(unusable), "optimalCoupon", best,
                "optimalFreightCoupon", bestFreight, "couponMaxRelief", J.yuan(bestRelief),
                "freightMaxRelief", J.yuan(bestFreight == null ? 0 : deliveryFee),
                "mySelectableDeliveryMethod", chosen, "realPayMoney", J.yuan(goods + (inScope ? deliveryFee : 0) - bestRelief),
                "packageFee", "0", "orderWeightLimit", J.i(delivery, 0, "orderWeightLimit"));
    }

    private static JsonObject fee(JsonObject delivery, long cents) {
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
        // check everything before changing anything
        List<Store.Order> made = new ArrayList<>();
        Map<Integer, Integer> taken = new LinkedHashMap<>();
        Set<String> usedCoupons = new HashSet<>();
        for (JsonElement e : modules) {
            JsonObject module = e.getAsJsonObject();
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
            List<Line> lines = new ArrayList<>();
            List<JsonArray> itemLists = new ArrayList<>();
            itemLists.add(J.arr(module, "orderItems"));
            for (JsonElement combo : J.arr(module, "orderCombinationItems")) {
                itemLists.add(J.arr(combo.getAsJsonObject(), "orderItems"));
            }
            for (JsonArray itemList : itemLists) {
                for (JsonElement i : itemList) {
                    JsonObject item = i.getAsJsonObject();
                    int skuId = J.i(item, 0, "skuId");
                    Store.Sku sku = store.skuByAnyId(skuId > 0 ? skuId : J.i(item, 0, "commodityId"));
                    int quantity = J.i(item, 0, "quantity");
                    if (sku == null || quantity < 1) {
                        throw Refusal.bad("订单商品有误");
                    }
                    int already = taken.getOrDefault(sku.commodityId, 0);
                    if (already + quantity > sku.stock) {
                        throw new Refusal("MS092010", sku.name() + " 库存不足");
                    }
                    taken.put(sku.commodityId, already + quantity);
                    lines.add(new Line(sku, storeId, quantity, J.s(item, "itemId")));
                }
            }
            if (lines.isEmpty()) {
                throw Refusal.bad("订单没有商品");
            }
            for (Line line : lines) {
                order.goodsCents += line.sku.priceCents() * line.quantity;
            }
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
            for (JsonElement d : J.arr(module, "discounts")) {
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
                    order.couponCents += order.freightCents;
                } else {
                    long relief = store.couponRelief(template, applicable);
                    if (relief == 0) {
                        throw new Refusal("MS092030", "优惠券未满足使用条件");
                    }
                    order.couponCents += relief;
                }
                usedCoupons.add(no);
                order.couponNo = order.couponNo.isEmpty() ? no : order.couponNo + "," + no;
            }
            order.payCents = Math.max(0, order.goodsCents + order.freightCents - order.couponCents);
            for (Line line : lines) {
                Store.Sku sku = line.sku;
                order.items.add(J.o("commodityId", String.valueOf(sku.commodityId), "commodityNo", J.s(sku.record, "commodityNo"),
                        "storeCommodityId", String.valueOf(Store.storeCommodityId(storeId, sku.commodityId)),
                        "name", sku.name(), "picUrl", sku.picUrl(), "specDesc", sku.specDesc(),
                        "price", J.yuan(sku.sourceCents()), "finalPrice", J.yuan(sku.priceCents()),
                        "count", line.quantity, "orderFee", J.yuan(sku.priceCents() * line.quantity), "itemId", line.itemId));
            }
            made.add(order);
        }
        // now apply
        long amount = 0;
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
            amount += order.payCents;
            Set<String> itemIds = new HashSet<>();
            for (JsonObject item : order.items) {
                itemIds.add(J.s(item, "itemId"));
                store.skus.get(J.i(item, 0, "commodityId")).stock -= J.i(item, 0, "count");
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
        return J.o("orderNo", String.join(",", numbers), "amount", J.yuan(amount), "orderType", 1, "canSJPay", false,
                "orderGroupNo", numbers.size() > 1 ? "G" + first.orderNo : "", "picUrl", J.s(first.items.get(0), "picUrl"),
                "integral", 0, "orderItemDtos", new JsonArray());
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
            infos.add(info);
        }
        return J.o("orderId", order.orderId, "orderNo", order.orderNo, "orderType", 1, "orderStatus", order.status,
                "deliveryType", order.deliveryType, "otherType", 0, "orderAmount", J.yuan(order.payCents),
                "groupFinish", 0, "isEvaluate", order.status == 6 ? 0 : 2, "canSJPay", false, "multiPackage", false,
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
            if (order.customerId == user.customerId && !order.hidden && inTab(order, tab)) {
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
        for (JsonObject item : order.items) {
            JsonObject copy = J.copy(item);
            copy.addProperty("count", J.s(item, "count"));
            copy.remove("itemId");
            items.add(copy);
        }
        JsonArray discounts = new JsonArray();
        if (order.couponCents > 0) {
            discounts.add(J.o("discountName", "优惠券", "discountPrice", J.yuan(order.couponCents)));
        }
        JsonArray payInfos = new JsonArray();
        if (!order.payTime.isEmpty()) {
            payInfos.add(J.o("payTypeName", "余额支付"));
        }
        JsonObject pick = J.obj(storeRecord, "selfPickConfig");
        JsonObject split = J.o("outboundStatus", order.status >= 5 && order.status != 13 ? 3 : 0, "storeMentionType", order.deliveryType,
                "finishTime", order.status == 6 ? order.payTime : "", "timeLyOrder", false, "timeLyOperation", false,
                "expressInfo", J.o("supplierId", "", "supplierName", J.s(storeRecord, "name"), "infos", new JsonArray()),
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
        return J.o("orderId", order.orderId, "orderNo", order.orderNo, "orderType", 1, "orderStatus", order.status,
                "deliveryType", String.valueOf(order.deliveryType), "otherType", 0, "commodityType", 0, "platFormC2m", false,
                "channelId", J.s(storeRecord, "channelId"), "createTime", order.createTime, "payTime", order.payTime,
                "orderFee", J.yuan(order.payCents), "goodsFee", J.yuan(order.goodsCents), "packageFee", "0.00",
                "freight", J.yuan(order.freightCents),
                "otherFeeDetail", J.o("baseFreight", J.yuan(order.freightCents)).toString(),
                "buyerRemark", order.remark, "comments", "", "groupOrderNo", "", "groupFinish", 0,
                "isEvaluate", order.status == 6 ? 0 : 2, "refundFlag", false, "canSJPay", false, "thirdDelivery", false,
                "storeMentionType", order.deliveryType, "cancelTime", order.cancelTime,
                "payRemainTime", order.status == 1 ? String.valueOf(Math.max(0, order.expireAt - System.currentTimeMillis())) : "0",
                "store", J.o("storeId", J.s(storeRecord, "storeId"), "name", J.s(storeRecord, "name"),
                        "storeContact", J.s(storeRecord, "contactTel"), "storeAddress", J.s(storeRecord, "address"),
                        "latitude", J.s(storeRecord, "lat"), "longitude", J.s(storeRecord, "lng"), "evaluateConfigList", new JsonArray()),
                "address", address, "orderItems", items, "orderSplits", J.a(split), "orderPayInfos", payInfos,
                "discountMap", discounts, "usedCoupons", order.couponCents > 0 ? J.a(J.o("discountMoney", J.yuan(order.couponCents))) : new JsonArray(),
                "receiveInfos", new JsonArray());
    }

    // ---------------------------------------------------------------- changes

    /** Cancels: stock and coupons come back; a balance payment is refunded to the balance. */
    static void cancelOrder(Store store, Store.Order order, String reason) {
        order.status = 2;
        order.cancelTime = Store.now();
        for (JsonObject item : order.items) {
            Store.Sku sku = store.skus.get(J.i(item, 0, "commodityId"));
            if (sku != null) {
                sku.stock += J.i(item, 0, "count");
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

    /** Confirms receipt of a paid order. */
    private static Object receive(Req req) {
        Store.Order order = own(req, req.v("orderNo"));
        if (order.status != 3 && order.status != 5) {
            throw new Refusal("MS092042", "订单当前状态不能确认收货");
        }
        order.status = 6;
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
            throw new Refusal("MS092066", "该订单不支持积分支付");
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
        for (JsonElement e : J.arr(req.store.settings, "refundReasons")) {
            list.add(J.o("key", e.getAsString(), "value", e.getAsString()));
        }
        return list;
    }
}
