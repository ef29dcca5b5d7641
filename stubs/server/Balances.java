/*
 * Part of the stand-in for the shop's server (see ShopServer): api/balances/** and
 * api/integraldata/** — the customer's balance, its records, the pay password, the member pay
 * code, top-up cards and online top-up, and points (records, daily sign-in).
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

        r.get("api/balances/app/customer/integral/detail", Balances::pointsRecords);
        r.get("api/balances/app/integral/config/{channelId}", Balances::pointsConfig);
        r.get("api/balances/app/integraldata/config/{channelNo}", req -> J.o("isOpenIntegralMall", J.b(req.store.settings, false, "openIntegralMall")));
        r.get("api/balances/app/integral/explain/{channelId}", req -> J.s(req.store.settings, "pointsExplain"));
        r.get("api/balances/app/check-in/integral/{channelId}", Balances::signDays);
        r.post("api/balances/app/check-in/integral/{channelId}", Balances::sign);
        r.get("api/integraldata/app/check-in/integral/{channelId}", Balances::signCalendar);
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
     * startDate/endDate (yyyy-MM-dd) bound the records.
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
     * Sets the pay password for the first time (or again after an SMS code): the password may come
     * RSA-encrypted, as an MD5 or plain; it is kept as the MD5 the balance payment sends.
     */
    private static Object setPayPassword(Req req) {
        Store.User user = req.user();
        JsonObject body = req.obj();
        String code = J.s(body, "code", "smsCode", "verifyCode", "authCode");
        if (!user.payPwdMd5.isEmpty()) {
            String sent = req.store.smsCodes.get(user.phone);
            if (code.isEmpty() || sent == null || !sent.equals(code)) {
                throw new Refusal("MS092070", "请输入正确的短信验证码");
            }
            req.store.smsCodes.remove(user.phone);
        }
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
        return J.o("payList", J.a(J.o("strPayName", "余额", "strCardNo", "", "decDeposit", J.yuan(user.balanceCents),
                "defaultPayWay", true)));
    }

    /** BalancePayResult: a fresh 18-digit member pay code for the till (needs a pay password). */
    private static Object payCode(Req req) {
        Store.User user = req.user();
        if (user.payPwdMd5.isEmpty()) {
            throw new Refusal("MS092061", "请先设置支付密码");
        }
        String code = "28" + req.store.digits(16);
        return J.o("payCode", code, "barCodeUrl", "", "qrCodeUrl", "", "balance", J.yuan(user.balanceCents));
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
        JsonObject card = card(req, J.s(body, "cardNo"));
        if (!J.s(card, "password").equals(J.s(body, "password", "cardPassword", "pwd"))) {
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

    private static Object pointsConfig(Req req) {
        Store.User user = req.userOrNull();
        return J.o("integral", user == null ? 0 : user.points, "signPoints", J.i(req.store.settings, 5, "signPoints"),
                "pointsPerYuan", J.i(req.store.settings, 1, "pointsPerYuan"), "explain", J.s(req.store.settings, "pointsExplain"),
                "isOpenIntegralMall", J.b(req.store.settings, false, "openIntegralMall"));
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
            days.add(J.o("date", day, "signDate", day, "isSign", user.signDays.contains(day), "isToday", i == 0,
                    "integral", points));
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

    private static int continuous(Store.User user) {
        int days = 0;
        while (user.signDays.contains(day(-days))) {
            days++;
        }
        return days;
    }

    /** IntegralCalendarEntity: this month's signed days, the run of days and the points. */
    private static Object signCalendar(Req req) {
        Store.User user = req.user();
        JsonArray signed = new JsonArray();
        String month = Store.today().substring(0, 7);
        for (String day : user.signDays) {
            if (day.startsWith(month)) {
                signed.add(day);
            }
        }
        return J.o("signDays", signed, "continuousDays", continuous(user), "isSignToday", user.signDays.contains(Store.today()),
                "integral", user.points, "signPoints", J.i(req.store.settings, 5, "signPoints"));
    }
}
