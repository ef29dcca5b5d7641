/*
 * Part of the stand-in for the shop's server (see ShopServer): the shop records loaded from
 * shop-data.json and what the app's requests changed since the start, all in memory.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Cipher;

/**
 * The data file holds the shop: settings, stores, a category tree, products with SKUs and prices,
 * coupon templates, decorated pages, start ads, the app version, users known beforehand and the
 * H5 pages. Ids: a product is named by its channelCommodityId, each SKU by its commodityId, and a
 * SKU in one store by storeCommodityId = storeId * 1000000 + commodityId.
 * Every "{server}" in the file becomes the stand-in's own address when it loads.
 */
final class Store {

    static final String DATA_RESOURCE = "server/shop-data.json";
    static final String DATA_PROPERTY = "zalletix.server.data";
    private static final int STORE_FACTOR = 1000000;

    final String baseUrl;
    final JsonObject data;
    final JsonObject settings;
    final Map<Integer, JsonObject> stores = new LinkedHashMap<>();
    final Map<Integer, JsonObject> products = new LinkedHashMap<>();
    final Map<Integer, Sku> skus = new LinkedHashMap<>();
    final Map<String, JsonObject> categories = new LinkedHashMap<>();
    final Map<Integer, JsonObject> couponTemplates = new LinkedHashMap<>();
    final Map<String, JsonObject> pages = new HashMap<>();

    final Map<String, User> usersByPhone = new LinkedHashMap<>();
    final Map<String, User> usersByToken = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Integer> fastLoginCounts = new HashMap<>();
    /** Slider captchas handed out (token -> the x the piece must be moved to) and the proofs of solved ones. */
    final Map<String, Integer> captchas = new HashMap<>();
    final java.util.Set<String> solvedCaptchas = new java.util.HashSet<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Payment> payments = new HashMap<>();
    final Map<String, Supports.Upload> uploads = new HashMap<>();
    /** After-sales requests (OrderRefundsDetailRequest records) by orderBackId, in the order they were made. */
    final Map<String, JsonObject> refunds = new LinkedHashMap<>();
    /** Invoice applications (InvoiceDetailsResult records) by order number. */
    final Map<String, JsonObject> invoices = new LinkedHashMap<>();
    /** Comments on orders (the saved new-comment bodies) by order number. */
    final Map<String, JsonObject> comments = new LinkedHashMap<>();
    /** Member card numbers and activation codes already used. */
    final java.util.Set<String> usedCards = new java.util.HashSet<>();
    /** Stored-value (pet) cards of the data file's petCards, by card number. */
    final Map<String, PetCard> petCards = new LinkedHashMap<>();
    /** Groups of the group-buy (type 8) promotions by group order number: the data file's openGroups and those opened by orders. */
    final Map<String, Group> groups = new LinkedHashMap<>();
    /** The group a group-buy checkout's line (by its itemId) is for: its group order number, or "" to open one. */
    final Map<String, String> groupCheckouts = new HashMap<>();

    /** A group of a group-buy promotion: its leader first among the members (customer ids), full at needNum. */
    static final class Group {
        String groupOrderNo;
        int promotionId;
        int storeId;
        int commodityId;
        int needNum;
        String startTime;
        String endTime;
        final List<Integer> members = new ArrayList<>();
        final List<String> orderNos = new ArrayList<>();
    }
    /** Live rooms of the data file's lives, by liveId, with their viewers and likes (filled on first use). */
    final Map<String, Lives.Room> liveRooms = new LinkedHashMap<>();

    /** A stored-value card: bound to a phone or not, its deposit and its trades (PetCardTradeEntity). */
    static final class PetCard {
        String cardNo;
        String password;
        long depositCents;
        String startDate;
        String endDate;
        String boundPhone = "";
        String bindTime = "";
        final List<JsonObject> trades = new ArrayList<>();
    }

    private final Random random = new Random();
    private int nextId = 1000;
    private PrivateKey rsaKey;

    /** One SKU: the product it belongs to, its own record and what is left in stock. */
    static final class Sku {
        final int commodityId;
        final JsonObject product;
        final JsonObject record;
        int stock;

        Sku(int commodityId, JsonObject product, JsonObject record) {
            this.commodityId = commodityId;
            this.product = product;
            this.record = record;
            this.stock = J.i(record, 0, "stock");
        }

        int channelCommodityId() {
            return J.i(product, 0, "channelCommodityId");
        }

        long priceCents() {
            return J.cents(J.s(record, "finalPrice", "price"));
        }

        long sourceCents() {
            String source = J.s(record, "sourcePrice");
            return source.isEmpty() ? priceCents() : J.cents(source);
        }

        long vipCents() {
            String vip = J.s(record, "vipPrice");
            return vip.isEmpty() ? priceCents() : J.cents(vip);
        }

        String name() {
            return J.s(product, "commodityName");
        }

        String specDesc() {
            return J.s(record, "skuDesc");
        }

        String picUrl() {
            String own = J.s(record, "picUrl");
            return own.isEmpty() ? J.s(product, "commodityUrl") : own;
        }

        int weight() {
            return J.i(record, 0, "weight");
        }
    }

    /** A customer: known from the data file or created by the first SMS login of a phone. */
    static final class User {
        int customerId;
        String phone;
        String nickName;
        String avatarUrl = "";
        String gender = "0";
        String birthday = "";
        String loginPwdMd5 = "";
        String payPwdMd5 = "";
        boolean newUser;
        int shakeWakeUpFlag;
        long balanceCents;
        int points;
        String vipCard;
        /** The shopping guide (guides' guiderCode) the customer registered through, "" for none: the old API's store of the customer. */
        String guiderCode = "";
        final List<JsonObject> addresses = new ArrayList<>();
        final List<CartItem> cart = new ArrayList<>();
        final List<UserCoupon> coupons = new ArrayList<>();
        final List<JsonObject> balanceLog = new ArrayList<>();
        final List<JsonObject> pointsLog = new ArrayList<>();
        final List<String> signDays = new ArrayList<>();
        final List<JsonObject> feedback = new ArrayList<>();
        final List<JsonObject> bankCards = new ArrayList<>();
        /** Saved real-name (ID card) records, for cross-border orders. */
        final List<JsonObject> realNames = new ArrayList<>();
        final List<String> focusedSuppliers = new ArrayList<>();
        final List<JsonObject> roleApplications = new ArrayList<>();
        /** The member type (1 member, 2 platinum: a memberCardTypes' or memberCards' vipType) and when a paid one ends ("yyyy-MM-dd HH:mm:ss"). */
        int vipType = 1;
        String vipUntil = "";
        /** The member level (the data file's memberLevels' level), raised by points (old API upgradeVipLevel). */
        int vipLevel = 1;
        /** The last day of the trial membership ("" when none was taken). */
        String trialVipUntil = "";
        /** Customers this customer brought in by sharing, and how often they shared. */
        final List<Integer> invited = new ArrayList<>();
        int shares;
        /** The boosts the customer started (PromotionBoost records of the data file's "boosts"), newest first. */
        final List<JsonObject> boosts = new ArrayList<>();
        /** The prizes the customer was given (MyPrize), newest first. */
        final List<JsonObject> prizes = new ArrayList<>();
        /** Commission earned as a guide, the commission orders it came from and the withdrawals asked for. */
        long commissionCents;
        final List<JsonObject> commissionOrders = new ArrayList<>();
        final List<JsonObject> withdrawals = new ArrayList<>();
        JsonObject guideAuthentication;
        boolean readWithdrawAgreement;
        /** Points tasks done ("task number@day") and whether the points for the profile were given. */
        final java.util.Set<String> tasksDone = new java.util.HashSet<>();
        boolean profilePointsGiven;
        /** Step one of a bound-phone change passed (the SMS code of the current phone). */
        boolean phoneVerified;
        /** Stores the customer follows, newest first, and when each was followed. */
        final List<Integer> focusedStores = new ArrayList<>();
        final Map<Integer, String> followTimes = new HashMap<>();
        /** Products the customer likes (channelCommodityIds, newest first) and the baby records (old API). */
        final List<Integer> likedProducts = new ArrayList<>();
        final List<JsonObject> babies = new ArrayList<>();
        /** Pregnancy state kept with the babies: 0 not set, 1 preparing, 2 pregnant, 3 born. */
        int bornStatus;
    }

    /** One line of a cart: a SKU in a store, its count and whether it is ticked. */
    static final class CartItem {
        String itemId;
        int storeId;
        int commodityId;
        int quantity;
        boolean checked = true;
        String addTime;
        /** 1 bought as usual, 2 taken at an exchange promotion's price. */
        int purchaseMethod = 1;
        /** The bundle (the data file's combinations) the line was bought in as a set, else "". */
        String combinationId = "";
        /** The last cart answer sent this exchange line held (below its threshold: unticked, its tick greyed). */
        boolean held;
    }

    /** A coupon a user holds: status 0 usable, 1 used, 3 expired. */
    static final class UserCoupon {
        String couponNo;
        int couponId;
        int status;
        String receiveTime;
        String useOrderNo = "";
        /** The paid order that earned it, for coupons given on payment. */
        String sourceOrderNo = "";
    }

    /** An order: status 1 waiting for payment, 2 cancelled, 3 paid and being prepared, 5 delivered, 6 completed, 13 in after-sales. */
    static final class Order {
        String orderNo;
        int orderId;
        int customerId;
        int storeId;
        int status;
        int deliveryType;
        final List<JsonObject> items = new ArrayList<>();
        /** The goods less moneyOffCents, what the money-off promotions' ladders took off them. */
        long goodsCents;
        long moneyOffCents;
        long freightCents;
        long couponCents;
        int pointsAwarded;
        /** The points a points exchange costs (paid with payChannel INTEGRAL). */
        int pointsCost;
        long payCents;
        String couponNo = "";
        JsonObject address;
        String remark = "";
        String createTime;
        String payTime = "";
        String cancelTime = "";
        String cancelReason = "";
        /** When received or picked up (6); an order finished when paid (points coupons, member cards) has none. */
        String finishTime = "";
        String payChannel = "";
        String tradeNo = "";
        boolean hidden;
        long expireAt;
        /** 1 an ordinary order, 6 a member card's, 7 goods for points, 12 coupons for points, 8 a group-buy order in the group groupNo. */
        int orderType = 1;
        String groupNo = "";
        /** A membership order: the member card type bought (settings.memberCardTypes), else null. */
        JsonObject memberCard;
    }

    /** A payment started with a third party: it stays unpaid, as no third party confirms it here. */
    static final class Payment {
        String tradeNo;
        String orderNo;
        String payChannel;
        long amountCents;
        String createTime;
    }

    Store(String baseUrl, String dataText) {
        this.baseUrl = baseUrl;
        this.data = JsonParser.parseString(dataText.replace("{server}", baseUrl)).getAsJsonObject();
        this.settings = J.obj(data, "settings");
        for (JsonElement e : J.arr(data, "stores")) {
            JsonObject store = e.getAsJsonObject();
            stores.put(J.i(store, 0, "storeId"), store);
        }
        indexCategories(J.arr(data, "categories"), "");
        for (JsonElement e : J.arr(data, "products")) {
            JsonObject product = e.getAsJsonObject();
            products.put(J.i(product, 0, "channelCommodityId"), product);
            for (JsonElement s : J.arr(product, "skus")) {
                JsonObject sku = s.getAsJsonObject();
                int id = J.i(sku, 0, "commodityId");
                if (id <= 0 || id >= STORE_FACTOR) {
                    throw new IllegalStateException("SKU commodityId must be between 1 and 999999: " + sku);
                }
                skus.put(id, new Sku(id, product, sku));
            }
        }
        for (JsonElement e : J.arr(data, "coupons")) {
            JsonObject coupon = e.getAsJsonObject();
            couponTemplates.put(J.i(coupon, 0, "couponId"), coupon);
        }
        // promotions: start and end times startHours and endHours from now, the open groups of group buys
        long loaded = System.currentTimeMillis();
        for (JsonElement e : J.arr(data, "promotions")) {
            JsonObject promotion = e.getAsJsonObject();
            if (promotion.has("startHours")) {
                promotion.addProperty("startTime", time(loaded + J.i(promotion, 0, "startHours") * 3600000L));
            }
            if (promotion.has("endHours")) {
                promotion.addProperty("endTime", time(loaded + J.i(promotion, 0, "endHours") * 3600000L));
            }
        }
        JsonObject pageMap = J.obj(data, "pages");
        for (Map.Entry<String, JsonElement> e : pageMap.entrySet()) {
            pages.put(e.getKey(), e.getValue().getAsJsonObject());
        }
        for (JsonElement e : J.arr(data, "users")) {
            JsonObject record = e.getAsJsonObject();
            User user = newUser(J.s(record, "phone"));
            user.newUser = false;
            user.nickName = J.s(record, "nickName").isEmpty() ? user.nickName : J.s(record, "nickName");
            user.gender = J.s(record, "gender").isEmpty() ? user.gender : J.s(record, "gender");
            user.birthday = J.s(record, "birthday");
            user.guiderCode = J.s(record, "guiderCode");
            if (!J.s(record, "loginPassword").isEmpty()) {
                user.loginPwdMd5 = Router.md5(J.s(record, "loginPassword"));
            }
            if (!J.s(record, "payPassword").isEmpty()) {
                user.payPwdMd5 = Router.md5(J.s(record, "payPassword"));
            }
            user.balanceCents = J.cents(J.s(record, "balance"));
            user.points = J.i(record, 0, "points");
            // what the customer earned as a guide before (yuan), for the commission screens
            user.commissionCents = J.cents(J.s(record, "commission"));
            // coupons held since some days before today (aged by Coupons.expire like any other)
            for (JsonElement c : J.arr(record, "coupons")) {
                UserCoupon coupon = new UserCoupon();
                coupon.couponNo = "CD" + nextId();
                coupon.couponId = J.i(c.getAsJsonObject(), 0, "couponId");
                coupon.receiveTime = time(System.currentTimeMillis() - J.i(c.getAsJsonObject(), 0, "receivedDaysAgo") * 86400000L);
                user.coupons.add(coupon);
            }
            Orders.shopCancelled(this, user, J.arr(record, "cancelledPointsOrders"));
        }
        for (JsonElement e : J.arr(data, "petCards")) {
            JsonObject record = e.getAsJsonObject();
            PetCard card = new PetCard();
            card.cardNo = J.s(record, "cardNo");
            card.password = J.s(record, "password");
            card.depositCents = J.cents(J.s(record, "balance"));
            card.startDate = J.s(record, "startDate");
            card.endDate = J.s(record, "endDate");
            petCards.put(card.cardNo, card);
        }
        for (JsonElement e : J.arr(data, "promotions")) {
            JsonObject promotion = e.getAsJsonObject();
            for (JsonElement g : J.arr(promotion, "openGroups")) {
                User leader = usersByPhone.get(J.s(g.getAsJsonObject(), "phone"));
                if (leader != null) {
                    openGroup(promotion, J.i(g.getAsJsonObject(), 0, "commodityId"), J.i(firstStore(), 0, "storeId"), leader,
                            loaded + J.i(g.getAsJsonObject(), 0, "startHours") * 3600000L);
                }
            }
        }
        String key = J.s(settings, "rsaPrivateKey");
        if (!key.isEmpty()) {
            try {
                byte[] der = Base64.getDecoder().decode(key.replaceAll("\\s", ""));
                rsaKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
            } catch (Exception e) {
                throw new IllegalStateException("settings.rsaPrivateKey is not a PKCS#8 RSA key", e);
            }
        }
    }

    private void indexCategories(JsonArray nodes, String parentCode) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            node.addProperty("parentCode", parentCode);
            categories.put(J.s(node, "categoryCode"), node);
            indexCategories(J.arr(node, "childCategory"), J.s(node, "categoryCode"));
        }
    }

    /** The data file: the file named by -Dzalletix.server.data, else server/shop-data.json on the class path, else stubs/server/shop-data.json under the working folder or one of its parents. */
    static String loadDataText() throws IOException {
        String named = System.getProperty(DATA_PROPERTY);
        if (named != null && !named.trim().isEmpty()) {
            return new String(Files.readAllBytes(new File(named.trim()).toPath()), StandardCharsets.UTF_8);
        }
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream(DATA_RESOURCE)) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (dir != null) {
            File file = new File(dir, "stubs/server/shop-data.json");
            if (file.isFile()) {
                return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            }
            dir = dir.getParentFile();
        }
        throw new IOException("shop-data.json not found: set -D" + DATA_PROPERTY + "=<file>");
    }

    // ---------------------------------------------------------------- ids, time

    synchronized int nextId() {
        return ++nextId;
    }

    String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    String digits(int count) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < count; i++) {
            text.append(random.nextInt(10));
        }
        return text.toString();
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    // ---------------------------------------------------------------- users

    User newUser(String phone) {
        User user = new User();
        user.customerId = nextId();
        user.phone = phone;
        user.nickName = phone.length() >= 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
        user.newUser = true;
        user.vipCard = "VC" + user.customerId;
        user.points = J.i(settings, 0, "newUserPoints");
        // the registration prize (settings.integralPrize): the new customer's points, as a points prize (type 2)
        JsonObject prize = J.obj(settings, "integralPrize");
        if (prize.size() > 0 && user.points > 0) {
            user.prizes.add(J.o("promotionId", J.s(prize, "promotionId"), "promotionPrizeId", String.valueOf(nextId()),
                    "name", J.s(prize, "name"), "type", 2, "score", user.points, "prizeTime", now(),
                    "couponStatus", 0, "couponType", 0, "vipPeriod", 0));
        }
        usersByPhone.put(phone, user);
        return user;
    }

    User userByToken(String token) {
        return token == null || token.isEmpty() ? null : usersByToken.get(token);
    }

    String login(User user) {
        String token = newToken();
        usersByToken.put(token, user);
        return token;
    }

    void logout(String token) {
        usersByToken.remove(token);
    }

    /** A newcomer has no order that was not cancelled. */
    boolean isNewcomer(User user) {
        for (Order order : orders.values()) {
            if (order.customerId == user.customerId && order.status != 2) {
                return false;
            }
        }
        return true;
    }

    /** An order is reviewed once the customer's review holds each of its products; one left unrated waits for a later publish. */
    boolean reviewed(Order order) {
        java.util.Set<String> left = new java.util.HashSet<>();
        for (JsonObject item : order.items) {
            left.add(J.s(item, "commodityId"));
        }
        for (JsonElement c : J.arr(comments.get(order.orderNo), "commodityComments")) {
            left.remove(J.s(c.getAsJsonObject(), "commodityId"));
        }
        return comments.containsKey(order.orderNo) && left.isEmpty();
    }

    /** The LoginResult.CustomerInfoBean of a user. */
    JsonObject customerInfo(User user) {
        JsonObject store = firstStore();
        return J.o("customerId", user.customerId, "customerNo", "C" + user.customerId, "userId", user.customerId,
                "nickName", user.nickName, "avatarUrl", user.avatarUrl, "phone", user.phone, "gender", user.gender,
                "channelId", J.s(store, "channelId"), "channelNo", J.s(store, "channelNo"), "vipCard", user.vipCard,
                "vipExpireTime", "", "economicalMoney", 0, "roleId", 1, "head", isHead(user), "guide", user.commissionCents > 0 || !user.commissionOrders.isEmpty(),
                "shakeWakeUpFlag", user.shakeWakeUpFlag,
                "vipType", J.o("vipType", 1, "vipName", J.s(memberLevel(user), "name"), "scoreGrowthRate", "1",
                        "activeLevel", user.vipLevel, "minValue", J.i(memberLevel(user), 0, "growth")));
    }

    /** The customer's member level of the data file's memberLevels (the first for none). */
    JsonObject memberLevel(User user) {
        JsonObject level = user == null ? null : memberLevel(user.vipLevel);
        return level != null ? level : J.arr(data, "memberLevels").get(0).getAsJsonObject();
    }

    /** The member level of that number of the data file's memberLevels, or null. */
    JsonObject memberLevel(int number) {
        for (JsonElement e : J.arr(data, "memberLevels")) {
            if (J.i(e.getAsJsonObject(), 0, "level") == number) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A group leader: the shop approved the customer's application for role 2 (the leader). */
    static boolean isHead(User user) {
        for (JsonObject applied : user.roleApplications) {
            if (J.i(applied, 0, "roleId") == 2 && J.i(applied, 0, "status") == 1) {
                return true;
            }
        }
        return false;
    }

    /** Opens a group of a group-buy promotion with its leader; it lasts the promotion's groupHours. */
    Group openGroup(JsonObject promotion, int commodityId, int storeId, User leader, long startMillis) {
        Group group = new Group();
        group.groupOrderNo = "G" + nextId();
        group.promotionId = J.i(promotion, 0, "promotionId");
        group.storeId = storeId;
        group.commodityId = commodityId;
        group.needNum = J.i(promotion, 2, "groupNum");
        group.startTime = time(startMillis);
        group.endTime = time(startMillis + J.i(promotion, 24, "groupHours") * 3600000L);
        group.members.add(leader.customerId);
        groups.put(group.groupOrderNo, group);
        return group;
    }

    User userById(int customerId) {
        for (User user : usersByPhone.values()) {
            if (user.customerId == customerId) {
                return user;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- stores

    JsonObject firstStore() {
        return stores.values().iterator().next();
    }

    /** The store of the id, or the first store for an empty or unknown id. */
    JsonObject store(String storeId) {
        JsonObject store = stores.get(J.toInt(storeId, -1));
        return store != null ? store : firstStore();
    }

    /** The store a request is about: its "storeId" (body or query), else the first store. */
    static int storeIdOf(Req req) {
        return J.i(req.store.store(req.param("storeId")), 0, "storeId");
    }

    int storeId(JsonObject store) {
        return J.i(store, 0, "storeId");
    }

    /** Distance in metres between two points. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    double distanceTo(JsonObject store, double lat, double lng) {
        return distance(lat, lng, Double.parseDouble(J.s(store, "lat")), Double.parseDouble(J.s(store, "lng")));
    }

    /** The nearest store to a point (the first store when the point is unknown). */
    JsonObject nearestStore(double lat, double lng) {
        if (lat == 0 && lng == 0) {
            return firstStore();
        }
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonObject store : stores.values()) {
            double d = distanceTo(store, lat, lng);
            if (d < bestDistance) {
                best = store;
                bestDistance = d;
            }
        }
        return best;
    }

    boolean inScope(JsonObject store, double lat, double lng) {
        if (lat == 0 && lng == 0) {
            return false;
        }
        return distanceTo(store, lat, lng) <= J.i(store, 5000, "deliveryRadius");
    }

    /** HomePageEntity.MatchedStore of a store for a point. */
    JsonObject matchedStore(JsonObject store, double lat, double lng) {
        JsonObject matched = J.o("storeId", J.s(store, "storeId"), "storeNo", J.s(store, "storeNo"), "name", J.s(store, "name"),
                "channelId", J.s(store, "channelId"), "channelNo", J.s(store, "channelNo"),
                "contactTel", J.s(store, "contactTel"), "contactPhone", J.s(store, "contactPhone"),
                "address", J.s(store, "address"), "lat", J.s(store, "lat"), "lng", J.s(store, "lng"),
                "whetherScope", inScope(store, lat, lng),
                "distance", lat == 0 && lng == 0 ? "" : String.valueOf(Math.round(distanceTo(store, lat, lng))));
        J.put(matched, "deliveryConfig", J.obj(store, "deliveryConfig"));
        J.put(matched, "selfPickConfig", J.obj(store, "selfPickConfig"));
        return matched;
    }

    // ---------------------------------------------------------------- products

    static int storeCommodityId(int storeId, int commodityId) {
        return storeId * STORE_FACTOR + commodityId;
    }

    static int storeOf(int storeCommodityId) {
        return storeCommodityId / STORE_FACTOR;
    }

    static int skuOf(int storeCommodityId) {
        return storeCommodityId % STORE_FACTOR;
    }

    /** The SKU a storeCommodityId, a commodityId or a product's channelCommodityId names, or null. */
    Sku skuByAnyId(int id) {
        if (id >= STORE_FACTOR) {
            return skus.get(skuOf(id));
        }
        Sku sku = skus.get(id);
        if (sku != null) {
            return sku;
        }
        JsonObject product = products.get(id);
        return product == null ? null : firstSku(product);
    }

    Sku firstSku(JsonObject product) {
        JsonArray list = J.arr(product, "skus");
        return list.size() == 0 ? null : skus.get(J.i(list.get(0).getAsJsonObject(), 0, "commodityId"));
    }

    List<Sku> skusOf(JsonObject product) {
        List<Sku> list = new ArrayList<>();
        for (JsonElement e : J.arr(product, "skus")) {
            list.add(skus.get(J.i(e.getAsJsonObject(), 0, "commodityId")));
        }
        return list;
    }

    /** Whether a product is sold in a store (a product without "storeIds" is sold in every store). */
    boolean soldIn(JsonObject product, int storeId) {
        JsonArray only = J.arr(product, "storeIds");
        if (only.size() == 0) {
            return true;
        }
        for (JsonElement e : only) {
            if (e.getAsInt() == storeId) {
                return true;
            }
        }
        return false;
    }

    /** Whether the product is under the category code (at any level). */
    boolean inCategory(JsonObject product, String code) {
        if (code == null || code.isEmpty()) {
            return true;
        }
        String own = J.s(product, "categoryCode");
        while (!own.isEmpty()) {
            if (own.equals(code)) {
                return true;
            }
            JsonObject node = categories.get(own);
            own = node == null ? "" : J.s(node, "parentCode");
        }
        return false;
    }

    /** How many of a SKU the user bought (orders not cancelled). */
    int bought(User user, int commodityId) {
        int count = 0;
        for (Order order : orders.values()) {
            if (order.customerId == user.customerId && order.status != 2) {
                for (JsonObject item : order.items) {
                    if (J.i(item, 0, "commodityId") == commodityId) {
                        count += J.i(item, 0, "count");
                    }
                }
            }
        }
        return count;
    }

    /** The StoreCommodityDetailVoBean of a SKU in a store, at what the customer (null: a visitor) pays for a piece. */
    JsonObject skuVo(Sku sku, int storeId, User user) {
        JsonArray specs = new JsonArray();
        for (JsonElement e : J.arr(sku.record, "specNameValues")) {
            specs.add(e);
        }
        return J.o("commodityId", sku.commodityId, "storeCommodityId", storeCommodityId(storeId, sku.commodityId),
                "storeId", storeId, "commodityType", J.i(sku.product, 0, "commodityType"),
                "commodityName", sku.name(), "commodityUrl", sku.picUrl(), "skuDesc", sku.specDesc(),
                "stock", sku.stock, "finalPrice", J.yuan(Marketings.pieceCents(this, user, sku, storeId)),
                "singlePurchasePrice", J.yuan(sku.priceCents()), "sourcePrice", J.yuan(sku.sourceCents()), "specNameValues", specs,
                "priceMap", J.o("1", J.yuan(sku.sourceCents()), "2", J.yuan(sku.priceCents()), "3", J.yuan(sku.vipCents())),
                "promotionSummaryInfos", J.a(), "isAvailable", sku.stock > 0, "isAllowedAddCart", sku.stock > 0,
                "isAllowedPurchase", sku.stock > 0);
    }

    /**
     * The CategoryCommoditiesResult.ListBean of a product in a store, priced by its first SKU (or
     * the SKU given) at what the customer (null: a visitor) pays for a piece (Marketings.price), with
     * every SKU under skuCommoditiesWithAccessibility keyed by its spec values.
     */
    JsonObject listBean(JsonObject product, Sku chosen, int storeId, User user) {
        Sku sku = chosen != null ? chosen : firstSku(product);
        String price = J.yuan(Marketings.pieceCents(this, user, sku, storeId));
        JsonObject bean = J.o("storeId", String.valueOf(storeId), "commodityId", String.valueOf(sku.commodityId),
                "storeCommodityId", String.valueOf(storeCommodityId(storeId, sku.commodityId)),
                "channelCommodityId", J.s(product, "channelCommodityId"), "commodityNo", J.s(sku.record, "commodityNo"),
                "commodityName", sku.name(), "commodityUrl", J.s(product, "commodityUrl"),
                "commodityPicUrls", J.arr(product, "commodityPicUrls"), "salePoint", J.s(product, "salePoint"),
                "sourcePrice", J.yuan(sku.sourceCents()), "finalPrice", price,
                "singlePurchasePrice", J.yuan(sku.priceCents()), "estimatePrice", price,
                "stock", sku.stock, "soldNum", J.s(product, "soldNum"), "skuSoldNum", J.s(sku.record, "soldNum"),
                "skuDesc", sku.specDesc(), "commodityType", J.i(product, 0, "commodityType"),
                "firstCategoryCode", firstLevel(J.s(product, "categoryCode")),
                "associateCategoryCode", J.s(product, "categoryCode"), "isWeightPro", J.b(product, false, "isWeightPro"),
                "isAvailable", sku.stock > 0, "isAllowedAddCart", sku.stock > 0, "isAllowedPurchase", sku.stock > 0,
                "buyErrorCode", sku.stock > 0 ? 1 : 2, "buyError", sku.stock > 0 ? "" : "已售罄",
                "limitBuyNum", J.i(product, 0, "limitBuyNum"),
                "deliverType", J.a(2, 3), "isJoinPromotion", false,
                "priceMap", J.o("1", J.yuan(sku.sourceCents()), "2", J.yuan(sku.priceCents()), "3", J.yuan(sku.vipCents())),
                "sourcePriceMap", J.o("SOURCE_PRICE", J.yuan(sku.sourceCents()), "SOURCE_VIP_PRICE", J.yuan(sku.vipCents())),
                "specInfo", J.arr(product, "specInfo"), "specNameValues", J.arr(sku.record, "specNameValues"),
                "commodityTags", J.arr(product, "commodityTags"), "promotionSummaryInfos", promotionSummaries(product, storeId, user),
                "c2mSupplierId", J.s(product, "supplierId"), "isChannelSupplier", J.s(product, "supplierId").isEmpty() ? 1 : 0,
                "membersCommission", J.s(product, "membersCommission").isEmpty() ? "0.00" : J.s(product, "membersCommission"));
        JsonObject first = categories.get(firstLevel(J.s(product, "categoryCode")));
        if (first != null) {
            bean.addProperty("firstCategoryName", J.s(first, "name"));
        }
        if (J.i(product, 0, "limitBuyNum") > 0) {
            bean.addProperty("commodityLimitBuyNum", J.i(product, 0, "limitBuyNum"));
        }
        if (user != null) {
            bean.addProperty("purchasedNum", String.valueOf(bought(user, sku.commodityId)));
        }
        JsonObject accessible = new JsonObject();
        for (Sku one : skusOf(product)) {
            List<String> values = new ArrayList<>();
            for (JsonElement e : J.arr(one.record, "specNameValues")) {
                values.add(J.s(e.getAsJsonObject(), "specValue"));
            }
            String key = values.isEmpty() ? one.specDesc() : String.join(",", values);
            accessible.add(key, J.o("accessibility", one.stock > 0 ? 1 : 0, "storeCommodityDetailVo", skuVo(one, storeId, user)));
        }
        bean.add("skuCommoditiesWithAccessibility", accessible);
        return bean;
    }

    /**
     * PromotionSummaryInfosBean list: the promotions running now in the store that cover the product
     * (scope 2 money-off, types 2 and 3; scope 1 discount, type 1; a group buy with its groupBuyInfo;
     * a pre-sale, type 4, with its presaleInfo), and its running boosts (type 12); the new-customer price (type 11) only
     * to a customer (null: a visitor) it prices (Marketings.price).
     */
    JsonArray promotionSummaries(JsonObject product, int storeId, User user) {
        JsonArray list = new JsonArray();
        String now = now();
        JsonArray all = new JsonArray();
        all.addAll(J.arr(data, "promotions"));
        all.addAll(J.arr(data, "boosts"));
        for (JsonElement e : all) {
            JsonObject promotion = e.getAsJsonObject();
            JsonArray only = J.arr(promotion, "storeIds");
            if (!J.arr(promotion, "channelCommodityIds").contains(product.get("channelCommodityId"))
                    || only.size() > 0 && !only.contains(J.tree(storeId))
                    || J.s(promotion, "startTime").compareTo(now) > 0 || J.s(promotion, "endTime").compareTo(now) < 0
                    || J.i(promotion, 0, "promotionType") == 11 && user != null && !isNewcomer(user)) {
                continue;
            }
            if (promotion.has("boostGoalType")) {
                list.add(Marketings.boostSummary(promotion));
                continue;
            }
            int type = J.i(promotion, 0, "promotionType");
            JsonObject summary = J.o("promotionId", J.i(promotion, 0, "promotionId"), "promotionNo", J.s(promotion, "promotionNo"),
                    "promotionName", J.s(promotion, "name"), "promotionType", type, "tabName", J.s(promotion, "tabName"), "tag", J.s(promotion, "tag"),
                    "label", J.s(promotion, "tag"), "description", J.s(promotion, "description"), "status", 2,
                    "scope", type == 2 || type == 3 ? 2 : type == 1 ? 1 : 0,
                    "startTime", J.s(promotion, "startTime"), "endTime", J.s(promotion, "endTime"),
                    "limitBuyNum", J.i(promotion, 0, "limitBuyNum"), "isMultiplyCoupon", true);
            if (type == 8) {
                summary.add("groupBuyInfo", J.o("groupBuyNumber", J.s(promotion, "groupNum"), "groupBuyTime", J.s(promotion, "groupHours"), "buyType", true));
            }
            if (type == 4) {
                summary.add("presaleInfo", J.obj(promotion, "presaleInfo"));
            }
            list.add(summary);
        }
        return list;
    }

    String firstLevel(String code) {
        String own = code;
        while (true) {
            JsonObject node = categories.get(own);
            if (node == null || J.s(node, "parentCode").isEmpty()) {
                return own;
            }
            own = J.s(node, "parentCode");
        }
    }

    /** A page of records as CategoryCommoditiesResult {pageIndex, pageSize, total, pages, list}. */
    static JsonObject page(List<JsonObject> all, int pageIndex, int pageSize) {
        int index = Math.max(1, pageIndex);
        int size = pageSize <= 0 ? 20 : pageSize;
        JsonArray list = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) {
            list.add(all.get(i));
        }
        return J.o("pageIndex", index, "pageSize", size, "total", all.size(),
                "pages", (all.size() + size - 1) / size, "list", list);
    }

    // ---------------------------------------------------------------- coupons

    JsonObject couponTemplate(int couponId) {
        return couponTemplates.get(couponId);
    }

    /** Whether a coupon template applies to a SKU in a store. */
    boolean couponAppliesTo(JsonObject template, Sku sku, int storeId) {
        if (J.i(template, 1, "couponUseType") == 2) {
            return false; // used at a store's till only
        }
        JsonArray storeIds = J.arr(template, "storeIds");
        if (storeIds.size() > 0) {
            boolean found = false;
            for (JsonElement e : storeIds) {
                found |= e.getAsInt() == storeId;
            }
            if (!found) {
                return false;
            }
        }
        JsonArray only = J.arr(template, "channelCommodityIds");
        if (only.size() > 0) {
            for (JsonElement e : only) {
                if (e.getAsInt() == sku.channelCommodityId()) {
                    return true;
                }
            }
            return false;
        }
        String category = J.s(template, "categoryCode");
        return category.isEmpty() || inCategory(sku.product, category);
    }

    /**
     * The cents a coupon template takes off the amount it applies to, 0 below its threshold
     * (requiredMoney). Type 1 (full reduction) and 2 (cash) take discountMoney; type 3 takes
     * (10 - discount) tenths, e.g. discount 8.5 takes 15%; type 4 (freight) takes no goods money.
     */
    long couponRelief(JsonObject template, long applicableCents) {
        long threshold = J.cents(J.s(template, "requiredMoney"));
        if (applicableCents <= 0 || applicableCents < threshold) {
            return 0;
        }
        int type = J.i(template, 1, "type");
        if (type == 4) {
            return 0;
        }
        if (type == 3) {
            String rate = J.s(template, "discount");
            long off = Math.round(applicableCents * (10 - Double.parseDouble(rate.isEmpty() ? "10" : rate)) / 10);
            long cap = J.cents(J.s(template, "maxRelief"));
            return cap > 0 ? Math.min(off, cap) : off;
        }
        return Math.min(applicableCents, J.cents(J.s(template, "discountMoney")));
    }

    // ---------------------------------------------------------------- money, points

    /** Moves the balance and logs it as a BalanceDetailsBean (type: 1 top-up, 2 payment, 4 refund). */
    void moveBalance(User user, long cents, int tradeType, String title, String orderNo) {
        user.balanceCents += cents;
        String[] names = {"", "充值", "支付", "扫码支付", "退款", "福利", "佣金提现"};
        user.balanceLog.add(0, J.o("balanceTradeNo", "B" + nextId(), "type", String.valueOf(tradeType),
                "typeName", tradeType < names.length ? names[tradeType] : title, "title", title, "orderNo", orderNo,
                "tradeAmount", (cents >= 0 ? "+" : "-") + J.yuan(Math.abs(cents)), "amountCents", cents,
                "balance", J.yuan(user.balanceCents), "tradeTime", now()));
    }

    void movePoints(User user, int points, String title, String orderNo) {
        user.points += points;
        user.pointsLog.add(0, J.o("id", nextId(), "integral", points, "changeIntegral", (points >= 0 ? "+" : "") + points,
                "title", title, "remark", title, "orderNo", orderNo, "integralType", points >= 0 ? "1" : "2",
                "balanceIntegral", user.points, "createTime", now()));
    }

    /** RSA-decrypts what the app encrypted with the public key that matches settings.rsaPrivateKey; null when it cannot. */
    String rsaDecrypt(String base64) {
        if (rsaKey == null || base64 == null || base64.isEmpty()) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, rsaKey);
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** A password as the MD5 the store keeps: RSA-encrypted text is decrypted first; 32 hex digits are taken as an MD5 already. */
    String passwordMd5(String sent) {
        String plain = rsaDecrypt(sent);
        String text = plain != null ? plain : sent;
        if (text.matches("[0-9a-fA-F]{32}")) {
            return text.toLowerCase();
        }
        return Router.md5(text);
    }
}
