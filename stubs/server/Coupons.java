/*
 * Part of the stand-in for the shop's server (see ShopServer): api/coupons/** — the coupons a
 * store gives out, claiming one, the customer's own coupons, coupons of decorated blocks and the
 * share reward.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Coupons {

    /** Fields of a template in the data file that are the server's own rules, not the app's. */
    private static final java.util.Set<String> INTERNAL = new java.util.HashSet<>(java.util.Arrays.asList(
            "storeIds", "channelCommodityIds", "categoryCode", "maxRelief", "newcomerOnly", "issueStartTime", "issueEndTime",
            "sendOnPay"));

    private Coupons() {
    }

    static void register(Router r) {
        r.get("api/coupons/app/coupon/info", Coupons::info);
        r.post("api/coupons/app/receive/coupon", Coupons::receive);
        r.post("api/coupons/app/getCanReceiveCouponList", Coupons::receivable);
        r.post("api/coupons/app/getCanReceiveAllCouponList", Coupons::receivablePage);
        r.post("api/coupons/app/getVipReceiveCoupons", Coupons::receivablePage);
        r.post("api/coupons/app/getCanReceiveNewCouponList", Coupons::newcomerCoupons);
        r.post("api/coupons/app/getCustomerCouponList", Coupons::mine);
        r.get("api/coupons/app/coupon/expire/remind", Coupons::remind);
        r.get("api/coupons/app/coupon-use-stores", Coupons::useStores);
        r.post("api/coupons/app/queryOrderSendCouponList", Coupons::sentForOrder);

        r.post("api/coupons/app/coupon/offline/info", Coupons::heldByDetailNo);
        r.post("api/coupons/app/coupon/use/store-commodity-info", Coupons::usableOn);
        r.post("api/coupons/app/coupon/decoration/infos/price", Coupons::decorationCoupons);
        r.post("api/coupons/app/coupon/decoration/infos", Coupons::decorationCouponStatus);
        r.post("api/coupons/app/getCouponListByCouponNo", Coupons::byCouponNos);
        r.get("api/coupons/app/coupon/share-reward/infos", Coupons::shareReward);
        // coupon packages (sold, or given after payment to share): the data file's couponPackages
        r.get("api/coupons/app/couponPackageInfo", Coupons::packageInfo);
        r.get("api/coupons/app/isCanBuyCouponPackageInfo", Coupons::canBuyPackage);
        r.get("api/coupons/app/coupon-package/{orderNo}", req -> {
            req.user();
            throw Refusal.notFound("该订单没有可分享的红包");
        });
        r.post("api/coupons/app/generate/coupon-package", req -> {
            req.user();
            throw Refusal.notFound("暂无可分享的红包活动");
        });
    }

    // ---------------------------------------------------------------- shared

    static JsonObject template(Req req, String couponNoOrId) {
        for (JsonObject template : req.store.couponTemplates.values()) {
            if (J.s(template, "couponNo").equals(couponNoOrId) || J.s(template, "couponId").equals(couponNoOrId)) {
                return template;
            }
        }
        throw Refusal.notFound("优惠券不存在: " + couponNoOrId);
    }

    private static int held(Store.User user, int couponId) {
        int count = 0;
        if (user != null) {
            for (Store.UserCoupon c : user.coupons) {
                if (c.couponId == couponId) {
                    count++;
                }
            }
        }
        return count;
    }

    private static int given(Store store, int couponId) {
        int count = 0;
        for (Store.User user : store.usersByPhone.values()) {
            count += held(user, couponId);
        }
        return count;
    }

    /** Issue status of a template: 0 not started, 1 issuing, 3 ended (time over or all given). */
    private static int issueStatus(Store store, JsonObject template) {
        String now = Store.now();
        String start = J.s(template, "issueStartTime");
        if (!start.isEmpty() && start.compareTo(now) > 0) {
            return 0;
        }
        int num = J.i(template, 0, "num");
        if (ended(template) || (num > 0 && given(store, J.i(template, 0, "couponId")) >= num)) {
            return 3;
        }
        return 1;
    }

    /** Whether the template's issuing time is over. */
    private static boolean ended(JsonObject template) {
        String end = J.s(template, "issueEndTime");
        return !end.isEmpty() && end.compareTo(Store.now()) < 0;
    }

    /** The template's fields as the app's coupon views read them (CouponNewVo, CouponInfoVo, ...). */
    static JsonObject vo(Store store, JsonObject template, Store.User user) {
        JsonObject vo = new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> e : template.entrySet()) {
            boolean blank = e.getValue().isJsonPrimitive() && e.getValue().getAsString().isEmpty();
            if (!blank && !INTERNAL.contains(e.getKey())) {
                vo.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        int couponId = J.i(template, 0, "couponId");
        vo.addProperty("id", couponId);
        vo.addProperty("getNum", given(store, couponId));
        vo.addProperty("hasReceivedNum", held(user, couponId));
        int num = J.i(template, 0, "num");
        if (num <= 0) {
            // no issue limit: the total is what each customer (and a visitor yet to sign up) holds or may still claim
            num = user == null ? J.i(template, 1, "limitNum") : 0;
            for (Store.User customer : store.usersByPhone.values()) {
                num += Math.max(held(customer, couponId), J.i(template, 1, "limitNum"));
            }
        }
        vo.addProperty("num", num);
        vo.addProperty("limitNum", J.i(template, 1, "limitNum"));
        vo.addProperty("useStartTime", J.s(template, "validityStartTime"));
        vo.addProperty("useEndTime", J.s(template, "validityEndTime"));
        vo.addProperty("validityStartDay", J.i(template, 0, "validityStartDay"));
        vo.addProperty("couponUseType", J.s(template, "couponUseType").isEmpty() ? "1" : J.s(template, "couponUseType"));
        vo.addProperty("storeScopeType", J.arr(template, "storeIds").size() > 0 ? 1 : 0);
        JsonArray only = J.arr(template, "channelCommodityIds");
        vo.addProperty("commodityScopeType", only.size() == 1 ? 5 : 0);
        if (only.size() == 1) {
            Store.Sku sku = store.skuByAnyId(only.get(0).getAsInt());
            if (sku != null) {
                vo.addProperty("singleCommodityId", String.valueOf(sku.commodityId));
                vo.addProperty("singleCommodityImage", J.s(sku.product, "commodityUrl"));
                // the goods list the app opens a one-product coupon's product from (立即使用, 部分商品可用, 去使用)
                vo.add("couponUseCommodityDtos", J.a(J.o("commodityId", String.valueOf(sku.commodityId),
                        "commodityPic", J.s(sku.product, "commodityUrl"))));
            }
        }
        vo.addProperty("requiredMoneyDesc", J.cents(J.s(template, "requiredMoney")) > 0 ? "满" + J.s(template, "requiredMoney") + "元可用" : "无门槛");
        return vo;
    }

    /** A coupon the customer holds, as CouponNewVo: the template plus its own number, status and validity. */
    static JsonObject userCouponVo(Store store, Store.UserCoupon held, JsonObject template) {
        JsonObject vo = vo(store, template, null);
        vo.addProperty("couponDetailNo", held.couponNo);
        vo.addProperty("couponDetailStatus", held.status);
        vo.addProperty("status", held.status);
        vo.addProperty("validityStartTime", validityStart(template, held));
        vo.addProperty("validityEndTime", validityEnd(template, held));
        vo.addProperty("validDeadline", validityEnd(template, held));
        vo.addProperty("usable", held.status == 0);
        return vo;
    }

    static String validityStart(JsonObject template, Store.UserCoupon held) {
        return J.i(template, 1, "useTimeType") == 1 ? J.s(template, "validityStartTime") : held.receiveTime;
    }

    static String validityEnd(JsonObject template, Store.UserCoupon held) {
        if (J.i(template, 1, "useTimeType") == 1) {
            return J.s(template, "validityEndTime");
        }
        try {
            long start = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(held.receiveTime).getTime();
            return Store.time(start + J.i(template, 7, "validityDay") * 86400000L);
        } catch (java.text.ParseException e) {
            return held.receiveTime;
        }
    }

    /** Marks held coupons whose validity ended as expired (status 3). */
    static void expire(Store.User user, Store store) {
        String now = Store.now();
        for (Store.UserCoupon c : user.coupons) {
            if (c.status == 0 && validityEnd(store.couponTemplate(c.couponId), c).compareTo(now) < 0) {
                c.status = 3;
            }
        }
    }

    /** The cents of the lines a coupon applies to (covered). */
    static long applicableCents(Store store, JsonObject template, List<Orders.Line> lines, int storeId) {
        // each at its price (Orders.goodsCents: a bundle's goods at the bundle's price for their sets)
        return Orders.goodsCents(covered(store, template, lines, storeId), null);
    }

    /** The lines a coupon applies to (in its store and product scope). */
    static List<Orders.Line> covered(Store store, JsonObject template, List<Orders.Line> lines, int storeId) {
        List<Orders.Line> covered = new ArrayList<>();
        for (Orders.Line line : lines) {
            if (store.couponAppliesTo(template, line.sku, storeId)) {
                covered.add(line);
            }
        }
        return covered;
    }

    /** How many held coupons could be used on an amount of a store's goods (the cart's coupon badge). */
    static int usableCount(Store store, Store.User user, int storeId, long totalCents) {
        int count = 0;
        for (Store.UserCoupon c : user.coupons) {
            JsonObject template = store.couponTemplate(c.couponId);
            JsonArray stores = J.arr(template, "storeIds");
            boolean inStore = stores.size() == 0 || stores.contains(J.tree(storeId));
            if (c.status == 0 && inStore && totalCents >= J.cents(J.s(template, "requiredMoney"))) {
                count++;
            }
        }
        return count;
    }

    static boolean offeredIn(JsonObject template, int storeId) {
        JsonArray stores = J.arr(template, "storeIds");
        return stores.size() == 0 || stores.contains(J.tree(storeId));
    }

    /** Gives the customer the templates marked "sendOnPay" for a paid order. */
    static void sendOnPay(Store store, Store.User user, Store.Order order) {
        for (JsonObject template : store.couponTemplates.values()) {
            if (J.b(template, false, "sendOnPay") && issueStatus(store, template) == 1) {
                Store.UserCoupon coupon = new Store.UserCoupon();
                coupon.couponNo = "CD" + store.nextId();
                coupon.couponId = J.i(template, 0, "couponId");
                coupon.receiveTime = Store.now();
                coupon.sourceOrderNo = order.orderNo;
                user.coupons.add(0, coupon);
            }
        }
        givePurchased(store, user, order);
    }

    /** Gives the coupons a paid order bought: a points-exchanged coupon ("couponId") or a package's ("couponPackageInfoId"), per piece. */
    static void givePurchased(Store store, Store.User user, Store.Order order) {
        for (JsonObject item : order.items) {
            List<Integer> ids = new ArrayList<>();
            if (item.has("couponId")) {
                ids.add(J.i(item, 0, "couponId"));
            }
            if (item.has("couponPackageInfoId")) {
                for (JsonElement id : J.arr(couponPackage(store, J.s(item, "couponPackageInfoId")), "couponIds")) {
                    ids.add(id.getAsInt());
                }
            }
            for (int n = 0; n < J.i(item, 1, "count"); n++) {
                for (int id : ids) {
                    Store.UserCoupon coupon = new Store.UserCoupon();
                    coupon.couponNo = "CD" + store.nextId();
                    coupon.couponId = id;
                    coupon.receiveTime = Store.now();
                    coupon.sourceOrderNo = order.orderNo;
                    user.coupons.add(0, coupon);
                }
            }
        }
    }

    /**
     * An order for Orders.submit that sells coupons: a coupon package (module couponPackageInfoId,
     * quantity; paid with money) or coupons for points (orderType 12, orderItems [{couponNo,
     * quantity}]; paid with payChannel INTEGRAL, which finishes it). The coupons are given when it is paid.
     */
    static Store.Order order(Req req, Store.User user, JsonObject module) {
        Store store = req.store;
        Store.Order order = new Store.Order();
        order.storeId = J.i(store.store(J.s(module, "storeId")), 0, "storeId");
        order.customerId = user.customerId;
        order.deliveryType = 3;
        if (module.has("couponPackageInfoId")) {
            JsonObject pack = couponPackage(store, J.s(module, "couponPackageInfoId"));
            int quantity = Math.max(1, J.i(module, 1, "quantity"));
            String reason = notBuyReason(store, user, pack, quantity);
            if (!reason.isEmpty()) {
                throw new Refusal("MS092070", reason);
            }
            order.goodsCents = J.cents(J.s(pack, "couponPackageFinalPrice")) * quantity;
            order.payCents = order.goodsCents;
            order.items.add(J.o("couponPackageInfoId", J.s(pack, "couponPackageInfoId"), "name", J.s(pack, "couponPackageName"),
                    "picUrl", J.s(pack, "couponPackageBillCover"), "price", J.s(pack, "couponPackageSourcePrice"),
                    "finalPrice", J.s(pack, "couponPackageFinalPrice"), "count", quantity, "orderFee", J.yuan(order.goodsCents)));
            return order;
        }
        order.orderType = 12;
        // no goods order: out of the order lists, as a member card's (listed with the points orders)
        order.hidden = true;
        for (JsonElement e : J.arr(module, "orderItems")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject template = template(req, J.s(item, "couponNo"));
            int integral = J.i(template, 0, "integral");
            int quantity = Math.max(1, J.i(item, 1, "quantity"));
            int couponId = J.i(template, 0, "couponId");
            if (integral <= 0) {
                throw Refusal.notFound("积分兑换券不存在: " + J.s(item, "couponNo"));
            }
            if (issueStatus(store, template) != 1 || J.i(template, 0, "num") > 0 && given(store, couponId) + quantity > J.i(template, 0, "num")) {
                throw new Refusal("MS092071", "已抢光");
            }
            if (J.i(template, 0, "limitNum") > 0 && held(user, couponId) + quantity > J.i(template, 0, "limitNum")) {
                throw new Refusal("MS092072", "每人限兑" + J.i(template, 0, "limitNum") + "张");
            }
            order.pointsCost += integral * quantity;
            order.items.add(J.o("couponId", couponId, "name", J.s(template, "couponName"), "picUrl", "",
                    "price", "0.00", "finalPrice", "0.00", "count", quantity, "orderFee", "0.00", "integral", integral));
        }
        if (order.items.isEmpty()) {
            throw Refusal.bad("订单没有商品");
        }
        return order;
    }

    /** IntegralCommodityEntity rows of the coupons sold for points in the store (the mall's coupon tab). */
    static List<JsonObject> pointsMallCoupons(Store store, int storeId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject template : store.couponTemplates.values()) {
            if (J.i(template, 0, "integral") > 0 && offeredIn(template, storeId) && issueStatus(store, template) != 0) {
                list.add(J.o("couponNo", J.s(template, "couponNo"), "commodityName", J.s(template, "couponName"),
                        "integral", J.i(template, 0, "integral"), "stock", pointsStock(store, template)));
            }
        }
        return list;
    }

    /** How many of a coupon sold for points are left (999 for no limit). */
    private static int pointsStock(Store store, JsonObject template) {
        int num = J.i(template, 0, "num");
        return issueStatus(store, template) != 1 ? 0 : num > 0 ? num - given(store, J.i(template, 0, "couponId")) : 999;
    }

    /** ProIntegralDetailVo of a coupon sold for points (a template with "integral"). */
    static JsonObject pointsCoupon(Req req, String couponNo) {
        Store store = req.store;
        JsonObject template = template(req, couponNo);
        if (J.i(template, 0, "integral") <= 0) {
            throw Refusal.notFound("积分兑换券不存在: " + couponNo);
        }
        Store.User user = req.userOrNull();
        int couponId = J.i(template, 0, "couponId");
        JsonObject vo = vo(store, template, user);
        vo.addProperty("couponId", String.valueOf(couponId));
        vo.addProperty("commodityName", J.s(template, "couponName"));
        vo.addProperty("storeId", Store.storeIdOf(req));
        vo.addProperty("customerIntegralNum", user == null ? "0" : String.valueOf(user.points));
        vo.addProperty("stock", pointsStock(store, template));
        vo.addProperty("hasConvertNum", given(store, couponId));
        vo.addProperty("customerConvertNum", held(user, couponId));
        vo.addProperty("limitConvertNum", J.i(template, 0, "limitNum"));
        vo.addProperty("convertExplain", J.s(template, "remark"));
        vo.addProperty("useTimeStr", useTimeStr(template));
        vo.addProperty("isAvailable", true);
        return vo;
    }

    /** The validity a coupon's card shows: its end, or the days it lasts once claimed. */
    static String useTimeStr(JsonObject template) {
        return J.i(template, 1, "useTimeType") == 1 ? J.s(template, "validityEndTime")
                : "领取后" + J.i(template, 7, "validityDay") + "天内有效";
    }

    /** DistributeCouponsEntity: the coupons the paid order(s) gave the customer. */
    private static Object sentForOrder(Req req) {
        Store store = req.store;
        Store.User user = req.user();
        String orderNos = "," + req.param("orderNo") + ",";
        JsonArray list = new JsonArray();
        for (Store.UserCoupon c : user.coupons) {
            if (!c.sourceOrderNo.isEmpty() && orderNos.contains("," + c.sourceOrderNo + ",")) {
                list.add(userCouponVo(store, c, store.couponTemplate(c.couponId)));
            }
        }
        return J.o("couponHoldStatus", 0, "couponDetailResults", list);
    }

    // ---------------------------------------------------------------- endpoints

    /** CouponInfoVo of a template; status is its issue status (0 not started, 1 issuing, 3 ended). */
    private static Object info(Req req) {
        JsonObject template = template(req, req.q("couponNo"));
        JsonObject vo = vo(req.store, template, req.userOrNull());
        vo.addProperty("status", issueStatus(req.store, template));
        return vo;
    }

    /**
     * Claims a coupon (DiscountCouponModule: the template's couponNo and the store). Refused when
     * issuing is over, all are given, or the customer holds the most allowed. Answers the
     * template with the new counts and the claimed coupon's number and validity.
     */
    private static Object receive(Req req) {
        Store store = req.store;
        Store.User user = req.user();
        JsonObject body = req.obj();
        JsonObject template = template(req, J.s(body, "couponNo", "couponId", "linkValue"));
        int couponId = J.i(template, 0, "couponId");
        Refusal refused = refusal(store, user, template);
        if (refused != null) {
            throw refused;
        }
        Store.UserCoupon coupon = new Store.UserCoupon();
        coupon.couponNo = "CD" + store.nextId();
        coupon.couponId = couponId;
        coupon.status = 0;
        coupon.receiveTime = Store.now();
        user.coupons.add(0, coupon);
        JsonObject vo = userCouponVo(store, coupon, template);
        vo.addProperty("getNum", given(store, couponId));
        vo.addProperty("hasReceivedNum", held(user, couponId));
        vo.addProperty("validityDay", J.i(template, 7, "validityDay"));
        return vo;
    }

    /** Why a claim of the template by the user (null: a visitor, refused only by the template) is refused; null where it is given. */
    static Refusal refusal(Store store, Store.User user, JsonObject template) {
        int couponId = J.i(template, 0, "couponId");
        if (J.b(template, false, "sendOnPay")) {
            return new Refusal("MS112004", "该券仅在支付成功后赠送");
        }
        if (J.i(template, 0, "integral") > 0) {
            return new Refusal("MS112005", "该券需用积分兑换");
        }
        if (J.b(template, false, "newcomerOnly") && user != null && !store.isNewcomer(user)) {
            return new Refusal("MS112005", "该券仅限新用户领取");
        }
        int status = issueStatus(store, template);
        if (status == 0) {
            return new Refusal("MS112001", "优惠券未开始发放");
        }
        if (status == 3) {
            String end = J.s(template, "issueEndTime");
            return new Refusal("MS112002", !end.isEmpty() && end.compareTo(Store.now()) < 0 ? "优惠券已结束发放" : "优惠券已领完");
        }
        int limit = J.i(template, 1, "limitNum");
        if (held(user, couponId) >= limit && !(J.b(template, false, "allowedRepeat") && allUsed(user, couponId))) {
            return new Refusal("MS112003", "已达到领取上限");
        }
        return null;
    }

    private static boolean allUsed(Store.User user, int couponId) {
        for (Store.UserCoupon c : user.coupons) {
            if (c.couponId == couponId && c.status == 0) {
                return false;
            }
        }
        return true;
    }

    /** The templates the store gives out now (for a product: those that apply to it), each with status 0. */
    private static List<JsonObject> offered(Req req) {
        Store store = req.store;
        Store.User user = req.userOrNull();
        JsonObject body = req.obj();
        int storeId = Store.storeIdOf(req);
        List<Store.Sku> products = new ArrayList<>();
        for (String name : new String[]{"commodityIds", "commodityList", "storeCommodityIds", "commodityIdList"}) {
            for (JsonElement e : J.arr(body, name)) {
                Store.Sku sku = store.skuByAnyId(J.toInt(e.getAsString(), 0));
                if (sku != null) {
                    products.add(sku);
                }
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject template : store.couponTemplates.values()) {
            if (!offeredIn(template, storeId) || issueStatus(store, template) != 1 || J.b(template, false, "newcomerOnly")
                    || J.b(template, false, "sendOnPay") || J.i(template, 0, "integral") > 0) {
                continue;
            }
            boolean applies = products.isEmpty();
            for (Store.Sku sku : products) {
                applies |= store.couponAppliesTo(template, sku, storeId);
            }
            if (!applies) {
                continue;
            }
            JsonObject vo = vo(store, template, user);
            // CouponNewAdapter reads status 0 as usable (1 used, else expired: a disabled button); claiming reads the counts
            vo.addProperty("status", 0);
            vo.addProperty("validDeadline", J.i(template, 1, "useTimeType") == 1 ? J.s(template, "validityEndTime")
                    : "领取后" + J.i(template, 7, "validityDay") + "天内有效");
            vo.addProperty("isUseStore", true);
            list.add(vo);
        }
        return list;
    }

    private static Object receivable(Req req) {
        return J.a(offered(req));
    }

    /** CouponNewResult {list, pageIndex, total, ...} of the coupons given out. */
    private static Object receivablePage(Req req) {
        return Store.page(offered(req), req.paramInt(1, "pageIndex", "pageNum"), req.paramInt(20, "pageSize"));
    }

    /** NewUserCouponResult list: the newcomer coupons, for a customer who has not ordered yet. */
    private static Object newcomerCoupons(Req req) {
        Store store = req.store;
        Store.User user = req.userOrNull();
        JsonArray list = new JsonArray();
        if (user == null) {
            return list;
        }
        for (Store.Order order : store.orders.values()) {
            if (order.customerId == user.customerId) {
                return list;
            }
        }
        for (JsonObject template : store.couponTemplates.values()) {
            if (J.b(template, false, "newcomerOnly") && held(user, J.i(template, 0, "couponId")) == 0) {
                JsonObject vo = vo(store, template, user);
                vo.addProperty("startTime", J.s(template, "validityStartTime"));
                vo.addProperty("endTime", J.s(template, "validityEndTime"));
                vo.addProperty("couponUseType", J.i(template, 1, "couponUseType"));
                list.add(vo);
            }
        }
        return list;
    }

    /**
     * CouponNewResult of the customer's coupons with the status asked for: 0 usable, 1 used,
     * 3 expired (PastCouponModule's first value; the field name is read leniently), and of the
     * couponUseType asked for ("1" online, "2" offline) when one is sent.
     */
    private static Object mine(Req req) {
        Store store = req.store;
        Store.User user = req.user();
        expire(user, store);
        int status = J.toInt(req.param("status", "couponStatus", "type", "couponDetailStatus", "state"), 0);
        String useType = req.param("couponUseType");
        int storeId = Store.storeIdOf(req);
        List<JsonObject> list = new ArrayList<>();
        for (Store.UserCoupon c : user.coupons) {
            JsonObject vo = userCouponVo(store, c, store.couponTemplate(c.couponId));
            if (c.status == status && (useType.isEmpty() || useType.equals(J.s(vo, "couponUseType")))) {
                vo.addProperty("isUseStore", offeredIn(store.couponTemplate(c.couponId), storeId));
                list.add(vo);
            }
        }
        return Store.page(list, req.paramInt(1, "pageIndex", "pageNum"), req.paramInt(10, "pageSize"));
    }

    /** A reminder of the held coupons that end within three days ("" when none). */
    private static Object remind(Req req) {
        Store.User user = req.userOrNull();
        if (user == null) {
            return "";
        }
        expire(user, req.store);
        String soon = Store.time(System.currentTimeMillis() + 3 * 86400000L);
        int count = 0;
        for (Store.UserCoupon c : user.coupons) {
            if (c.status == 0 && validityEnd(req.store.couponTemplate(c.couponId), c).compareTo(soon) < 0) {
                count++;
            }
        }
        return count == 0 ? "" : "您有" + count + "张优惠券即将过期，请尽快使用";
    }

    /** RangeBean: the stores a coupon can be used in. */
    private static Object useStores(Req req) {
        JsonObject template = template(req, req.q("couponId"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : req.store.stores.values()) {
            if (offeredIn(template, J.i(s, 0, "storeId"))) {
                list.add(J.o("storeName", J.s(s, "name"), "storeUrl", J.s(s, "storeUrl"), "address", J.s(s, "address")));
            }
        }
        return Store.page(list, req.qi("pageIndex", 1), req.qi("pageSize", 10));
    }

    /** ShopCartModuleCouponsEntity: for a cart group, the held coupons of its store and the ones still to claim. */
    static Object cartModuleCoupons(Req req) {
        Store store = req.store;
        Store.User user = req.user();
        int storeId = Store.storeIdOf(req);
        expire(user, store);
        JsonArray received = new JsonArray();
        java.util.Set<String> itemIds = new java.util.HashSet<>();
        for (JsonElement e : J.arr(req.obj(), "itemIds")) {
            itemIds.add(e.getAsString());
        }
        for (Store.UserCoupon c : user.coupons) {
            JsonObject template = store.couponTemplate(c.couponId);
            if (c.status == 0 && offeredIn(template, storeId)) {
                received.add(holdStatus(req, userCouponVo(store, c, template), template, user, storeId, itemIds));
            }
        }
        JsonArray unreceived = new JsonArray();
        for (JsonObject vo : offered(req)) {
            if (J.i(vo, 1, "status") == 1) {
                unreceived.add(vo);
            }
        }
        return J.o("receivedCoupons", received, "unreceivedCouponsFOV", unreceived);
    }

    /**
     * A held coupon against the cart group's lines (itemIds): couponHoldStatus 10 not yet valid,
     * 1 none of its goods in the group, 3 its goods ticked for less than the threshold (make up,
     * with those lines as cartItemInfos), 6 the threshold is reached (use it at checkout).
     */
    private static JsonObject holdStatus(Req req, JsonObject vo, JsonObject template, Store.User user, int storeId,
                                         java.util.Set<String> itemIds) {
        Store store = req.store;
        JsonArray lines = new JsonArray();
        List<Store.CartItem> tickedItems = new ArrayList<>();
        java.util.Map<Store.CartItem, Orders.Line> priced = ShopCarts.priced(req);
        for (Store.CartItem item : user.cart) {
            Store.Sku sku = store.skus.get(item.commodityId);
            if (item.storeId == storeId && itemIds.contains(item.itemId) && priced.containsKey(item) && store.couponAppliesTo(template, sku, storeId)) {
                if (item.checked) {
                    tickedItems.add(item);
                }
                lines.add(J.o("picUrl", sku.picUrl(), "num", item.quantity, "checked", item.checked,
                        "priceMap", J.o("salesPrice", J.yuan(priced.get(item).price(null)))));
            }
        }
        long ticked = ShopCarts.cents(req, tickedItems);
        long required = J.cents(J.s(template, "requiredMoney"));
        int status = J.s(vo, "validityStartTime").compareTo(Store.now()) > 0 ? 10 : lines.size() == 0 ? 1 : ticked < required ? 3 : 6;
        vo.addProperty("couponHoldStatus", status);
        vo.addProperty("couponHoldStatusDesc", status == 10 ? "未生效" : status == 6 ? "去使用" : "去凑单");
        vo.addProperty("multiModuleDesc", (status == 1 || status == 3) && required > ticked ? "还差" + J.yuan(required - ticked) + "元可用" : "");
        vo.add("cartItemInfos", lines);
        vo.addProperty("isUseStore", true);
        return vo;
    }

    // ---------------------------------------------------------------- more views of coupons

    /** CouponNewVo of a coupon the customer holds, by its own number (couponDetailNo). */
    private static Object heldByDetailNo(Req req) {
        Store.User user = req.user();
        String no = J.s(req.obj(), "couponDetailNo");
        expire(user, req.store);
        for (Store.UserCoupon held : user.coupons) {
            if (held.couponNo.equals(no)) {
                return userCouponVo(req.store, held, req.store.couponTemplate(held.couponId));
            }
        }
        throw Refusal.notFound("优惠券不存在: " + no);
    }

    /** CategoryCommoditiesResult: the products of the store a coupon template (couponId) applies to. */
    private static Object usableOn(Req req) {
        JsonObject template = template(req, req.param("couponId", "couponNo"));
        int storeId = Store.storeIdOf(req);
        Store.User user = req.userOrNull();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject product : req.store.products.values()) {
            Store.Sku sku = req.store.firstSku(product);
            if (sku != null && req.store.soldIn(product, storeId) && req.store.couponAppliesTo(template, sku, storeId)) {
                list.add(req.store.listBean(product, null, storeId, user));
            }
        }
        return Store.page(list, req.paramInt(1, "pageIndex"), req.paramInt(20, "pageSize"));
    }

    /**
     * A decorated block's coupon as its adapters read it: 1 issuing not started (等待中), 2 can be
     * claimed, 3 claimed the most allowed (去使用), 5 all given (已抢光), 7 issuing over (已结束).
     */
    private static int couponStatus(Store store, JsonObject template, Store.User user) {
        int issue = issueStatus(store, template);
        if (issue != 1) {
            return issue == 0 ? 1 : ended(template) ? 7 : 5;
        }
        return user != null && held(user, J.i(template, 0, "couponId")) >= J.i(template, 1, "limitNum") ? 3 : 2;
    }

    /**
     * A coupon-goods block's (23) coupon as CouponAdapter reads it, titled as the block names it: status 0 issuing not
     * started (its countdown runs to sendStartTime), 1 to claim (去使用 once held), -1 held the most allowed, 5 all
     * given, 3 issuing over; sendEndTime the issue's end, 9999-12-31 23:59:59 where it has none.
     */
    static JsonObject goodsBlockCoupon(Store store, JsonObject template, Store.User user, String title) {
        JsonObject vo = vo(store, template, user);
        int issue = issueStatus(store, template);
        boolean full = held(user, J.i(template, 0, "couponId")) >= J.i(template, 1, "limitNum");
        vo.addProperty("status", issue == 0 || ended(template) ? issue : full ? -1 : issue == 1 ? 1 : 5);
        vo.addProperty("title", title.isEmpty() ? J.s(template, "couponName") : title);
        vo.addProperty("sendStartTime", J.s(template, "issueStartTime"));
        vo.addProperty("sendEndTime", J.s(template, "issueEndTime").isEmpty() ? "9999-12-31 23:59:59" : J.s(template, "issueEndTime"));
        return vo;
    }

    /**
     * DecorationCouponNewResult list: the coupons (couponIds) of a decorated block, each with its
     * claim state for the customer and the product of comInfoQos it is shown with.
     */
    private static Object decorationCoupons(Req req) {
        Store store = req.store;
        Store.User user = req.userOrNull();
        int storeId = Store.storeIdOf(req);
        JsonArray list = new JsonArray();
        for (JsonElement id : J.arr(req.obj(), "couponIds")) {
            JsonObject template = store.couponTemplate(J.toInt(id.getAsString(), 0));
            if (template == null) {
                continue;
            }
            int couponId = J.i(template, 0, "couponId");
            JsonObject vo = vo(store, template, user);
            vo.addProperty("couponId", String.valueOf(couponId));
            vo.addProperty("couponType", J.i(template, 1, "type"));
            vo.addProperty("couponStatus", couponStatus(store, template, user));
            for (JsonElement e : J.arr(req.obj(), "comInfoQos")) {
                JsonObject shown = e.getAsJsonObject();
                if (J.s(shown, "couponId").equals(String.valueOf(couponId))) {
                    // a one-dollar block (37) names its product channelCommodityId, a coupon block (26, 33) singleCommodityId
                    Store.Sku sku = store.skuByAnyId(J.toInt(J.s(shown, "channelCommodityId", "singleCommodityId"), 0));
                    if (sku != null) {
                        vo.add("storeCommodityInfo", store.listBean(sku.product, sku, storeId, user));
                    }
                }
            }
            list.add(vo);
        }
        return list;
    }

    /** OneDollarGoCouponStatusVo list: the claim state of each coupon of couponIds. */
    private static Object decorationCouponStatus(Req req) {
        Store.User user = req.userOrNull();
        JsonArray list = new JsonArray();
        for (JsonElement id : J.arr(req.obj(), "couponIds")) {
            JsonObject template = req.store.couponTemplate(J.toInt(id.getAsString(), 0));
            if (template != null) {
                list.add(J.o("couponId", J.s(template, "couponId"), "num", J.i(template, 0, "num"),
                        "getNum", given(req.store, J.i(template, 0, "couponId")), "couponStatus", couponStatus(req.store, template, user),
                        "sendStartTime", J.s(template, "sendStartTime"), "sendEndTime", J.s(template, "sendEndTime"), "factor", 1));
            }
        }
        return list;
    }

    /**
     * BoostCouponEntity list: the coupon templates of the numbers sent (couponNos, couponNoList,
     * couponPromotionReqDtoList's couponNo, or couponNo joined by ","), with isQueryPromotion the
     * running boost of each coupon.
     */
    private static Object byCouponNos(Req req) {
        JsonArray nos = J.arr(req.obj(), "couponNos");
        nos.addAll(J.arr(req.obj(), "couponNoList"));
        for (JsonElement dto : J.arr(req.obj(), "couponPromotionReqDtoList")) {
            nos.add(J.s(dto.getAsJsonObject(), "couponNo"));
        }
        if (nos.size() == 0) {
            for (String no : req.param("couponNo", "couponNos").split(",")) {
                if (!no.trim().isEmpty()) {
                    nos.add(no.trim());
                }
            }
        }
        Store.User user = req.userOrNull();
        JsonArray list = new JsonArray();
        for (JsonElement no : nos) {
            JsonObject vo = vo(req.store, template(req, no.getAsString()), user);
            vo.addProperty("cname", J.s(vo, "title"));
            // CouponBtnStatusEnum: 0 not issued yet, 4 all given, 5 ended, 3 the customer holds the most allowed, 1 to claim
            JsonObject template = template(req, no.getAsString());
            vo.addProperty("useTimeStr", useTimeStr(template));
            int issue = issueStatus(req.store, template);
            int status = issue == 0 ? 0 : issue == 3 ? (J.i(template, 0, "num") > 0 && given(req.store, J.i(template, 0, "couponId")) >= J.i(template, 0, "num") ? 4 : 5)
                    : held(user, J.i(template, 0, "couponId")) >= J.i(template, 1, "limitNum") ? 3 : 1;
            vo.add("couponStatusDto", J.o("desc", "", "status", status, "successInfo", ""));
            if (J.b(req.obj(), false, "isQueryPromotion")) {
                vo.add("promotionSummaryInfos", Marketings.couponBoostSummaries(req, no.getAsString()));
            }
            list.add(vo);
        }
        return list;
    }

    /**
     * ShareVo: the reward for bringing in new customers (the coupon the app names, else
     * settings.shareReward's couponId; settings.shareReward's rule), with the customers this
     * customer brought in.
     */
    private static Object shareReward(Req req) {
        Store.User user = req.user();
        JsonObject reward = J.obj(req.store.settings, "shareReward");
        JsonObject template = req.store.couponTemplate(J.toInt(req.q("couponId"), J.i(reward, 0, "couponId")));
        if (template == null) {
            throw Refusal.notFound("暂无分享有礼活动");
        }
        JsonArray finished = new JsonArray();
        JsonArray unfinished = new JsonArray();
        for (Store.User one : req.store.usersByPhone.values()) {
            if (user.invited.contains(one.customerId)) {
                // finished once the new customer ordered
                (req.store.isNewcomer(one) ? unfinished : finished).add(J.o("nickName", one.nickName, "headImg", one.avatarUrl, "registerTime", ""));
            }
        }
        long each = J.cents(J.s(template, "discountMoney"));
        return J.o("coupon", J.o("id", J.s(template, "couponId"), "couponNo", J.s(template, "couponNo"),
                        "discountMoney", J.s(template, "discountMoney"), "sendEndTime", J.s(template, "sendEndTime")),
                "shareRewardAmount", J.s(template, "discountMoney"), "shareRewardRule", J.s(reward, "rule"),
                "totalInviteNum", user.invited.size(), "getRewardTotalAmount", J.yuan(each * finished.size()),
                "shareRewardCoupon", J.a(J.o("discountMoney", J.s(template, "discountMoney"),
                        "requiredMoney", J.s(template, "requiredMoney"), "sendEndTime", J.s(template, "sendEndTime"))),
                "rewardCustomerInfo", J.o("finishList", finished, "unfinishList", unfinished));
    }

    static JsonObject couponPackage(Store store, String id) {
        for (JsonElement e : J.arr(store.data, "couponPackages")) {
            if (J.s(e.getAsJsonObject(), "couponPackageInfoId").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw Refusal.notFound("券包不存在: " + id);
    }

    /** Status of a package: "0" not on sale yet, "1" on sale, "3" over (time over or all sold). */
    private static String packageStatus(Store store, JsonObject pack) {
        String now = Store.now();
        String start = J.s(pack, "couponPackageBuyStartTime");
        String end = J.s(pack, "couponPackageBuyEndTime");
        if (!start.isEmpty() && now.compareTo(start) < 0) {
            return "0";
        }
        int stock = J.i(pack, 0, "stock");
        if ((!end.isEmpty() && now.compareTo(end) > 0) || (stock > 0 && sold(store, null, J.s(pack, "couponPackageInfoId")) >= stock)) {
            return "3";
        }
        return "1";
    }

    /** The pieces of a package sold and paid (to one customer, or to all when user is null). */
    private static int sold(Store store, Store.User user, String id) {
        int count = 0;
        for (Store.Order order : store.orders.values()) {
            if (!order.payTime.isEmpty() && (user == null || order.customerId == user.customerId)) {
                for (JsonObject item : order.items) {
                    count += J.s(item, "couponPackageInfoId").equals(id) ? J.i(item, 0, "count") : 0;
                }
            }
        }
        return count;
    }

    /** Why the customer cannot buy quantity pieces of the package now; empty when they can. */
    private static String notBuyReason(Store store, Store.User user, JsonObject pack, int quantity) {
        String status = packageStatus(store, pack);
        if (!"1".equals(status)) {
            return "0".equals(status) ? "活动未开始" : "活动已结束";
        }
        int limit = J.i(pack, 0, "couponPackageLimitBuyNum");
        if (limit > 0 && sold(store, user, J.s(pack, "couponPackageInfoId")) + quantity > limit) {
            return "每人限购" + limit + "件";
        }
        return "";
    }

    /** CouponPackageInfoEntity: the package of the data file, its status now and its coupons (Coupon). */
    private static Object packageInfo(Req req) {
        JsonObject pack = J.copy(couponPackage(req.store, req.q("couponPackageInfoId")));
        pack.addProperty("couponPackageStatus", packageStatus(req.store, pack));
        JsonArray coupons = new JsonArray();
        for (JsonElement id : J.arr(pack, "couponIds")) {
            coupons.add(vo(req.store, req.store.couponTemplate(id.getAsInt()), req.userOrNull()));
        }
        pack.add("couponList", coupons);
        pack.remove("couponIds");
        pack.remove("stock");
        return pack;
    }

    /** CouponPackageCheckBuyEntity: "1" when the customer can buy one piece now, else "0" with the reason. */
    private static Object canBuyPackage(Req req) {
        Store.User user = req.user();
        JsonObject pack;
        try {
            pack = couponPackage(req.store, req.q("couponPackageInfoId"));
        } catch (Refusal r) {
            return J.o("isCanBuy", "0", "notBuyReason", r.getMessage());
        }
        String reason = notBuyReason(req.store, user, pack, 1);
        return J.o("isCanBuy", reason.isEmpty() ? "1" : "0", "notBuyReason", reason);
    }
}
