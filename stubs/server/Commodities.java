/*
 * Part of the stand-in for the shop's server (see ShopServer): api/commodities/** and
 * api/searches/** — categories, product lists, search, product detail and reviews, the
 * customer's comments, and product lists by promotion or coupon.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Commodities {

    private Commodities() {
    }

    static void register(Router r) {
        r.post("api/commodities/app/getStoreCategoryList", req -> storeCategories(req));
        r.post("api/commodities/app/category-list-by-supplier", req -> storeCategories(req));
        r.post("api/commodities/app/store-commodities/get-category-from-es", Commodities::categoriesWithProducts);
        r.get("api/commodities/app/platform/categoryList", Commodities::platformCategories);
        r.post("api/commodities/app/store-commodities/get-category-by-commodity-name", Commodities::categoriesByName);
        r.post("api/searches/app/search-commodities-where", Commodities::searchFilters);
        r.post("api/searches/app/associative-words", Commodities::suggestions);

        r.post("api/commodities/app/store-commodities/categories", Commodities::byCategory);
        r.post("api/commodities/app/store-commodities/new-searches", Commodities::search);
        r.post("api/commodities/app/store-commodities/list", Commodities::search);
        r.post("api/commodities/app/store-commodity-by-supplier", Commodities::search);
        r.post("api/commodities/app/channel-commodities/exchanges", Commodities::byIds);
        r.post("api/commodities/app/store-commodity/get-top-sales-commodity", req -> ranked(req, "soldNum"));
        r.post("api/commodities/app/store-commodity/get-top-good-comment-commoditys", req -> ranked(req, "goodCommentNum"));
        r.post("api/commodities/app/customer-bought-commodities", Commodities::boughtBefore);
        r.post("api/commodities/app/recommend-commodities", req -> recommend(req, req.param("storeCommodityId", "commodityId")));
        r.get("api/commodities/app/recommend-commodities/{storeCommodityId}", req -> recommend(req, req.v("storeCommodityId")));

        r.get("api/commodities/app/store-commodities/{storeCommodityId}", Commodities::detail);
        r.get("api/commodities/app/store-commodities/{storeId}/{commodityId}", Commodities::detailInStore);
        r.get("api/commodities/app/channel-commodities/{channelCommodityId}", Commodities::detailByChannel);
        r.get("api/commodities/app/getCommodityDescription/{storeCommodityId}", Commodities::description);
        r.post("api/commodities/app/storeCommodities/redeem/ids", Commodities::storeCommodityIds);
        r.post("api/commodities/app/store-commodities/scan-go", Commodities::scanGo);
        r.post("api/commodities/app/commodities/share-code", Commodities::shareCode);

        r.post("api/commodities/app/commodity-order-detail-list", Commodities::recentBuyers);
        r.post("api/commodities/app/store-commodities/cookbook-list", Commodities::cookbooks);
        r.post("api/commodities/app/boost-commodities/customer", Marketings::myBoosts);
        r.get("api/commodities/app/comment/commodity/count", Commodities::reviewCount);
        r.get("api/commodities/app/comment/list", Commodities::reviews);

        // the customer's comments on completed orders (kept in Store.comments and shown in the products' reviews)
        r.get("api/commodities/app/comment/get/contentDeploy/platform", req -> J.arr(req.store.settings, "commentTags"));
        r.post("api/commodities/app/comment/isCommentStoreByCustomer",
                req -> String.valueOf(req.store.comments.containsKey(J.s(req.obj(), "orderNo"))));
        r.post("api/commodities/app/new-comment/order", Commodities::saveComment);
        r.get("api/commodities/app/comment/order-detail/{orderId}", Commodities::orderComment);
        r.get("api/commodities/app/comment/detail/{type}", Commodities::oneComment);
        r.post("api/commodities/app/comment/delete", Commodities::deleteComments);

        // promotions (Marketings: the data file's "promotions") and coupons as product lists
        r.post("api/commodities/app/promotion-commodities", Commodities::promotionPage);
        r.post("api/commodities/app/promotion-commodities/list", req -> promotionLists(req, 0));
        r.post("api/commodities/app/promotion-commodities/start-time-scope", req -> promotionLists(req, 5));
        r.post("api/promotions/app/promotion/commodity/list", Commodities::promotionItems);
        r.post("api/searches/app/search", Commodities::searchStores);
        r.post("api/commodities/app/store-commodities/list-by-coupon", Commodities::byCoupon);
        r.post("api/commodities/app/coupon-commodities", Commodities::couponsWithProducts);
        r.post("api/commodities/app/best-coupon", Commodities::bestCoupons);
        r.post("api/commodities/app/store-commodities/collect-order", Commodities::addOnProducts);
        r.get("api/commodities/app/new-commodities/member-cards/info", req -> J.arr(req.store.settings, "memberCardTypes"));
        // combination packages: the data file's combinations; boosts: Marketings; a group's share info comes from Store.groups
        r.post("api/commodities/app/available-group-commodity/page", Commodities::combinations);
        r.get("api/commodities/app/share-commodities/groups-info/{groupOrderNo}", Commodities::groupShare);
        r.post("api/commodities/app/boost-commodity-detail/customer", Marketings::boostCommDetail);
        r.post("api/commodities/app/boost-commodity-detail/boost-no", Marketings::boostDetail);
    }

    /**
     * CookBookListEntity: the recipe pages the product's "cookbooks" names (EatData), each with the goods of its
     * product modules sold in the store.
     */
    private static Object cookbooks(Req req) {
        Store store = req.store;
        Store.Sku sku = store.skuByAnyId(J.toInt(req.param("storeCommodityId", "commodityId"), 0));
        int storeId = Store.storeIdOf(req);
        JsonArray list = new JsonArray();
        for (JsonElement id : sku == null ? new JsonArray() : J.arr(sku.product, "cookbooks")) {
            JsonObject page = store.pages.get(id.getAsString());
            if (page == null) {
                continue;
            }
            JsonArray goods = new JsonArray();
            for (JsonElement m : J.arr(page, "pageModuleList")) {
                if (J.i(m.getAsJsonObject(), 0, "moduleType") != 4) {
                    continue;
                }
                for (JsonElement c : J.arr(m.getAsJsonObject(), "pmContentList")) {
                    for (String one : J.s(c.getAsJsonObject(), "value").split(",")) {
                        Store.Sku good = store.skuByAnyId(J.toInt(one.trim(), 0));
                        if (good != null && store.soldIn(good.product, storeId)) {
                            goods.add(store.listBean(good.product, null, storeId, req.userOrNull()));
                        }
                    }
                }
            }
            list.add(J.o("pageId", id.getAsString(), "mainHead", J.s(page, "title"), "subHead", J.s(page, "subhead"),
                    "imgUrl", J.s(page, "coverPicture"), "imgUrlType", J.i(page, 2, "marketingType"), "commodityList", goods));
        }
        return J.o("list", list);
    }

    /**
     * GroupCommodityEntity: the data file's combinations sold in the store, those holding the product asked for
     * (commodityId) or those named (groupCommodityIds); each good priced in the store, sourcePrice their sum.
     */
    private static Object combinations(Req req) {
        Store store = req.store;
        int storeId = Store.storeIdOf(req);
        Store.Sku asked = store.skuByAnyId(J.toInt(req.param("commodityId"), 0));
        JsonElement named = req.obj().get("groupCommodityIds");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : J.arr(store.data, "combinations")) {
            JsonObject combination = e.getAsJsonObject();
            if (named != null && named.isJsonArray() && !named.getAsJsonArray().contains(J.tree(J.s(combination, "combinationId")))) {
                continue;
            }
            JsonArray goods = new JsonArray();
            long sourceCents = 0;
            boolean holdsAsked = asked == null;
            for (JsonElement g : J.arr(combination, "items")) {
                Store.Sku sku = store.skuByAnyId(J.i(g.getAsJsonObject(), 0, "commodityId"));
                int quantity = J.i(g.getAsJsonObject(), 1, "quantity");
                if (sku == null || !store.soldIn(sku.product, storeId)) {
                    continue;
                }
                holdsAsked |= asked != null && asked.product == sku.product;
                sourceCents += sku.priceCents() * quantity;
                goods.add(J.o("storeCommodityId", Store.storeCommodityId(storeId, sku.commodityId), "commodityName", sku.name(),
                        "commodityUrl", sku.picUrl(), "finalPrice", J.yuan(sku.priceCents()), "quantity", quantity));
            }
            if (holdsAsked && goods.size() > 0) {
                list.add(J.o("combinationId", J.s(combination, "combinationId"), "combinationName", J.s(combination, "combinationName"),
                        "combinationPrice", J.s(combination, "combinationPrice"), "sourcePrice", J.yuan(sourceCents),
                        "subCommodityList", goods));
            }
        }
        return Store.page(list, req.paramInt(1, "pageIndex"), req.paramInt(10, "pageSize"));
    }

    // ---------------------------------------------------------------- categories

    /** StorePrimaryClassificationBean list: the category tree ({id, name, categoryCode, categoryType, picUrl, childCategory}). */
    private static Object storeCategories(Req req) {
        JsonArray tree = new JsonArray();
        for (JsonElement e : J.arr(req.store.data, "categories")) {
            tree.add(category(e.getAsJsonObject()));
        }
        return tree;
    }

    private static JsonObject category(JsonObject node) {
        JsonArray children = new JsonArray();
        for (JsonElement e : J.arr(node, "childCategory")) {
            children.add(category(e.getAsJsonObject()));
        }
        return J.o("id", J.i(node, 0, "id"), "name", J.s(node, "name"), "categoryCode", J.s(node, "categoryCode"),
                "categoryType", J.s(node, "categoryType").isEmpty() ? "0" : J.s(node, "categoryType"),
                "picUrl", J.s(node, "picUrl"), "tagPicUrl", J.s(node, "tagPicUrl"), "childCategory", children);
    }

    /** NewStoreClassificationEntity list: the categories that hold products of the store matching the request's name. */
    private static Object categoriesWithProducts(Req req) {
        int storeId = Store.storeIdOf(req);
        String name = req.param("commodityName", "keyword", "keyWord");
        JsonArray tree = new JsonArray();
        for (JsonElement e : J.arr(req.store.data, "categories")) {
            JsonObject node = pruned(req.store, e.getAsJsonObject(), storeId, name);
            if (node != null) {
                tree.add(node);
            }
        }
        return tree;
    }

    private static JsonObject pruned(Store store, JsonObject node, int storeId, String name) {
        String code = J.s(node, "categoryCode");
        boolean any = false;
        for (JsonObject product : store.products.values()) {
            if (store.soldIn(product, storeId) && store.inCategory(product, code)
                    && (name.isEmpty() || J.s(product, "commodityName").contains(name))) {
                any = true;
                break;
            }
        }
        if (!any) {
            return null;
        }
        JsonArray children = new JsonArray();
        for (JsonElement e : J.arr(node, "childCategory")) {
            JsonObject child = pruned(store, e.getAsJsonObject(), storeId, name);
            if (child != null) {
                children.add(child);
            }
        }
        return J.o("name", J.s(node, "name"), "categoryCode", code, "childCategory", children);
    }

    /** PlatformClassifyResult list: the same tree, three levels. */
    private static Object platformCategories(Req req) {
        JsonArray tree = new JsonArray();
        for (JsonElement e : J.arr(req.store.data, "categories")) {
            tree.add(category(e.getAsJsonObject()));
        }
        return tree;
    }

    /** CategoryFilterBean list: the lowest categories of the products whose name holds the text. */
    private static Object categoriesByName(Req req) {
        Store store = req.store;
        String name = req.param("commodityName", "keyword", "name");
        Map<String, JsonObject> found = new LinkedHashMap<>();
        for (JsonObject product : store.products.values()) {
            if (!name.isEmpty() && !J.s(product, "commodityName").contains(name)) {
                continue;
            }
            JsonObject node = store.categories.get(J.s(product, "categoryCode"));
            if (node != null) {
                found.put(J.s(node, "categoryCode"), J.o("categoryCode", J.s(node, "categoryCode"),
                        "categoryType", J.i(node, 0, "categoryType"), "channelId", J.i(store.firstStore(), 0, "channelId"),
                        "id", J.i(node, 0, "id"), "isShow", true, "level", level(store, node), "name", J.s(node, "name"),
                        "parentCode", J.s(node, "parentCode"), "picUrl", J.s(node, "picUrl"), "sort", 0,
                        "tagPicUrl", J.s(node, "tagPicUrl")));
            }
        }
        return J.a(new ArrayList<>(found.values()));
    }

    private static int level(Store store, JsonObject node) {
        int level = 1;
        String parent = J.s(node, "parentCode");
        while (!parent.isEmpty()) {
            level++;
            JsonObject up = store.categories.get(parent);
            parent = up == null ? "" : J.s(up, "parentCode");
        }
        return level;
    }

    /** FilterBean list: the categories of the products found, as the search's filter choices. */
    private static Object searchFilters(Req req) {
        Store store = req.store;
        String name = req.param("commodityName", "keyword", "name");
        JsonArray values = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject product : store.products.values()) {
            if (!name.isEmpty() && !J.s(product, "commodityName").contains(name)) {
                continue;
            }
            String first = store.firstLevel(J.s(product, "categoryCode"));
            if (!seen.contains(first) && store.categories.containsKey(first)) {
                seen.add(first);
                values.add(J.o("name", J.s(store.categories.get(first), "name"), "value", first));
            }
        }
        JsonArray filters = new JsonArray();
        filters.add(J.o("name", "分类", "key", "firstCategoryCode", "values", values));
        return filters;
    }

    /** SearchSuggestResult list: product and category names holding the typed word (pageType 0: no page to open). */
    private static Object suggestions(Req req) {
        Store store = req.store;
        String word = req.param("keyWord", "keyword", "commodityName").trim();
        JsonArray list = new JsonArray();
        if (word.isEmpty()) {
            return list;
        }
        List<String> seen = new ArrayList<>();
        for (JsonObject node : store.categories.values()) {
            if (J.s(node, "name").contains(word) && !seen.contains(J.s(node, "name"))) {
                seen.add(J.s(node, "name"));
            }
        }
        for (JsonObject product : store.products.values()) {
            if (J.s(product, "commodityName").contains(word) && !seen.contains(J.s(product, "commodityName"))) {
                seen.add(J.s(product, "commodityName"));
            }
        }
        for (String name : seen) {
            list.add(J.o("keyWord", name, "pageType", 0, "pageId", 0));
        }
        return list;
    }

    // ---------------------------------------------------------------- product lists

    /** The products of the request's store, as list beans. */
    private static List<JsonObject> beans(Req req, java.util.function.Predicate<JsonObject> keep) {
        Store store = req.store;
        int storeId = Store.storeIdOf(req);
        Store.User user = req.userOrNull();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject product : store.products.values()) {
            if (store.soldIn(product, storeId) && keep.test(product)) {
                list.add(store.listBean(product, null, storeId, user));
            }
        }
        return list;
    }

    /** Sorted by the request's "desc"/"ascs" lists ("salesNum", "commodityPrice"). */
    private static void sort(Req req, List<JsonObject> list) {
        JsonObject body = req.obj();
        String desc = J.arr(body, "desc").size() > 0 ? J.arr(body, "desc").get(0).getAsString() : "";
        String asc = J.arr(body, "ascs").size() > 0 ? J.arr(body, "ascs").get(0).getAsString() : "";
        Comparator<JsonObject> bySales = Comparator.comparingInt(b -> J.toInt(J.s(b, "soldNum"), 0));
        Comparator<JsonObject> byPrice = Comparator.comparingLong(b -> J.cents(J.s(b, "finalPrice")));
        if (desc.contains("sale")) {
            list.sort(bySales.reversed());
        } else if (desc.contains("rice")) {
            list.sort(byPrice.reversed());
        } else if (asc.contains("rice")) {
            list.sort(byPrice);
        } else if (asc.contains("sale")) {
            list.sort(bySales);
        }
    }

    private static Object byCategory(Req req) {
        String code = req.param("categoryCode");
        List<JsonObject> list = beans(req, p -> req.store.inCategory(p, code));
        sort(req, list);
        return Store.page(list, req.paramInt(1, "pageIndex", "pageNum"), req.paramInt(20, "pageSize"));
    }

    /** Search by name (and optionally category, or the products a coupon applies to). */
    private static Object search(Req req) {
        if (J.b(req.obj(), false, "isBoostInvoke")) {
            return Marketings.boostProducts(req);
        }
        Store store = req.store;
        String name = req.param("commodityName", "keyword", "keyWord", "name").trim();
        String code = req.param("categoryCode");
        String couponId = req.param("couponId");
        JsonObject coupon = couponId.isEmpty() ? null : store.couponTemplate(J.toInt(couponId, 0));
        String supplierId = req.param("supplierId");
        int storeId = Store.storeIdOf(req);
        // storeCommodityIds (a promotion's goods) keeps the products of those SKUs
        JsonArray only = J.arr(req.obj(), "storeCommodityIds");
        List<JsonObject> list = beans(req, p -> (name.isEmpty() || J.s(p, "commodityName").contains(name)
                || J.s(p, "salePoint").contains(name))
                && store.inCategory(p, code) && (supplierId.isEmpty() || J.s(p, "supplierId").equals(supplierId))
                && (!req.obj().has("storeCommodityIds") || named(only, storeId, p, store))
                && (coupon == null || store.couponAppliesTo(coupon, store.firstSku(p), storeId)));
        sort(req, list);
        return Store.page(list, req.paramInt(1, "pageIndex", "pageNum"), req.paramInt(20, "pageSize"));
    }

    /** Whether one of a product's SKUs in the store is among the storeCommodityIds. */
    private static boolean named(JsonArray ids, int storeId, JsonObject product, Store store) {
        for (Store.Sku sku : store.skusOf(product)) {
            if (ids.contains(J.tree(String.valueOf(Store.storeCommodityId(storeId, sku.commodityId))))
                    || ids.contains(J.tree(Store.storeCommodityId(storeId, sku.commodityId)))) {
                return true;
            }
        }
        return false;
    }

    /** Products named by channelCommodityIds, commodityIds or groupIds (comma text or lists), in the order named. */
    private static Object byIds(Req req) {
        Store store = req.store;
        JsonObject body = req.obj();
        List<String> ids = new ArrayList<>();
        for (String key : new String[]{"channelCommodityIds", "commodityIds", "groupIds", "ids"}) {
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) {
                continue;
            }
            if (e.isJsonArray()) {
                for (JsonElement id : e.getAsJsonArray()) {
                    ids.add(id.getAsString());
                }
            } else {
                for (String id : e.getAsString().split(",")) {
                    ids.add(id.trim());
                }
            }
        }
        int storeId = Store.storeIdOf(req);
        Store.User user = req.userOrNull();
        List<JsonObject> list = new ArrayList<>();
        for (String id : ids) {
            Store.Sku sku = store.skuByAnyId(J.toInt(id, 0));
            if (sku != null && store.soldIn(sku.product, storeId)) {
                list.add(store.listBean(sku.product, null, storeId, user));
            }
        }
        return Store.page(list, req.paramInt(1, "pageIndex"), req.paramInt(20, "pageSize"));
    }

    private static Object ranked(Req req, String field) {
        List<JsonObject> list = beans(req, p -> true);
        Map<String, Integer> rank = new LinkedHashMap<>();
        for (JsonObject product : req.store.products.values()) {
            rank.put(J.s(product, "channelCommodityId"), J.i(product, 0, field));
        }
        list.sort(Comparator.comparingInt((JsonObject b) -> rank.getOrDefault(J.s(b, "channelCommodityId"), 0)).reversed());
        return Store.page(list, req.paramInt(1, "pageIndex"), req.paramInt(20, "pageSize"));
    }

    /** The products of the customer's earlier orders ("often bought"). */
    private static Object boughtBefore(Req req) {
        Store store = req.store;
        Store.User user = req.user();
        List<Integer> seen = new ArrayList<>();
        for (Store.Order order : store.orders.values()) {
            if (order.customerId != user.customerId || order.status == 2) {
                continue;
            }
            for (JsonObject item : order.items) {
                Store.Sku sku = store.skus.get(J.i(item, 0, "commodityId"));
                if (sku != null && !seen.contains(sku.channelCommodityId())) {
                    seen.add(sku.channelCommodityId());
                }
            }
        }
        int storeId = Store.storeIdOf(req);
        List<JsonObject> list = new ArrayList<>();
        for (int id : seen) {
            JsonObject product = store.products.get(id);
            if (store.soldIn(product, storeId)) {
                list.add(store.listBean(product, null, storeId, user));
            }
        }
        return Store.page(list, req.paramInt(1, "pageIndex"), req.paramInt(20, "pageSize"));
    }

    /** Products of the same first-level category as the one named ("bought together"). */
    private static Object recommend(Req req, String id) {
        Store store = req.store;
        Store.Sku sku = store.skuByAnyId(J.toInt(id, 0));
        int storeId = id.length() > 6 ? Store.storeOf(J.toInt(id, 0)) : Store.storeIdOf(req);
        JsonArray list = new JsonArray();
        if (sku == null) {
            return list;
        }
        String first = store.firstLevel(J.s(sku.product, "categoryCode"));
        for (JsonObject product : store.products.values()) {
            if (product != sku.product && store.soldIn(product, storeId) && store.inCategory(product, first)) {
                list.add(store.listBean(product, null, storeId, req.userOrNull()));
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- detail

    private static JsonObject detailOf(Req req, Store.Sku sku, int storeId) {
        if (sku == null || !req.store.stores.containsKey(storeId)) {
            throw Refusal.notFound("商品不存在或已下架");
        }
        if (!req.store.soldIn(sku.product, storeId)) {
            throw Refusal.notFound("该门店不售卖此商品");
        }
        // the product and each SKU at what the customer pays for a piece (Store.listBean, through Marketings.price)
        JsonObject bean = req.store.listBean(sku.product, sku, storeId, req.userOrNull());
        bean.add("goodCommentUrl", new JsonArray());
        // a running group buy's (type 8) group price is the final price of the SKUs it was set for; singlePurchasePrice stays
        for (JsonElement e : J.arr(bean, "promotionSummaryInfos")) {
            JsonObject summary = e.getAsJsonObject();
            JsonObject prices = J.i(summary, 0, "promotionType") != 8 ? null
                    : J.obj(Marketings.promotion(req, J.s(summary, "promotionId")), "promotionPrices");
            if (!J.s(prices, String.valueOf(sku.commodityId)).isEmpty()) {
                bean.addProperty("finalPrice", J.s(prices, String.valueOf(sku.commodityId)));
            }
            for (Map.Entry<String, JsonElement> one : J.obj(bean, "skuCommoditiesWithAccessibility").entrySet()) {
                JsonObject vo = J.obj(one.getValue().getAsJsonObject(), "storeCommodityDetailVo");
                if (!J.s(prices, J.s(vo, "commodityId")).isEmpty()) {
                    vo.addProperty("finalPrice", J.s(prices, J.s(vo, "commodityId")));
                }
            }
        }
        return bean;
    }

    private static Object detail(Req req) {
        int id = J.toInt(req.v("storeCommodityId"), 0);
        return detailOf(req, req.store.skus.get(Store.skuOf(id)), Store.storeOf(id));
    }

    private static Object detailInStore(Req req) {
        int storeId = J.toInt(req.v("storeId"), 0);
        return detailOf(req, req.store.skuByAnyId(J.toInt(req.v("commodityId"), 0)), storeId);
    }

    private static Object detailByChannel(Req req) {
        JsonObject product = req.store.products.get(J.toInt(req.v("channelCommodityId"), 0));
        int storeId = Store.storeIdOf(req);
        return detailOf(req, product == null ? null : req.store.firstSku(product), storeId);
    }

    /** The product's description as HTML (from the data file's "description"). */
    private static Object description(Req req) {
        Store.Sku sku = req.store.skuByAnyId(J.toInt(req.v("storeCommodityId"), 0));
        if (sku == null) {
            throw Refusal.notFound("商品不存在");
        }
        return J.s(sku.product, "description");
    }

    /** For each (commodityId, storeId) pair, the storeCommodityId. */
    private static Object storeCommodityIds(Req req) {
        JsonObject body = req.obj();
        JsonArray commodities = body.has("commodityIds") ? J.arr(body, "commodityIds") : J.arr(body, "goodIds");
        JsonArray stores = J.arr(body, "storeIds");
        JsonArray answer = new JsonArray();
        for (int i = 0; i < commodities.size(); i++) {
            Store.Sku sku = req.store.skuByAnyId(J.toInt(commodities.get(i).getAsString(), 0));
            String storeId = stores.size() > i ? stores.get(i).getAsString() : stores.size() > 0 ? stores.get(0).getAsString() : "";
            if (sku != null) {
                answer.add((long) Store.storeCommodityId(J.i(req.store.store(storeId), 0, "storeId"), sku.commodityId));
            }
        }
        return answer;
    }

    /**
     * Scan and go: the product whose SKU barcode (commodityNo or "barcode") was scanned. Its data is itself a
     * {code, message, data} result (code "0" with the product, else the reason), which the app reads as
     * BaseResultEntity after ParserRequestInterceptor has taken the outer envelope off.
     */
    private static Object scanGo(Req req) {
        String code = req.param("barcode", "barCode", "code", "commodityNo");
        int storeId = Store.storeIdOf(req);
        for (Store.Sku sku : req.store.skus.values()) {
            if (code.equals(J.s(sku.record, "barcode")) || code.equals(J.s(sku.record, "commodityNo"))) {
                return J.o("code", "0", "message", "操作成功", "data", detailOf(req, sku, storeId));
            }
        }
        return J.o("code", Refusal.notFound("").code, "message", "未找到该条码的商品: " + code);
    }

    private static Object shareCode(Req req) {
        Store.User user = req.userOrNull();
        String id = req.param("storeCommodityId", "commodityId");
        return "S" + id + (user == null ? "" : "C" + user.customerId);
    }

    /** CommodityOrderDetailListBean: who bought the product lately (masked names), from the orders. */
    private static Object recentBuyers(Req req) {
        Store store = req.store;
        Store.Sku wanted = store.skuByAnyId(J.toInt(req.param("commodityId"), 0));
        JsonArray list = new JsonArray();
        List<Store.Order> all = new ArrayList<>(store.orders.values());
        for (int i = all.size() - 1; i >= 0 && wanted != null; i--) {
            Store.Order order = all.get(i);
            if (order.status == 1 || order.status == 2) {
                continue;
            }
            for (JsonObject item : order.items) {
                Store.Sku sku = store.skus.get(J.i(item, 0, "commodityId"));
                if (sku != null && sku.product == wanted.product) {
                    Store.User buyer = null;
                    for (Store.User user : store.usersByPhone.values()) {
                        if (user.customerId == order.customerId) {
                            buyer = user;
                        }
                    }
                    String name = buyer == null ? "顾客" : buyer.nickName.substring(0, 1) + "**";
                    list.add(J.o("nickName", name, "imageUrl", buyer == null ? "" : buyer.avatarUrl,
                            "message", name + " 购买了 " + sku.name()));
                }
            }
        }
        return J.o("list", list);
    }

    // ---------------------------------------------------------------- reviews (from the data file's "reviews" of a product)

    private static JsonArray reviewsOf(Req req, String commodityId) {
        Store.Sku sku = req.store.skuByAnyId(J.toInt(commodityId, 0));
        return sku == null ? new JsonArray() : J.arr(sku.product, "reviews");
    }

    private static Object reviewCount(Req req) {
        int good = 0;
        int medium = 0;
        int bad = 0;
        int img = 0;
        for (JsonElement e : reviewsOf(req, req.q("commodityId"))) {
            JsonObject review = e.getAsJsonObject();
            int score = J.i(review, 5, "score");
            if (score >= 4) {
                good++;
            } else if (score == 3) {
                medium++;
            } else {
                bad++;
            }
            if (J.arr(review, "imgList").size() > 0) {
                img++;
            }
        }
        return J.o("goodCount", good, "medium", medium, "badCount", bad, "hasImg", img, "total", good + medium + bad);
    }

    /** type 0 all, 1 good (4-5 stars), 2 bad (1-2), 3 medium (3), 4 with pictures: the codes 全部评价's filters send. */
    private static Object reviews(Req req) {
        int type = req.qi("type", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : reviewsOf(req, req.q("commodityId"))) {
            JsonObject review = e.getAsJsonObject();
            int score = J.i(review, 5, "score");
            boolean keep = type == 0 || (type == 1 && score >= 4) || (type == 2 && score < 3) || (type == 3 && score == 3)
                    || (type == 4 && J.arr(review, "imgList").size() > 0);
            if (keep) {
                list.add(review);
            }
        }
        return Store.page(list, req.qi("pageIndex", 1), req.qi("pageSize", 10));
    }

    // ---------------------------------------------------------------- the customer's comments

    private static Store.Order ownOrder(Req req, String orderNoOrId) {
        Store.User user = req.user();
        for (Store.Order order : req.store.orders.values()) {
            if ((order.orderNo.equals(orderNoOrId) || String.valueOf(order.orderId).equals(orderNoOrId))
                    && order.customerId == user.customerId) {
                return order;
            }
        }
        throw Refusal.notFound("订单不存在: " + orderNoOrId);
    }

    /**
     * PublishAssessmentModule: the store's ratings (item1..item5) and one comment per product of a
     * completed order; each product comment also joins the product's reviews. A product sent unrated (score 0) waits
     * for a later publish, one already reviewed keeps its review, and the whole is checked before anything is kept. Earns
     * settings.commentPoints once per order. Answers CommentOrderEntity {isSuccess, sendIntegral}.
     */
    private static Object saveComment(Req req) {
        Store store = req.store;
        Store.User user = req.user();
        JsonObject body = req.obj();
        Store.Order order = ownOrder(req, J.s(body, "orderNo"));
        if (order.status != 6) {
            throw new Refusal("MS082001", "订单完成后才能评价");
        }
        JsonObject saved = store.comments.get(order.orderNo);
        boolean first = saved == null;
        if (first) {
            saved = J.o("orderNo", order.orderNo, "storeName", J.s(store.stores.get(order.storeId), "name"),
                    "orderComment", J.o("content", "", "item1", 0, "item2", 0, "item3", 0, "item4", 0, "item5", 0),
                    "commodityComments", new JsonArray());
        }
        JsonArray commented = J.arr(saved, "commodityComments");
        List<JsonObject[]> rated = new ArrayList<>();
        for (JsonElement e : J.arr(body, "commodityComments")) {
            JsonObject sent = e.getAsJsonObject();
            String commodityId = J.s(sent, "commodityId");
            JsonObject item = null;
            for (JsonObject one : order.items) {
                if (J.s(one, "commodityId").equals(commodityId) || J.s(one, "storeCommodityId").equals(commodityId)) {
                    item = one;
                }
            }
            if (item == null) {
                throw Refusal.bad("订单中没有该商品: " + commodityId);
            }
            int score = J.i(sent, 5, "score");
            if (score < 0 || score > 5) {
                throw Refusal.bad("评分应为1-5星");
            }
            boolean reviewed = false;
            for (JsonElement c : commented) {
                reviewed |= J.s(c.getAsJsonObject(), "commodityId").equals(J.s(item, "commodityId"));
            }
            if (score > 0 && !reviewed) {
                rated.add(new JsonObject[]{sent, item});
            }
        }
        if (rated.isEmpty() && J.s(body, "storeCommentContent").isEmpty() && J.i(body, 0, "item1") == 0) {
            throw Refusal.bad("请填写评价内容");
        }
        JsonObject storeComment = J.obj(saved, "orderComment");
        for (String item : new String[]{"item1", "item2", "item3", "item4", "item5"}) {
            if (J.i(body, 0, item) > 0) {
                storeComment.addProperty(item, J.i(body, 0, item));
            }
        }
        if (!J.s(body, "storeCommentContent").isEmpty()) {
            storeComment.addProperty("content", J.s(body, "storeCommentContent"));
        }
        for (JsonObject[] pair : rated) {
            JsonObject sent = pair[0];
            JsonObject item = pair[1];
            int score = J.i(sent, 5, "score");
            JsonArray images = new JsonArray();
            for (String url : J.s(sent, "imgList").split(",")) {
                if (!url.trim().isEmpty()) {
                    images.add(url.trim());
                }
            }
            String commentId = "CM" + store.nextId();
            boolean anonymous = J.i(sent, 0, "anonymity") == 1;
            commented.add(J.o("commentId", commentId, "commodityId", J.s(item, "commodityId"), "commodityName", J.s(item, "name"),
                    "picUrl", J.s(item, "picUrl"), "score", score, "content", J.s(sent, "content"), "anonymity", anonymous,
                    "imgList", images, "sellerReply", "", "vipType", 1));
            Store.Sku sku = store.skus.get(J.i(item, 0, "commodityId"));
            if (sku != null) {
                if (!sku.product.has("reviews")) {
                    sku.product.add("reviews", new JsonArray());
                }
                String name = anonymous || user.nickName.isEmpty() ? "匿名用户" : user.nickName.charAt(0) + "**";
                sku.product.getAsJsonArray("reviews").add(J.o("commentId", commentId, "customerName", name,
                        "customerLogo", anonymous ? "" : user.avatarUrl, "isAnonymity", anonymous, "vipType", 1, "score", score,
                        "content", J.s(sent, "content"), "createTime", Store.now(), "imgList", images, "sellerReply", "",
                        "depict", sku.specDesc()));
            }
        }
        store.comments.put(order.orderNo, saved);
        int points = first ? J.i(store.settings, 0, "commentPoints") : 0;
        if (points > 0) {
            store.movePoints(user, points, "评价奖励", order.orderNo);
        }
        return J.o("isSuccess", true, "sendIntegral", points);
    }

    /** CommodityEvaluateResult of an order (by number or id). */
    private static Object orderComment(Req req) {
        Store.Order order = ownOrder(req, req.v("orderId"));
        JsonObject saved = req.store.comments.get(order.orderNo);
        if (saved == null) {
            throw Refusal.notFound("该订单还没有评价");
        }
        return saved;
    }

    /** ExaminePublishResult: one of the customer's product comments, named by its commentId. */
    private static Object oneComment(Req req) {
        Store.User user = req.user();
        for (Map.Entry<String, JsonObject> e : req.store.comments.entrySet()) {
            Store.Order order = req.store.orders.get(e.getKey());
            if (order == null || order.customerId != user.customerId) {
                continue;
            }
            for (JsonElement c : J.arr(e.getValue(), "commodityComments")) {
                JsonObject comment = c.getAsJsonObject();
                if (J.s(comment, "commentId").equals(req.v("type")) || J.s(comment, "commentId").equals("CM" + req.v("type"))) {
                    return J.o("content", J.s(comment, "content"), "score", J.i(comment, 5, "score"),
                            "sellerReply", J.s(comment, "sellerReply"), "imgList", J.arr(comment, "imgList"));
                }
            }
        }
        throw Refusal.notFound("评价不存在: " + req.v("type"));
    }

    /** Deletes the customer's product comments named in the body (a JSON array of commentIds), from the products' reviews too. */
    private static Object deleteComments(Req req) {
        Store.User user = req.user();
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (JsonElement e : req.array()) {
            ids.add(e.getAsString());
        }
        int removed = 0;
        for (Map.Entry<String, JsonObject> e : req.store.comments.entrySet()) {
            Store.Order order = req.store.orders.get(e.getKey());
            if (order == null || order.customerId != user.customerId) {
                continue;
            }
            JsonArray list = J.arr(e.getValue(), "commodityComments");
            for (int i = list.size() - 1; i >= 0; i--) {
                if (ids.contains(J.s(list.get(i).getAsJsonObject(), "commentId"))) {
                    list.remove(i);
                    removed++;
                }
            }
        }
        for (JsonObject product : req.store.products.values()) {
            JsonArray reviews = J.arr(product, "reviews");
            for (int i = reviews.size() - 1; i >= 0; i--) {
                if (ids.contains(J.s(reviews.get(i).getAsJsonObject(), "commentId"))) {
                    reviews.remove(i);
                }
            }
        }
        if (removed == 0) {
            throw Refusal.notFound("评价不存在");
        }
        return "删除成功";
    }

    // ---------------------------------------------------------------- promotions and coupons as product lists

    /** The ListBeans of the products a promotion covers, sold in the store. */
    private static List<JsonObject> promotionProducts(Req req, JsonObject promotion, int storeId) {
        Store.User user = req.userOrNull();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : J.arr(promotion, "channelCommodityIds")) {
            JsonObject product = req.store.products.get(e.getAsInt());
            if (product != null && req.store.soldIn(product, storeId)) {
                JsonObject bean = req.store.listBean(product, null, storeId, user);
                bean.addProperty("isJoinPromotion", true);
                bean.addProperty("promotionId", J.s(promotion, "promotionId"));
                promote(req, bean, promotion, product);
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * A product's ListBean under a promotion: its SKU's promotion price (promotionPrices) as the final
     * price and what was sold of it since the start.
     */
    static void promote(Req req, JsonObject bean, JsonObject promotion, JsonObject product) {
        String price = J.s(J.obj(promotion, "promotionPrices"), J.s(bean, "commodityId"));
        if (!price.isEmpty()) {
            bean.addProperty("finalPrice", price);
            bean.addProperty("singlePurchasePrice", price);
            bean.addProperty("estimatePrice", price);
            J.obj(bean, "priceMap").addProperty("2", price);
            J.obj(bean, "sourcePriceMap").addProperty("PROMOTION_PRICE", price);
        }
        int sold = 0;
        for (Store.Order order : req.store.orders.values()) {
            if (order.status != 2 && order.createTime.compareTo(J.s(promotion, "startTime")) >= 0) {
                for (JsonObject item : order.items) {
                    Store.Sku sku = req.store.skus.get(J.i(item, 0, "commodityId"));
                    sold += sku != null && sku.product == product ? J.i(item, 0, "count") : 0;
                }
            }
        }
        bean.addProperty("promotionSales", String.valueOf(sold));
    }

    /**
     * CategoryCommoditiesResult: the products of one promotion (promotionId; none names the running promotion of the type
     * asked, promotionType or type, by default the new-customer promotion, type 11).
     */
    private static Object promotionPage(Req req) {
        List<JsonObject> ofType = Marketings.running(req, req.paramInt(11, "promotionType", "type"), "");
        JsonObject promotion = req.param("promotionId").isEmpty() && !ofType.isEmpty() ? ofType.get(0)
                : Marketings.promotion(req, req.param("promotionId"));
        JsonObject page = Store.page(promotionProducts(req, promotion, Store.storeIdOf(req)),
                req.paramInt(1, "pageIndex"), req.paramInt(20, "pageSize"));
        page.addProperty("promotionId", J.i(promotion, 0, "promotionId"));
        return page;
    }

    /** PromotionCommodityEntity list: each running promotion (of a type; 5 time-limited sales) with its products. */
    private static Object promotionLists(Req req, int type) {
        int storeId = Store.storeIdOf(req);
        JsonArray list = new JsonArray();
        for (JsonObject promotion : Marketings.running(req, type)) {
            list.add(J.o("status", J.i(promotion, 2, "status"), "startTime", J.s(promotion, "startTime"), "presaleInfoStr", J.s(promotion, "presaleInfoStr"),
                    "promotionCommodities", J.a(promotionProducts(req, promotion, storeId))));
        }
        return list;
    }

    /** GroupInfoBean: the product of a group at its group price and how many the group still needs. */
    private static Object groupShare(Req req) {
        Store.Group group = Marketings.group(req, req.v("groupOrderNo"));
        Store.Sku sku = req.store.skus.get(group.commodityId);
        String price = J.s(J.obj(Marketings.promotion(req, String.valueOf(group.promotionId)), "promotionPrices"),
                String.valueOf(sku.commodityId));
        return J.o("commodityId", String.valueOf(sku.commodityId),
                "storeCommodityId", String.valueOf(Store.storeCommodityId(group.storeId, sku.commodityId)),
                "commodityName", sku.name(), "commodityUrl", sku.picUrl(),
                "finalPrice", price.isEmpty() ? J.yuan(sku.priceCents()) : price,
                "needPeopleNum", Math.max(0, group.needNum - group.members.size()));
    }

    /** The ListBeans of the products a coupon template applies to in a store. */
    private static List<JsonObject> couponProducts(Req req, JsonObject template, int storeId, String name) {
        Store.User user = req.userOrNull();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject product : req.store.products.values()) {
            Store.Sku sku = req.store.firstSku(product);
            if (sku != null && req.store.soldIn(product, storeId) && req.store.couponAppliesTo(template, sku, storeId)
                    && (name.isEmpty() || J.s(product, "commodityName").contains(name))) {
                list.add(req.store.listBean(product, null, storeId, user));
            }
        }
        return list;
    }

    /** GoodsSearchModule with couponNo: the products the coupon can be used on. */
    private static Object byCoupon(Req req) {
        JsonObject template = Coupons.template(req, req.param("couponNo", "couponId"));
        return Store.page(couponProducts(req, template, Store.storeIdOf(req), req.param("commodityName")),
                req.paramInt(1, "pageIndex"), req.paramInt(20, "pageSize"));
    }

    /** DecorationCouponEntity list: for each idMaps entry {couponId, commodityIds} the coupon and those products (all it applies to when none are named). */
    private static Object couponsWithProducts(Req req) {
        int storeId = Store.storeIdOf(req);
        Store.User user = req.userOrNull();
        JsonArray list = new JsonArray();
        for (JsonElement e : J.arr(req.obj(), "idMaps")) {
            JsonObject wanted = e.getAsJsonObject();
            JsonObject template = req.store.couponTemplate(J.i(wanted, 0, "couponId"));
            if (template == null) {
                continue;
            }
            List<JsonObject> products = new ArrayList<>();
            for (JsonElement id : J.arr(wanted, "commodityIds")) {
                Store.Sku sku = req.store.skuByAnyId(J.toInt(id.getAsString(), 0));
                if (sku != null && req.store.soldIn(sku.product, storeId)) {
                    products.add(req.store.listBean(sku.product, sku, storeId, user));
                }
            }
            if (J.arr(wanted, "commodityIds").size() == 0) {
                products = couponProducts(req, template, storeId, "");
            }
            list.add(J.o("couponEntity", Coupons.goodsBlockCoupon(req.store, template, user, J.s(wanted, "title")), "commodityList", J.a(products)));
        }
        return list;
    }

    /** PageInationEntity<CouponSecondResult>: each product named (commodityIds or channelCommodityIds) with the coupon that takes most off it. */
    private static Object bestCoupons(Req req) {
        int storeId = Store.storeIdOf(req);
        Store.User user = req.userOrNull();
        JsonObject body = req.obj();
        JsonArray ids = J.arr(body, "commodityIds").size() > 0 ? J.arr(body, "commodityIds") : J.arr(body, "channelCommodityIds");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : ids) {
            Store.Sku sku = req.store.skuByAnyId(J.toInt(id.getAsString(), 0));
            if (sku == null || !req.store.soldIn(sku.product, storeId)) {
                continue;
            }
            JsonObject best = null;
            long bestRelief = 0;
            for (JsonObject template : req.store.couponTemplates.values()) {
                long relief = req.store.couponAppliesTo(template, sku, storeId)
                        ? req.store.couponRelief(template, Math.max(sku.priceCents(), J.cents(J.s(template, "requiredMoney")))) : 0;
                if (relief > bestRelief) {
                    best = template;
                    bestRelief = relief;
                }
            }
            JsonObject item = J.o("listBean", req.store.listBean(sku.product, sku, storeId, user));
            if (best != null) {
                item.add("couponResult", Coupons.vo(req.store, best, user));
            }
            list.add(item);
        }
        return Store.page(list, req.paramInt(1, "pageIndex"), req.paramInt(20, "pageSize"));
    }

    /**
     * Products to add to an order (凑单): in stock in the store, not already in it
     * (extendCommodityIds), within startPrice..endPrice, cheapest first (or by orderByField
     * salesNum / price and orderByMode desc).
     */
    private static Object addOnProducts(Req req) {
        int storeId = Store.storeIdOf(req);
        Store.User user = req.userOrNull();
        JsonObject body = req.obj();
        java.util.Set<String> exclude = new java.util.HashSet<>();
        for (JsonElement e : J.arr(body, "extendCommodityIds")) {
            exclude.add(e.getAsString());
        }
        long from = J.cents(J.s(body, "startPrice"));
        long to = J.cents(J.s(body, "endPrice"));
        List<Store.Sku> found = new ArrayList<>();
        for (JsonObject product : req.store.products.values()) {
            Store.Sku sku = req.store.firstSku(product);
            if (sku == null || sku.stock <= 0 || !req.store.soldIn(product, storeId) || exclude.contains(String.valueOf(sku.commodityId))) {
                continue;
            }
            if ((from > 0 && sku.priceCents() < from) || (to > 0 && sku.priceCents() > to)) {
                continue;
            }
            found.add(sku);
        }
        String field = J.arr(body, "orderByField").size() > 0 ? J.arr(body, "orderByField").get(0).getAsString() : "";
        boolean desc = J.arr(body, "orderByMode").size() > 0 && "desc".equals(J.arr(body, "orderByMode").get(0).getAsString());
        java.util.Comparator<Store.Sku> order = "salesNum".equals(field)
                ? java.util.Comparator.comparingInt(sku -> J.i(sku.product, 0, "soldNum"))
                : java.util.Comparator.comparingLong(Store.Sku::priceCents);
        found.sort(desc ? order.reversed() : order);
        List<JsonObject> list = new ArrayList<>();
        for (Store.Sku sku : found) {
            list.add(req.store.listBean(sku.product, sku, storeId, user));
        }
        return Store.page(list, req.paramInt(1, "pageIndex"), req.paramInt(20, "pageSize"));
    }

    /** PromotionListResult: the products of a promotion (promotionId) in the store, as short items. */
    private static Object promotionItems(Req req) {
        int storeId = Store.storeIdOf(req);
        List<JsonObject> promotions = new ArrayList<>();
        if (req.paramInt(-1, "promotionId") > 0) {
            promotions.add(Marketings.promotion(req, req.param("promotionId")));
        } else {
            // no promotion named (the CMS links open the page with only its kind): the running ones of
            // the kind the page asks for, 5 money-off (types 2 and 3), 1 limited-time discount (type 1)
            int kind = req.paramInt(0, "promotionType");
            for (JsonObject one : Marketings.running(req, 0, "")) {
                int type = J.i(one, 0, "promotionType");
                if (kind == 5 ? type == 2 || type == 3 : type == kind) {
                    promotions.add(one);
                }
            }
        }
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject promotion : promotions) {
            beans.addAll(promotionProducts(req, promotion, storeId));
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject bean : beans) {
            list.add(J.o("storeId", storeId, "commodityId", J.i(bean, 0, "commodityId"), "storeCommodityId", J.s(bean, "storeCommodityId"),
                    "commodityName", J.s(bean, "commodityName"), "commodityUrl", J.s(bean, "commodityUrl"),
                    "finalPrice", J.s(bean, "finalPrice"), "sourcePrice", J.s(bean, "sourcePrice")));
        }
        return Store.page(list, req.paramInt(1, "pageIndex"), req.paramInt(20, "pageSize"));
    }

    /** SearchBeanRequest: the stores selling products whose name holds keyWord, nearest first, each with the products found. */
    private static Object searchStores(Req req) {
        Store store = req.store;
        String key = req.param("keyWord", "keyword").trim();
        double lat = J.toDouble(req.param("lat"));
        double lng = J.toDouble(req.param("lng"));
        List<JsonObject> found = new ArrayList<>();
        List<Double> distances = new ArrayList<>();
        for (JsonObject storeRecord : store.stores.values()) {
            int storeId = store.storeId(storeRecord);
            JsonArray hits = new JsonArray();
            for (JsonObject product : store.products.values()) {
                Store.Sku sku = store.firstSku(product);
                if (sku != null && store.soldIn(product, storeId) && !key.isEmpty() && J.s(product, "commodityName").contains(key)) {
                    hits.add(J.o("storeCommodityId", String.valueOf(Store.storeCommodityId(storeId, sku.commodityId)),
                            "commodityName", sku.name(), "picUrl", J.s(product, "commodityUrl"), "finalPrice", J.yuan(sku.priceCents())));
                }
            }
            if (hits.size() == 0) {
                continue;
            }
            double metres = lat == 0 && lng == 0 ? 0 : store.distanceTo(storeRecord, lat, lng);
            JsonObject item = J.o("storeInfoDto", J.o("storeId", J.s(storeRecord, "storeId"), "storeName", J.s(storeRecord, "name"),
                            "storeLogo", J.s(storeRecord, "logo"), "distance", String.valueOf(Math.round(store.distanceTo(storeRecord, lat, lng)))),
                    "commodityQueryResultDtos", hits);
            int at = 0;
            while (at < distances.size() && distances.get(at) <= metres) {
                at++;
            }
            found.add(at, item);
            distances.add(at, metres);
        }
        JsonObject page = Store.page(found, req.paramInt(1, "pageIndex"), req.paramInt(10, "pageSize"));
        return page;
    }
}
