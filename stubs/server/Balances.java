/*
 * Part of the stand-in for the shop's server (see ShopServer): api/balances/** and
 * api/integraldata/** — the customer's balance, its records, the pay password, the member pay
 * code, top-up cards and online top-up, and points (records, daily sign-in); api/guides/** — a
 * guide's commission and its withdrawals (to the balance or a bank card; Alipay and WeChat
 * payouts are third parties this stand-in does not reach).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Balances {

    private Balances() {
    }

    static void register(Router r) {
        r.get("api/balances/app/account/getBalance", Balances::balance);
        r.get("api/balances/app/trade/detail/con", Balances::balanceRecords);
        r.get("api/balances/app/has/available/pay-method", Balances::payMethods);
        r.get("api/balances/app/account/existPassword", req -> !req.user().payPwdMd5.isEmpty());
        r.put("api/balances/app/account/setPassword", Balances::setPayPassword);
        r.put("api/balances/app/account/updatePassword", Balances::changePayPassword);
        r.get("api/balances/app/payCodeInfo/getPayList", Balances::payList);
        r.get("api/balances/app/payCodeInfo/getPayCodeInfo", Balances::payCode);
        r.get("api/balances/app/trade/rechargeCard/query", Balances::rechargeCard);
        r.post("api/balances/app/trade/recharge", Balances::useRechargeCard);
        r.get("api/balances/app/trade/rechargeFeedback/detail", req -> J.obj(req.store.settings, "recharge"));
        r.post("api/orders/app/orders/balance-account-recharge", Balances::onlineTopUp);
        r.post("api/orders/app/orders/pay/balance-recharge/{orderNo}", Balances::payTopUp);

        r.get("api/balances/app/customer/integral/detail", Balances::pointsRecords);
        r.get("api/balances/app/integral/config/{channelId}", Balances::pointsConfig);
        r.get("api/balances/app/integraldata/config/{channelNo}", req -> J.o("isOpenIntegralMall", J.b(req.store.settings, false, "openIntegralMall")));
        r.get("api/balances/app/integral/explain/{channelId}", req -> J.s(req.store.settings, "pointsExplain"));
        r.get("api/balances/app/check-in/integral/{channelId}", Balances::signDays);
        r.post("api/balances/app/check-in/integral/{channelId}", Balances::sign);
        r.get("api/integraldata/app/check-in/integral/{channelId}", Balances::signCalendar);

        // points mall: the products of the data file that carry a points price ("integral")
        r.get("api/balances/app/integral/mall", Balances::pointsMall);
        r.get("api/balances/app/integral/goods/detail", Balances::pointsGoods);

        // stored-value (pet) cards of the data file's petCards
        r.post("api/balances/app/petCard/bind", Balances::bindPetCard);
        r.get("api/balances/app/petCard/bindList", Balances::petCardList);
        r.post("api/balances/app/petCard/unbind", Balances::unbindPetCard);
        r.post("api/balances/app/petCard/tradeList", Balances::petCardTrades);
        r.post("api/balances/app/petCard/rechargeToBalance", Balances::petCardToBalance);
        r.get("api/balances/app/payCodeInfo/getPetCardPayCode", Balances::petCardPayCode);

        // commission and withdrawals (api/guides/**); amounts in cents as the app sends them
        r.get("api/guides/app/apply/commissionInfo", Balances::commissionInfo);
        r.get("api/guides/app/apply/info", Balances::withdrawInfo);
        r.get("api/guides/app/apply/serviceFee", req -> {
            req.user();
            return (int) Math.round(req.qi("applyAmount", 0) * J.i(req.store.settings, 0, "withdrawServiceRate") / 100.0);
        });
        r.get("api/guides/app/apply/bankList", req -> J.arr(req.store.settings, "banks"));
        r.post("api/guides/app/apply/applyBalance", req -> withdraw(req, 1, J.o("applyAmount", J.i(req.obj(), 0, "applyAmount"))));
        r.post("api/guides/app/apply/applyBankcard", req -> withdraw(req, 2, req.obj()));
        r.post("api/guides/app/apply/applyAlipay", req -> {
            req.user();
            throw new Refusal("100901", "支付宝提现暂不可用，请提现到余额或银行卡");
        });
        r.post("api/guides/app/apply/applyWechat", req -> {
            req.user();
            throw new Refusal("100901", "微信提现暂不可用，请提现到余额或银行卡");
        });
        r.post("api/guides/app/apply/getLatestApplicantInfo", Balances::lastWithdrawal);
        r.get("api/guides/app/apply/list", req -> Store.page(req.user().withdrawals, req.qi("pageIndex", 1), req.qi("pageSize", 10)));
        r.get("api/guides/app/apply/detail", Balances::withdrawal);
        r.post("api/guides/app/commissionOrder/getCommissionDetailList", req -> J.a(req.user().commissionOrders));
        r.post("api/guides/app/commissionOrder/newSalesDetailsList", Balances::salesDetails);
        r.post("api/guides/app/getISGuideAuthentication", req -> req.user().guideAuthentication != null);
        r.post("api/guides/app/saveGuideAuthentication", Balances::saveGuideAuthentication);
        r.get("api/guides/app/getUserIsRedagreement", req -> req.user().readWithdrawAgreement);
        r.get("api/guides/app/addUserRedagreement", req -> {
            req.user().readWithdrawAgreement = true;
            return "已阅读";
        });

        // gift cards: templates of the data file's giftCardTemplates; the customer holds none until one is bought
        r.get("api/balances/app/giftCardTemplate/list", req -> J.arr(req.store.data, "giftCardTemplates"));
        r.get("api/balances/app/giftCardTemplate/detail", Balances::giftCardTemplate);
        r.get("api/balances/app/giftCard/cardStatusStatistics", Balances::giftCardTabs);
        r.post("api/balances/app/giftCard/list", Balances::giftCards);
        r.get("api/balances/app/giftCard/findCardNoListByOrderNo", req -> {
            req.user();
            throw Refusal.notFound("该订单没有礼品卡: " + req.q("orderNo"));
        });
    }

    // ---------------------------------------------------------------- balance

    /** CurrentBalanceResult / BalanceResultEntity: status 0 with the balance in yuan. */
    private static Object balance(Req req) {
        Store.User user = req.user();
        return J.o("status", 0, "statusDes", "正常", "balance", J.yuan(user.balanceCents));
    }

    /**
     * PageInationEntity<BalanceDetailEntity>: the records grouped by month, newest first, with
     * the month's income and spending; tradeType 1 top-ups, 2 spending, 3 withdrawals, other all;
     * startDate/endDate (yyyy-MM-dd) bound the records; a page with none has no list.
     */
    private static Object balanceRecords(Req req) {
        Store.User user = req.user();
        int tradeType = req.qi("tradeType", 0);
        String start = req.q("startDate");
        String end = req.q("endDate");
        Map<String, JsonObject> months = new LinkedHashMap<>();
        for (JsonObject record : user.balanceLog) {
            int type = J.i(record, 0, "type");
            boolean keep = tradeType == 1 ? type == 1 || type == 5 : tradeType == 2 ? type == 2 || type == 3 : tradeType != 3 || type == 6;
            String time = J.s(record, "tradeTime");
            if (!keep || (!start.isEmpty() && time.compareTo(start) < 0) || (!end.isEmpty() && time.substring(0, 10).compareTo(end) > 0)) {
                continue;
            }
            String month = time.substring(0, 7);
            JsonObject group = months.computeIfAbsent(month, m -> J.o("tradeType", tradeType, "monthTime", m,
                    "incomeAmount", "0.00", "expendAmount", "0.00", "list", new JsonArray()));
            long cents = J.l(record, 0, "amountCents");
            String key = cents >= 0 ? "incomeAmount" : "expendAmount";
            group.addProperty(key, J.yuan(J.cents(J.s(group, key)) + Math.abs(cents)));
            JsonObject item = J.copy(record);
            item.remove("amountCents");
            group.getAsJsonArray("list").add(item);
        }
        List<JsonObject> list = new ArrayList<>(months.values());
        JsonObject page = Store.page(list, req.qi("pageNum", 1), req.qi("pageSize", 10));
        if (page.getAsJsonArray("list").size() == 0) {
            // no records: BalanceDetailNewFragment reads only a missing list as none (its empty view)
            page.remove("list");
        }
        return page;
    }

    /** PayMethodConfig: balance payment on, third-party balance and pet cards off. */
    private static Object payMethods(Req req) {
        Store.User user = req.user();
        return J.o("balancePayMethod", true, "petCardPayMethod", false, "sjPayMethod", false,
                "sjBalance", "0.00", "balance", J.yuan(user.balanceCents), "hasPayPassword", !user.payPwdMd5.isEmpty());
    }

    private static String sentPassword(JsonObject body, String... names) {
        return J.s(body, names);
    }

    /**
     * Sets the pay password, the first time or again, after an SMS code: the password may come
     * RSA-encrypted, as an MD5 or plain; it is kept as the MD5 the balance payment sends.
     */
    private static Object setPayPassword(Req req) {
        Store.User user = req.user();
        JsonObject body = req.obj();
        String code = J.s(body, "code", "smsCode", "verifyCode", "authCode");
        String sent = req.store.smsCodes.get(user.phone);
        if (code.isEmpty() || sent == null || !sent.equals(code)) {
            throw new Refusal("MS092070", "请输入正确的短信验证码");
        }
        req.store.smsCodes.remove(user.phone);
        String password = sentPassword(body, "pwdEncryStr", "password", "payPassword", "newPassword", "pwd");
        if (password.isEmpty()) {
            throw Refusal.bad("请输入支付密码");
        }
        String md5 = req.store.passwordMd5(password);
        String plain = req.store.rsaDecrypt(password);
        if (plain == null && password.matches("\\d+") && password.length() != 6) {
            throw Refusal.bad("支付密码为6位数字");
        }
        user.payPwdMd5 = md5;
        return "设置成功";
    }

    private static Object changePayPassword(Req req) {
        Store.User user = req.user();
        JsonObject body = req.obj();
        if (user.payPwdMd5.isEmpty()) {
            throw new Refusal("MS092061", "请先设置支付密码");
        }
        String old = sentPassword(body, "oldPwdEncryStr", "oldPassword", "oldPayPassword", "oldPwd");
        if (!user.payPwdMd5.equalsIgnoreCase(req.store.passwordMd5(old))) {
            throw new Refusal("MS092062", "原支付密码错误");
        }
        String password = sentPassword(body, "pwdEncryStr", "newPassword", "password", "payPassword", "newPwd");
        if (password.isEmpty()) {
            throw Refusal.bad("请输入新的支付密码");
        }
        user.payPwdMd5 = req.store.passwordMd5(password);
        return "修改成功";
    }

    /** BalancePayListEntity: the ways to pay at the till (the balance only). */
    private static Object payList(Req req) {
        Store.User user = req.user();
        return J.o("payList", J.a(J.o("strPayName", "余额", "decDeposit", J.yuan(user.balanceCents),
                "defaultPayWay", true)));
    }

    /** BalancePayResult: a fresh 18-digit member pay code for the till (needs a pay password). */
    private static Object payCode(Req req) throws Exception {
        Store.User user = req.user();
        if (user.payPwdMd5.isEmpty()) {
            throw new Refusal("MS092061", "请先设置支付密码");
        }
        String code = "28" + req.store.digits(16);
        return J.o("payCode", code,
                "barCodeUrl", Supports.codePicture(req.store, code, com.google.zxing.BarcodeFormat.CODE_128, 600, 160),
                "qrCodeUrl", Supports.codePicture(req.store, code, com.google.zxing.BarcodeFormat.QR_CODE, 400, 400),
                "balance", J.yuan(user.balanceCents));
    }

    // ---------------------------------------------------------------- top-up

    private static JsonObject card(Req req, String cardNo) {
        for (JsonElement e : J.arr(req.store.data, "rechargeCards")) {
            JsonObject card = e.getAsJsonObject();
            if (J.s(card, "cardNo").equals(cardNo)) {
                return card;
            }
        }
        throw Refusal.notFound("卡号不存在: " + cardNo);
    }

    /** UnitCardResult: a top-up card's face value and whether it is still unused. */
    private static Object rechargeCard(Req req) {
        req.user();
        JsonObject card = card(req, req.q("cardNo"));
        return J.o("cardNo", J.s(card, "cardNo"), "amount", J.s(card, "amount"), "rechargeCardAmount", J.s(card, "amount"),
                "status", J.b(card, false, "used") ? 1 : 0, "statusDesc", J.b(card, false, "used") ? "已使用" : "未使用");
    }

    /** Tops up the balance with a card (number and password); a card is used once. */
    private static Object useRechargeCard(Req req) {
        Store.User user = req.user();
        JsonObject body = req.obj();
        JsonObject gift = giftCard(user, req, J.s(body, "rechargeCardNo", "cardNo"));
        if (gift != null) {
            return useGiftCard(req, user, gift, J.s(body, "rechargeCardPassword"));
        }
        JsonObject card = card(req, J.s(body, "rechargeCardNo", "cardNo"));
        if (!J.s(card, "password").equals(J.s(body, "rechargeCardPassword", "password", "cardPassword", "pwd"))) {
            throw new Refusal("MS093001", "卡密码错误");
        }
        if (J.b(card, false, "used")) {
            throw new Refusal("MS093002", "该卡已使用");
        }
        card.addProperty("used", true);
        long cents = J.cents(J.s(card, "amount"));
        req.store.moveBalance(user, cents, 1, "充值卡充值", J.s(card, "cardNo"));
        return J.o("rechargeCardAmount", J.yuan(cents), "balance", J.yuan(user.balanceCents));
    }

    /**
     * Online top-up (ReChargeRequest list, amount in cents): a top-up order is made and its number
     * answered; it is paid through a third party, so it never adds to the balance here.
     */
    private static Object onlineTopUp(Req req) {
        Store.User user = req.user();
        JsonArray list = req.array();
        if (list.size() == 0) {
            throw Refusal.bad("请选择充值金额");
        }
        long cents = J.l(J.obj(list.get(0).getAsJsonObject(), "balanceAccountRecharge"), 0, "amount");
        if (cents <= 0) {
            throw Refusal.bad("充值金额有误");
        }
        Store.Payment payment = new Store.Payment();
        payment.orderNo = "RC" + req.store.nextId();
        payment.tradeNo = "";
        payment.payChannel = "";
        payment.amountCents = cents;
        payment.createTime = Store.now();
        req.store.payments.put(payment.orderNo, payment);
        return J.o("orderNo", payment.orderNo, "amount", J.yuan(cents), "phone", user.phone);
    }

    /**
     * Pays a top-up order with Alipay or WeChat: answers the parameters for the SDK only; the
     * balance grows when a third party confirms the payment, which none does here.
     */
    private static Object payTopUp(Req req) {
        req.user();
        Store.Payment topUp = req.store.payments.get(req.v("orderNo"));
        if (topUp == null) {
            throw Refusal.notFound("充值订单不存在: " + req.v("orderNo"));
        }
        String channel = J.s(req.obj(), "payChannel");
        if (!channel.contains("ALIPAY") && !channel.contains("WXPAY")) {
            throw Refusal.bad("不支持的支付方式: " + channel);
        }
        Store.Payment trade = new Store.Payment();
        trade.tradeNo = "T" + req.store.nextId();
        trade.orderNo = topUp.orderNo;
        trade.payChannel = channel;
        trade.amountCents = topUp.amountCents;
        trade.createTime = Store.now();
        req.store.payments.put(trade.tradeNo, trade);
        return Orders.thirdPartyParams(req.store, trade);
    }

    // ---------------------------------------------------------------- points

    /** PointsResult: the customer's points records (integralType 1 earned, 2 spent, empty all). */
    private static Object pointsRecords(Req req) {
        Store.User user = req.user();
        String type = req.q("integralType");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject record : user.pointsLog) {
            if (type.isEmpty() || type.equals(J.s(record, "integralType"))) {
                list.add(record);
            }
        }
        JsonObject page = Store.page(list, req.qi("pageNum", 1), req.qi("pageSize", 10));
        page.addProperty("integral", user.points);
        return page;
    }

    /**
     * IntegralConfigEntity: the customer's points, sign-in, the ways to earn points (integralWay 0 sign-in,
     * 1 buying, 2 the profile, 4 reviews) and the top categories that hold points goods.
     */
    private static Object pointsConfig(Req req) {
        Store store = req.store;
        Store.User user = req.userOrNull();
        JsonObject settings = store.settings;
        JsonArray rules = J.a(J.o("integralWay", 0, "text", "每日签到", "value", J.s(settings, "signPoints")),
                J.o("integralWay", 1, "text", "每消费1元得" + J.i(settings, 1, "pointsPerYuan") + "积分", "value", J.s(settings, "pointsPerYuan")),
                J.o("integralWay", 2, "text", "完善个人资料", "value", J.s(settings, "profilePoints")),
                J.o("integralWay", 4, "text", "评价已完成的订单", "value", J.s(settings, "commentPoints")));
        JsonArray categories = new JsonArray();
        java.util.Set<String> tops = new java.util.LinkedHashSet<>();
        for (JsonObject product : store.products.values()) {
            if (J.i(product, 0, "integral") > 0) {
                tops.add(store.firstLevel(J.s(product, "categoryCode")));
            }
        }
        for (String code : tops) {
            JsonObject category = store.categories.get(code);
            categories.add(J.o("categoryId", code, "categoryName", J.s(category, "name"), "categoryCode", code,
                    "categoryType", J.s(category, "categoryType")));
        }
        // the tabs of member cards (with a cardIntegral price) and of coupons sold for points, when the data has such
        boolean cards = !pointsCards(store).isEmpty();
        boolean coupons = !Coupons.pointsMallCoupons(store, Store.storeIdOf(req)).isEmpty();
        return J.o("showIntegralNum", String.valueOf(user == null ? 0 : user.points), "isOpenCheckIn", true,
                "hasContinueCheckIn", 0, "isHasPromotionRule", false,
                "showComplete", user != null && user.profilePointsGiven ? 1 : 2, "integralRules", rules, "categories", categories,
                "vipCategory", cards ? J.o("categoryId", CARDS, "categoryName", "会员卡", "categoryCode", CARDS, "categoryType", CARDS) : null,
                "couponCategory", coupons ? J.o("categoryId", COUPONS, "categoryName", "优惠券", "categoryCode", COUPONS, "categoryType", COUPONS) : null);
    }

    /** The categoryType of the points mall's tab of member cards, and of its tab of coupons. */
    private static final String CARDS = "1";
    private static final String COUPONS = "2";

    /** IntegralCommodityEntity rows of the member cards sold for points (settings.memberCardTypes with a cardIntegral). */
    private static List<JsonObject> pointsCards(Store store) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : J.arr(store.settings, "memberCardTypes")) {
            JsonObject card = e.getAsJsonObject();
            if (J.i(card, 0, "cardIntegral") > 0) {
                list.add(J.o("commodityId", J.s(card, "vipCommodityNo"), "vipCommodityNo", J.s(card, "vipCommodityNo"),
                        "commodityName", J.s(card, "cardName"), "integral", J.i(card, 0, "cardIntegral"), "stock", 999));
            }
        }
        return list;
    }

    private static String day(int offset) {
        return Store.time(System.currentTimeMillis() + offset * 86400000L).substring(0, 10);
    }

    /** The week around today: each day with whether the customer signed in and the points for it. */
    private static Object signDays(Req req) {
        Store.User user = req.user();
        int points = J.i(req.store.settings, 5, "signPoints");
        JsonArray days = new JsonArray();
        for (int i = -3; i <= 3; i++) {
            String day = day(i);
            days.add(J.o("time", day, "sign", user.signDays.contains(day), "today", i == 0, "integral", points));
        }
        return days;
    }

    /** Signs in for today: points once a day. */
    private static Object sign(Req req) {
        Store.User user = req.user();
        String today = Store.today();
        if (user.signDays.contains(today)) {
            throw new Refusal("MS094001", "今天已签到");
        }
        user.signDays.add(today);
        int points = J.i(req.store.settings, 5, "signPoints");
        req.store.movePoints(user, points, "每日签到", "");
        return J.o("integral", points, "totalIntegral", user.points, "continuousDays", continuous(user));
    }

    static int continuous(Store.User user) {
        int days = 0;
        while (user.signDays.contains(day(-days))) {
            days++;
        }
        return days;
    }

    /** IntegralCalendarEntity: this month's signed days, the run of days and the points. */
    private static Object signCalendar(Req req) {
        Store.User user = req.user();
        // The app signs in by opening this calendar (IntegralPresenter.sign, the sign button).
        if (!user.signDays.contains(Store.today())) {
            sign(req);
        }
        JsonArray dayList = new JsonArray();
        java.time.LocalDate first = java.time.LocalDate.parse(Store.today()).withDayOfMonth(1);
        for (java.time.LocalDate day = first; day.getMonth() == first.getMonth(); day = day.plusDays(1)) {
            dayList.add(J.o("day", day.toString(), "isCheckIn", user.signDays.contains(day.toString()), "awardRule", ""));
        }
        int days = continuous(user);
        return J.o("dayList", dayList, "continueDays", days, "needContinueDays", 0, "dec", "已连续签到" + days + "天",
                "dateStr", day(1 - days) + "至" + Store.today(), "integralNum", J.i(req.store.settings, 5, "signPoints"));
    }

    // ---------------------------------------------------------------- points mall

    private static JsonObject pointsItem(Store store, Store.Sku sku, int storeId) {
        return J.o("commodityId", String.valueOf(sku.commodityId),
                "storeCommodityId", String.valueOf(Store.storeCommodityId(storeId, sku.commodityId)),
                "commodityName", sku.name(), "picUrl", sku.picUrl(), "integral", J.i(sku.product, 0, "integral"),
                "price", J.s(sku.product, "integralPrice"), "stock", sku.stock);
    }

    /**
     * ProductEntity<IntegralCommodityEntity>: the products with a points price, sold in the store, by category;
     * the member cards or the coupons for the tabs of those.
     */
    private static Object pointsMall(Req req) {
        Store store = req.store;
        int storeId = Store.storeIdOf(req);
        String category = req.q("categoryId");
        if (CARDS.equals(req.q("categoryType")) || COUPONS.equals(req.q("categoryType"))) {
            List<JsonObject> rows = CARDS.equals(req.q("categoryType")) ? pointsCards(store) : Coupons.pointsMallCoupons(store, storeId);
            return Store.page(rows, req.qi("pageIndex", 1), req.qi("pageSize", 20));
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject product : store.products.values()) {
            if (J.i(product, 0, "integral") > 0 && store.soldIn(product, storeId) && store.inCategory(product, category)) {
                list.add(pointsItem(store, store.firstSku(product), storeId));
            }
        }
        return Store.page(list, req.qi("pageIndex", 1), req.qi("pageSize", 20));
    }

    /**
     * ProIntegralDetailVo of a points product (by commodityId), of a coupon sold for points (by couponNo),
     * or of a member card sold for points (by its vipCommodityNo as commodityId).
     */
    private static Object pointsGoods(Req req) {
        Store store = req.store;
        if (!req.q("couponNo").isEmpty()) {
            return Coupons.pointsCoupon(req, req.q("couponNo"));
        }
        JsonObject card = Orders.memberCardType(store, req.q("commodityId"));
        if (card != null) {
            Store.User user = req.userOrNull();
            int bought = 0;
            for (Store.Order order : store.orders.values()) {
                bought += user != null && order.customerId == user.customerId && order.memberCard == card && order.status == 6 ? 1 : 0;
            }
            // VipCadDetailActivity orders the card by this answer's couponNo
            return J.o("commodityNo", J.s(card, "vipCommodityNo"), "couponNo", J.s(card, "vipCommodityNo"), "storeId", Store.storeIdOf(req),
                    "commodityName", J.s(card, "cardName"), "integral", J.i(card, 0, "cardIntegral"), "isAvailable", true, "stock", 999,
                    "customerIntegralNum", user == null ? "0" : String.valueOf(user.points), "limitConvertNum", J.i(card, 0, "cardLimitNum"),
                    "customerConvertNum", bought);
        }
        Store.Sku sku = store.skuByAnyId(req.qi("commodityId", 0));
        if (sku == null || J.i(sku.product, 0, "integral") <= 0) {
            throw Refusal.notFound("积分商品不存在: " + req.q("commodityId"));
        }
        int storeId = Store.storeIdOf(req);
        Store.User user = req.userOrNull();
        int bought = user == null ? 0 : store.bought(user, sku.commodityId);
        return J.o("storeCommodityId", Store.storeCommodityId(storeId, sku.commodityId), "storeId", storeId,
                "commodityId", sku.commodityId, "commodityNo", J.s(sku.record, "commodityNo"), "commodityName", sku.name(),
                "commodityUrl", sku.picUrl(), "isAvailable", sku.stock > 0, "salePoint", J.s(sku.product, "salePoint"),
                "integral", J.i(sku.product, 0, "integral"), "customerIntegralNum", user == null ? "0" : String.valueOf(user.points),
                "soldNum", J.i(sku.product, 0, "soldNum"), "stock", sku.stock, "commodityType", J.i(sku.product, 0, "commodityType"),
                "customerConvertNum", bought, "limitConvertNum", J.i(sku.product, 0, "limitBuyNum"), "hasConvertNum", bought,
                "convertExplain", J.s(store.settings, "pointsExplain"), "commodityPicUrls", J.arr(sku.product, "commodityPicUrls"),
                "specNameValues", J.arr(sku.record, "specNameValues"));
    }

    // ---------------------------------------------------------------- stored-value (pet) cards

    private static Store.PetCard ownCard(Req req, String cardNo) {
        Store.User user = req.user();
        Store.PetCard card = req.store.petCards.get(cardNo);
        if (card == null || !card.boundPhone.equals(user.phone)) {
            throw Refusal.notFound("未绑定该卡: " + cardNo);
        }
        return card;
    }

    private static JsonObject petCardItem(Store.PetCard card) {
        boolean expired = !card.endDate.isEmpty() && card.endDate.compareTo(Store.today()) < 0;
        return J.o("strCardNo", card.cardNo, "decDeposit", J.yuan(card.depositCents), "dtStartDate", card.startDate,
                "dtEndDate", card.endDate, "dtBindTime", card.bindTime, "strStatus", expired ? "已过期" : "正常");
    }

    /** Binds a card of the data file with its password; a card is bound to one phone. */
    private static Object bindPetCard(Req req) {
        Store.User user = req.user();
        JsonObject body = req.obj();
        Store.PetCard card = req.store.petCards.get(J.s(body, "cardNo").trim());
        if (card == null || !card.password.equals(J.s(body, "password"))) {
            throw new Refusal("100801", "卡号或密码错误");
        }
        if (!card.boundPhone.isEmpty()) {
            throw new Refusal("100802", card.boundPhone.equals(user.phone) ? "该卡已绑定" : "该卡已被其他账号绑定");
        }
        card.boundPhone = user.phone;
        card.bindTime = Store.now();
        return "绑定成功";
    }

    /** PetCardEntity list: the cards bound to the customer's phone. */
    private static Object petCardList(Req req) {
        Store.User user = req.user();
        JsonArray list = new JsonArray();
        for (Store.PetCard card : req.store.petCards.values()) {
            if (card.boundPhone.equals(user.phone)) {
                list.add(petCardItem(card));
            }
        }
        return list;
    }

    private static Object unbindPetCard(Req req) {
        Store.PetCard card = ownCard(req, J.s(req.obj(), "cardNo"));
        card.boundPhone = "";
        card.bindTime = "";
        return "解绑成功";
    }

    private static Object petCardTrades(Req req) {
        Store.PetCard card = ownCard(req, J.s(req.obj(), "cardNo", "strCardNo"));
        return Store.page(card.trades, req.paramInt(1, "pageIndex"), req.paramInt(10, "pageSize"));
    }

    /** Moves the amount asked (at most the card's deposit) from a bound card into the customer's balance. */
    private static Object petCardToBalance(Req req) {
        Store.User user = req.user();
        JsonObject body = req.obj();
        Store.PetCard card = ownCard(req, J.s(body, "cardNo"));
        long cents = J.cents(J.s(body, "amount"));
        if (cents <= 0 || cents > card.depositCents) {
            return J.o("success", false, "message", "转入金额有误，卡内余额 " + J.yuan(card.depositCents) + " 元", "amount", "0.00");
        }
        card.depositCents -= cents;
        card.trades.add(0, J.o("strID", String.valueOf(req.store.nextId()), "strCardNo", card.cardNo, "type", 2,
                "decAmount", J.yuan(cents), "dtDate", Store.now(), "strNote", "转入账户余额"));
        req.store.moveBalance(user, cents, 1, "储值卡转入", "");
        return J.o("success", true, "message", "转入成功", "amount", J.yuan(cents));
    }

    /** PayCode of a bound card: a short-lived code as number, bar code and QR code pictures. */
    private static Object petCardPayCode(Req req) throws Exception {
        Store.PetCard card = ownCard(req, req.q("strCardNo"));
        String code = "28" + req.store.digits(16);
        req.store.usedCards.add("pay:" + code + ":" + card.cardNo);
        return J.o("payCode", code,
                "barCodeUrl", Supports.codePicture(req.store, code, com.google.zxing.BarcodeFormat.CODE_128, 600, 160),
                "qrCodeUrl", Supports.codePicture(req.store, code, com.google.zxing.BarcodeFormat.QR_CODE, 400, 400));
    }

    // ---------------------------------------------------------------- gift cards

    private static Object giftCardTemplate(Req req) {
        String id = req.q("cardTemplateId");
        for (JsonElement e : J.arr(req.store.data, "giftCardTemplates")) {
            if (J.s(e.getAsJsonObject(), "templateId").equals(id)) {
                return e;
            }
        }
        throw Refusal.notFound("礼品卡不存在: " + id);
    }

    /** MyGiftCardTabBean list: the customer's cards counted by status (0 usable, 2 given away, 3 used up, 4 expired). */
    private static Object giftCardTabs(Req req) {
        Store.User user = req.user();
        JsonArray tabs = new JsonArray();
        for (int status : new int[]{0, 2, 3, 4}) {
            long count = heldGiftCards(req, user).stream().filter(c -> J.i(c, 0, "cardStatus") == status).count();
            tabs.add(J.o("cardStatus", status, "statusName", GIFT_CARD_STATUS[status], "count", count));
        }
        return tabs;
    }

    private static final String[] GIFT_CARD_STATUS = {"可使用", "待领取", "已赠送", "已用完", "已过期"};

    /** The data file's giftCards that the customer holds (ownerPhone). */
    static List<JsonObject> heldGiftCards(Req req, Store.User user) {
        List<JsonObject> held = new ArrayList<>();
        for (JsonElement e : J.arr(req.store.data, "giftCards")) {
            if (J.s(e.getAsJsonObject(), "ownerPhone").equals(user.phone)) {
                held.add(e.getAsJsonObject());
            }
        }
        return held;
    }

    private static JsonObject giftCard(Store.User user, Req req, String cardNo) {
        for (JsonObject card : heldGiftCards(req, user)) {
            if (J.s(card, "cardNo").equals(cardNo)) {
                return card;
            }
        }
        return null;
    }

    /** MyGiftCardListBean: the customer's gift cards of a status (cardStatus), with their template's cover. */
    private static Object giftCards(Req req) {
        Store.User user = req.user();
        int status = req.paramInt(0, "cardStatus");
        String[] names = GIFT_CARD_STATUS;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject card : heldGiftCards(req, user)) {
            int own = J.i(card, 0, "cardStatus");
            if (own != status) {
                continue;
            }
            JsonObject item = J.copy(card);
            item.remove("password");
            item.remove("ownerPhone");
            for (JsonElement t : J.arr(req.store.data, "giftCardTemplates")) {
                if (J.s(t.getAsJsonObject(), "templateId").equals(J.s(card, "templateId"))) {
                    item.addProperty("cardCover", J.s(t.getAsJsonObject(), "picUrl"));
                }
            }
            item.addProperty("cardSource", 0);
            item.addProperty("cardStatus_2", own < names.length ? names[own] : "");
            list.add(item);
        }
        return Store.page(list, req.paramInt(1, "pageIndex"), req.paramInt(10, "pageSize"));
    }

    /** GiftCardChargeBean: a usable gift card of the customer put into the balance (a password given must match); it is used up. */
    private static Object useGiftCard(Req req, Store.User user, JsonObject card, String password) {
        if (!password.isEmpty() && !password.equals(J.s(card, "password"))) {
            throw new Refusal("MS093001", "卡密码错误");
        }
        if (J.i(card, 0, "cardStatus") != 0) {
            throw new Refusal("MS093002", "该卡不可充值");
        }
        card.addProperty("cardStatus", 3);
        long cents = J.cents(J.s(card, "cardFaceAmount"));
        req.store.moveBalance(user, cents, 1, "礼品卡充值", J.s(card, "cardNo"));
        return J.o("rechargeCardAmount", J.yuan(cents), "balance", J.yuan(user.balanceCents));
    }

    // ---------------------------------------------------------------- commission and withdrawals

    /** Cents asked for in withdrawals still being processed (applyStatus 1). */
    private static long processing(Store.User user) {
        long cents = 0;
        for (JsonObject w : user.withdrawals) {
            if (J.i(w, 0, "applyStatus") == 1) {
                cents += J.l(w, 0, "amountCents");
            }
        }
        return cents;
    }

    private static long applied(Store.User user) {
        long cents = 0;
        for (JsonObject w : user.withdrawals) {
            if (J.i(w, 0, "applyStatus") != 3) {
                cents += J.l(w, 0, "amountCents");
            }
        }
        return cents;
    }

    /** CommissionBean: what the customer earned as a guide and what of it is withdrawn or waiting. */
    private static Object commissionInfo(Req req) {
        Store.User user = req.user();
        long today = 0;
        long sales = 0;
        long todaySales = 0;
        for (JsonObject order : user.commissionOrders) {
            long commission = J.cents(J.s(order, "commissionMoney"));
            long amount = J.cents(J.s(order, "totalAmount"));
            sales += amount;
            if (J.s(order, "createTime").startsWith(Store.today())) {
                today += commission;
                todaySales += amount;
            }
        }
        return J.o("totalCommission", J.yuan(user.commissionCents), "todayCommission", J.yuan(today),
                "totalSaleAmount", J.yuan(sales), "todaySaleAmount", J.yuan(todaySales),
                "totalApplyAmount", J.yuan(applied(user)), "enableApplyAmount", J.yuan(user.commissionCents - applied(user)),
                "processingApplyAmount", J.yuan(processing(user)), "waitSettleAmount", "0.00",
                "closeOrderInterval", J.s(req.store.settings, "commissionSettleDays"));
    }

    /** WithdrawInfoBean: the amounts and which ways out are open (balance and bank card; not Alipay or WeChat). */
    private static Object withdrawInfo(Req req) {
        Store.User user = req.user();
        int rate = J.i(req.store.settings, 0, "withdrawServiceRate");
        String fee = rate == 0 ? "免服务费" : "收取" + rate + "%服务费";
        return J.o("enableApplyAmount", J.yuan(user.commissionCents - applied(user)), "waitSettleAmount", "0.00",
                "processingApplyAmount", J.yuan(processing(user)), "serviceRate", String.valueOf(rate),
                "balanceEnable", 1, "bankcardEnable", 1, "alipayEnable", 0, "wechatEnable", 0,
                "bankcardMinAmount", "1.00", "bankcardMaxAmount", "50000.00",
                "bankcardServiceFeeMessage", fee, "alipayServiceFeeMessage", "", "wechatServiceFeeMessage", "");
    }

    /**
     * A withdrawal of commission: type 1 into the balance (done at once), 2 to a bank card
     * (processing, applyStatus 1). The amount (cents) must not pass the commission left.
     */
    private static Object withdraw(Req req, int type, JsonObject body) {
        Store.User user = req.user();
        long cents = J.l(body, 0, "applyAmount");
        if (cents <= 0) {
            throw Refusal.bad("请输入提现金额");
        }
        if (cents > user.commissionCents - applied(user)) {
            throw new Refusal("100902", "可提现佣金不足");
        }
        if (type == 2 && !J.s(body, "bankCardNo").matches("\\d{12,19}")) {
            throw Refusal.bad("请选择银行卡");
        }
        JsonObject w = J.o("applyId", req.store.nextId(), "applyAmount", J.yuan(cents), "amountCents", cents,
                "applyType", type, "applyTypeName", type == 1 ? "提现到余额" : "提现到银行卡",
                "applyStatus", type == 1 ? 2 : 1, "createTime", Store.now(), "invalidReason", "",
                "bankName", J.s(body, "bankName"), "account", J.s(body, "bankCardNo"));
        user.withdrawals.add(0, w);
        if (type == 1) {
            req.store.moveBalance(user, cents, 6, "佣金提现", "");
        }
        return J.s(w, "applyId");
    }

    /** LastWithDrawInfo: the account of the customer's last withdrawal of the type (applyType). */
    private static Object lastWithdrawal(Req req) {
        Store.User user = req.user();
        int type = J.toInt(req.param("applyType"), 0);
        for (JsonObject w : user.withdrawals) {
            if (J.i(w, 0, "applyType") == type) {
                return J.o("bankName", J.s(w, "bankName"), "account", J.s(w, "account"));
            }
        }
        throw Refusal.notFound("没有提现记录");
    }

    private static Object withdrawal(Req req) {
        Store.User user = req.user();
        for (JsonObject w : user.withdrawals) {
            if (J.s(w, "applyId").equals(req.q("applyId"))) {
                return J.o("applyStatus", J.i(w, 0, "applyStatus"), "invalidReason", J.s(w, "invalidReason"));
            }
        }
        throw Refusal.notFound("提现记录不存在");
    }

    /** SaleDetailBean list: the commission orders grouped with their lines. */
    private static Object salesDetails(Req req) {
        Store.User user = req.user();
        JsonArray list = new JsonArray();
        for (JsonObject order : user.commissionOrders) {
            list.add(J.o("orderList", J.a(J.o("orderNo", J.s(order, "orderNo"), "createTime", J.s(order, "createTime"))),
                    "detailList", J.arr(order, "dataList")));
        }
        return list;
    }

    /** The guide's real name, ID card number and both sides' pictures, needed before a withdrawal. */
    private static Object saveGuideAuthentication(Req req) {
        Store.User user = req.user();
        JsonObject body = req.obj();
        if (J.s(body, "realName").trim().isEmpty() || !J.s(body, "idCard").matches("\\d{17}[\\dXx]")) {
            throw Refusal.bad("请填写正确的姓名和身份证号");
        }
        if (J.s(body, "fontUrl").isEmpty() || J.s(body, "backUrl").isEmpty()) {
            throw Refusal.bad("请上传身份证正反面");
        }
        user.guideAuthentication = J.copy(body);
        return "提交成功";
    }
}
