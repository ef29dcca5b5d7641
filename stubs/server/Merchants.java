/*
 * Part of the stand-in for the shop's server (see ShopServer): api/merchants/** — decorated pages,
 * start ads, the home page, store matching and store settings, followed stores, content pages
 * and their videos.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Merchants {

    private Merchants() {
    }

    static void register(Router r) {
        r.get("api/merchants/app/pageDecoration/getStartADPageList", req -> J.arr(decoration(req), "startAds"));
        r.get("api/merchants/app/pageDecoration/getMerPageByType", Merchants::pageByType);
        r.get("api/merchants/app/pageDecoration/getMerHomeFramePage", req -> {
            JsonObject frame = J.obj(decoration(req), "framePage");
            return frame.has("pageModuleList") ? frame : J.o("pageModuleList", new JsonArray());
        });
        r.get("api/merchants/app/pageDecoration/getPageInfo/{pageId}", req -> page(req, req.v("pageId")));
        r.get("api/merchants/app/pageDecoration/getAppHomePopUps", req -> J.arr(decoration(req), "homePopups"));
        r.post("api/merchants/app/pageDecoration/checkAppPushPage", Merchants::checkPushPage);
        r.post("api/merchants/app/pageDecoration/setLikes", Merchants::setLike);
        r.post("api/merchants/app/home-page/infos", Merchants::homePage);
        r.get("api/merchants/app/match-stores/new", Merchants::matchStore);
        r.post("api/merchants/app/stores/matched", Merchants::matchedStores);
        r.post("api/merchants/app/stores", Merchants::storeList);
        r.post("api/merchants/app/stores/{storeId:\\d+}", Merchants::storeHome);
        r.get("api/merchants/app/channel/general-config", Merchants::generalConfig);
        r.get("api/merchants/app/channel/app-config", req -> J.o("appLogo", J.s(req.store.settings, "appLogo")));
        r.get("api/merchants/app/store/announcement/{channelId}", Merchants::notice);
        r.get("api/merchants/app/stores/delivery/scope/{channelNo}", Merchants::deliveryScope);
        r.post("api/merchants/app/stores/xiaoneng/settingId/new/{storeNo}", Merchants::serviceTemplate);
        r.post("api/merchants/app/self-pick-stations/page", Merchants::selfPickStations);
        r.get("api/merchants/app/express/regions/un-reachable", req -> J.s(J.obj(req.store.settings, "unReachableRegions"), req.q("supplierId")));
        r.get("api/merchants/app/channels/role-config", req -> J.o("isOpen", J.b(req.store.settings, false, "leaderApplyOpen")));
        r.get("api/merchants/app/supplier/part-info", req -> supplier(req, req.q("supplierId")));
        r.get("api/orders/app/orders/supplier/url", req -> J.s(supplier(req, req.q("id")), "kfUrl"));

        // stores: followed, listed by distance, where an order can be checked off
        r.post("api/merchants/app/stores/focus/{storeId}/{type}", Merchants::followStore);
        r.get("app/stores/focus", Merchants::followedStores);
        r.post("api/merchants/app/stores/list", req -> J.o("list", storesByDistance(req, "name")));
        r.post("api/merchants/app/commodity/verification-store/list", Merchants::checkStores);

        // content pages (pages marked "marketing" in the data file) and their videos
        r.post("api/merchants/app/pageDecoration/getMarketingList", req -> J.a(marketingPages(req)));
        r.post("api/merchants/app/pageDecoration/getMarketingAndGroup", Merchants::marketingAndGroups);
        r.post("api/merchants/app/pageDecoration/getPageVideoInfo", Merchants::video);
        r.post("api/merchants/app/pageDecoration/setContentVideoPlays", req -> count(req, "videoPlays"));
        r.post("api/merchants/app/pageDecoration/setContentVideoShare", req -> count(req, "videoShares"));
    }

    /** SupplierInfo: the data file's supplier of that id; an unknown id is refused, naming it. */
    static JsonObject supplier(Req req, String supplierId) {
        for (JsonElement e : J.arr(req.store.data, "suppliers")) {
            if (J.s(e.getAsJsonObject(), "supplierId").equals(supplierId)) {
                return e.getAsJsonObject();
            }
        }
        throw Refusal.notFound("供应商不存在: " + supplierId);
    }

    static JsonObject decoration(Req req) {
        return J.obj(req.store.data, "decoration");
    }

    /**
     * A decorated page (DecorationEntity): its modules come from the data file; "likeCount" and
     * "isCustomerLike" reflect the likes given. An unknown page id is refused, naming it.
     */
    static JsonObject page(Req req, String pageId) {
        JsonObject page = req.store.pages.get(pageId);
        if (page == null) {
            throw Refusal.notFound("页面不存在: " + pageId);
        }
        JsonObject answer = J.copy(page);
        answer.addProperty("id", J.toInt(pageId, 0));
        answer.addProperty("status", 1);
        if (!answer.has("pageModuleList")) {
            answer.add("pageModuleList", new JsonArray());
        }
        for (JsonElement module : J.arr(answer, "pageModuleList")) {
            module.getAsJsonObject().addProperty("pageId", J.toInt(pageId, 0));
        }
        int likes = J.i(page, 0, "likeCount");
        Store.User user = req.userOrNull();
        boolean liked = user != null && J.arr(page, "likedBy").contains(J.tree(user.customerId));
        answer.remove("likedBy");
        if (page.has("effectDays")) {
            // a time-limited page (solitaire): from the start of today for effectDays days
            JsonObject extend = com.google.gson.JsonParser.parseString(J.s(page, "extend").isEmpty() ? "{}" : J.s(page, "extend")).getAsJsonObject();
            extend.addProperty("effectSTime", Store.today() + " 00:00:00");
            extend.addProperty("effectETime", Store.time(System.currentTimeMillis() + J.i(page, 0, "effectDays") * 86400000L));
            answer.addProperty("extend", extend.toString());
        }
        answer.addProperty("likeCount", String.valueOf(likes));
        answer.addProperty("isCustomerLike", liked ? "1" : "0");
        return answer;
    }

    /**
     * getMerPageByType: the page the data file assigns to the page type ("decoration.pageTypes");
     * a type with no page configured answers an empty page (the app then keeps its defaults).
     */
    private static Object pageByType(Req req) {
        String type = req.q("pageType");
        JsonObject types = J.obj(decoration(req), "pageTypes");
        String pageId = J.s(types, type);
        if (pageId.isEmpty()) {
            return J.o("type", J.toInt(type, 0), "title", "", "pageModuleList", new JsonArray());
        }
        JsonObject page = page(req, pageId);
        String linkInfo = req.q("linkInfo");
        if (!linkInfo.isEmpty()) {
            // category advert pages: only the modules whose linkInfo is the category asked for
            JsonArray kept = new JsonArray();
            for (JsonElement e : J.arr(page, "pageModuleList")) {
                String own = J.s(e.getAsJsonObject(), "linkInfo");
                if (own.isEmpty() || own.equals(linkInfo)) {
                    kept.add(e);
                }
            }
            page.add("pageModuleList", kept);
        }
        return page;
    }

    private static Object checkPushPage(Req req) {
        String pageId = req.param("pageId", "id");
        return J.o("status", req.store.pages.containsKey(pageId) ? 1 : 0, "pageId", pageId);
    }

    /**
     * A like on a page, or on the video a videoUrl names (see videoPage); the customer's second like
     * takes the first back, as the app's callers toggle their flag on each answer. Answers the new count.
     */
    private static Object setLike(Req req) {
        Store.User user = req.user();
        String pageId = req.param("pageId", "id");
        JsonObject page = req.param("videoUrl").isEmpty() ? req.store.pages.get(pageId) : videoPage(req);
        if (page == null) {
            throw Refusal.notFound("页面不存在: " + pageId);
        }
        JsonArray likedBy = J.arr(page, "likedBy");
        boolean takenBack = likedBy.remove(J.tree(user.customerId));
        if (!takenBack) {
            likedBy.add(user.customerId);
        }
        page.add("likedBy", likedBy);
        page.addProperty("likeCount", J.i(page, 0, "likeCount") + (takenBack ? -1 : 1));
        return String.valueOf(J.i(page, 0, "likeCount"));
    }

    private static double number(String text) {
        try {
            return text == null || text.isEmpty() ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * HomePageEntity: the address used (the customer's default address when the request has no
     * position or the address is within 1 km of it), the store matched (the one asked for, else the nearest to the position) and the
     * home page decoration (its tabs and the first tab's page).
     */
    private static Object homePage(Req req) {
        Store store = req.store;
        JsonObject body = req.obj();
        double lat = number(J.s(body, "lat"));
        double lng = number(J.s(body, "lng"));
        Store.User user = req.userOrNull();
        JsonObject address = null;
        JsonObject own = user == null ? null : Users.defaultAddress(user);
        if (own != null) {
            double ownLat = number(J.s(own, "lat"));
            double ownLng = number(J.s(own, "lng"));
            // the default address is used when there is no position or it lies within 1 km of it
            if ((lat == 0 && lng == 0) || Store.distance(lat, lng, ownLat, ownLng) <= 1000) {
                lat = ownLat;
                lng = ownLng;
                address = J.o("addressId", J.s(own, "id"), "province", J.s(own, "province"), "city", J.s(own, "city"),
                        "cityCode", J.s(own, "cityCode"), "district", J.s(own, "district"), "address", J.s(own, "address"),
                        "area", J.s(own, "area"), "lat", lat, "lng", lng);
            }
        }
        String storeId = J.s(body, "storeId");
        JsonObject matched = storeId.isEmpty() ? store.nearestStore(lat, lng) : store.store(storeId);
        JsonArray tabs = new JsonArray();
        JsonObject first = null;
        for (JsonElement e : J.arr(decoration(req), "homeTabs")) {
            JsonObject tab = e.getAsJsonObject();
            tabs.add(J.o("id", J.i(tab, 0, "id"), "title", J.s(tab, "title")));
            if (first == null) {
                first = page(req, J.s(tab, "id"));
            }
        }
        JsonObject home = J.o("address", address, "matchedStore", store.matchedStore(matched, lat, lng),
                "homePageDecoration", J.o("tabs", tabs, "homePage", first));
        return home;
    }

    /** HomePageEntity.MatchedStore for a position (the nearest store; whetherScope tells whether it delivers there). */
    private static Object matchStore(Req req) {
        double lat = number(req.q("lat"));
        double lng = number(req.q("lng"));
        return req.store.matchedStore(req.store.nearestStore(lat, lng), lat, lng);
    }

    /** ProductEntity<MacthedStoreEntity>: the stores by distance from the position. */
    private static Object matchedStores(Req req) {
        Store store = req.store;
        double lat = number(req.param("lat"));
        double lng = number(req.param("lng"));
        String current = req.param("storeId");
        List<JsonObject> list = new ArrayList<>(store.stores.values());
        list.sort(Comparator.comparingDouble(s -> lat == 0 && lng == 0 ? 0 : store.distanceTo(s, lat, lng)));
        JsonArray answer = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            JsonObject s = list.get(i);
            answer.add(J.o("storeId", J.s(s, "storeId"), "storeName", J.s(s, "name"), "storeAddress", J.s(s, "address"),
                    "distance", lat == 0 && lng == 0 ? "" : String.valueOf(Math.round(store.distanceTo(s, lat, lng))),
                    // today's opening hours as date-times, as the chooser cuts them (TimerHelper.getHourAndMinute)
                    "businessStartTime", Store.today() + " " + J.s(s, "businessStartTime") + ":00",
                    "businessEndTime", Store.today() + " " + J.s(s, "businessEndTime") + ":00",
                    "homeDeliveryEnable", store.inScope(s, lat, lng), "selfPickEnable", true,
                    "expectedDeliveryTime", J.s(s, "expectedDeliveryTime"), "optionalTimeInterval", J.s(s, "optionalTimeInterval"),
                    "nearest", i == 0, "lastTimeOrder", false, "selected", J.s(s, "storeId").equals(current)));
        }
        return J.o("list", answer);
    }

    /** StoresBeanResult: the stores with their distance. */
    private static Object storeList(Req req) {
        Store store = req.store;
        double lat = number(req.param("lat"));
        double lng = number(req.param("lng"));
        JsonArray list = new JsonArray();
        for (JsonObject s : store.stores.values()) {
            list.add(J.o("storeId", J.s(s, "storeId"), "name", J.s(s, "name"), "storeUrl", J.s(s, "storeUrl"),
                    "address", J.s(s, "address"), "starRating", J.s(s, "starRating"),
                    "distance", lat == 0 && lng == 0 ? "" : String.valueOf(Math.round(store.distanceTo(s, lat, lng)))));
        }
        return J.o("total", list.size(), "list", list);
    }

    private static Object storeHome(Req req) {
        JsonObject s = req.store.stores.get(J.toInt(req.v("storeId"), -1));
        if (s == null) {
            throw Refusal.notFound("门店不存在: " + req.v("storeId"));
        }
        Store.User user = req.userOrNull();
        double lat = number(req.param("lat"));
        double lng = number(req.param("lng"));
        return J.o("storeId", J.s(s, "storeId"), "channelId", J.s(s, "channelId"), "name", J.s(s, "name"),
                "storeUrl", J.s(s, "storeUrl"), "distance", String.valueOf(Math.round(req.store.distanceTo(s, lat, lng))),
                "allianceMember", false, "focusOn", user != null && user.focusedStores.contains(J.i(s, 0, "storeId")));
    }

    /** ConfigVo: the channel's switches (balance, pet cards, gift cards) and contact. */
    private static Object generalConfig(Req req) {
        JsonObject config = J.copy(J.obj(req.store.settings, "generalConfig"));
        config.addProperty("contactTel", J.s(req.store.settings, "serviceTel"));
        return config;
    }

    /** The store announcement: NoticeResult as JSON text. */
    private static Object notice(Req req) {
        for (JsonObject s : req.store.stores.values()) {
            if (J.s(s, "channelId").equals(req.v("channelId")) && s.has("notice")) {
                return J.obj(s, "notice").toString();
            }
        }
        return "";
    }

    /** Delivery areas by store: storeId -> a list of polygons as "lng,lat" points (a square around the store of its radius). */
    private static Object deliveryScope(Req req) {
        JsonObject scopes = new JsonObject();
        for (JsonObject s : req.store.stores.values()) {
            if (!J.s(s, "channelNo").equals(req.v("channelNo"))) {
                continue;
            }
            double lat = number(J.s(s, "lat"));
            double lng = number(J.s(s, "lng"));
            double dLat = J.i(s, 5000, "deliveryRadius") / 111000.0;
            double dLng = dLat / Math.cos(Math.toRadians(lat));
            JsonArray polygon = new JsonArray();
            polygon.add(String.format("%.6f,%.6f", lng - dLng, lat - dLat));
            polygon.add(String.format("%.6f,%.6f", lng + dLng, lat - dLat));
            polygon.add(String.format("%.6f,%.6f", lng + dLng, lat + dLat));
            polygon.add(String.format("%.6f,%.6f", lng - dLng, lat + dLat));
            JsonArray list = new JsonArray();
            list.add(polygon);
            scopes.add(J.s(s, "storeId"), list);
        }
        return scopes;
    }

    /** The web chat setting of a store (the chat itself is an outside service). */
    private static Object serviceTemplate(Req req) {
        for (JsonObject s : req.store.stores.values()) {
            if (J.s(s, "storeNo").equals(req.v("storeNo"))) {
                return J.o("settingId", J.s(s, "chatSettingId"), "storeNo", J.s(s, "storeNo"));
            }
        }
        throw Refusal.notFound("门店不存在: " + req.v("storeNo"));
    }

    /** PickInfoBean: the self-pick stations (each store's self-pick point) by distance. */
    private static Object selfPickStations(Req req) {
        Store store = req.store;
        double lat = number(req.param("lat"));
        double lng = number(req.param("lng"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject s : store.stores.values()) {
            JsonObject pick = J.obj(s, "selfPickConfig");
            all.add(J.o("id", J.s(pick, "configId"), "configId", J.s(pick, "configId"), "storeId", J.s(s, "storeId"),
                    "name", J.s(pick, "name"), "address", J.s(pick, "address"), "lat", J.s(pick, "lat"), "lng", J.s(pick, "lng"),
                    "distance", lat == 0 && lng == 0 ? "" : String.valueOf(Math.round(store.distanceTo(s, lat, lng)))));
        }
        return Store.page(all, req.paramInt(1, "pageIndex", "pageNum"), req.paramInt(20, "pageSize"));
    }

    // ---------------------------------------------------------------- stores followed and listed

    /** Follows (type 1) or stops following (0) a store. */
    private static Object followStore(Req req) {
        Store.User user = req.user();
        int storeId = J.toInt(req.v("storeId"), 0);
        if (!req.store.stores.containsKey(storeId)) {
            throw Refusal.notFound("门店不存在: " + req.v("storeId"));
        }
        user.focusedStores.remove(Integer.valueOf(storeId));
        if (J.toInt(req.v("type"), 0) == 1) {
            user.focusedStores.add(0, storeId);
            user.followTimes.put(storeId, Store.now());
            return "关注成功";
        }
        return "已取消关注";
    }

    /** CollectStoreResult: the stores followed, with their records. */
    private static Object followedStores(Req req) {
        Store.User user = req.user();
        JsonArray list = new JsonArray();
        for (int storeId : user.focusedStores) {
            JsonObject item = J.copy(req.store.stores.get(storeId));
            item.addProperty("storeId", String.valueOf(storeId));
            item.addProperty("select", false);
            list.add(item);
        }
        return J.o("list", list);
    }

    /** The stores (filtered by keyWord/keyword on the name), nearest to lat/lng first, as ReachListVo items. */
    private static List<JsonObject> storesByDistance(Req req, String nameField) {
        double lat = number(req.param("lat", "latitude"));
        double lng = number(req.param("lng", "longitude"));
        String key = req.param("keyWord", "keyword", "storeName");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject store : req.store.stores.values()) {
            if (!key.isEmpty() && !J.s(store, "name").contains(key)) {
                continue;
            }
            JsonObject item = J.o("storeId", J.s(store, "storeId"), "storeNo", J.s(store, "storeNo"),
                    nameField.equals("name") ? "storeName" : nameField, J.s(store, "name"), "address", J.s(store, "address"),
                    "storeAddress", J.s(store, "address"), "lat", J.s(store, "lat"), "lng", J.s(store, "lng"),
                    "contactName", J.s(store, "name"), "contactMobile", J.s(store, "contactTel"),
                    "distance", String.valueOf(Math.round(req.store.distanceTo(store, lat, lng))));
            item.addProperty("metres", lat == 0 && lng == 0 ? 0 : req.store.distanceTo(store, lat, lng));
            list.add(item);
        }
        list.sort(java.util.Comparator.comparingDouble(item -> J.l(item, 0, "metres")));
        for (JsonObject item : list) {
            item.remove("metres");
        }
        return list;
    }

    /** WriteStoreVo: the stores selling the product (storeCommodityId or commodityId) where an order can be checked off, nearest first. */
    private static Object checkStores(Req req) {
        Store.Sku sku = req.store.skuByAnyId(J.toInt(req.param("storeCommodityId", "commodityId"), 0));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : storesByDistance(req, "storeName")) {
            if (sku == null || req.store.soldIn(sku.product, J.i(item, 0, "storeId"))) {
                item.addProperty("assignCheckStore", false);
                list.add(item);
            }
        }
        JsonObject page = Store.page(list, req.paramInt(1, "pageIndex"), req.paramInt(20, "pageSize"));
        return page;
    }

    // ---------------------------------------------------------------- content pages and videos

    /**
     * EatTabEntity: the groups ("marketingGroups") holding the pages asked for, when isShowGroup is not "0", and a
     * page of those pages, of the group asked for (groupId; none or 0 for all).
     */
    private static Object marketingAndGroups(Req req) {
        List<JsonObject> pages = marketingPages(req);
        JsonArray groups = new JsonArray();
        if (!"0".equals(req.param("isShowGroup"))) {
            for (JsonElement e : J.arr(req.store.data, "marketingGroups")) {
                String groupId = J.s(e.getAsJsonObject(), "groupId");
                if (pages.stream().anyMatch(p -> J.s(p, "groupId").equals(groupId))) {
                    groups.add(e);
                }
            }
        }
        String groupId = req.param("groupId");
        List<JsonObject> inGroup = new ArrayList<>();
        for (JsonObject p : pages) {
            if (groupId.isEmpty() || groupId.equals("0") || J.s(p, "groupId").equals(groupId)) {
                inGroup.add(p);
            }
        }
        return J.o("groupList", groups, "marketList", J.arr(Store.page(inGroup, req.paramInt(1, "pageIndex"),
                req.paramInt(10, "pageSize")), "list"));
    }

    /** EatEntity list: the data file's pages marked "marketing" (those of pageIds when named), with the customer's like. */
    private static List<JsonObject> marketingPages(Req req) {
        Store.User user = req.userOrNull();
        List<String> named = java.util.Arrays.asList(req.param("pageIds").split(","));
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : req.store.pages.entrySet()) {
            JsonObject page = e.getValue();
            if (!J.b(page, false, "marketing") || (!req.param("pageIds").isEmpty() && !named.contains(e.getKey()))) {
                continue;
            }
            boolean liked = user != null && J.arr(page, "likedBy").contains(J.tree(user.customerId));
            list.add(J.o("pageId", e.getKey(), "type", J.i(page, 1, "marketingType"), "mainhead", J.s(page, "title", "pageName"),
                    "subhead", J.s(page, "subhead"), "introductory", J.s(page, "introductory"), "composer", J.s(page, "composer"),
                    "composerPortrait", J.s(page, "composerPortrait"), "coverPicture", J.s(page, "coverPicture"),
                    "publicTime", J.s(page, "publicTime"), "likeCount", String.valueOf(J.i(page, 0, "likeCount")),
                    "isCustomerLike", liked ? "1" : "0", "groupId", J.s(page, "groupId")));
        }
        list.sort(Comparator.comparing((JsonObject p) -> J.s(p, "publicTime")).reversed());
        return list;
    }

    /**
     * The video a request names, which keeps its counts: by videoUrl (as the app's 视频 module sends
     * it) the page with that videoUrl or the entry of a 视频 module (moduleType 38) whose value names
     * it; else the page of pageId, if it has a video.
     */
    private static JsonObject videoPage(Req req) {
        String url = req.param("videoUrl");
        JsonObject video = url.isEmpty() ? null : videoOf(req.store, url);
        if (video != null) {
            return video;
        }
        String pageId = req.param("pageId", "id");
        JsonObject page = req.store.pages.get(pageId);
        if (page == null || J.s(page, "videoUrl").isEmpty()) {
            throw Refusal.notFound(url.isEmpty() ? "页面没有视频: " + pageId : "视频不存在: " + url);
        }
        return page;
    }

    /** The page with the video at url, or the 视频 module entry whose value names it; null for none. */
    private static JsonObject videoOf(Store store, String url) {
        for (JsonObject page : store.pages.values()) {
            if (url.equals(J.s(page, "videoUrl"))) {
                return page;
            }
            for (JsonElement m : J.arr(page, "pageModuleList")) {
                if (J.i(m.getAsJsonObject(), 0, "moduleType") != 38) {
                    continue;
                }
                for (JsonElement c : J.arr(m.getAsJsonObject(), "pmContentList")) {
                    JsonObject entry = c.getAsJsonObject();
                    if (url.equals(J.s(com.google.gson.JsonParser.parseString(J.s(entry, "value")).getAsJsonObject(), "videoUrl"))) {
                        return entry;
                    }
                }
            }
        }
        return null;
    }

    /** DecorationVideoRelationEntity of a video (see videoPage). */
    private static Object video(Req req) {
        JsonObject page = videoPage(req);
        Store.User user = req.userOrNull();
        boolean liked = user != null && J.arr(page, "likedBy").contains(J.tree(user.customerId));
        return J.o("videoUrl", req.param("videoUrl").isEmpty() ? J.s(page, "videoUrl") : req.param("videoUrl"),
                "videoLikes", String.valueOf(J.i(page, 0, "likeCount")),
                "videoPlays", String.valueOf(J.i(page, 0, "videoPlays")), "isCustomerLike", liked ? "1" : "0");
    }

    /** Counts a play or a share of a video (see videoPage); answers the new count. */
    private static Object count(Req req, String counter) {
        JsonObject page = videoPage(req);
        page.addProperty(counter, J.i(page, 0, counter) + 1);
        return String.valueOf(J.i(page, 0, counter));
    }
}
