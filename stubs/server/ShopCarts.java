/*
 * Part of the stand-in for the shop's server (see ShopServer): api/shop-carts/** — the customer's
 * cart (add, list with ticks and totals, change counts, delete, count) and the checkout that turns
 * the ticked lines (or a "buy now" product) into a settlement.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ShopCarts {

    private ShopCarts() {
    }

    static void register(Router r) {
        r.post("api/shop-carts/app/shop-carts/items", ShopCarts::add);
        r.post("api/shop-carts/app/shop-carts/items/batch", ShopCarts::addBatch);
        r.delete("api/shop-carts/app/shop-carts/items", ShopCarts::delete);
        r.put("api/shop-carts/app/shop-carts/items", req -> {
            change(req, req.obj());
            return "修改成功";
        });
        r.put("api/shop-carts/app/shop-carts/items/batch", req -> {
            for (JsonElement e : req.array()) {
                change(req, e.getAsJsonObject());
            }
            return "修改成功";
        });
        r.post("api/shop-carts/app/shop-carts/items/remove", ShopCarts::removeOne);
        r.get("api/shop-carts/app/shop-carts/count", ShopCarts::count);
        r.post("api/shop-carts/app/shop-carts/new/checked", ShopCarts::list);
        r.post("api/shop-carts/app/shop-carts/checked", ShopCarts::list);
        r.put("api/shop-carts/app/shop-carts/stores", ShopCarts::switchStore);
        r.post("api/shop-carts/app/shop-carts/new/checkout", req -> Orders.settlement(req, cartLines(req), false));
        r.post("api/shop-carts/app/shop-carts/new/direct/checkout", req -> Orders.settlement(req, directLines(req), true));
        r.post("api/shop-carts/app/shop-carts/new/module/coupons", Coupons::cartModuleCoupons);
        // the older settlement (ConfirmShopBean, one per store) of the ticked lines or of "buy now"
        r.post("api/shop-carts/app/shop-carts/checkout", req -> oldSettlement(req, cartLines(req)));
        r.post("api/shop-carts/app/shop-carts/direct/checkout", req -> oldSettlement(req, directLines(req)));
        r.post("api/shop-carts/app/shop-carts/new/items/addOn", ShopCarts::addOnTotal);
        r.post("api/shop-carts/app/exchangeBuy/commodities", ShopCarts::exchangeProducts);
    }

    /** Adds a SKU (commodityId) of a store; the same SKU again raises the count. Answers AddShopBeanRequest {id}. */
    private static Object add(Req req) {
        Store.CartItem item = addLine(req, req.obj());
        return J.o("id", item.itemId);
    }

    private static Store.CartItem addLine(Req req, JsonObject body) {
        Store store = req.store;
        Store.User user = req.user();
        int storeId = J.i(store.store(J.s(body, "storeId")), 0, "storeId");
        Store.Sku sku = store.skuByAnyId(J.i(body, 0, "commodityId", "storeCommodityId"));
        int quantity = Math.max(1, J.i(body, 1, "quantity"));
        if (sku == null) {
            throw Refusal.notFound("商品不存在或已下架");
        }
        if (!store.soldIn(sku.product, storeId)) {
            throw new Refusal("MS102010", "该门店不售卖此商品");
        }
        // purchaseMethod 2: taken at the price of a running exchange promotion (type 9), in a line of its own
        boolean exchange = J.i(body, 1, "purchaseMethod") == 2;
        JsonObject offer = exchange ? exchangeOffer(req, storeId, sku) : null;
        if (exchange && offer == null) {
            throw new Refusal("MS102013", "该商品不在换购活动中");
        }
        // a bundle's member (combinationId, from the package page) is a line of its own, apart from the SKU bought alone:
        // its pieces per set, as the bundle holds them, times the sets bought (combinationQuantity)
        String combinationId = J.s(body, "combinationId");
        if (!combinationId.isEmpty()) {
            int perSet = perSet(combination(store, combinationId), sku);
            if (perSet == 0) {
                throw Refusal.notFound("套餐不存在或不含该商品");
            }
            quantity = perSet * Math.max(1, J.i(body, 1, "combinationQuantity"));
        }
        Store.CartItem line = null;
        for (Store.CartItem item : user.cart) {
            if (item.storeId == storeId && item.commodityId == sku.commodityId && (item.purchaseMethod == 2) == exchange
                    && item.combinationId.equals(combinationId)) {
                line = item;
            }
        }
        int wanted = quantity + (line == null ? 0 : line.quantity);
        if (wanted > sku.stock) {
            throw new Refusal("MS102011", sku.stock <= 0 ? "商品已售罄" : "库存不足，最多可购买" + sku.stock + "件");
        }
        int limit = exchange ? J.i(offer, 1, "maxExchangeNum") : J.i(sku.product, 0, "limitBuyNum");
        if (limit > 0 && wanted > limit) {
            throw new Refusal("MS102012", (exchange ? "最多换购" : "该商品限购") + limit + "件");
        }
        if (line == null) {
            line = new Store.CartItem();
            line.itemId = String.valueOf(store.nextId());
            line.storeId = storeId;
            line.commodityId = sku.commodityId;
            line.addTime = Store.now();
            line.purchaseMethod = exchange ? 2 : 1;
            line.combinationId = combinationId;
            user.cart.add(0, line);
        }
        line.quantity = wanted;
        line.checked = true;
        return line;
    }

    /**
     * Adds several lines ("buy again", or a bundle's members), all or none: a refused line puts the cart back as it was
     * (the lines it already held at their count and tick, none added); answers OrderComeBatchResult {id} for each line added.
     */
    private static Object addBatch(Req req) {
        List<Store.CartItem> cart = req.user().cart;
        List<Store.CartItem> before = new ArrayList<>(cart);
        List<int[]> held = new ArrayList<>();
        for (Store.CartItem item : before) {
            held.add(new int[] {item.quantity, item.checked ? 1 : 0});
        }
        JsonArray answer = new JsonArray();
        try {
            for (JsonElement e : req.array()) {
                answer.add(J.o("id", addLine(req, e.getAsJsonObject()).itemId));
            }
        } catch (Refusal refused) {
            cart.retainAll(before);
            for (int i = 0; i < before.size(); i++) {
                before.get(i).quantity = held.get(i)[0];
                before.get(i).checked = held.get(i)[1] == 1;
            }
            throw refused;
        }
        return answer;
    }

    private static Store.CartItem find(Store.User user, String itemId) {
        for (Store.CartItem item : user.cart) {
            if (item.itemId.equals(itemId)) {
                return item;
            }
        }
        throw Refusal.notFound("购物车中没有该商品");
    }

    /**
     * Sets a line's count (ModityCartShopModule {itemId, storeId, quantity}). A count above the stock is refused unless it
     * lowers the line (an invalid 库存不足 line is lowered step by step, staying invalid until it fits).
     */
    private static void change(Req req, JsonObject body) {
        Store.User user = req.user();
        Store.CartItem item = find(user, J.s(body, "itemId", "id"));
        int quantity = J.i(body, 0, "quantity");
        if (quantity < 1) {
            throw Refusal.bad("数量不能少于1件");
        }
        Store.Sku sku = req.store.skus.get(item.commodityId);
        if (quantity > sku.stock && quantity >= item.quantity) {
            throw new Refusal("MS102011", "库存不足，最多可购买" + sku.stock + "件");
        }
        int limit = J.i(sku.product, 0, "limitBuyNum");
        if (limit > 0 && quantity > limit) {
            throw new Refusal("MS102012", "该商品限购" + limit + "件");
        }
        item.quantity = quantity;
    }

    /** Deletes the lines whose item ids are sent as a JSON array. */
    private static Object delete(Req req) {
        Store.User user = req.user();
        Set<String> ids = new HashSet<>();
        for (JsonElement e : req.array()) {
            ids.add(e.getAsString());
        }
        if (ids.isEmpty()) {
            throw Refusal.bad("请选择要删除的商品");
        }
        user.cart.removeIf(item -> ids.contains(item.itemId));
        return "删除成功";
    }

    /** Takes one off the line of a SKU (removing the line at zero); answers AddShopBeanRequest {id}. */
    private static Object removeOne(Req req) {
        Store.User user = req.user();
        JsonObject body = req.obj();
        String itemId = J.s(body, "itemId", "id");
        Store.CartItem line = null;
        for (Store.CartItem item : user.cart) {
            if (item.itemId.equals(itemId)) {
                line = item;
            }
        }
        if (line == null) {
            int storeId = J.i(req.store.store(J.s(body, "storeId")), 0, "storeId");
            Store.Sku sku = req.store.skuByAnyId(J.i(body, 0, "commodityId", "storeCommodityId"));
            for (Store.CartItem item : user.cart) {
                if (sku != null && item.storeId == storeId && item.commodityId == sku.commodityId) {
                    line = item;
                }
            }
        }
        if (line == null) {
            throw Refusal.notFound("购物车中没有该商品");
        }
        line.quantity -= Math.max(1, J.i(body, 1, "quantity"));
        if (line.quantity <= 0) {
            user.cart.remove(line);
        }
        return J.o("id", line.itemId);
    }

    /** The number of pieces in the cart (a visitor's cart is empty). */
    private static Object count(Req req) {
        Store.User user = req.userOrNull();
        int count = 0;
        if (user != null) {
            for (Store.CartItem item : user.cart) {
                count += item.quantity;
            }
        }
        return count;
    }

    /** The store the customer shops in changed: nothing to move, the cart keeps its lines per store. */
    private static Object switchStore(Req req) {
        req.user();
        JsonObject s = req.store.stores.get(J.i(req.obj(), 0, "storeId"));
        if (s == null) {
            throw Refusal.notFound("门店不存在");
        }
        return "切换成功";
    }

    /**
     * ShoppingCartBean list, one group per store with lines (the store asked for first). With
     * isChangeCheckStatus, exactly the lines in itemIds become ticked, and a held exchange line keeps its tick. A line whose
     * SKU is out of stock or not sold in its store is listed as invalid. Totals are of the ticked valid lines.
     */
    private static Object list(Req req) {
        Store store = req.store;
        Store.User user = req.user();
        JsonObject body = req.obj();
        if (J.b(body, false, "isChangeCheckStatus")) {
            Set<String> ticked = new HashSet<>();
            for (JsonElement e : J.arr(body, "itemIds")) {
                ticked.add(e.getAsString());
            }
            // a held exchange line is sent unticked, its tick greyed, so the app's tick list leaves it out: it stays held as
            // the last cart answer sent it, even if a quantity saved since ("+", a typed one) brought the goods over the threshold
            for (Store.CartItem item : user.cart) {
                item.checked = ticked.contains(item.itemId) || item.checked && item.held;
            }
        }
        int first = J.i(store.store(J.s(body, "storeId")), 0, "storeId");
        Map<Integer, List<Store.CartItem>> byStore = new LinkedHashMap<>();
        byStore.put(first, new ArrayList<>());
        for (Store.CartItem item : user.cart) {
            byStore.computeIfAbsent(item.storeId, k -> new ArrayList<>()).add(item);
        }
        Map<Store.CartItem, Orders.Line> priced = priced(req);
        JsonArray groups = new JsonArray();
        for (Map.Entry<Integer, List<Store.CartItem>> e : byStore.entrySet()) {
            if (!e.getValue().isEmpty()) {
                groups.add(group(req, store.stores.get(e.getKey()), e.getValue(), user, priced));
            }
        }
        return groups;
    }

    /**
     * Each valid line of the customer's cart at its price: an exchange's, or its product's running promotion's
     * (Marketings.price), the ticked lines first, as the settlement prices them, then the others with what the limits leave.
     */
    static Map<Store.CartItem, Orders.Line> priced(Req req) {
        Map<Store.CartItem, Orders.Line> priced = new LinkedHashMap<>();
        Map<String, Integer> limitsLeft = new HashMap<>();
        for (boolean ticked : new boolean[] {true, false}) {
            List<Orders.Line> lines = new ArrayList<>();
            for (Store.CartItem item : req.user().cart) {
                if (item.checked == ticked && valid(req.store, item)) {
                    lines.add(lineOf(req, item));
                    priced.put(item, lines.get(lines.size() - 1));
                }
            }
            Marketings.price(req.store, req.user(), lines, limitsLeft);
        }
        return priced;
    }

    static boolean valid(Store store, Store.CartItem item) {
        Store.Sku sku = store.skus.get(item.commodityId);
        return sku != null && sku.stock >= item.quantity && store.soldIn(sku.product, item.storeId);
    }

    private static JsonObject group(Req req, JsonObject storeRecord, List<Store.CartItem> items, Store.User user,
                                    Map<Store.CartItem, Orders.Line> priced) {
        Store store = req.store;
        int storeId = store.storeId(storeRecord);
        // the lines of each running promotion that the cart's promotion row names go in a partition behind that row
        Map<JsonObject, JsonArray> promoted = new LinkedHashMap<>();
        JsonArray valid = new JsonArray();
        JsonArray invalid = new JsonArray();
        Set<String> setsPriced = new HashSet<>();
        boolean holdsExchange = false;
        long total = 0;
        long source = 0;
        long exchanged = 0;
        List<Orders.Line> ticked = new ArrayList<>();
        // the gifts' stock the group's lines give out, in their order
        Map<Integer, Integer> given = new HashMap<>();
        for (Store.CartItem item : items) {
            if (item.checked && valid(store, item)) {
                ticked.add(priced.get(item));
            }
        }
        for (Store.CartItem item : items) {
            Store.Sku sku = store.skus.get(item.commodityId);
            boolean lineValid = valid(store, item);
            item.held = item.checked && lineValid && belowThreshold(priced.get(item), ticked);
            if (!lineValid) {
                invalid.add(J.o("itemId", item.itemId, "storeId", storeId,
                        "storeCommodityId", Store.storeCommodityId(storeId, item.commodityId),
                        "commodityName", sku == null ? "" : sku.name(), "picUrl", sku == null ? "" : sku.picUrl(),
                        "quantity", item.quantity, "layoutType", 1,
                        "invalidDetail", J.o("invalidType", sku == null ? 1 : 5, "invalidReason", sku == null ? "商品已下架" : "库存不足")));
                continue;
            }
            JsonObject offer = item.purchaseMethod == 2 ? exchangeOffer(req, storeId, sku) : null;
            long unit = priced.get(item).price(null);
            JsonObject combination = item.combinationId.isEmpty() ? null : combination(store, item.combinationId);
            int sets = combination == null ? 0 : Math.max(1, item.quantity / Math.max(1, perSet(combination, sku)));
            holdsExchange |= offer != null;
            // a held exchange line below its threshold is not charged, nor sent ticked (结算(N) counts the ticked pieces)
            boolean counted = item.checked && !item.held;
            if (counted) {
                // a bundle's ticked members cost the bundle's price per set, once
                total += combination == null ? priced.get(item).cents(null)
                        : setsPriced.add(item.combinationId) ? J.cents(J.s(combination, "combinationPrice")) * sets : 0;
                source += sku.sourceCents() * item.quantity;
                exchanged += offer == null ? 0 : unit * item.quantity;
            }
            JsonObject promotion = offer == null && combination == null ? rowPromotion(req, storeId, sku) : null;
            JsonArray partition = promotion == null ? valid : promoted.computeIfAbsent(promotion, k -> new JsonArray());
            partition.add(J.o("itemId", item.itemId, "storeId", storeId, "commodityId", sku.commodityId,
                    "storeCommodityId", Store.storeCommodityId(storeId, sku.commodityId), "commodityName", sku.name(),
                    "picUrl", sku.picUrl(), "specDesc", sku.specDesc(), "quantity", item.quantity, "maxStock", sku.stock,
                    "commodityLimitBuyNum", J.i(sku.product, 0, "limitBuyNum"), "initPurchasesNum", 0,
                    "purchaseMethod", item.purchaseMethod, "isPromotion", false, "checked", counted, "check", counted,
                    "itemType", 1, "estimatePrice", J.yuan(unit),
                    "priceMap", J.o("salesPrice", J.yuan(unit), "postedPrice", J.yuan(sku.sourceCents()),
                            "normalPrice", J.yuan(unit), "platinumVipPrice", J.yuan(offer == null ? sku.vipCents() : unit)),
                    "calculatePriceMap", J.o("finalPrice", J.yuan(unit), "sourcePrice", J.yuan(sku.sourceCents())),
                    "commodityTags", new JsonArray(), "promptTexts", promptTexts(priced.get(item)),
                    "promotionInfos", promotionInfos(priced.get(item)), "giftDetailVos", Orders.gifts(store, priced.get(item), given)));
            if (combination != null) {
                JsonObject line = partition.get(partition.size() - 1).getAsJsonObject();
                J.put(line, "combinationId", item.combinationId);
                J.put(line, "combinationName", J.s(combination, "combinationName"));
                J.put(line, "combinationQuantity", sets);
                J.put(line, "combinePriceMap", J.o("finalPrice", J.s(combination, "combinationPrice"),
                        "sourcePrice", J.yuan(setCents(store, combination))));
            }
        }
        // what is paid: the ticked goods less the money-off promotions' ladders they reach (Marketings.moneyOffCents), as the
        // settlement takes them off; the exchange's threshold and the coupons' stay at the goods' prices
        long paid = total - Marketings.moneyOffCents(store, ticked);
        JsonObject delivery = J.obj(storeRecord, "deliveryConfig");
        long freeFrom = J.cents(J.s(delivery, "deliveryFreeAmount"));
        long sendFrom = J.cents(J.s(delivery, "deliveryRequireAmount"));
        String shipping;
        if (total == 0) {
            shipping = "";
        } else if (paid < sendFrom) {
            shipping = "还差" + J.yuan(sendFrom - paid) + "元起送";
        } else if (paid < freeFrom) {
            shipping = "再买" + J.yuan(freeFrom - paid) + "元免配送费";
        } else {
            shipping = "已免配送费";
        }
        JsonArray partitions = new JsonArray();
        for (Map.Entry<JsonObject, JsonArray> e : promoted.entrySet()) {
            JsonObject p = e.getKey();
            partitions.add(J.o("promotion", J.o("promotionId", J.i(p, 0, "promotionId"), "promotionType", J.i(p, 0, "promotionType"),
                    "promotionName", J.s(p, "name"), "cornerLabel", J.s(p, "tag"), "promotionDesc", J.i(p, 0, "promotionType") != 2
                            ? J.s(p, "description") : Marketings.ladderDesc(p, Orders.goodsCents(Marketings.covered(p, ticked), null))),
                    "cartItems", e.getValue()));
        }
        if (valid.size() > 0) {
            partitions.add(J.o("cartItems", valid));
        }
        // the exchange-buy row: what running exchange promotions (type 9) offer once the ticked goods reach their
        // threshold, while an exchange line is held, or, with no line behind a promotion row, what it still lacks;
        // the app draws no promotion rows beside it
        JsonArray exchange = new JsonArray();
        for (JsonElement e : partitions.size() > 0 ? exchangeList(req, storeId, total - exchanged) : new JsonArray()) {
            if (holdsExchange || promoted.isEmpty() || J.cents(J.s(e.getAsJsonObject(), "needCollectPrice")) == 0) {
                exchange.add(e);
            }
        }
        return J.o("title", J.s(storeRecord, "name"), "exchangeBuyCommodities", exchange, "label", "门店", "cartGroup", "1", "cartGroupCode", "O2O_" + storeId,
                "totalPrice", J.yuan(paid), "savePrice", J.yuan(source - paid), "canCheckout", total > 0,
                "shippingInfoDesc", shipping, "shippingInfoButtonText", total > 0 && paid < freeFrom ? "去凑单" : "",
                "usableCouponNum", Coupons.usableCount(store, user, storeId, total),
                "checkedPriceVo", J.o("amount", J.yuan(paid), "vipDiscountPrice", "0.00"),
                "storeDeliveryInfo", J.o("storeId", storeId, "configList", J.a(J.o("configId", J.s(delivery, "configId"),
                        "requireAmount", J.yuan(sendFrom), "feeRequireAmount", J.yuan(freeFrom), "vipFreeBaseFreight", false))),
                "validPartition", partitions, "invalidPartition", invalid,
                // what the coupon's make-up page filters by: the store's own goods, delivered by the store
                "commodityAddOn", J.o("commodityType", "1", "deliverType", "2", "channelId", J.s(storeRecord, "channelId")));
    }

    /**
     * The running flash sale, discount or new-customer price that prices the line (Marketings.price) while pieces of it take
     * that price, with the pieces its limit leaves the line (limitBuyNum; the app reads 限N件优惠, and + past it warns that
     * the rest costs the own price).
     */
    private static JsonArray promotionInfos(Orders.Line line) {
        JsonObject p = line.promotion;
        return line.promoted == 0 ? new JsonArray() : J.a(J.o("promotionId", J.s(p, "promotionId"),
                "promotionType", J.i(p, 0, "promotionType"), "promotionTag", J.s(p, "tag"), "cornerLabel", J.s(p, "tag"), "status", 2,
                "limitBuyNum", line.limit, "cateLimitBuyNum", -1, "overLimitAvailable", true, "multiplyCoupon", true));
    }

    /** The line's notice of the pieces past its running promotion's limit, at the own price. */
    private static JsonArray promptTexts(Orders.Line line) {
        return line.promotion == null || line.promoted == line.quantity ? new JsonArray()
                : J.a("超出限购的" + (line.quantity - line.promoted) + "件按原价¥" + J.yuan(line.sku.priceCents()) + "计算");
    }

    /**
     * The running promotion covering the SKU in the store whose lines the cart's promotion row heads: the types the
     * row names (1 折扣, 2, 3 and 14 满减, 7 买赠); the exchange (9) has its own row, and flash sales, group buys and
     * new-customer prices are prices of the goods alone.
     */
    private static JsonObject rowPromotion(Req req, int storeId, Store.Sku sku) {
        for (JsonObject promotion : Marketings.running(req, 0, "")) {
            if (Arrays.asList(1, 2, 3, 7, 14).contains(J.i(promotion, 0, "promotionType")) && Marketings.covers(promotion, sku, storeId)) {
                return promotion;
            }
        }
        return null;
    }

    /** The bundle of the data file's combinations with the id, or null. */
    static JsonObject combination(Store store, String combinationId) {
        for (JsonElement e : J.arr(store.data, "combinations")) {
            if (J.s(e.getAsJsonObject(), "combinationId").equals(combinationId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** How many pieces of the SKU one set of the bundle holds (0: none, or no such bundle). */
    static int perSet(JsonObject combination, Store.Sku sku) {
        for (JsonElement e : J.arr(combination, "items")) {
            if (J.i(e.getAsJsonObject(), 0, "commodityId") == sku.commodityId) {
                return J.i(e.getAsJsonObject(), 1, "quantity");
            }
        }
        return 0;
    }

    /** A set's goods at their own prices, in cents. */
    static long setCents(Store store, JsonObject combination) {
        long cents = 0;
        for (JsonElement e : J.arr(combination, "items")) {
            Store.Sku sku = store.skuByAnyId(J.i(e.getAsJsonObject(), 0, "commodityId"));
            cents += sku == null ? 0 : sku.priceCents() * J.i(e.getAsJsonObject(), 1, "quantity");
        }
        return cents;
    }

    // ---------------------------------------------------------------- lines for checkout

    /** The ticked valid lines named by itemIds (all ticked lines when none are named), less exchange lines below their threshold. */
    static List<Orders.Line> cartLines(Req req) {
        Store store = req.store;
        Store.User user = req.user();
        Set<String> named = new HashSet<>();
        for (JsonElement e : J.arr(req.obj(), "itemIds")) {
            named.add(e.getAsString());
        }
        List<Orders.Line> lines = new ArrayList<>();
        for (Store.CartItem item : user.cart) {
            boolean chosen = named.isEmpty() ? item.checked : named.contains(item.itemId);
            if (chosen && valid(store, item)) {
                lines.add(lineOf(req, item));
            }
        }
        Marketings.price(store, user, lines);
        lines.removeIf(line -> belowThreshold(line, lines));
        if (lines.isEmpty()) {
            throw Refusal.bad("请选择要结算的商品");
        }
        return lines;
    }

    /** Whether the line is an exchange (type 9) whose threshold the other goods of its store among the lines don't reach. */
    static boolean belowThreshold(Orders.Line line, List<Orders.Line> lines) {
        List<Orders.Line> goods = new ArrayList<>();
        for (Orders.Line other : lines) {
            if (other.exchange == null && other.storeId == line.storeId) {
                goods.add(other);
            }
        }
        return line.exchange != null && Orders.goodsCents(goods, null) < J.cents(J.s(line.exchange, "requiredMoney"));
    }

    /** A valid cart line as a line of checkout: an exchange's (purchaseMethod 2) or a bundle's, or a plain one. */
    private static Orders.Line lineOf(Req req, Store.CartItem item) {
        Orders.Line line = new Orders.Line(req.store.skus.get(item.commodityId), item.storeId, item.quantity, item.itemId);
        line.exchange = item.purchaseMethod == 2 ? exchangeOffer(req, item.storeId, line.sku) : null;
        line.combination = item.combinationId.isEmpty() ? null : combination(req.store, item.combinationId);
        line.sets = line.combination == null ? 0 : Math.max(1, item.quantity / Math.max(1, perSet(line.combination, line.sku)));
        return line;
    }

    /** "Buy now": the SKU and count of the request (ConfirmSubmitModule commodityId/quantity or commodityList). */
    static List<Orders.Line> directLines(Req req) {
        Store store = req.store;
        JsonObject body = req.obj();
        List<JsonObject> wanted = new ArrayList<>();
        for (JsonElement e : J.arr(body, "commodityList")) {
            wanted.add(e.getAsJsonObject());
        }
        if (wanted.isEmpty()) {
            wanted.add(body);
        }
        List<Orders.Line> lines = new ArrayList<>();
        for (JsonObject one : wanted) {
            String storeText = J.s(one, "storeId").isEmpty() ? J.s(body, "storeId") : J.s(one, "storeId");
            int storeId = J.i(store.store(storeText), 0, "storeId");
            int skuId = J.i(one, 0, "skuId");
            Store.Sku sku = store.skuByAnyId(skuId > 0 ? skuId : J.i(one, 0, "commodityId", "storeCommodityId"));
            int quantity = Math.max(1, J.i(one, 1, "quantity"));
            if (sku == null) {
                throw Refusal.notFound("商品不存在或已下架");
            }
            if (quantity > sku.stock) {
                throw new Refusal("MS102011", sku.stock <= 0 ? "商品已售罄" : "库存不足，最多可购买" + sku.stock + "件");
            }
            int limit = J.i(sku.product, 0, "limitBuyNum");
            if (limit > 0 && quantity + req.store.bought(req.user(), sku.commodityId) > limit) {
                // 990407 is the code the app's checkout shows its purchase-limit dialog for
                throw new Refusal("990407", "该商品限购" + limit + "件");
            }
            lines.add(new Orders.Line(sku, storeId, quantity, ""));
        }
        return Marketings.price(store, req.user(), lines);
    }

    // ---------------------------------------------------------------- the older settlement

    /** Dates of today and tomorrow with their two-hour slots still ahead (SelectableTimeZones). */
    private static JsonArray slots() {
        JsonArray days = new JsonArray();
        long now = System.currentTimeMillis();
        for (int d = 0; d < 2; d++) {
            JsonArray zones = new JsonArray();
            for (int hour = 9; hour < 21; hour += 2) {
                String from = String.format("%02d:00", hour);
                if (d > 0 || Store.time(now).substring(11, 16).compareTo(from) < 0) {
                    zones.add(from + "-" + String.format("%02d:00", hour + 2));
                }
            }
            days.add(J.o("date", Store.time(now + d * 86400000L).substring(0, 10), "timeZones", zones));
        }
        return days;
    }

    /**
     * ConfirmShopBean list, one per store of the lines: the address (the one asked for, else the
     * default), the store's delivery ways (1 store delivery when the address is in range, 3 self
     * pick-up), the lines with prices, the coupons the customer can use on them and the amount.
     */
    private static Object oldSettlement(Req req, List<Orders.Line> lines) {
        Store store = req.store;
        Store.User user = req.user();
        Coupons.expire(user, store);
        JsonObject address = null;
        for (JsonObject own : user.addresses) {
            if (J.s(own, "id").equals(req.param("addressId"))) {
                address = own;
            }
        }
        if (address == null) {
            address = Users.defaultAddress(user);
        }
        Map<Integer, List<Orders.Line>> byStore = new LinkedHashMap<>();
        for (Orders.Line line : lines) {
            byStore.computeIfAbsent(line.storeId, k -> new ArrayList<>()).add(line);
        }
        JsonArray result = new JsonArray();
        for (Map.Entry<Integer, List<Orders.Line>> e : byStore.entrySet()) {
            JsonObject storeRecord = store.stores.get(e.getKey());
            int storeId = e.getKey();
            boolean inScope = address != null && store.inScope(storeRecord,
                    J.toDouble(J.s(address, "lat")), J.toDouble(J.s(address, "lng")));
            JsonArray ways = J.a(J.o("type", 1, "name", "门店配送", "isEnable", inScope), J.o("type", 3, "name", "到店自提", "isEnable", true));
            JsonObject pick = J.obj(storeRecord, "selfPickConfig");
            JsonArray valid = new JsonArray();
            long goods = 0;
            Map<Integer, Integer> given = new HashMap<>();
            for (Orders.Line line : e.getValue()) {
                Store.Sku sku = line.sku;
                goods += line.cents(null);
                valid.add(J.o("itemId", line.itemId, "commodityId", String.valueOf(sku.commodityId), "commodityName", sku.name(),
                        "commodityType", J.s(sku.product, "commodityType"), "picUrl", sku.picUrl(), "specDesc", sku.specDesc(),
                        "quantity", line.quantity, "gift", false, "isPromotion", false, "isAssignCheckStore", 0, "itemType", 1,
                        "priceMap", J.o("salesPrice", J.yuan(line.price(null)), "postedPrice", J.yuan(sku.sourceCents()),
                                "platinumVipPrice", J.yuan(sku.vipCents())), "giftDetailVos", Orders.gifts(store, line, given)));
            }
            // the money-off promotions' ladders come off, as the order takes them off (Marketings.moneyOffCents)
            goods -= Marketings.moneyOffCents(store, e.getValue());
            JsonArray usable = new JsonArray();
            for (Store.UserCoupon held : user.coupons) {
                JsonObject template = store.couponTemplate(held.couponId);
                if (held.status == 0 && template != null
                        && store.couponRelief(template, Coupons.applicableCents(store, template, e.getValue(), storeId)) > 0) {
                    usable.add(Coupons.userCouponVo(store, held, template));
                }
            }
            int integral = 0;
            if ("2".equals(req.param("type"))) {
                // a points exchange (BuyShopNowModule type 2): the lines' points price, no money, no coupon
                for (Orders.Line line : e.getValue()) {
                    integral += J.i(line.sku.product, 0, "integral") * line.quantity;
                }
                if (integral <= 0) {
                    throw Refusal.notFound("积分商品不存在");
                }
                goods = 0;
                usable = new JsonArray();
            }
            JsonObject bean = J.o("orderType", integral > 0 ? "12" : "1", "amount", J.yuan(goods), "integral", integral,
                    "storeDeliveryInfo", J.o(
                            "storeInfo", J.o("storeId", String.valueOf(storeId), "name", J.s(storeRecord, "name"),
                                    "contactMobile", J.s(storeRecord, "contactTel"), "supportDeliveryList", ways),
                            // each way's freight, as the order charges it (Orders.freight; none for points)
                            "postFeeList", J.a(J.o("deliveryType", 1, "deliveryFreightVo", Orders.fee(J.obj(storeRecord, "deliveryConfig"),
                                            integral > 0 ? 0 : Orders.freight(storeRecord, 1, goods))),
                                    J.o("deliveryType", 3, "deliveryFreightVo", Orders.fee(J.obj(storeRecord, "deliveryConfig"), 0))),
                            "storeDeliveryConfig", J.o("supportDeliveryList", ways,
                                    "homeDeliveryConfig", J.o("configId", J.s(J.obj(storeRecord, "deliveryConfig"), "configId"),
                                            "selectableTimeZones", slots()),
                                    "selfPickConfigVos", J.a(J.o("configId", J.s(pick, "configId"), "name", J.s(pick, "name"),
                                            "address", J.s(pick, "address"), "lat", J.toDouble(J.s(pick, "lat")),
                                            "lng", J.toDouble(J.s(pick, "lng")), "initPurchaseAmount", J.s(pick, "initPurchaseAmount"),
                                            "initPurchaseAmountVip", J.s(pick, "initPurchaseAmountVip"), "selectableTimeZones", slots())))),
                    "verificationStore", J.o("storeId", String.valueOf(storeId), "storeName", J.s(storeRecord, "name"),
                            "storeAddress", J.s(storeRecord, "address"), "contactName", J.s(storeRecord, "name"),
                            "contactMobile", J.s(storeRecord, "contactTel"), "lat", J.toDouble(J.s(storeRecord, "lat")),
                            "lng", J.toDouble(J.s(storeRecord, "lng")), "verificationStoreSize", 1),
                    "checkoutPriceInfo", J.o("packingFee", J.o("deliveryPackingExpense", "0.00", "selfPackingExpense", "0.00")),
                    "usableCoupons", usable, "validPartition", valid, "invalidPartition", new JsonArray());
            if (address != null) {
                bean.add("address", address);
            }
            result.add(bean);
        }
        return result;
    }

    /** AddOnItemToCartResultVo: the cart lines named (itemIds) added up, and what a coupon held (couponDetailNo) still needs. */
    private static Object addOnTotal(Req req) {
        Store store = req.store;
        Store.User user = req.user();
        Set<String> named = new HashSet<>();
        for (JsonElement e : J.arr(req.obj(), "itemIds")) {
            named.add(e.getAsString());
        }
        List<Store.CartItem> items = new ArrayList<>();
        for (Store.CartItem item : user.cart) {
            if (named.contains(item.itemId) && valid(store, item)) {
                items.add(item);
            }
        }
        long total = cents(req, items);
        long threshold = 0;
        String no = J.s(req.obj(), "couponDetailNo");
        for (Store.UserCoupon held : user.coupons) {
            if (held.couponNo.equals(no)) {
                threshold = J.cents(J.s(store.couponTemplate(held.couponId), "requiredMoney"));
            }
        }
        return J.o("totalRealAmount", J.yuan(total), "totalLackAmount", J.yuan(Math.max(0, threshold - total)));
    }

    /** ExchangeBuyCommodity list: the products offered at an exchange price by running exchange promotions (type 9). */
    private static Object exchangeProducts(Req req) {
        int storeId = Store.storeIdOf(req);
        Store.User user = req.userOrNull();
        List<Store.CartItem> items = new ArrayList<>();
        for (Store.CartItem item : user == null ? new ArrayList<Store.CartItem>() : user.cart) {
            if (item.storeId == storeId && item.checked && valid(req.store, item) && item.purchaseMethod != 2) {
                items.add(item);
            }
        }
        return exchangeList(req, storeId, cents(req, items));
    }

    /**
     * The valid cart lines' goods in cents, each at its price (a bundle's sets, a running promotion's: Marketings.price), less
     * exchange lines below their threshold.
     */
    static long cents(Req req, List<Store.CartItem> items) {
        List<Orders.Line> lines = new ArrayList<>();
        for (Store.CartItem item : items) {
            lines.add(lineOf(req, item));
        }
        Marketings.price(req.store, req.userOrNull(), lines);
        lines.removeIf(line -> belowThreshold(line, lines));
        return Orders.goodsCents(lines, null);
    }

    /** The running exchange promotion (type 9) in the store that offers the SKU's product, or null. */
    static JsonObject exchangeOffer(Req req, int storeId, Store.Sku sku) {
        for (JsonObject promotion : Marketings.running(req, 9, "")) {
            if (Marketings.covers(promotion, sku, storeId)) {
                return promotion;
            }
        }
        return null;
    }

    /** The exchange offers in a store for ticked goods worth total cents: needCollectPrice is what is still lacking. */
    private static JsonArray exchangeList(Req req, int storeId, long total) {
        Store store = req.store;
        JsonArray list = new JsonArray();
        for (JsonObject promotion : Marketings.running(req, 9, "")) {
            for (JsonElement id : J.arr(promotion, "channelCommodityIds")) {
                JsonObject product = store.products.get(id.getAsInt());
                Store.Sku sku = product == null ? null : store.firstSku(product);
                if (sku == null || !store.soldIn(product, storeId)) {
                    continue;
                }
                String price = J.s(promotion, "exchangePrice").isEmpty() ? J.yuan(sku.priceCents()) : J.s(promotion, "exchangePrice");
                list.add(J.o("commodityId", String.valueOf(sku.commodityId), "commodityName", sku.name(),
                        "commodityNo", J.s(sku.record, "commodityNo"), "picUrl", sku.picUrl(), "storeId", String.valueOf(storeId),
                        "finalPrice", price, "sourcePrice", J.yuan(sku.sourceCents()), "isAllowedAddCart", sku.stock > 0,
                        "isCanChecked", sku.stock > 0, "isChecked", false, "limitBuyNum", 1, "commodityLimitBuyNum", 1,
                        "maxExchangeNum", J.i(promotion, 1, "maxExchangeNum"),
                        "needCollectPrice", J.yuan(Math.max(0, J.cents(J.s(promotion, "requiredMoney")) - total)),
                        "require", J.s(promotion, "requiredMoney"), "onlyExpress", false, "onlyToStore", false, "purchaseMethod", "1"));
            }
        }
        return list;
    }
}
