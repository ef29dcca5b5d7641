/*
 * Part of the stand-in for the shop's server (see ShopServer): the old API that the app's old
 * screens call through app/zalletix/api/ApiManager (Volley, com.ixsavo.RemoteClient).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * Answers {@code <server>/old-api} (GET with the parameters in the query, POST as a form): the
 * parameter "method" names the call, the others are its parameters (names as the old screens send
 * them, matched without case). The answer is {"Code":"000","Message":..,"Result":..}; a refused
 * call answers {"Code":<code>,"Message":<why>} (the old screens toast the message; "001" is the
 * code the buy buttons show). The old API names the customer by CustomerId (or UserId), as its
 * screens send it; every call reads and changes the same Store as the live API (same products,
 * stores, carts, orders, coupons, balance and points), mostly by running the live API's own handlers
 * through {@link Router#call}. Nothing pays through a third party here: a top-up stays unpaid.
 */
final class OldApi {

    private interface Method {
        Object handle(Call c) throws Exception;
    }

    private final Router router;
    private final Map<String, Method> methods = new HashMap<>();

    private OldApi(Router router) {
        this.router = router;
        users();
        guides();
        home();
        stores();
        goods();
        promotions();
        orders();
        coupons();
        wallet();
    }

    static void register(Router r) {
        OldApi api = new OldApi(r);
        r.get("old-api", api::answer);
        r.post("old-api", api::answer);
    }

    private void on(Method handler, String... names) {
        for (String name : names) {
            methods.put(name, handler);
        }
    }

    private Object answer(Req req) {
        Call c = new Call(req);
        String name = c.p("method");
        JsonObject body;
        try {
            Method handler = methods.get(name);
            if (handler == null) {
                throw new Refusal(Refusal.NOT_ANSWERED, "stand-in server does not answer old method " + name);
            }
            body = J.o("Code", "000", "Message", "成功");
            body.add("Result", J.tree(handler.handle(c)));
        } catch (Refusal r) {
            body = J.o("Code", r.code, "Message", r.getMessage(), "Result", r.result == null ? "" : J.tree(r.result));
            System.err.println("[server] old-api " + name + " -> " + r.code + " " + r.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            body = J.o("Code", "100500", "Message", "stand-in server failed on old method " + name + ": " + e, "Result", "");
        }
        return new Router.Raw(200, "application/json; charset=utf-8", J.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** One old call: its parameters and the customer it names. */
    private final class Call {
        final Req req;
        final Store store;
        final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        Call(Req req) {
            this.req = req;
            this.store = req.store;
            for (Map.Entry<String, List<String>> e : req.query.entrySet()) {
                if (!e.getValue().isEmpty()) {
                    params.put(e.getKey(), e.getValue().get(0));
                }
            }
            for (Map.Entry<String, JsonElement> e : req.obj().entrySet()) {
                params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }

        String p(String... names) {
            for (String name : names) {
                String value = params.get(name);
                if (value != null && !value.isEmpty() && !"null".equals(value)) {
                    return value.trim();
                }
            }
            return "";
        }

        int pi(int fallback, String... names) {
            return J.toInt(p(names), fallback);
        }

        int pageIndex() {
            return Math.max(1, pi(1, "PageIndex"));
        }

        int pageSize() {
            return pi(20, "PageSize");
        }

        Store.User userOrNull() {
            int id = pi(0, "CustomerId", "UserId");
            for (Store.User user : store.usersByPhone.values()) {
                if (id > 0 && user.customerId == id) {
                    return user;
                }
            }
            return null;
        }

        Store.User user() {
            Store.User user = userOrNull();
            if (user == null) {
                throw new Refusal(Refusal.TOKEN_INVALID, "请先登录");
            }
            return user;
        }

        /** The store named by StoreId (or BusinessId), else the first store. */
        int storeId() {
            return store.storeId(store.store(p("StoreId", "storeId")));
        }

        double lat() {
            return J.toDouble(p("Latitude", "Lat"));
        }

        double lng() {
            return J.toDouble(p("Longitude", "Lng"));
        }

        /** Runs a live API handler for this call's customer. */
        Object live(String method, String path, JsonElement body, String... query) throws Exception {
            Map<String, String> q = new LinkedHashMap<>();
            for (int i = 0; i + 1 < query.length; i += 2) {
                q.put(query[i], query[i + 1]);
            }
            return router.call(method, path, q, body, userOrNull());
        }
    }

    // ---------------------------------------------------------------- shapes shared by several calls

    /** A page of a list: {total, pageCount, <key>: items of the page}. */
    private static JsonObject page(List<JsonObject> all, int pageIndex, int pageSize, String... keys) {
        JsonObject page = Store.page(all, pageIndex, pageSize);
        JsonObject answer = J.o("total", all.size(), "pageCount", J.i(page, 0, "pages"), "pages", J.i(page, 0, "pages"));
        for (String key : keys) {
            answer.add(key, J.arr(page, "list").deepCopy());
        }
        return answer;
    }

    private static int stock(Store store, JsonObject product) {
        int stock = 0;
        for (Store.Sku sku : store.skusOf(product)) {
            stock += sku.stock;
        }
        return stock;
    }

    /** A product as the old goods beans read it (GoodsBean, ProductModel, TakeAwayGoodsBean, ModularData ...), memberPrice what a piece costs as in the live lists. */
    private static JsonObject item(Store store, JsonObject product, int storeId, Store.User user) {
        Store.Sku sku = store.firstSku(product);
        int id = J.i(product, 0, "channelCommodityId");
        int stock = stock(store, product);
        int inCart = 0;
        if (user != null) {
            for (Store.CartItem line : user.cart) {
                Store.Sku one = store.skus.get(line.commodityId);
                if (line.storeId == storeId && one != null && one.product == product) {
                    inCart += line.quantity;
                }
            }
        }
        int likes = 0;
        for (Store.User one : store.usersByPhone.values()) {
            likes += one.likedProducts.contains(id) ? 1 : 0;
        }
        long source = sku.sourceCents();
        long price = Marketings.pieceCents(store, user, sku, storeId);
        String discount = source > 0 && price < source ? String.format("%.1f", price * 10.0 / source) : "";
        return J.o("localItemId", String.valueOf(id), "businessItemId", String.valueOf(id), "storeId", String.valueOf(storeId),
                "title", sku.name(), "picUrl", J.s(product, "commodityUrl"), "price", J.yuan(source),
                "memberPrice", J.yuan(price), "marketPrice", J.yuan(source), "discount", discount,
                "saleNum", J.toInt(J.s(product, "soldNum"), 0), "likeNum", likes,
                "hasLike", user != null && user.likedProducts.contains(id) ? 1 : 0, "isPreSale", 0,
                "itemStatus", stock > 0 ? 0 : 2, "itemTradeType", 0, "itemType", 0, "isGift", 0, "storeCount", stock,
                "hasSku", store.skusOf(product).size() > 1 ? 1 : 0, "itemNum", inCart, "skuId", String.valueOf(sku.commodityId),
                "categoryCode", J.s(product, "categoryCode"));
    }

    /** The products sold in a store that pass the filter, as old goods beans. */
    private static List<JsonObject> items(Call c, int storeId, Predicate<JsonObject> keep) {
        Store.User user = c.userOrNull();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject product : c.store.products.values()) {
            if (c.store.soldIn(product, storeId) && keep.test(product)) {
                list.add(item(c.store, product, storeId, user));
            }
        }
        return list;
    }

    /** An old list by a bean's number (saleNum, likeNum, memberPrice, localItemId), highest first or lowest when up; as listed for none. */
    private static List<JsonObject> sorted(List<JsonObject> list, String by, boolean up) {
        Comparator<JsonObject> order = Comparator.comparingLong(b -> J.cents(J.s(b, by)));
        if (!by.isEmpty()) {
            list.sort(up ? order : order.reversed());
        }
        return list;
    }

    /** The category node of an old type id (the node's numeric id) or of a category code; null for none. */
    private static JsonObject category(Store store, String id) {
        if (id.isEmpty() || "0".equals(id) || "-1".equals(id)) {
            return null;
        }
        for (JsonObject node : store.categories.values()) {
            if (J.s(node, "id").equals(id) || J.s(node, "categoryCode").equals(id)) {
                return node;
            }
        }
        throw Refusal.notFound("分类不存在: " + id);
    }

    /**
     * A category id as sent, or the deepest id named in a JsonItemCategoryId
     * ({"CategoryInfo":[{"FirstCategoryId":..,"SecondCategoryId":..,"ThirdCategoryId":..}]}, "0" for none).
     */
    private static String categoryId(String sent) {
        if (!sent.startsWith("{")) {
            return sent;
        }
        String id = "";
        for (JsonElement e : J.arr(com.google.gson.JsonParser.parseString(sent).getAsJsonObject(), "CategoryInfo")) {
            for (String key : new String[]{"FirstCategoryId", "SecondCategoryId", "ThirdCategoryId"}) {
                String one = J.s(e.getAsJsonObject(), key);
                id = one.isEmpty() || "0".equals(one) ? id : one;
            }
        }
        return id;
    }

    private static String code(JsonObject node) {
        return node == null ? "" : J.s(node, "categoryCode");
    }

    /** A store as the old store beans read it (StoreListBean, SubbranchInfoBean, StoreBean). */
    private static JsonObject storeBean(Call c, JsonObject s) {
        Store.User user = c.userOrNull();
        int storeId = c.store.storeId(s);
        double lat = c.lat();
        double lng = c.lng();
        String distance = lat == 0 && lng == 0 ? "" : String.valueOf(Math.round(c.store.distanceTo(s, lat, lng)));
        boolean followed = user != null && user.focusedStores.contains(storeId);
        return J.o("storeId", String.valueOf(storeId), "storeNo", J.s(s, "storeNo"), "storeName", J.s(s, "name"),
                "storeLogo", J.s(s, "storeUrl"), "storeSign", J.s(s, "businessStartTime") + "-" + J.s(s, "businessEndTime"),
                "address", J.s(s, "address"), "storeAddress", J.s(s, "address"), "lat", J.s(s, "lat"), "lng", J.s(s, "lng"),
                "distance", distance, "storeDistance", distance, "telephone", J.s(s, "contactTel"),
                "mobilePhone", J.s(s, "contactPhone"), "areaCode", "", "city", "", "tmallShopId", String.valueOf(storeId),
                "bannerUrl", J.s(s, "storeUrl"), "picUrl", J.a(J.s(s, "storeUrl")), "shopBack", J.s(s, "storeUrl"),
                "saleActivity", "", "categoryName", "", "followStatus", followed ? 1 : 0,
                "followDate", followed ? user.followTimes.getOrDefault(storeId, "") : "", "guiderId", 0,
                "productList", new JsonArray());
    }

    /** A store's sale activities (old itemWikipedia entries): the promotions of the store begun, each pictured by its first product. */
    private static List<JsonObject> activities(Call c, JsonObject s) {
        List<JsonObject> activities = new ArrayList<>();
        for (JsonElement e : J.arr(c.store.data, "promotions")) {
            JsonObject promotion = e.getAsJsonObject();
            JsonArray only = J.arr(promotion, "storeIds");
            if ((only.size() == 0 || only.contains(J.tree(c.store.storeId(s)))) && J.s(promotion, "startTime").compareTo(Store.now()) <= 0) {
                JsonArray goods = J.arr(promotion, "channelCommodityIds");
                JsonObject first = goods.size() == 0 ? null : c.store.products.get(goods.get(0).getAsInt());
                activities.add(J.o("itemWikipediaId", J.s(promotion, "promotionId"), "itemWikipediaTitle", J.s(promotion, "name"),
                        "itemWikipediaUrl", J.s(first, "commodityUrl"), "startTime", J.s(promotion, "startTime"),
                        "endTime", J.s(promotion, "endTime")));
            }
        }
        return activities;
    }

    private static List<JsonObject> storeBeans(Call c, Predicate<JsonObject> keep) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : c.store.stores.values()) {
            if (keep.test(s)) {
                list.add(storeBean(c, s));
            }
        }
        if (c.lat() != 0 || c.lng() != 0) {
            list.sort(Comparator.comparingLong(b -> J.l(b, 0, "distance")));
        }
        return list;
    }

    // ---------------------------------------------------------------- customers and sign-in

    private void users() {
        // the provinces of the data file's cities, each with its cities and their districts
        on(c -> {
            Map<String, JsonObject> provinces = new LinkedHashMap<>();
            for (JsonElement e : J.arr(c.store.data, "cities")) {
                JsonObject city = e.getAsJsonObject();
                JsonArray districts = new JsonArray();
                for (JsonElement d : J.arr(city, "districts")) {
                    JsonObject district = d.getAsJsonObject();
                    districts.add(J.o("areaId", J.s(district, "adcode"), "areaCode", J.s(district, "adcode"),
                            "areaName", J.s(district, "name")));
                }
                String code = J.s(city, "provinceAdcode");
                JsonObject province = provinces.computeIfAbsent(code, k -> J.o("areaId", code, "areaCode", code,
                        "areaName", J.s(city, "province"), "childAreaList", new JsonArray()));
                J.arr(province, "childAreaList").add(J.o("areaId", J.s(city, "adcode"), "areaCode", J.s(city, "adcode"),
                        "areaName", J.s(city, "name"), "childAreaList", districts));
            }
            return J.o("areaList", J.a(provinces.values()));
        }, "getAreaList");
        // The code goes to the phone (here: to the log) only; the old screens send the code the user types
        // (CheckCode; the SMS login's Password) and the server checks it.
        on(c -> {
            String phone = c.p("Mobile");
            if (!phone.matches("1\\d{10}")) {
                throw new Refusal("001", "请输入正确的手机号");
            }
            String fixed = J.s(c.store.settings, "smsCode");
            String code = fixed.isEmpty() ? c.store.digits(6) : fixed;
            c.store.smsCodes.put(phone, code);
            System.out.println("[server] SMS to " + phone + " (old type " + c.p("CodeType") + "): code " + code);
            return J.o();
        }, "getVerificationCode");
        on(c -> {
            String phone = c.p("Mobile");
            Store.User user = c.store.usersByPhone.get(phone);
            if (c.pi(2, "LoginType") == 1) {
                if (user == null || user.loginPwdMd5.isEmpty()) {
                    throw new Refusal("001", "账号未设置密码，请使用验证码登录");
                }
                if (!user.loginPwdMd5.equalsIgnoreCase(c.store.passwordMd5(c.p("Password")))) {
                    throw new Refusal("001", "账号或密码错误");
                }
            } else {
                String sent = c.store.smsCodes.get(phone);
                if (sent == null || !sent.equals(c.p("Password"))) {
                    throw new Refusal("001", sent == null ? "请先获取验证码" : "验证码错误");
                }
                c.store.smsCodes.remove(phone);
                if (user == null) {
                    user = c.store.newUser(phone);
                }
            }
            return loginResult(c, user);
        }, "dynamicLogin");
        on(c -> {
            throw new Refusal("001", "暂不支持第三方登录，请使用手机号登录");
        }, "checkThirdPartyLogin");
        // registering by a guide's code (扫码注册) is open while the shop has guides; WeChat sign-in is not available here
        on(c -> J.o("isOpenStoreScanCode", J.arr(c.store.data, "guides").size() > 0 ? 1 : 0, "isOpenWXLogin", "0",
                "storeId", c.storeId()), "getStoreConfig");
        on(c -> {
            Store.User user = c.user();
            if (!c.p("Name").isEmpty()) {
                user.nickName = c.p("Name");
            }
            if (!c.p("Sex").isEmpty()) {
                user.gender = c.p("Sex");
            }
            if (!c.p("Birthday").isEmpty()) {
                user.birthday = c.p("Birthday");
            }
            return customer(c, user);
        }, "updateCustomerInfo");
        on(c -> J.o("serverTime", Store.now(), "customerId", c.user().customerId), "updateLoginTime");
        on(c -> {
            Store.User user = c.user();
            Coupons.expire(user, c.store);
            int usable = 0;
            String title = "";
            for (Store.UserCoupon coupon : user.coupons) {
                if (coupon.status == 0) {
                    usable++;
                    if (title.isEmpty()) {
                        title = "您获得了" + J.s(c.store.couponTemplate(coupon.couponId), "couponName");
                    }
                }
            }
            return J.o("title", title, "couponNum", usable);
        }, "getNewCoupon");
        on(c -> {
            Store.User user = c.user();
            return J.o("nick", user.nickName, "currentVIPLevelName", J.s(c.store.memberLevel(user), "name"), "cardNo", user.vipCard,
                    "barCodeUrl", Supports.codePicture(c.store, user.vipCard, com.google.zxing.BarcodeFormat.CODE_128, 600, 160),
                    "account", J.yuan(user.balanceCents), "integral", String.valueOf(user.points));
        }, "getMemberCard");
        // the data file's memberLevels; a higher one asking points is bought with them (upgradeVipLevel)
        on(c -> {
            Store.User user = c.user();
            JsonArray list = new JsonArray();
            for (JsonElement e : J.arr(c.store.data, "memberLevels")) {
                JsonObject level = e.getAsJsonObject();
                list.add(J.o("privilegeVIPLevel", J.i(level, 0, "level"), "privilegeVIPLevelName", J.s(level, "name"),
                        "picUrl", J.s(level, "picUrl"), "reachGrowthValue", J.i(level, 0, "growth"),
                        "reachConsumptionPoint", J.i(level, 0, "points"), "isEnabledUpdate", J.i(level, 0, "points") > 0 ? 1 : 0));
            }
            return J.o("currentVIPLevel", user.vipLevel, "currentPoint", user.points, "currentGrowthValue", 0, "privilegeList", list);
        }, "getAllPrivilege");
        on(c -> gifts(c, c.user(), memberLevel(c, c.pi(c.user().vipLevel, "VipLevel")), false), "getUpgradeGift");
        on(c -> {
            Store.User user = c.user();
            JsonObject level = memberLevel(c, c.pi(0, "VipLevel"));
            int points = J.i(level, 0, "points");
            String refused = J.i(level, 0, "level") <= user.vipLevel ? "您已是该等级会员"
                    : points <= 0 ? "该等级不能用积分兑换" : user.points < points ? "积分不足" : "";
            if (!refused.isEmpty()) {
                throw new Refusal("001", refused, J.o("msg", refused));
            }
            c.store.movePoints(user, -points, "兑换会员等级" + J.s(level, "name"), "");
            user.vipLevel = J.i(level, 0, "level");
            return gifts(c, user, level, true);
        }, "upgradeVipLevel");
        on(c -> {
            String phone = c.p("Mobile");
            checkCode(c, phone);
            if (c.store.usersByPhone.containsKey(phone)) {
                throw new Refusal("001", "该手机号已注册，请直接登录");
            }
            String guiderCode = c.p("GuiderId").isEmpty() ? "" : J.s(guide(c), "guiderCode");
            Store.User user = c.store.newUser(phone);
            user.guiderCode = guiderCode;
            if (!c.p("Password").isEmpty()) {
                user.loginPwdMd5 = c.store.passwordMd5(c.p("Password"));
            }
            return loginResult(c, user);
        }, "customerRegister");
        on(c -> {
            String phone = c.p("Mobile");
            Store.User user = c.store.usersByPhone.get(phone);
            if (user == null) {
                throw new Refusal("001", "该手机号未注册");
            }
            checkCode(c, phone);
            if (c.p("Password").isEmpty()) {
                throw new Refusal("001", "请输入新密码");
            }
            user.loginPwdMd5 = c.store.passwordMd5(c.p("Password"));
            return loginResult(c, user);
        }, "resetLoginPassword", "setLoginPassword");
        on(c -> {
            Store.User user = c.user();
            JsonObject body = J.o("code", c.p("CheckCode"), "password", c.p("PayPassword"), "payPassword", c.p("PayPassword"));
            return c.live("PUT", "api/balances/app/account/setPassword", body);
        }, "modifyPayPassword");
        on(c -> {
            c.user();
            String no = c.p("StoreNo");
            for (JsonObject s : c.store.stores.values()) {
                if (J.s(s, "storeNo").equalsIgnoreCase(no) || J.s(s, "storeId").equals(no)) {
                    c.live("POST", "api/merchants/app/stores/focus/" + c.store.storeId(s) + "/1", null);
                    return storeBean(c, s);
                }
            }
            throw new Refusal("001", "没有找到该门店：" + no);
        }, "addCustomerStore");
        on(c -> J.o("integral", 0, "shared", c.live("POST", "api/users/app/customers/sharing", null)), "shareSendIntegral");
        // babies and pregnancy state
        on(c -> {
            Store.User user = c.user();
            return J.o("status", user.bornStatus, "babyList", J.a(user.babies));
        }, "getBabyList");
        on(c -> {
            Store.User user = c.user();
            int id = c.pi(0, "EasyAgentBabyId");
            JsonObject baby = null;
            for (JsonObject one : user.babies) {
                if (J.i(one, 0, "easyAgentBabyId") == id) {
                    baby = one;
                }
            }
            if (baby == null && id > 0) {
                throw Refusal.notFound("宝宝信息不存在");
            }
            int status = c.pi(0, "BornStatus");
            user.bornStatus = status;
            if (status != 3 && "saveBornStatus".equals(c.p("method")) && c.p("BabyName").isEmpty()) {
                return J.o("status", status);
            }
            if (baby == null) {
                baby = J.o("easyAgentBabyId", String.valueOf(c.store.nextId()));
                user.babies.add(baby);
            }
            J.put(baby, "babyName", c.p("BabyName"));
            J.put(baby, "babySex", c.pi(0, "BabySex"));
            J.put(baby, "birthday", c.p("Birthday"));
            J.put(baby, "preBornDate", c.p("PreBornDate"));
            J.put(baby, "bornStatus", status);
            J.put(baby, "userNick", user.nickName);
            J.put(baby, "babyAvatarUrl", "");
            return J.o("status", status, "easyAgentBabyId", J.s(baby, "easyAgentBabyId"));
        }, "saveBabyInfo", "saveBornStatus");
        on(c -> {
            Store.User user = c.user();
            String id = c.p("EasyAgentBabyId");
            if (!user.babies.removeIf(b -> J.s(b, "easyAgentBabyId").equals(id))) {
                throw Refusal.notFound("宝宝信息不存在");
            }
            return "删除成功";
        }, "deleteBaby");
    }

    private static void checkCode(Call c, String phone) {
        String sent = c.store.smsCodes.get(phone);
        if (sent == null) {
            throw new Refusal("001", "请先获取验证码");
        }
        if (!sent.equals(c.p("CheckCode"))) {
            throw new Refusal("001", "验证码错误");
        }
        c.store.smsCodes.remove(phone);
    }

    private static JsonObject customer(Call c, Store.User user) {
        JsonObject s = homeStore(c, user);
        return J.o("customerId", user.customerId, "userId", user.customerId, "mobile", user.phone, "nick", user.nickName,
                "nickName", user.nickName, "logoUrl", user.avatarUrl, "avatarUrl", user.avatarUrl, "sex", user.gender,
                "birthday", user.birthday, "cardNo", user.vipCard, "integral", user.points,
                "accountAmount", J.yuan(user.balanceCents), "storeId", c.store.storeId(s), "storeName", J.s(s, "name"),
                "storeNo", J.s(s, "storeNo"), "businessId", c.store.storeId(s));
    }

    /** A member level of the data file's memberLevels; refused when there is none of that number. */
    private static JsonObject memberLevel(Call c, int number) {
        JsonObject level = c.store.memberLevel(number);
        if (level == null) {
            throw new Refusal("001", "没有该会员等级", J.o("msg", "没有该会员等级"));
        }
        return level;
    }

    /** GiftListBean: a level's gift package (points, or coupons of the data file's coupons), given to the customer when give. */
    private static JsonObject gifts(Call c, Store.User user, JsonObject level, boolean give) {
        JsonArray list = new JsonArray();
        for (JsonElement e : J.arr(level, "gifts")) {
            JsonObject gift = e.getAsJsonObject();
            int points = J.i(gift, 0, "points");
            JsonObject coupon = points > 0 ? null : c.store.couponTemplate(J.i(gift, 0, "couponId"));
            list.add(J.o("type", points > 0 ? 0 : 1, "summary", points > 0 ? points + "积分" : J.s(coupon, "couponName"),
                    "picUrl", J.s(gift, "picUrl")));
            if (give && points > 0) {
                c.store.movePoints(user, points, "会员升级礼包", "");
            } else if (give) {
                Store.UserCoupon held = new Store.UserCoupon();
                held.couponNo = "CD" + c.store.nextId();
                held.couponId = J.i(coupon, 0, "couponId");
                held.receiveTime = Store.now();
                user.coupons.add(0, held);
            }
        }
        return J.o("currentVIPLevel", J.i(level, 0, "level"), "customerId", user.customerId, "packageList", list);
    }

    /** What a sign-in answers: the customer, the store and the settings the old screens keep. */
    private static JsonObject loginResult(Call c, Store.User user) {
        JsonObject result = customer(c, user);
        result.addProperty("html5Url", c.store.baseUrl + "/");
        result.addProperty("isNewHome", 1);
        result.addProperty("homeRefreshMinutes", 30);
        result.addProperty("guiderAlias", "导购");
        // the customer's guide (of guiderCode), which the old session keeps from guideInfo
        JsonObject guide = myGuide(c, user);
        result.addProperty("guiderId", guide == null ? 0 : J.i(guide, 0, "guiderId"));
        if (guide != null) {
            result.add("guideInfo", guideBean(c, guide));
        }
        result.addProperty("isExistIMAccount", 0);
        result.addProperty("isNewUser", user.newUser ? 1 : 0);
        result.addProperty("shopMode", J.i(homeStore(c, user), 2, "shopMode"));
        return result;
    }

    /** The customer's store: that of the guide they registered through, else the first store. */
    private static JsonObject homeStore(Call c, Store.User user) {
        JsonObject guide = myGuide(c, user);
        return guide == null ? c.store.firstStore() : c.store.store(J.s(guide, "storeId"));
    }

    /** The guide the customer registered through (guides' guiderCode), or null. */
    private static JsonObject myGuide(Call c, Store.User user) {
        for (JsonElement e : J.arr(c.store.data, "guides")) {
            if (!user.guiderCode.isEmpty() && user.guiderCode.equals(J.s(e.getAsJsonObject(), "guiderCode"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- guides, chat, live

    private void guides() {
        // the shopping guides of the data file (guides), each of a store, with their posts (dynamics)
        on(c -> guideBean(c, guide(c)), "getGuiderById", "getGuiderByCode", "getGuiderInfo");
        on(c -> {
            JsonObject guide = guide(c);
            return J.o("guiderId", J.s(guide, "guiderId"), "mobile", J.s(guide, "guiderPhone"), "guiderPhone", J.s(guide, "guiderPhone"));
        }, "getGuiderMobile");
        on(c -> {
            JsonObject guide = guide(c);
            List<JsonObject> dynamics = new ArrayList<>();
            List<JsonObject> pictures = new ArrayList<>();
            for (JsonElement e : J.arr(guide, "dynamics")) {
                JsonObject bean = dynamicBean(c, e.getAsJsonObject());
                dynamics.add(bean);
                pictures.add(J.o("albumDate", J.s(bean, "created").split(" ")[0], "total", J.arr(bean, "picUrlList").size(),
                        "albumList", J.arr(bean, "picUrlList")));
            }
            JsonObject s = c.store.store(J.s(guide, "storeId"));
            JsonObject answer = page(dynamics, c.pageIndex(), c.pageSize(), "dynamicList");
            answer.add("albumList", page(pictures, c.pageIndex(), c.pageSize(), "albumList").get("albumList"));
            answer.addProperty("dynamicTotal", dynamics.size());
            answer.addProperty("albumTotal", pictures.size());
            answer.add("guider", guideBean(c, guide));
            answer.add("store", storeBean(c, s));
            // 抢福利: the guide's 福利券 (coupons whose welfare names the guide) that the customer may still claim
            JsonArray welfare = new JsonArray();
            for (JsonObject t : c.store.couponTemplates.values()) {
                if (t.has("welfare") && J.s(J.obj(t, "welfare"), "guiderId").equals(J.s(guide, "guiderId"))
                        && Coupons.refusal(c.store, c.userOrNull(), t) == null) {
                    welfare.add(cashCoupon(t));
                }
            }
            answer.add("welfareList", welfare);
            answer.addProperty("isTop", 1);
            return answer;
        }, "getGuiderDynamics");
        on(c -> {
            Store.User user = c.user();
            JsonObject dynamic = dynamic(c);
            JsonArray praised = J.arr(dynamic, "praisedBy");
            praised.remove(new com.google.gson.JsonPrimitive(user.customerId));
            if (c.pi(1, "Operate") == 1) {
                praised.add(user.customerId);
            }
            dynamic.add("praisedBy", praised);
            return dynamicBean(c, dynamic);
        }, "praiseDynamic");
        on(c -> dynamicBean(c, dynamic(c)), "getDynamicDetail");
        on(c -> {
            c.user();
            return page(new ArrayList<>(), c.pageIndex(), c.pageSize(), "commentReplyList");
        }, "getCommentReplyList");
        // as the live API: chat and live video are not available on these machines
        on(c -> {
            throw new Refusal("100701", "即时通讯服务不可用");
        }, "getGuiderAutoReply");
        on(c -> {
            throw new Refusal("101101", "直播暂不可用");
        }, "getProductLiveInfo");
    }

    /** The guide named by GuiderId (or GuiderCode) in the data file's guides. */
    private static JsonObject guide(Call c) {
        String id = c.p("GuiderId", "GuiderCode");
        for (JsonElement e : J.arr(c.store.data, "guides")) {
            JsonObject guide = e.getAsJsonObject();
            if (!id.isEmpty() && (J.s(guide, "guiderId").equals(id) || J.s(guide, "guiderCode").equalsIgnoreCase(id))) {
                return guide;
            }
        }
        throw Refusal.notFound("没有找到这个导购");
    }

    /** GuideBean: the guide and the store they work in. */
    private static JsonObject guideBean(Call c, JsonObject guide) {
        JsonObject s = c.store.store(J.s(guide, "storeId"));
        return J.o("guiderId", J.s(guide, "guiderId"), "guiderCode", J.s(guide, "guiderCode"), "guiderNick", J.s(guide, "guiderNick"),
                "guiderLogo", J.s(guide, "guiderLogo"), "guiderPhone", J.s(guide, "guiderPhone"), "guiderAlias", "导购",
                "storeId", String.valueOf(c.store.storeId(s)), "storeName", J.s(s, "name"), "businessId", String.valueOf(c.store.storeId(s)),
                "businessName", J.s(s, "name"), "businessLogo", J.s(s, "storeUrl"));
    }

    /** The post named by ThemeId (or DynamicId) of any guide. */
    private static JsonObject dynamic(Call c) {
        String id = c.p("ThemeId", "DynamicId");
        for (JsonElement g : J.arr(c.store.data, "guides")) {
            for (JsonElement e : J.arr(g.getAsJsonObject(), "dynamics")) {
                if (J.s(e.getAsJsonObject(), "themeId").equals(id)) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw Refusal.notFound("动态不存在或已删除");
    }

    /** DarenDynamicBean: a guide's post with its pictures, the products it shows and its praises. */
    private static JsonObject dynamicBean(Call c, JsonObject dynamic) {
        Store.User user = c.userOrNull();
        JsonArray praised = J.arr(dynamic, "praisedBy");
        JsonArray pictures = new JsonArray();
        for (JsonElement e : J.arr(dynamic, "pics")) {
            pictures.add(J.o("url", e.getAsString(), "halfUrl", e.getAsString()));
        }
        JsonArray goods = new JsonArray();
        for (JsonElement e : J.arr(dynamic, "channelCommodityIds")) {
            JsonObject product = c.store.products.get(e.getAsInt());
            if (product != null) {
                goods.add(item(c.store, product, c.store.storeId(c.store.firstStore()), user));
            }
        }
        return J.o("themeId", J.s(dynamic, "themeId"), "dynamicContents", J.s(dynamic, "content"),
                "created", daysAgo(dynamic), "isPraised", user != null && praised.contains(new com.google.gson.JsonPrimitive(user.customerId)) ? "1" : "0",
                "praiseNum", String.valueOf(praised.size()), "commentTotal", "0", "isRead", "1",
                "picUrlList", pictures, "goodsModels", goods, "commentContentList", new JsonArray());
    }

    /** A record's time: its daysAgo days before now. */
    private static String daysAgo(JsonObject record) {
        return Store.time(System.currentTimeMillis() - J.l(record, 0, "daysAgo") * 24L * 3600 * 1000);
    }

    // ---------------------------------------------------------------- home pages

    private void home() {
        on(c -> J.o("isNewHome", 1), "getHomeIndexType");
        on(c -> {
            int storeId = c.storeId();
            JsonArray titles = new JsonArray();
            titles.add(J.o("appHomeTemplateId", 0, "title", "首页", "titleIcon", "", "storeId", storeId, "templateType", 0));
            for (JsonElement e : J.arr(c.store.data, "categories")) {
                JsonObject node = e.getAsJsonObject();
                titles.add(J.o("appHomeTemplateId", J.i(node, 0, "id"), "title", J.s(node, "name"),
                        "titleIcon", J.s(node, "picUrl"), "storeId", storeId, "templateType", 1));
            }
            return J.o("storeId", storeId, "status", 1, "appHomeTemplateTitleList", titles);
        }, "getNewHomeData");
        on(c -> {
            int storeId = c.storeId();
            String template = c.p("TemplateId", "ModularId");
            boolean tradingArea = "getTradingAreaData".equals(c.p("method"));
            List<JsonObject> modules = new ArrayList<>();
            // the home template opens with the data file's quick entries, a row of pictures (modularType 104)
            JsonArray quick = J.arr(c.store.data, "quickEntries");
            if (!tradingArea && (template.isEmpty() || "0".equals(template)) && quick.size() > 0) {
                modules.add(J.o("modularId", 0, "modularType", 104, "modularStyle", 0, "modularTitle", "快捷入口",
                        "modularWidth", 750, "modularHeight", 150, "storeId", storeId, "modularData", quick));
            }
            for (JsonElement e : J.arr(c.store.data, "categories")) {
                JsonObject node = e.getAsJsonObject();
                if (template.isEmpty() || "0".equals(template) || J.s(node, "id").equals(template)) {
                    modules.add(module(c, node, storeId, tradingArea));
                }
            }
            JsonObject answer = page(modules, c.pageIndex(), c.pageSize(), "homeDataList");
            JsonObject s = c.store.store(String.valueOf(storeId));
            answer.addProperty("distance", c.lat() == 0 && c.lng() == 0 ? "" : String.valueOf(Math.round(c.store.distanceTo(s, c.lat(), c.lng()))));
            answer.addProperty("pageTitle", J.s(s, "name"));
            answer.addProperty("pageIntroduction", J.s(s, "address"));
            answer.addProperty("pageLogoUrl", J.s(s, "storeUrl"));
            answer.addProperty("storeId", storeId);
            return answer;
        }, "getHomeTemplateData", "getOldHomeData", "getHomeData", "getTradingAreaData");
        on(c -> {
            JsonObject answer = page(sorted(items(c, c.storeId(), p -> true), "saleNum", false), c.pageIndex(), c.pageSize(), "localItems");
            answer.add("localItemsTotal", answer.get("total"));
            return answer;
        }, "getLocalItems");
        // the data file's articles of the type asked for (1 严选, 2 专题), newest first
        on(c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : J.arr(c.store.data, "articles")) {
                JsonObject a = e.getAsJsonObject();
                if (c.p("Type").isEmpty() || J.s(a, "type").equals(c.p("Type"))) {
                    list.add(J.o("itemWikipediaId", J.s(a, "itemWikipediaId"), "title", J.s(a, "title"), "picUrl", J.s(a, "picUrl"),
                            "tag", J.s(a, "tag"), "summary", J.s(a, "summary"), "created", daysAgo(a)));
                }
            }
            list.sort(Comparator.comparing((JsonObject a) -> J.s(a, "created")).reversed());
            JsonObject answer = page(list, c.pageIndex(), c.pageSize(), "informationItemList");
            answer.add("information", J.o("storeId", String.valueOf(c.storeId()), "informationAdPicUrl", "",
                    "informationItemList", answer.get("informationItemList")));
            return answer;
        }, "getInformationList");
    }

    /**
     * A goods module of the old home pages, the products of one first-level category: for the trading area
     * modularType 1 with modularDataList (DefaultHandleContext), for the template pages modularType 6 (a grid)
     * with the module in modularData (CustomDataPresenter).
     */
    private static JsonObject module(Call c, JsonObject category, int storeId, boolean tradingArea) {
        List<JsonObject> goods = sorted(items(c, storeId, p -> c.store.inCategory(p, code(category))), "saleNum", false);
        JsonArray shown = new JsonArray();
        for (int i = 0; i < Math.min(6, goods.size()); i++) {
            shown.add(goods.get(i));
        }
        JsonObject module = J.o("recordId", J.i(category, 0, "id"), "modularId", J.i(category, 0, "id"),
                "modularType", tradingArea ? 1 : 6, "modularStyle", 3,
                "modularTitle", J.s(category, "name"), "modularIcon", J.s(category, "picUrl"), "advertisementPicUrl", "",
                "itemTotal", goods.size(), "isShowMore", goods.size() > shown.size() ? 1 : 0, "storeId", String.valueOf(storeId),
                "modularList", shown, "modularDataList", shown);
        if (!tradingArea) {
            module.add("modularData", J.copy(module));
        }
        return module;
    }

    // ---------------------------------------------------------------- stores

    private void stores() {
        on(c -> {
            Store.User user = c.userOrNull();
            boolean followed = "1".equals(c.p("IsAttention"));
            String name = c.p("StoreName");
            List<JsonObject> list = storeBeans(c, s -> J.s(s, "name").contains(name)
                    && (!followed || (user != null && user.focusedStores.contains(c.store.storeId(s)))));
            return page(list, c.pageIndex(), c.pageSize(), "storeList", "list");
        }, "getStoreList", "getStoreListByCategory", "getNearByStores", "getSubbranchList", "getFoundAllStores");
        on(c -> {
            Store.User user = c.user();
            List<JsonObject> list = storeBeans(c, s -> user.focusedStores.contains(c.store.storeId(s)));
            return page(list, c.pageIndex(), c.pageSize(), "storeList");
        }, "getAttentionStoreList");
        on(c -> {
            Store.User user = c.userOrNull();
            List<JsonObject> all = storeBeans(c, s -> true);
            Predicate<JsonObject> follows = s -> user != null && user.focusedStores.contains(c.store.storeId(s));
            List<JsonObject> followed = storeBeans(c, follows);
            // the customer's member activities: those of the stores the customer follows (as each store's page lists them), each once
            Map<String, JsonObject> activities = new LinkedHashMap<>();
            for (JsonObject s : c.store.stores.values()) {
                if (follows.test(s)) {
                    for (JsonObject activity : activities(c, s)) {
                        activities.putIfAbsent(J.s(activity, "itemWikipediaId"), activity);
                    }
                }
            }
            return J.o("totalStoreCount", String.valueOf(all.size()), "myStoreTotal", followed.size(),
                    "storeList", J.a(all), "myFavorStoreList", J.a(followed), "myAddStoreList", J.a(followed),
                    "itemWikipediaList", J.a(activities.values()));
        }, "getFoundCustomerData");
        // the shop's stores carry no categories of their own
        on(c -> J.o("storeCategoryList", new JsonArray()), "getStoreCategoryList");
        on(c -> {
            String type = "1".equals(c.p("AttentionStatus")) ? "1" : "0";
            return c.live("POST", "api/merchants/app/stores/focus/" + c.p("StoreId") + "/" + type, null);
        }, "setAttentionStore");
        on(c -> {
            JsonObject s = c.store.stores.get(c.pi(0, "StoreId"));
            if (s == null) {
                throw Refusal.notFound("门店不存在");
            }
            // the branch page (SubbranchInfoActivity) reads the store under tmallShopStoreModel and lists its sale
            // activities (itemWikipediaModels)
            JsonObject answer = page(activities(c, s), c.pageIndex(), c.pageSize(), "itemWikipediaModels");
            answer.add("tmallShopStoreModel", storeBean(c, s));
            return answer;
        }, "getStoreDetail");
        // the data file's suppliers
        on(c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : J.arr(c.store.data, "suppliers")) {
                JsonObject supplier = e.getAsJsonObject();
                list.add(J.o("supplierId", J.s(supplier, "supplierId"), "supplierName", J.s(supplier, "name"),
                        "supplierLogo", J.s(supplier, "logoUrl")));
            }
            return J.o("supplierList", list);
        }, "getSupplierList");
    }

    // ---------------------------------------------------------------- products

    private void goods() {
        on(c -> {
            int storeId = c.storeId();
            JsonArray types = new JsonArray();
            // first 全部分类, id 0: GoodsFragment reads its menu's first place (where the menu starts, and where it puts
            // parent id 0 back) as no category
            types.add(J.o("id", "0", "name", "全部分类", "total", items(c, storeId, p -> true).size(), "subGoodsTypes", new JsonArray()));
            for (JsonElement e : J.arr(c.store.data, "categories")) {
                JsonObject node = e.getAsJsonObject();
                JsonArray subs = new JsonArray();
                for (JsonElement s : J.arr(node, "childCategory")) {
                    subs.add(J.o("id", J.s(s.getAsJsonObject(), "id"), "name", J.s(s.getAsJsonObject(), "name")));
                }
                types.add(J.o("id", J.s(node, "id"), "name", J.s(node, "name"),
                        "total", items(c, storeId, p -> c.store.inCategory(p, code(node))).size(), "subGoodsTypes", subs));
            }
            return J.o("oneTypes", types);
        }, "getGoodsTypes");
        on(c -> {
            String id = "";
            for (String name : new String[]{"JsonItemCategoryId", "CategoryId", "ParentTypeId", "ChildTypeId", "ThirdTypeId"}) {
                String one = categoryId(c.p(name)); // the deepest id sent, "0" standing for none
                id = one.isEmpty() || "0".equals(one) ? id : one;
            }
            JsonObject node = category(c.store, id);
            String word = c.p("KeyWord");
            List<JsonObject> list = items(c, c.storeId(), p -> c.store.inCategory(p, code(node))
                    && (word.isEmpty() || J.s(p, "commodityName").contains(word) || J.s(p, "salePoint").contains(word)));
            // OrderType as each caller sends it: getGoodsList its sort menu's place (默认排序, 最受喜欢, 销量优先, 价格由高到低,
            // 价格由低到高), the takeaway list 1 sales and 2 price, the searches 1 price, 2 sales and 3 likes; these two
            // with OrderTypeIndex 1 for lowest first; the store's own search (ProductListPresenter, sending CategoryPlatformType)
            // sends OrderType 0 and the searches' code in OrderTypeIndex
            int type = c.pi(0, c.p("CategoryPlatformType").isEmpty() ? "OrderType" : "OrderTypeIndex");
            boolean menu = "getGoodsList".equals(c.p("method"));
            String[] by = menu ? new String[]{"", "likeNum", "saleNum", "memberPrice", "memberPrice"}
                    : "getTakeAwayGoodsList".equals(c.p("method")) ? new String[]{"", "saleNum", "memberPrice"}
                    : new String[]{"", "memberPrice", "saleNum", "likeNum"};
            return page(sorted(list, type < by.length ? by[type] : "", menu ? type == 4 : c.pi(0, "OrderTypeIndex") == 1),
                    c.pageIndex(), c.pageSize(), "items", "localItems", "itemList");
        }, "getGoodsList", "searchGoods", "searchShopGoods", "getTakeAwayGoodsList");
        on(c -> {
            List<JsonObject> list = sorted(items(c, c.storeId(), p -> true), "saleNum", false);
            JsonArray words = new JsonArray();
            for (int i = 0; i < Math.min(8, list.size()); i++) {
                words.add(J.o("hotSearchWord", J.s(list.get(i), "title")));
            }
            return J.o("hotSearchWordList", words);
        }, "getHotSearchWords");
        // the brands, a page of them (all when no PageSize is sent, as getGoodsAllBrand sends none), those of a
        // category when a BrandClassId names one; the goods searches do not filter by brand
        on(c -> page(brands(c, c.p("BrandClassId")), c.pageIndex(), c.pi(Short.MAX_VALUE, "PageSize"), "brandList"),
                "getGoodsAllBrand", "getBrandList");
        // 品牌: the brands by first-level category, a page of categories; past 16 the app's 16th cell is its 更多
        on(c -> {
            List<JsonObject> classes = new ArrayList<>();
            for (JsonElement e : J.arr(c.store.data, "categories")) {
                List<JsonObject> list = brands(c, J.s(e.getAsJsonObject(), "id"));
                if (!list.isEmpty()) {
                    classes.add(J.o("brandClassId", J.s(e.getAsJsonObject(), "id"), "brandClassName", J.s(e.getAsJsonObject(), "name"),
                            "brandTotal", String.valueOf(list.size()), "isShowMore", list.size() > 16 ? "1" : "0",
                            "brandList", J.a(list.subList(0, Math.min(16, list.size())))));
                }
            }
            return J.put(page(classes, c.pageIndex(), c.pageSize(), "brandClassList"), "isShowBrandName", "1");
        }, "getGoodsBrandClassList");
        // a brand's page: the goods of the data file's brand (products name it by brandId) sold in the store
        on(c -> {
            JsonObject brand = brand(c.store, c.pi(0, "BrandId"));
            if (brand == null) {
                throw Refusal.notFound("品牌不存在");
            }
            JsonObject answer = page(items(c, c.storeId(), p -> J.i(p, 0, "brandId") == J.i(brand, 0, "brandId")),
                    c.pageIndex(), c.pageSize(), "items");
            answer.addProperty("brandName", J.s(brand, "brandName"));
            return answer;
        }, "getBrandGoodsList");
        on(c -> categoryLevels(c), "getGoodsCategoryLevel", "getGoodsClassInfo");
        on(c -> {
            JsonObject answer = categoryLevels(c);
            answer.add("ageTypeList", new JsonArray());
            return answer;
        }, "getAgeCategoryLevel");
        on(c -> J.o("isShowDirectMailIcon", "0", "isShowBondedIcon", "0"), "getGoodsTagConfig");
        on(this::detail, "getProductDetail");
        on(c -> skuInfo(c.store, product(c), c.userOrNull()), "getProductSkuInfo");
        on(c -> {
            JsonObject product = product(c);
            JsonArray list = new JsonArray();
            for (JsonElement e : J.arr(product, "reviews")) {
                JsonObject r = e.getAsJsonObject();
                list.add(J.o("customerName", J.s(r, "customerName"), "customerLogo", J.s(r, "customerLogo"),
                        "vipLevel", J.s(r, "vipType"), "evaluationContent", J.s(r, "content"),
                        "evaluationTime", J.s(r, "createTime"), "sku", J.s(r, "depict"), "picUrlList", J.arr(r, "imgList")));
            }
            return J.o("evaluationTotal", list.size(), "evaluationTips", J.i(product, 0, "goodCommentNum") + "人好评",
                    "evaluationList", list);
        }, "getProductEvaluationInfo");
        on(c -> {
            Store.User user = c.userOrNull();
            JsonObject product = product(c);
            int storeId = c.storeId();
            JsonArray available = new JsonArray();
            JsonArray unavailable = new JsonArray();
            for (JsonObject t : c.store.couponTemplates.values()) {
                if (J.b(t, false, "sendOnPay") || !c.store.couponAppliesTo(t, c.store.firstSku(product), storeId)) {
                    continue;
                }
                // to take: what the claim (receiveCoupon) would give
                (Coupons.refusal(c.store, user, t) == null ? available : unavailable).add(cashCoupon(t));
            }
            return J.o("availableList", available, "inAvailableList", unavailable);
        }, "getProductCouponList");
        on(c -> {
            Store.User user = c.user();
            int id = J.i(product(c), 0, "channelCommodityId");
            user.likedProducts.remove(Integer.valueOf(id));
            if (c.pi(1, "IsLike", "IsFavor", "Type") == 1) {
                user.likedProducts.add(0, id);
            }
            return J.o("hasLike", user.likedProducts.contains(id) ? 1 : 0);
        }, "likeItem", "setFavor");
        // the cart: the live cart's own handlers, refusals shown with the buy buttons' code 001
        on(c -> {
            Store.Sku sku = sku(c);
            return refusedAs001(() -> c.live("POST", "api/shop-carts/app/shop-carts/items",
                    J.o("storeId", String.valueOf(c.storeId()), "commodityId", sku.commodityId, "quantity", c.pi(1, "ItemCount"))));
        }, "addToCart");
        on(c -> {
            c.user();
            Store.Sku sku = sku(c);
            int count = Math.max(1, c.pi(1, "ItemCount"));
            if (!c.store.soldIn(sku.product, c.storeId())) {
                throw new Refusal("001", "该门店不售卖此商品");
            }
            if (count > sku.stock) {
                throw new Refusal("004", sku.stock <= 0 ? "商品已售罄" : "库存不足，最多可购买" + sku.stock + "件");
            }
            int limit = J.i(sku.product, 0, "limitBuyNum");
            if (limit > 0 && count + c.store.bought(c.user(), sku.commodityId) > limit) {
                throw new Refusal("001", "该商品限购" + limit + "件");
            }
            return J.o("stock", sku.stock);
        }, "checkItemBuy");
        on(c -> J.o("cartNum", c.live("GET", "api/shop-carts/app/shop-carts/count", null)), "getShoppingCartNum");
        on(c -> {
            Store.User user = c.user();
            int storeId = c.storeId();
            JsonArray list = new JsonArray();
            for (Store.CartItem line : user.cart) {
                Store.Sku sku = c.store.skus.get(line.commodityId);
                if (line.storeId == storeId && sku != null) {
                    list.add(J.o("cartId", line.itemId, "localItemId", String.valueOf(sku.channelCommodityId()), "title", sku.name(),
                            "picUrl", sku.picUrl(), "skuName", sku.specDesc(), "price", J.yuan(sku.priceCents()),
                            "num", line.quantity, "storeId", line.storeId, "stock", sku.stock));
                }
            }
            return J.o("cartList", list, "total", list.size());
        }, "getShoppingCartList");
        on(c -> refusedAs001(() -> c.live("PUT", "api/shop-carts/app/shop-carts/items",
                J.o("itemId", c.p("CartId"), "quantity", c.pi(0, "Num")))), "updateShoppingCartNum");
        on(c -> {
            JsonArray ids = new JsonArray();
            for (String id : c.p("CartIds").split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
            return c.live("DELETE", "api/shop-carts/app/shop-carts/items", ids);
        }, "deleteShoppingCart");
        on(c -> {
            Store.User user = c.user();
            JsonObject product = product(c);
            int storeId = c.storeId();
            int num = c.pi(0, "Num");
            Store.CartItem line = null;
            for (Store.CartItem one : user.cart) {
                Store.Sku sku = c.store.skus.get(one.commodityId);
                if (one.storeId == storeId && sku != null && sku.product == product) {
                    line = one;
                }
            }
            if (num <= 0) {
                if (line != null) {
                    c.live("DELETE", "api/shop-carts/app/shop-carts/items", J.a(line.itemId));
                }
            } else if (line != null) {
                Store.CartItem found = line;
                refusedAs001(() -> c.live("PUT", "api/shop-carts/app/shop-carts/items", J.o("itemId", found.itemId, "quantity", num)));
            } else {
                Store.Sku sku = c.store.firstSku(product);
                refusedAs001(() -> c.live("POST", "api/shop-carts/app/shop-carts/items",
                        J.o("storeId", String.valueOf(storeId), "commodityId", sku.commodityId, "quantity", num)));
            }
            return J.o("itemNum", Math.max(0, num));
        }, "updateTakeAwayCartNum");
    }

    /** The data file's brands with goods in the store, of those goods under the category of that id when one is named. */
    private static List<JsonObject> brands(Call c, String categoryId) {
        String code = code(category(c.store, categoryId));
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : J.arr(c.store.data, "brands")) {
            int brandId = J.i(e.getAsJsonObject(), 0, "brandId");
            if (!items(c, c.storeId(), p -> J.i(p, 0, "brandId") == brandId && c.store.inCategory(p, code)).isEmpty()) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The data file's brand of that id, or null. */
    private static JsonObject brand(Store store, int brandId) {
        for (JsonElement e : J.arr(store.data, "brands")) {
            if (brandId > 0 && J.i(e.getAsJsonObject(), 0, "brandId") == brandId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private interface LiveCall {
        Object run() throws Exception;
    }

    private static Object refusedAs001(LiveCall call) throws Exception {
        try {
            return call.run();
        } catch (Refusal r) {
            throw Refusal.TOKEN_INVALID.equals(r.code) ? r : new Refusal("001", r.getMessage());
        }
    }

    private static JsonObject product(Call c) {
        JsonObject product = c.store.products.get(c.pi(0, "ItemId", "LocalItemId", "localItemId"));
        if (product == null) {
            Store.Sku sku = c.store.skuByAnyId(c.pi(0, "ItemId", "LocalItemId", "SkuId"));
            if (sku == null) {
                throw new Refusal("001", "商品不存在或已下架");
            }
            product = sku.product;
        }
        return product;
    }

    /** The SKU of SkuId, or the product's first SKU when none is chosen (SkuId 0). */
    private static Store.Sku sku(Call c) {
        JsonObject product = product(c);
        Store.Sku sku = c.store.skus.get(c.pi(0, "SkuId"));
        return sku != null && sku.product == product ? sku : c.store.firstSku(product);
    }

    /**
     * CashCouponBean; couponType in the old numbering: 1 代金券 (no threshold, live type 2), 3 优惠券 (money off, discount, free delivery),
     * 5 福利券 (one a guide gives, its welfare record naming the guide);
     * couponTitle what it takes off: 满50减10元, 立减5元, 满20享9折, 免配送费.
     */
    private static JsonObject cashCoupon(JsonObject t) {
        String least = J.cents(J.s(t, "requiredMoney")) > 0 ? "满" + plainYuan(J.s(t, "requiredMoney")) : "";
        int type = J.i(t, 1, "type");
        String title = type == 4 ? "免配送费" : type == 3 ? least + "享" + J.s(t, "discount") + "折"
                : least + (least.isEmpty() ? "立减" : "减") + plainYuan(J.s(t, "discountMoney")) + "元";
        return J.o("couponId", J.s(t, "couponId"), "couponTitle", title, "couponName", J.s(t, "couponName"),
                "couponType", t.has("welfare") ? 5 : type == 2 ? 1 : 3, "couponValue", J.toDouble(J.s(t, "discountMoney")),
                "requiredMoney", J.s(t, "requiredMoney"));
    }

    /** "50.00" as 50, "2.50" as 2.5. */
    private static String plainYuan(String yuan) {
        return java.math.BigDecimal.valueOf(J.cents(yuan), 2).stripTrailingZeros().toPlainString();
    }

    /**
     * GoodsClassBean: the category tree, first levels with their second and third levels. CategoryLevelId picks one
     * first level, or with CategoryType 2 one second level (3: the second level holding that third level), answered
     * under its first level.
     */
    private static JsonObject categoryLevels(Call c) {
        int storeId = c.pi(0, "StoreId") > 0 ? c.storeId() : c.store.storeId(c.store.firstStore());
        String only = c.p("CategoryLevelId", "CategoryId");
        boolean second = c.p("CategoryType").matches("[23]") && !only.isEmpty() && !"0".equals(only);
        JsonArray firsts = new JsonArray();
        for (JsonElement e : J.arr(c.store.data, "categories")) {
            JsonObject node = e.getAsJsonObject();
            if (!second && !only.isEmpty() && !"0".equals(only) && !J.s(node, "id").equals(only) && !code(node).equals(only)) {
                continue;
            }
            JsonArray seconds = new JsonArray();
            boolean deep = false;
            for (JsonElement s : J.arr(node, "childCategory")) {
                JsonObject child = s.getAsJsonObject();
                boolean named = J.s(child, "id").equals(only) || code(child).equals(only);
                JsonArray thirds = new JsonArray();
                for (JsonElement t : J.arr(child, "childCategory")) {
                    JsonObject third = t.getAsJsonObject();
                    named |= J.s(third, "id").equals(only) || code(third).equals(only);
                    thirds.add(J.o("thirdLevelId", J.s(third, "id"), "thirdLevelName", J.s(third, "name"),
                            "categoryType", J.s(third, "categoryType"), "picUrl", J.s(third, "picUrl"),
                            "total", String.valueOf(items(c, storeId, p -> c.store.inCategory(p, code(third))).size())));
                }
                if (second && !named) {
                    continue;
                }
                deep |= thirds.size() > 0;
                seconds.add(J.o("secondLevelId", J.s(child, "id"), "secondLevelName", J.s(child, "name"),
                        "parentId", J.s(node, "id"), "categoryType", J.s(child, "categoryType"), "picUrl", J.s(child, "picUrl"),
                        "total", String.valueOf(items(c, storeId, p -> c.store.inCategory(p, code(child))).size()),
                        "thirdLevelList", thirds));
            }
            if (second && seconds.size() == 0) {
                continue;
            }
            firsts.add(J.o("firstLevelId", J.s(node, "id"), "firstLevelName", J.s(node, "name"), "isThirdLevel", deep ? "1" : "0",
                    "bannerUrl", J.s(node, "picUrl"), "categoryType", J.s(node, "categoryType"),
                    "total", String.valueOf(items(c, storeId, p -> c.store.inCategory(p, code(node))).size()),
                    "secondLevelList", seconds));
        }
        // GoodsClassBean reads the first levels through setLeftBeen
        return J.o("firstLevelList", firsts, "leftBeen", firsts, "total", firsts.size());
    }

    /** ProSkuInfoBean: spec props, the path of spec values of each SKU and each SKU's price and stock. */
    private static JsonObject skuInfo(Store store, JsonObject product, Store.User user) {
        JsonArray props = new JsonArray();
        JsonArray specs = J.arr(product, "specInfo");
        for (int i = 0; i < specs.size(); i++) {
            JsonObject spec = specs.get(i).getAsJsonObject();
            JsonArray values = new JsonArray();
            JsonArray names = J.arr(spec, "specValues");
            for (int j = 0; j < names.size(); j++) {
                values.add(J.o("valueId", String.valueOf(j + 1), "valueName", names.get(j).getAsString(), "picUrl", ""));
            }
            props.add(J.o("propId", String.valueOf(i + 1), "propName", J.s(spec, "specName"), "values", values));
        }
        JsonArray paths = new JsonArray();
        JsonArray infos = new JsonArray();
        for (Store.Sku sku : store.skusOf(product)) {
            List<String> path = new ArrayList<>();
            for (JsonElement e : J.arr(sku.record, "specNameValues")) {
                JsonObject pair = e.getAsJsonObject();
                for (int i = 0; i < specs.size(); i++) {
                    JsonObject spec = specs.get(i).getAsJsonObject();
                    JsonArray names = J.arr(spec, "specValues");
                    for (int j = 0; j < names.size(); j++) {
                        if (J.s(spec, "specName").equals(J.s(pair, "specName")) && names.get(j).getAsString().equals(J.s(pair, "specValue"))) {
                            path.add((i + 1) + ":" + (j + 1));
                        }
                    }
                }
            }
            paths.add(J.o("ppath", String.join(";", path), "skuId", String.valueOf(sku.commodityId)));
            int limit = J.i(product, 0, "limitBuyNum");
            infos.add(J.o("skuId", String.valueOf(sku.commodityId), "quantity", String.valueOf(sku.stock),
                    "price", J.yuan(sku.sourceCents()), "memberPrice", J.yuan(sku.priceCents()),
                    "limitQuantity", limit > 0 ? String.valueOf(limit) : "", "levelName", J.s(store.memberLevel(user), "name"),
                    "isPromotion", "0", "picUrl", sku.picUrl(), "groupPrice", ""));
        }
        return J.o("skuProps", props, "ppathIdMap", paths, "itemInfoList", infos);
    }

    /** ProDetailBean: the product in the store asked for, its SKUs, nearby stores and coupons. */
    private Object detail(Call c) {
        Store store = c.store;
        JsonObject product = product(c);
        int storeId = c.storeId();
        Store.User user = c.userOrNull();
        JsonObject detail = item(store, product, storeId, user);
        JsonObject s = store.store(String.valueOf(storeId));
        long low = Long.MAX_VALUE;
        long high = 0;
        for (Store.Sku sku : store.skusOf(product)) {
            low = Math.min(low, sku.sourceCents());
            high = Math.max(high, sku.sourceCents());
        }
        JsonArray nearby = new JsonArray();
        for (JsonObject one : store.stores.values()) {
            if (store.soldIn(product, store.storeId(one))) {
                JsonObject b = storeBean(c, one);
                nearby.add(J.o("storeId", store.storeId(one), "storeName", J.s(one, "name"), "address", J.s(one, "address"),
                        "lat", J.toDouble(J.s(one, "lat")), "lng", J.toDouble(J.s(one, "lng")), "distance", J.s(b, "distance"),
                        "telephone", J.s(one, "contactTel")));
            }
        }
        JsonArray coupons = new JsonArray();
        for (JsonObject t : store.couponTemplates.values()) {
            if (!J.b(t, false, "sendOnPay") && store.couponAppliesTo(t, store.firstSku(product), storeId)) {
                coupons.add(cashCoupon(t));
            }
        }
        int stock = stock(store, product);
        detail.addProperty("price", low == high ? J.yuan(low) : J.yuan(low) + "~" + J.yuan(high));
        detail.add("picsPathList", J.arr(product, "commodityPicUrls"));
        detail.addProperty("saleNum", J.s(product, "soldNum"));
        detail.addProperty("proStatus", stock > 0 ? "" : "2");
        detail.addProperty("hasLike", J.s(detail, "hasLike"));
        detail.addProperty("levelName", J.s(store.memberLevel(user), "name"));
        detail.addProperty("sellPointTips", J.s(product, "salePoint"));
        detail.addProperty("serverTime", Store.now());
        detail.addProperty("storeId", storeId);
        detail.addProperty("storeNo", J.s(s, "storeNo"));
        detail.addProperty("storeName", J.s(s, "name"));
        detail.addProperty("storeLogo", J.s(s, "storeUrl"));
        detail.add("storeList", nearby);
        detail.addProperty("totalStoreCount", String.valueOf(nearby.size()));
        detail.add("couponList", coupons);
        detail.addProperty("description", J.s(product, "description"));
        detail.addProperty("limitBuyNum", J.i(product, 0, "limitBuyNum"));
        // the product's brand (the data file's brands) and its goods sold in the store (none for a product of no brand)
        int brandId = J.i(product, 0, "brandId");
        detail.addProperty("brandId", brandId);
        detail.addProperty("brandName", J.s(brand(store, brandId), "brandName"));
        detail.addProperty("brandLogo", J.s(brand(store, brandId), "brandLogo"));
        detail.addProperty("brandItemNum", String.valueOf(brandId == 0 ? 0 : store.products.values().stream()
                .filter(p -> store.soldIn(p, storeId) && J.i(p, 0, "brandId") == brandId).count()));
        // 商家: the product's supplier (the data file's suppliers)
        for (JsonElement e : J.arr(store.data, "suppliers")) {
            if (J.s(e.getAsJsonObject(), "supplierId").equals(J.s(product, "supplierId"))) {
                detail.addProperty("supplierId", J.s(product, "supplierId"));
                detail.addProperty("supplierName", J.s(e.getAsJsonObject(), "name"));
                detail.addProperty("isShowSupplierZone", 1);
            }
        }
        // 服务说明: the shop's service tips (settings.serviceTips)
        JsonArray tips = new JsonArray();
        for (JsonElement e : J.arr(store.settings, "serviceTips")) {
            tips.add(J.o("itemServiceTtile", J.s(e.getAsJsonObject(), "title"), "itemServiceContent", J.s(e.getAsJsonObject(), "content")));
        }
        detail.add("itemServiceTipsList", tips);
        // the running flash sale, discount or new-customer price a piece is sold at (Marketings.price): its countdown to its
        // end, which opens its page
        Orders.Line priced = Marketings.price(store, user, List.of(new Orders.Line(store.firstSku(product), storeId, 1, ""))).get(0);
        if (priced.promotion != null && priced.promoted > 0) {
            detail.addProperty("isPromotion", 1);
            detail.addProperty("isPromotionPage", 1);
            detail.addProperty("promotionId", J.s(priced.promotion, "promotionId"));
            detail.addProperty("promotionStatus", 2);
            detail.addProperty("promotionEndTime", J.s(priced.promotion, "endTime"));
        }
        // 配送方式: the store's ways (同城配送 with its deliveryConfig, 到店自提 with its selfPickConfig); 包邮地区: where its
        // delivery is free from deliveryFreeAmount (deliveryConfig.freeShippingRegions)
        JsonArray ways = new JsonArray();
        if (s.has("deliveryConfig")) {
            ways.add(J.o("deliveryBusinessType", "2", "deliveryTypeName", "同城配送"));
        }
        if (s.has("selfPickConfig")) {
            ways.add(J.o("deliveryBusinessType", "3", "deliveryTypeName", "到店自提"));
        }
        detail.add("deliveryTypeList", ways);
        JsonObject delivery = J.obj(s, "deliveryConfig");
        if (J.arr(delivery, "freeShippingRegions").size() > 0 && J.cents(J.s(delivery, "deliveryFreeAmount")) > 0) {
            detail.addProperty("isFreeShipping", 1);
            detail.addProperty("freeShippingTips", "满" + plainYuan(J.s(delivery, "deliveryFreeAmount")) + "元包邮");
            detail.add("freeShippingRegionList", J.arr(delivery, "freeShippingRegions"));
        }
        for (Map.Entry<String, JsonElement> e : skuInfo(store, product, user).entrySet()) {
            detail.add(e.getKey(), e.getValue());
        }
        return detail;
    }

    // ---------------------------------------------------------------- promotion lists

    private void promotions() {
        on(c -> page(sorted(items(c, c.storeId(), p -> true), "saleNum", false), c.pageIndex(), c.pageSize(), "hotSaleProductList"),
                "getHotSaleProducts");
        on(c -> page(sorted(items(c, c.storeId(), p -> true), "localItemId", false), c.pageIndex(), c.pageSize(), "localItemsList"),
                "getNewArrivalItems");
        // special sale: the products sold below their original price
        on(c -> page(items(c, c.storeId(), p -> c.store.firstSku(p).priceCents() < c.store.firstSku(p).sourceCents()),
                c.pageIndex(), c.pageSize(), "localItemsList"), "getSpecialSales");
        on(c -> {
            JsonObject node = category(c.store, c.p("ModularId"));
            JsonObject answer = page(sorted(items(c, c.storeId(), p -> c.store.inCategory(p, code(node))), "saleNum", false),
                    c.pageIndex(), c.pageSize(), "modularItemList");
            answer.addProperty("modularTitle", node == null ? "全部商品" : J.s(node, "name"));
            answer.addProperty("modularBannerUrl", node == null ? "" : J.s(node, "picUrl"));
            answer.addProperty("advertisementHeight", 0);
            return answer;
        }, "getModularItems");
        // the data file's promotions: a full reduction by id, with the goods it covers
        on(c -> {
            JsonObject promotion = promotion(c, c.p("FullReduceId"));
            JsonArray ids = J.arr(promotion, "channelCommodityIds");
            return J.o("fullReduceName", J.s(promotion, "name", "title"), "fullReduceStatus", 2, "fullReduceStatusInfo", "",
                    "serverTime", Store.now(), "endTime", J.s(promotion, "endTime"), "picUrl", "", "businessLogo", "",
                    "fullReduceTipsList", new JsonArray(),
                    "itemList", J.a(items(c, c.storeId(), p -> ids.contains(p.get("channelCommodityId")))));
        }, "getFullReduceGoods");
        // the goods of the buy-gifts promotions (promotionType 7) running in the store, under their names
        on(c -> {
            JsonObject running = (JsonObject) c.live("POST", "api/marketings/app/promotion/title/list", null,
                    "storeId", String.valueOf(c.storeId()), "type", "7");
            JsonArray ids = new JsonArray();
            List<String> names = new ArrayList<>();
            for (JsonElement e : J.arr(running, "list")) {
                ids.addAll(J.arr(e.getAsJsonObject(), "channelCommodityIds"));
                names.add(J.s(e.getAsJsonObject(), "name"));
            }
            JsonObject answer = page(items(c, c.storeId(), p -> ids.contains(p.get("channelCommodityId"))),
                    c.pageIndex(), c.pageSize(), "itemList");
            answer.addProperty("giftTitle", String.join("、", names));
            answer.addProperty("adPicUrl", "");
            return answer;
        }, "getGiftPromotionList");
        // the data file's country pavilions (countries): the products of one origin sold in the store
        on(c -> {
            for (JsonElement e : J.arr(c.store.data, "countries")) {
                JsonObject country = e.getAsJsonObject();
                if (J.s(country, "countryId").equals(c.p("CountryId"))) {
                    JsonArray ids = J.arr(country, "channelCommodityIds");
                    JsonObject answer = page(items(c, c.storeId(), p -> ids.contains(p.get("channelCommodityId"))),
                            c.pageIndex(), c.pageSize(), "countryItemList");
                    answer.addProperty("countryTitle", J.s(country, "countryTitle"));
                    answer.addProperty("countryPicUrl", J.s(country, "picUrl"));
                    return answer;
                }
            }
            throw Refusal.notFound("国家馆不存在");
        }, "getCountryItems");
        // the shop runs no group buying
        on(c -> page(new ArrayList<>(), c.pageIndex(), c.pageSize(), "groupList"), "getGroupOnList");
    }

    private static JsonObject promotion(Call c, String id) {
        for (JsonElement e : J.arr(c.store.data, "promotions")) {
            JsonObject promotion = e.getAsJsonObject();
            if (J.s(promotion, "promotionId", "id").equals(id)) {
                return promotion;
            }
        }
        throw Refusal.notFound("活动不存在或已结束");
    }

    // ---------------------------------------------------------------- orders

    private static final String[] STATUS = {"", "待付款", "已取消", "待发货", "", "待收货", "已完成"};

    private static Store.Order order(Call c) {
        Store.User user = c.user();
        String id = c.p("TradeId", "OrderNo", "OrderId");
        for (Store.Order order : c.store.orders.values()) {
            if (order.customerId == user.customerId && (order.orderNo.equals(id) || String.valueOf(order.orderId).equals(id))) {
                return order;
            }
        }
        throw Refusal.notFound("订单不存在");
    }

    /** OrderBean of an order. */
    private static JsonObject orderBean(Store store, Store.Order order) {
        JsonObject s = store.store(String.valueOf(order.storeId));
        JsonObject a = order.address == null ? new JsonObject() : order.address;
        JsonObject cancelled = cancelRefund(store, order);
        JsonArray goods = new JsonArray();
        int count = 0;
        for (JsonObject item : order.items) {
            Store.Sku sku = store.skus.get(J.i(item, 0, "commodityId"));
            goods.add(J.o("localItemId", sku == null ? "" : String.valueOf(sku.channelCommodityId()), "title", J.s(item, "name"),
                    "picUrl", J.s(item, "picUrl"), "sku", J.s(item, "specDesc"), "price", J.s(item, "finalPrice"),
                    "num", J.i(item, 0, "count")));
            count += J.i(item, 0, "count");
        }
        return J.o("tid", order.orderNo, "taobaoTradeId", order.orderNo, "orderId", order.orderId,
                "customerId", String.valueOf(order.customerId), "orderStatus", String.valueOf(order.status),
                "status", order.status < STATUS.length ? STATUS[order.status] : "", "createDate", order.createTime,
                "serverTime", Store.now(), "endPayTime", order.status == 1 ? Store.time(order.expireAt) : "",
                "payment", J.yuan(order.payCents), "productAmount", J.yuan(order.goodsCents),
                "transportAmount", J.yuan(order.freightCents), "couponValue", J.yuan(order.couponCents),
                "totalItemNum", String.valueOf(count), "buyerMessage", order.remark, "cancleRemark", order.cancelReason,
                "receiverName", J.s(a, "receiverName", "name", "contactName"), "receiverMobile", J.s(a, "receiverPhone", "phone", "mobile"),
                "receiverAddress", J.s(a, "address", "detailAddress", "receiverAddress"), "storeId", String.valueOf(order.storeId),
                "storeName", J.s(s, "name"), "storeAddress", J.s(s, "address"), "storeTelephone", J.s(s, "contactTel"),
                "latitude", J.toDouble(J.s(s, "lat")), "longitude", J.toDouble(J.s(s, "lng")),
                "customerSevicePhone", J.s(store.settings, "serviceTel"), "expressNo", Orders.expressNo(store, order),
                "expressName", Orders.expressNo(store, order).isEmpty() ? "" : J.s(Orders.expressCompany(store), "name"),
                "refundStatus", cancelled != null ? 3 : refunding(store, order) ? 0 : -1, "moneyId", moneyId(store, order, cancelled),
                "deliveryType", order.deliveryType, "isStorePicked", order.deliveryType == 3 ? 1 : 0,
                "storePickedUpCode", pickUpCode(order), "payTime", order.payTime, "itemList", goods);
    }

    /** The code a pick-up order (delivery type 3) is collected with at the store: its number. */
    private static String pickUpCode(Store.Order order) {
        return order.deliveryType == 3 ? order.orderNo : "";
    }

    /**
     * A refund's id (moneyId, MoneyId) is its record's: an after-sales request's orderBackId, or for a paid order
     * cancelled the number of the balance record its payment went back by (store ids never repeat). That refund as an
     * after-sales record, finished (3); null when the order has none.
     */
    private static JsonObject cancelRefund(Store store, Store.Order order) {
        Store.User user = store.userById(order.customerId);
        for (JsonObject record : user == null ? new ArrayList<JsonObject>() : user.balanceLog) {
            if (order.orderNo.equals(J.s(record, "orderNo")) && "4".equals(J.s(record, "type"))) {
                JsonObject refund = J.o("orderBackId", J.s(record, "balanceTradeNo").substring(1), "orderNo", order.orderNo,
                        "backType", 1, "status", 3, "refundFee", J.yuan(J.l(record, 0, "amountCents")), "createTime", J.s(record, "tradeTime"),
                        "orderBackReason", order.cancelReason, "refundAccount", "账户余额");
                refund.addProperty("customerId", order.customerId);
                return refund;
            }
        }
        return null;
    }

    /** The order's refund id: its cancel refund's, else its latest refund request's (backType 1) not withdrawn; "" when none. */
    private static String moneyId(Store store, Store.Order order, JsonObject cancelled) {
        if (cancelled != null) {
            return J.s(cancelled, "orderBackId");
        }
        String id = "";
        for (JsonObject r : store.refunds.values()) {
            if (J.s(r, "orderNo").equals(order.orderNo) && J.i(r, 0, "backType") == 1 && J.i(r, 0, "status") != 12) {
                id = J.s(r, "orderBackId");
            }
        }
        return id;
    }

    /** Whether an after-sales request of the order is open (asked for and not withdrawn). */
    private static boolean refunding(Store store, Store.Order order) {
        for (JsonObject r : store.refunds.values()) {
            if (J.s(r, "orderNo").equals(order.orderNo) && J.i(r, 0, "status") != 12) {
                return true;
            }
        }
        return false;
    }

    private void orders() {
        on(c -> {
            Store.User user = c.user();
            int tab = c.pi(0, "OrderStatus");
            int[] wanted = {0, 1, 3, 5, 6};
            String only = c.p("TradeId");
            List<JsonObject> list = new ArrayList<>();
            for (Store.Order order : c.store.orders.values()) {
                if (order.customerId != user.customerId || order.hidden) {
                    continue;
                }
                Orders.expire(c.store, order);
                Orders.ship(c.store, order);
                if ((tab <= 0 || tab >= wanted.length || order.status == wanted[tab])
                        && (only.isEmpty() || order.orderNo.equals(only))) {
                    list.add(0, orderBean(c.store, order));
                }
            }
            return page(list, c.pageIndex(), c.pageSize(), "orderList");
        }, "getOrderList");
        on(c -> {
            Store.Order order = order(c);
            Orders.expire(c.store, order);
            Orders.ship(c.store, order);
            JsonObject bean = orderBean(c.store, order);
            bean.add("orderList", J.a(J.copy(bean)));
            bean.add("expressList", new JsonArray());
            return bean;
        }, "getOrderDetail");
        on(c -> c.live("POST", "api/orders/app/orders/" + order(c).orderNo + "/cancel", null), "cancelOrder");
        on(c -> c.live("POST", "api/orders/app/orders/" + order(c).orderNo, null), "confirmReceipt");
        on(c -> {
            Store.Order order = order(c);
            return J.o("orderStatus", order.status, "orderNo", order.orderNo);
        }, "queryTradeStatus");
        // a payment result is shown only for a paid order: no third party confirms payments here
        on(c -> {
            Store.User user = c.user();
            String no = c.p("OrderNo");
            for (Store.Order order : c.store.orders.values()) {
                if (order.customerId == user.customerId && (order.orderNo.equals(no) || String.valueOf(order.orderId).equals(no))) {
                    if (order.status == 2 && !order.payTime.isEmpty()) {
                        // paid, then cancelled: code 002 with the refund (moneyId: its id, as getRefundMoneyDetail finds it)
                        throw new Refusal("002", "订单已取消，已支付的金额将退款", J.o("orderId", order.orderId,
                                "moneyId", J.toInt(J.s(cancelRefund(c.store, order), "orderBackId"), 0),
                                "refundMoney", J.toDouble(J.yuan(order.payCents))));
                    }
                    if (order.status == 1 || order.status == 2) {
                        throw new Refusal("001", order.status == 1 ? "订单尚未支付" : "订单已取消");
                    }
                    return J.o("orderId", String.valueOf(order.orderId), "orderNo", order.orderNo, "storeId", String.valueOf(order.storeId),
                            "payment", J.toDouble(J.yuan(order.payCents)), "pointNum", String.valueOf(order.pointsAwarded),
                            "storePickedUpCode", pickUpCode(order), "isGift", 0,
                            "groupItemList", new JsonArray(), "groupEndTime", "", "serverTime", Store.now(),
                            "isCashOnDelivery", 0, "isCityDelivery", order.deliveryType == 2 ? 1 : 0);
                }
            }
            throw Refusal.notFound("订单不存在");
        }, "getPayResult");
        on(c -> {
            Store.Order order = order(c);
            boolean balance = order.payChannel.contains("BALANCE");
            JsonObject refund = refund(c, c.p("GoodsOrMoneyId"), false);
            JsonObject answer = J.o("isEnableReturnBack", balance ? 1 : 0, "accountType", balance ? 0 : 1,
                    "accountAmount", balance ? J.toDouble(J.yuan(order.payCents)) : 0, "extraAmount", 0,
                    "refundMoney", J.toDouble(J.yuan(order.payCents)),
                    "refundMethodTips", balance ? "退回账户余额" : "原路退回", "retundByAccountAmountTips", "", "receiveAccountMoneyTips", "");
            if (refund != null) {
                for (String key : new String[]{"alipayAccount", "alipayRealName", "bankName", "bankRealName", "bankCardNo"}) {
                    answer.addProperty(key, J.s(refund, key));
                }
            }
            return answer;
        }, "getRefundAccount");
        on(c -> {
            c.user();
            JsonObject refund = refund(c, c.p("GoodsOrMoneyId"), true);
            boolean bank = "2".equals(c.p("AccountType"));
            J.put(refund, bank ? "bankCardNo" : "alipayAccount", c.p("Account"));
            J.put(refund, bank ? "bankRealName" : "alipayRealName", c.p("RealName"));
            J.put(refund, "bankName", c.p("BankName"));
            return "修改成功";
        }, "modifyRefundAccount");
        on(c -> {
            Store.User user = c.user();
            String only = c.p("TradeId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : c.store.refunds.values()) {
                if (J.i(r, 0, "customerId") == user.customerId && (only.isEmpty() || J.s(r, "orderNo").equals(only))) {
                    list.add(0, refundBean(r));
                }
            }
            return page(list, c.pageIndex(), c.pageSize(), "refundList");
        }, "getRefundList");
        on(c -> refundBean(refund(c, c.p("MoneyId", "ReturnGoodsId"), true)), "getRefundMoneyDetail", "getReturnGoodsDetail");
        on(c -> {
            Store.Order order = order(c);
            JsonArray traces = new JsonArray();
            if (!order.payTime.isEmpty()) {
                traces.add(J.o("time", order.payTime, "context", "订单已支付，门店备货中"));
            }
            if (order.status == 5 || order.status == 6) {
                traces.add(J.o("time", Store.now(), "context", order.status == 6 ? "已签收" : "门店已发货"));
            }
            JsonObject bean = orderBean(c.store, order);
            return J.o("logisticsStatus", order.status < STATUS.length ? STATUS[order.status] : "", "expressName",
                    order.deliveryType == 2 ? "门店配送" : J.s(bean, "expressName"), "expressNo", J.s(bean, "expressNo"), "traceList", traces);
        }, "getOrderLogistics");
        on(c -> {
            Store.User user = c.user();
            List<JsonObject> list = new ArrayList<>();
            for (Store.Order order : c.store.orders.values()) {
                if (order.customerId == user.customerId && order.status == 6) {
                    for (JsonObject item : order.items) {
                        Store.Sku sku = c.store.skus.get(J.i(item, 0, "commodityId"));
                        list.add(J.o("orderNo", order.orderNo, "picUrl", J.s(item, "picUrl"), "title", J.s(item, "name"),
                                "skuName", J.s(item, "specDesc"), "isEvaluate", c.store.reviewed(order) ? 1 : 0,
                                "localItemId", sku == null ? 0 : sku.channelCommodityId()));
                    }
                }
            }
            return page(list, c.pageIndex(), c.pageSize(), "itemList");
        }, "getWaitEvaluateList");
        // gift orders: the data file's giftOrders of the customer (by phone), GiftType 1 to friends,
        // 2 from friends, 3 to myself; the live checkout makes none
        on(c -> {
            Store.User user = c.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : J.arr(c.store.data, "giftOrders")) {
                JsonObject gift = e.getAsJsonObject();
                if (J.s(gift, "phone").equals(user.phone) && J.s(gift, "giftType").equals(c.p("GiftType"))) {
                    list.add(giftBean(c, gift));
                }
            }
            return page(list, c.pageIndex(), c.pageSize(), "orderList");
        }, "getGiftOrderList");
        on(c -> {
            Store.User user = c.user();
            for (JsonElement e : J.arr(c.store.data, "giftOrders")) {
                JsonObject gift = e.getAsJsonObject();
                if (J.s(gift, "phone").equals(user.phone) && J.s(gift, "tradeId").equals(c.p("TradeId"))) {
                    return giftBean(c, gift);
                }
            }
            throw Refusal.notFound("送礼订单不存在");
        }, "getGiftOrderDetail");
    }

    /** SendGiftBean / GiftOrderDetailModel of a gift order: its product in its store, the friends who took it. */
    private static JsonObject giftBean(Call c, JsonObject gift) {
        JsonObject product = c.store.products.get(J.i(gift, 0, "channelCommodityId"));
        Store.Sku sku = c.store.firstSku(product);
        JsonObject s = c.store.store(J.s(gift, "storeId"));
        int num = J.i(gift, 1, "num");
        JsonArray received = new JsonArray();
        for (JsonElement e : J.arr(gift, "receivers")) {
            JsonObject r = e.getAsJsonObject();
            received.add(J.o("recivedName", J.s(r, "name"), "recivedAvatarUrl", "", "title", sku.name(),
                    "picUrl", J.s(product, "commodityUrl"), "price", J.yuan(sku.priceCents())));
        }
        String created = daysAgo(gift);
        return J.o("tradeId", J.s(gift, "tradeId"), "tradeNo", J.s(gift, "tradeId"), "businessItemId", J.s(product, "channelCommodityId"),
                "storeId", String.valueOf(c.store.storeId(s)), "title", sku.name(), "picUrl", J.s(product, "commodityUrl"),
                "price", J.yuan(sku.priceCents()), "num", String.valueOf(num), "recivedNum", String.valueOf(received.size()),
                "waitNum", String.valueOf(num - received.size()), "integral", "0", "totalFee", J.yuan(sku.priceCents() * num),
                "createdStr", created, "payTimeStr", created, "sengTimeStr", "", "reciveTimeStr", "",
                "reciveName", J.s(gift, "receiverName"), "recivePhone", J.s(gift, "receiverPhone"), "reciveAddress", J.s(gift, "receiverAddress"),
                "giftSendPeople", J.s(gift, "fromName"), "giftRemark", J.s(gift, "remark"),
                "servicePhone", J.s(s, "contactTel"), "serviceTime", J.s(s, "businessStartTime") + "-" + J.s(s, "businessEndTime"),
                "recivedList", received);
    }

    /** An after-sales record of the customer (the live API's), by its id or number; null when absent and not required. */
    private static JsonObject refund(Call c, String id, boolean required) {
        Store.User user = c.user();
        for (JsonObject r : c.store.refunds.values()) {
            if (J.i(r, 0, "customerId") == user.customerId && !id.isEmpty()
                    && (J.s(r, "orderBackId").equals(id) || J.s(r, "orderBackNo").equals(id))) {
                return r;
            }
        }
        for (Store.Order order : c.store.orders.values()) {
            JsonObject r = order.customerId == user.customerId ? cancelRefund(c.store, order) : null;
            if (r != null && J.s(r, "orderBackId").equals(id)) {
                return r;
            }
        }
        if (required) {
            throw Refusal.notFound("售后记录不存在");
        }
        return null;
    }

    private static JsonObject refundBean(JsonObject r) {
        String[] names = {"待审核", "已同意", "已拒绝", "已完成", "已取消"};
        int status = J.i(r, 0, "status");
        String statusName = status >= 0 && status < names.length ? names[status] : String.valueOf(status);
        JsonArray goods = J.arr(r, "orderBackCommodityList");
        JsonObject first = goods.size() > 0 ? goods.get(0).getAsJsonObject() : new JsonObject();
        return J.o("refundId", J.s(r, "orderBackId"), "refundType", J.i(r, 1, "backType"), "tradeId", J.s(r, "orderNo"),
                "refundAmount", J.s(r, "refundFee"), "refundReason", J.s(r, "orderBackReason", "backReason"),
                "refundRemark", J.s(r, "remark"), "created", J.s(r, "createTime"), "refundStatusName", statusName,
                "returnStatusName", statusName, "refundAccount", J.s(r, "refundAccount", "alipayAccount", "bankCardNo"),
                "title", J.s(first, "commodityName", "name"), "returnNum", J.s(first, "count", "num"),
                "returnReason", J.s(r, "orderBackReason", "backReason"), "returnAddress", J.s(r, "address"));
    }

    // ---------------------------------------------------------------- coupons

    private void coupons() {
        on(c -> {
            Store.User user = c.user();
            Coupons.expire(user, c.store);
            int status = c.pi(0, "CouponStatus");
            List<JsonObject> list = new ArrayList<>();
            for (Store.UserCoupon held : user.coupons) {
                if (held.status == status) {
                    list.add(heldCoupon(c.store, held));
                }
            }
            return page(list, c.pageIndex(), c.pageSize(), "couponList");
        }, "getMyCouponList");
        on(c -> {
            Store.UserCoupon held = held(c, c.p("RecordId"));
            JsonObject t = c.store.couponTemplate(held.couponId);
            JsonObject bean = heldCoupon(c.store, held);
            List<JsonObject> stores = storeBeans(c, s -> Coupons.offeredIn(t, c.store.storeId(s)));
            bean.addProperty("couponMemo", J.s(t, "remark"));
            bean.addProperty("title", J.s(t, "couponName"));
            bean.addProperty("subTitle", "满" + J.s(t, "requiredMoney") + "元可用");
            // The page's 优惠券 line is subTitle less 可用, 减, couponValue and 元: a discount or free-delivery coupon reads what it
            // takes off, then the most it takes (满20享9折，最多减20元; 免配送费，最多减5元), or a discount with no cap what it takes off each 10元;
            // a free-delivery coupon with no amount the delivery fee it takes off, the base freight of the first store listed.
            int type = J.i(t, 1, "type");
            if (type >= 3) {
                String most = J.s(t, type == 3 ? "maxRelief" : "discountMoney");
                if (type == 4 && J.cents(most) == 0) {
                    most = J.s(J.obj(c.store.store(stores.isEmpty() ? "" : J.s(stores.get(0), "storeId")), "deliveryConfig"), "baseFreight");
                }
                boolean capped = type == 4 || J.cents(most) > 0;
                bean.addProperty("subTitle", J.s(bean, "couponTitle") + (capped ? "，最多可用" : "，每10元可用"));
                bean.addProperty("couponValue", plainYuan(capped ? most : J.yuan(1000 - J.cents(J.s(t, "discount")))));
            }
            bean.addProperty("startTime", Coupons.validityStart(t, held));
            bean.addProperty("useCouponTerminalTips", J.i(bean, 1, "useCouponTerminal") == 0 ? "线下门店可用" : "线上商城可用");
            bean.addProperty("useRangeTips", J.s(t, "remark"));
            bean.addProperty("totalStoreNum", stores.size());
            bean.add("storeList", J.a(stores));
            bean.addProperty("isApplicableItem", J.arr(t, "channelCommodityIds").size() > 0 || !J.s(t, "categoryCode").isEmpty() ? "1" : "0");
            if (t.has("welfare")) {
                // a 福利券 reads what it takes off (its subTitle and 元), and in its row (已有x/y人领取福利，每次增值z元) those
                // besides the holder who took it (as getCouponReceiveList lists them), at most the shares its welfare allows
                JsonObject welfare = J.obj(t, "welfare");
                bean.addProperty("subTitle", J.s(bean, "couponTitle").replaceFirst("元$", ""));
                bean.addProperty("alreadyIncrementCoupon", String.valueOf(Math.min(receivers(c, held).size(), J.i(welfare, 0, "shareLimit"))));
                bean.addProperty("totalIncrementCoupon", J.s(welfare, "shareLimit"));
                bean.addProperty("shareAddValue", J.s(welfare, "shareAddValue"));
            }
            return bean;
        }, "getCouponDetail");
        on(c -> {
            String code = held(c, c.p("CouponCode")).couponNo;
            return J.o("couponCode", code,
                    "barCodeUrl", Supports.codePicture(c.store, code, com.google.zxing.BarcodeFormat.CODE_128, 600, 160),
                    "qrCodeUrl", Supports.codePicture(c.store, code, com.google.zxing.BarcodeFormat.QR_CODE, 400, 400));
        }, "getCouponQrCode");
        on(c -> {
            JsonObject t = c.store.couponTemplate(c.pi(0, "CouponId"));
            if (t == null) {
                throw Refusal.notFound("优惠券不存在");
            }
            return page(storeBeans(c, s -> Coupons.offeredIn(t, c.store.storeId(s))), c.pageIndex(), c.pageSize(), "storeList");
        }, "getVoucherApplyStores");
        on(c -> {
            return page(receivers(c, held(c, c.p("RecordId"))), c.pageIndex(), c.pageSize(), "receiveList");
        }, "getCouponReceiveList");
        // 抢福利: the store's 福利券 (the coupons with a welfare record), each with how many are left to give
        on(c -> {
            int storeId = c.storeId();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : c.store.couponTemplates.values()) {
                if (!t.has("welfare") || J.b(t, false, "sendOnPay")
                        || J.arr(t, "storeIds").size() > 0 && !J.arr(t, "storeIds").toString().contains(String.valueOf(storeId))) {
                    continue;
                }
                int given = 0;
                for (Store.User one : c.store.usersByPhone.values()) {
                    for (Store.UserCoupon held : one.coupons) {
                        given += held.couponId == J.i(t, 0, "couponId") ? 1 : 0;
                    }
                }
                JsonObject bean = cashCoupon(t);
                bean.addProperty("surplusNum", String.valueOf(Math.max(0, J.i(t, 0, "num") - given)));
                list.add(bean);
            }
            return page(list, c.pageIndex(), c.pageSize(), "couponList");
        }, "getWelfareCouponList");
        on(c -> {
            c.user();
            return c.live("POST", "api/coupons/app/receive/coupon", J.o("couponId", c.p("CouponId")));
        }, "receiveCoupon");
        // the products a coupon (CouponId) or a held coupon (RecordId) applies to
        on(c -> {
            JsonObject t;
            if (!c.p("CouponId").isEmpty()) {
                t = c.store.couponTemplate(c.pi(0, "CouponId"));
            } else {
                t = c.store.couponTemplate(held(c, c.p("RecordId")).couponId);
            }
            if (t == null) {
                throw Refusal.notFound("优惠券不存在");
            }
            int storeId = c.storeId();
            List<JsonObject> list = items(c, storeId, p -> c.store.couponAppliesTo(t, c.store.firstSku(p), storeId));
            JsonObject answer = page(list, c.pageIndex(), c.pageSize(), "items", "productList");
            answer.addProperty("couponTip", J.s(t, "remark"));
            return answer;
        }, "getCouponApplyItems", "getCouponGoodsList");
    }

    private static Store.UserCoupon held(Call c, String no) {
        Store.User user = c.user();
        for (Store.UserCoupon held : user.coupons) {
            if (held.couponNo.equals(no) || String.valueOf(recordId(held)).equals(no)) {
                return held;
            }
        }
        throw Refusal.notFound("优惠券不存在");
    }

    /** Who took the coupon the customer holds (mine), besides the customer: one row for each of their coupons of it. */
    private static List<JsonObject> receivers(Call c, Store.UserCoupon mine) {
        List<JsonObject> list = new ArrayList<>();
        for (Store.User one : c.store.usersByPhone.values()) {
            for (Store.UserCoupon held : one.coupons) {
                if (held.couponId == mine.couponId && one != c.user()) {
                    list.add(J.o("nick", one.nickName, "logoUrl", one.avatarUrl, "receiveTime", held.receiveTime));
                }
            }
        }
        return list;
    }

    /** The number of a held coupon (its couponNo "CD" + number), which the old screens send as RecordId. */
    private static int recordId(Store.UserCoupon held) {
        return J.toInt(held.couponNo.replaceAll("\\D", ""), 0);
    }

    private static JsonObject heldCoupon(Store store, Store.UserCoupon held) {
        JsonObject t = store.couponTemplate(held.couponId);
        JsonObject bean = cashCoupon(t);
        bean.addProperty("recordId", recordId(held));
        bean.addProperty("couponCode", held.couponNo);
        bean.addProperty("couponStatus", held.status);
        bean.addProperty("endTime", Coupons.validityEnd(t, held));
        // The old terminal: 0 in store, 1 online (2 both); the record's couponUseType is 1 online, 2 at a store's till.
        bean.addProperty("useCouponTerminal", J.i(t, 1, "couponUseType") == 2 ? 0 : 1);
        return bean;
    }

    // ---------------------------------------------------------------- wallet and points

    private void wallet() {
        on(c -> {
            Store.User user = c.user();
            JsonObject s = c.store.firstStore();
            return J.o("accountAmount", J.yuan(user.balanceCents), "businessName", J.s(s, "name"), "storeName", J.s(s, "name"),
                    "isOpenAccountBalancePwdPay", user.payPwdMd5.isEmpty() ? "0" : "1", "isOpenOnlineRecharge", "1",
                    "isOpenRechargeableCard", "1", "isOpenScanCodePay", "1");
        }, "getCustomerWallet");
        on(c -> {
            Store.User user = c.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject one : user.balanceLog) {
                list.add(J.o("title", J.s(one, "title"), "created", J.s(one, "tradeTime"),
                        "amount", J.yuan(J.l(one, 0, "amountCents")), "balance", J.s(one, "balance")));
            }
            return page(list, c.pageIndex(), c.pageSize(), "detailList");
        }, "getAccountDetailList");
        on(c -> {
            Store.User user = c.user();
            String type = c.p("Type");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject one : user.pointsLog) {
                if (type.isEmpty() || J.s(one, "integralType").equals(type)) {
                    list.add(J.o("title", J.s(one, "title"), "remark", J.s(one, "remark"), "created", J.s(one, "createTime"),
                            "integral", J.s(one, "changeIntegral")));
                }
            }
            return page(list, c.pageIndex(), c.pageSize(), "integralList");
        }, "getIntegralDetailList");
        on(c -> {
            Store.User user = c.user();
            return J.o("integral", String.valueOf(user.points), "isSignToday", user.signDays.contains(Store.today()) ? "1" : "0",
                    "continuousDays", String.valueOf(Balances.continuous(user)), "signPoint", J.s(c.store.settings, "signPoints"));
        }, "getIntegralInfo", "getSignInfo");
        on(c -> {
            c.user();
            JsonObject signed = (JsonObject) J.tree(c.live("POST", "api/balances/app/check-in/integral/" + J.s(c.store.firstStore(), "channelId"), null));
            signed.add("point", signed.get("integral"));
            return signed;
        }, "customerSignIn");
        on(c -> {
            JsonObject recharge = J.obj(c.store.settings, "recharge");
            JsonArray amounts = new JsonArray();
            for (JsonElement e : J.arr(recharge, "feedbackAmountRules")) {
                JsonObject rule = J.obj(e.getAsJsonObject(), "feedbackRule");
                amounts.add(J.o("amountMoney", J.s(e.getAsJsonObject(), "rechargeAmount"),
                        "presentAmountMoneyTips", J.s(rule, "BALANCE").isEmpty() ? "" : "送" + J.s(rule, "BALANCE") + "元",
                        "givingCoupleTips", J.s(rule, "INTEGRAL").isEmpty() ? "" : "送" + J.s(rule, "INTEGRAL") + "积分"));
            }
            c.user();
            return J.o("maxRechargeAmount", "5000", "onlineRechargeList", J.a(J.s(recharge, "remark")),
                    "supportPayMethodList", J.a(J.o("payMethod", "2", "title", "支付宝", "picUrl", ""),
                            J.o("payMethod", "1", "title", "微信支付", "picUrl", "")),
                    "onlineMoneyAmountList", amounts);
        }, "getOnlineRechargeInfo");
        // the live top-up order; it is paid through a third party, so it stays unpaid here
        on(c -> {
            long cents = J.cents(c.p("Amount"));
            JsonObject made = (JsonObject) J.tree(c.live("POST", "api/orders/app/orders/balance-account-recharge",
                    J.a(J.o("balanceAccountRecharge", J.o("amount", cents)))));
            return J.o("orderId", J.s(made, "orderNo"), "orderNo", J.s(made, "orderNo"), "orderPriceStr", J.s(made, "amount"),
                    "title", "余额充值", "num", "1", "show", "", "notifyUrl", "", "accountType", 0, "currency", "CNY");
        }, "submitOnlineRecharge");
        on(c -> {
            Store.User user = c.user();
            Store.Payment payment = c.store.payments.get(c.p("OrderId"));
            if (payment == null) {
                throw Refusal.notFound("充值订单不存在");
            }
            return J.o("status", "0", "rechargeOrderNo", payment.orderNo, "rechargeAmount", J.yuan(payment.amountCents),
                    "donationAmount", "0.00", "givingCoupleTips", "", "accountAmount", J.yuan(user.balanceCents),
                    "payTime", "", "payTypeTips", "未支付");
        }, "getOnlineRechargeResult");
        on(c -> {
            JsonObject code = (JsonObject) J.tree(c.live("GET", "api/balances/app/payCodeInfo/getPayCodeInfo", null));
            String payCode = J.s(code, "payCode");
            return J.o("payCode", payCode, "accountBalance", J.s(code, "balance"),
                    "barCodeUrl", Supports.codePicture(c.store, payCode, com.google.zxing.BarcodeFormat.CODE_128, 600, 160),
                    "qrCodeUrl", Supports.codePicture(c.store, payCode, com.google.zxing.BarcodeFormat.QR_CODE, 400, 400));
        }, "getCustomerPayCode");
        // no till scans pay codes here: a code stays waiting (0)
        on(c -> J.o("payCodeStatus", "0", "realPayOut", "0.00", "payCode", c.p("PayCode"), "customerId", c.user().customerId),
                "getPayCodeStatus");
        on(c -> {
            JsonObject used = (JsonObject) J.tree(c.live("POST", "api/balances/app/trade/recharge",
                    J.o("cardNo", c.p("CardNo"), "password", c.p("CardPassword"))));
            return J.o("rechargeAmount", J.s(used, "rechargeCardAmount"), "accountAmount", J.s(used, "balance"));
        }, "rechargeByCard");
    }
}
