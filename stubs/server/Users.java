/*
 * Part of the stand-in for the shop's server (see ShopServer): api/users/** — slider captcha, SMS
 * codes, login, the customer's profile, addresses and cities, membership (member cards, trial),
 * bank cards, real-name records, followed suppliers, sharing and closing the account.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

final class Users {

    private Users() {
    }

    static void register(Router r) {
        r.get("api/users/app/customers/fast-login/num", Users::fastLoginNum);
        r.post("api/users/app/captcha/get", Users::captchaGet);
        r.post("api/users/app/captcha/check", Users::captchaCheck);
        r.post("api/users/app/customers/send-sms", Users::sendSms);
        r.post("api/users/app/login/sms", req -> smsLogin(req, false));
        r.post("api/users/app/login/meihui", req -> smsLogin(req, true));
        r.post("api/users/app/login/pwd", Users::passwordLogin);
        r.post("api/users/app/login/wx/third-party", req -> {
            throw new Refusal("100601", "微信登录不可用，请使用手机号登录");
        });
        r.post("api/users/app/customers/bind-phone", req -> {
            throw new Refusal("100601", "微信登录不可用，请使用手机号登录");
        });
        r.get("api/users/app/login/check", Users::loginCheck);
        r.get("api/users/app/by-phone/{phone}/{channelId}", req -> req.store.usersByPhone.containsKey(req.v("phone")));
        r.get("api/users/app/customers/my-page", Users::myPage);
        r.post("api/users/app/nickname", Users::nickName);
        r.post("api/users/app/birthday", Users::birthday);
        r.post("api/users/app/logo", Users::logo);
        r.post("api/users/app/saveOrUpdate/shake-wake-up", Users::shake);
        r.post("api/users/app/pwd/pre", Users::passwordResetCheck);
        r.post("api/users/app/pwd/pre/in", Users::oldPasswordCheck);
        r.post("api/users/app/pwd", Users::passwordReset);
        r.post("api/users/app/customers/phone-verify", Users::phoneVerify);
        r.post("api/users/app/customers/bind-phone/modify", Users::phoneModify);

        r.put("api/users/app/feedback", Users::feedback);
        r.post("api/users/app/feedback/list", Users::feedbackList);

        r.get("api/users/app/addresses", Users::addresses);
        r.post("api/users/app/addresses", Users::addAddress);
        r.get("api/users/app/addresses/{shippingAddressId}", Users::address);
        r.put("api/users/app/addresses/{shippingAddressId}", Users::editAddress);
        r.delete("api/users/app/addresses/{shippingAddressId}", Users::deleteAddress);
        r.put("api/users/app/addresses/default/{shippingAddressId}", Users::defaultAddress);

        r.get("api/users/app/location/cities", Users::cities);
        r.get("api/users/app/location/hot-cities", Users::hotCities);
        r.get("api/users/app/location/city", Users::citySearch);
        r.get("api/users/app/location/area", Users::areas);

        // membership
        r.get("api/users/app/customers/physical-cards/activate", Users::activateCard);
        r.post("api/users/app/customers/activate-vip", Users::activateCode);
        r.post("api/users/app/customers/card-integral", Users::memberCards);
        r.post("api/users/app/customers/district-vip", Users::districtVip);
        r.put("api/users/app/customers/trial-vip", Users::trialVip);
        r.get("api/users/app/customers/vip-discount", Users::vipSaving);
        r.post("api/users/app/customers/role/apply", Users::applyRole);

        // bank cards and real names
        r.post("api/users/app/bank-card", Users::addBankCard);
        r.get("api/users/app/bank-cards", req -> J.a(req.user().bankCards));
        r.post("api/users/app/customers/check/id-card", req -> {
            req.user();
            throw new Refusal("100701", "身份证识别服务暂不可用，请手动填写姓名和身份证号");
        });
        r.post("api/users/app/customers/attachment-info", req -> saveRealName(req, false));
        r.put("api/users/app/customers/attachment-info", req -> saveRealName(req, true));
        r.get("api/users/app/customers/verify-infos/{customerId}", Users::realNames);

        // suppliers the customer follows
        r.post("api/users/app/get-customer-is-focuson-supplier",
                req -> req.user().focusedSuppliers.contains(J.s(req.obj(), "supplierId")));
        r.put("api/users/app/customer-focuson-supplier", Users::focusSupplier);
        r.post("api/users/app/get-customer-focuson-supplier-list", Users::focusedSuppliers);

        // sharing
        r.post("api/users/app/customers/sharing", Users::sharing);
        r.post("api/users/app/customers/shared", Users::shared);
        r.post("api/users/app/customers/share/mini", Users::shareCode);

        // closing the account
        r.post("api/users/app/customer-destroy/get-reason-enums", Users::closeReasons);
        r.post("api/users/app/customer-destroy/check-account", Users::closeCheck);
        r.post("api/users/app/customer-destroy/submit", Users::close);
    }

    // ---------------------------------------------------------------- captcha, SMS, login

    /** How many fast logins this device asked for (the app allows one-click login up to 3). */
    private static Object fastLoginNum(Req req) {
        String mac = req.q("macId");
        int count = req.store.fastLoginCounts.merge(mac, 1, Integer::sum);
        return String.valueOf(count);
    }

    /**
     * A block-puzzle captcha: a background picture with a hole at a random x and the piece that
     * fits it, as base64 PNGs; answered as {repCode, repMsg, repData}.
     */
    private static Object captchaGet(Req req) throws Exception {
        int width = 310;
        int height = 155;
        int piece = 47;
        int x = 60 + req.store.nextId() % (width - piece - 80);
        int y = 40;
        String token = req.store.newToken();
        req.store.captchas.put(token, x);
        BufferedImage back = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = back.createGraphics();
        for (int i = 0; i < width; i += 10) {
            g.setColor(new Color(120 + (i * 7) % 100, 160, 200 - (i * 3) % 90));
            g.fillRect(i, 0, 10, height);
        }
        BufferedImage jigsaw = new BufferedImage(piece, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D j = jigsaw.createGraphics();
        j.drawImage(back.getSubimage(x, y, piece, piece), 0, y, null);
        j.dispose();
        g.setColor(new Color(0, 0, 0, 140));
        g.fillRect(x, y, piece, piece);
        g.dispose();
        return J.o("repCode", "0000", "repMsg", "成功", "success", true,
                "repData", J.o("token", token, "secretKey", "", "originalImageBase64", png(back), "jigsawImageBase64", png(jigsaw),
                        "result", false));
    }

    private static String png(BufferedImage image) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /**
     * Checks the piece's position: pointJson is {"x":..,"y":..} as JSON or base64 JSON (no
     * secretKey is handed out, so it is not encrypted); x must be within 5 of the hole. A solved
     * captcha gives captchaVerification = token + "---" + pointJson, which send-sms accepts once.
     */
    private static Object captchaCheck(Req req) {
        JsonObject body = req.obj();
        String token = J.s(body, "token");
        String pointJson = J.s(body, "pointJson");
        Integer x = req.store.captchas.remove(token);
        double sentX = -1;
        String text = pointJson;
        if (!text.trim().startsWith("{")) {
            try {
                text = new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                text = "";
            }
        }
        try {
            sentX = Double.parseDouble(J.s(com.google.gson.JsonParser.parseString(text).getAsJsonObject(), "x"));
        } catch (RuntimeException e) {
            sentX = -1;
        }
        if (x == null) {
            return J.o("repCode", "6110", "repMsg", "验证码已失效，请重新获取", "success", false);
        }
        if (Math.abs(sentX - x) > 5) {
            return J.o("repCode", "6111", "repMsg", "验证失败", "success", false);
        }
        String verification = token + "---" + pointJson;
        req.store.solvedCaptchas.add(verification);
        return J.o("repCode", "0000", "repMsg", "成功", "success", true,
                "repData", J.o("token", token, "result", true, "captchaVerification", verification));
    }

    /**
     * SMSBean: code 1 asks for the slider first (no solved captcha sent); code 0 means a code was
     * sent. The code is printed in the server's log (the user's phone here) and kept for login.
     */
    private static Object sendSms(Req req) {
        JsonObject body = req.obj();
        String phone = J.s(body, "phone", "mobile");
        if (!phone.matches("1\\d{10}")) {
            throw Refusal.bad("请输入正确的手机号");
        }
        String verification = J.s(J.obj(body, "captcha"), "captchaVerification");
        // the new phone of a bound-phone change (type 7): its customer passed the slider and the SMS code of step one
        Store.User changing = req.userOrNull();
        boolean stepTwo = J.i(body, 0, "type") == 7 && changing != null && changing.phoneVerified && !phone.equals(changing.phone);
        if (!stepTwo && (verification.isEmpty() || !req.store.solvedCaptchas.remove(verification))) {
            return J.o("code", 1, "message", "请先完成滑块验证");
        }
        String fixed = J.s(req.store.settings, "smsCode");
        String code = fixed.isEmpty() ? req.store.digits(6) : fixed;
        req.store.smsCodes.put(phone, code);
        System.out.println("[server] SMS to " + phone + " (type " + J.s(body, "type") + "): code " + code);
        return J.o("code", 0, "message", "验证码已发送");
    }

    private static void checkSmsCode(Req req, String phone, String code) {
        String sent = req.store.smsCodes.get(phone);
        if (sent == null) {
            throw new Refusal("100102", "请先获取验证码");
        }
        if (!sent.equals(code)) {
            throw new Refusal("100101", "验证码错误");
        }
    }

    /** Code login (and "register and login"): a phone seen for the first time becomes a new customer. */
    private static Object smsLogin(Req req, boolean register) {
        JsonObject body = req.obj();
        String phone = J.s(body, "phone", "mobile", "account");
        String code = J.s(body, "code", "authCode", "smsCode", "verifyCode", "msgCode", "verificationCode");
        checkSmsCode(req, phone, code);
        req.store.smsCodes.remove(phone);
        Store.User user = req.store.usersByPhone.get(phone);
        boolean created = user == null;
        if (created) {
            user = req.store.newUser(phone);
        }
        return loginResult(req.store, user, req.store.login(user), created);
    }

    private static JsonObject loginResult(Store store, Store.User user, String token, boolean newUser) {
        return J.o("token", token, "newUser", newUser, "newcomer", store.isNewcomer(user), "customerInfo", store.customerInfo(user));
    }

    /** Password login; the app sends the MD5 of the password. */
    private static Object passwordLogin(Req req) {
        JsonObject body = req.obj();
        String phone = J.s(body, "phone", "account", "mobile", "userName");
        String password = J.s(body, "password", "pwd", "passWord");
        Store.User user = req.store.usersByPhone.get(phone);
        if (user == null || user.loginPwdMd5.isEmpty()) {
            throw new Refusal("100103", "账号未设置密码，请使用验证码登录");
        }
        if (!user.loginPwdMd5.equalsIgnoreCase(req.store.passwordMd5(password))) {
            throw new Refusal("100104", "账号或密码错误");
        }
        return loginResult(req.store, user, req.store.login(user), false);
    }

    /** The token check at start: the same token with the customer it belongs to. */
    private static Object loginCheck(Req req) {
        Store.User user = req.user();
        return loginResult(req.store, user, req.token(), false);
    }

    // ---------------------------------------------------------------- profile

    /** CustomersInfoResult: the "me" page, counted from the customer's orders, coupons, balance and points. */
    private static Object myPage(Req req) {
        Store store = req.store;
        Store.User user = req.user();
        int waitPay = 0;
        int unFinish = 0;
        int finish = 0;
        int groupWaiting = 0;
        int toComment = 0;
        for (Store.Order order : store.orders.values()) {
            if (order.customerId != user.customerId || order.hidden) {
                continue;
            }
            if (order.status == 1) {
                waitPay++;
            } else if (order.status == 3 || order.status == 5) {
                unFinish++;
            } else if (order.status == 6) {
                finish++;
                // 评价: finished orders the customer has not commented on yet (待评价)
                toComment += store.reviewed(order) ? 0 : 1;
            }
            // 拼团: paid group orders whose group still waits for members (待成团)
            Store.Group group = order.orderType == 8 ? store.groups.get(order.groupNo) : null;
            if (order.status == 3 && group != null && group.members.size() < group.needNum) {
                groupWaiting++;
            }
        }
        int usable = 0;
        for (Store.UserCoupon coupon : user.coupons) {
            if (coupon.status == 0) {
                usable++;
            }
        }
        // 退换: after-sales requests still in progress (not refused, finished or withdrawn)
        int backs = 0;
        for (JsonObject refund : store.refunds.values()) {
            int status = J.i(refund, 0, "status");
            backs += J.i(refund, 0, "customerId") == user.customerId && status != 2 && status != 3 && status != 12 ? 1 : 0;
        }
        long giftCards = Balances.heldGiftCards(req, user).stream().filter(c -> J.i(c, 0, "cardStatus") == 0).count();
        String saved = J.yuan(savedCents(store, user));
        // 收藏 lists the stores followed (its content and author tabs have no records on the server)
        return J.o("orders", J.o("waitPayNum", waitPay, "unFinishNum", unFinish, "finishNum", finish, "groupOrderNum", groupWaiting),
                "favorites", user.focusedStores.size(), "coupons", usable, "orderBackNum", backs, "commentNum", toComment,
                "isOpenIntegralMall", J.b(store.settings, false, "openIntegralMall"), "giftCardCount", giftCards, "boostNum", 0,
                "hasBindPetCard", false, "savingMoney", saved,
                "couponCustomerInfo", J.o("availableNum", usable, "remindText", ""),
                // customerVipType is the type number the app parses ("1" member, "2" platinum), not its name.
                "customerVipInfoDto", J.o("shakeWakeUpFlag", user.shakeWakeUpFlag, "birthday", user.birthday,
                        "expireTime", user.vipUntil, "economicalMoney", saved, "avatar", user.avatarUrl, "phone", user.phone,
                        "nickName", user.nickName, "customerId", user.customerId, "vipTypeId", 1, "vipCard", user.vipCard,
                        "points", user.points, "customerVipType", String.valueOf(user.vipType), "gender", user.gender,
                        "isTrial", false, "roleId", 1),
                "customerAccountVo", J.o("balance", J.yuan(user.balanceCents), "bonusPoints", user.points,
                        "commission", "0.00", "havePaymentCode", !user.payPwdMd5.isEmpty()),
                "roleApplyStatus", roleApplyStatus(user));
    }

    /** RoleBean list: the customer's role applications with their review status (0 in review, 1 passed, 2 refused). */
    private static JsonArray roleApplyStatus(Store.User user) {
        JsonArray list = new JsonArray();
        for (JsonObject applied : user.roleApplications) {
            list.add(J.o("roleId", J.i(applied, 0, "roleId"), "status", J.i(applied, 0, "status"),
                    "updateTime", J.s(applied, "createTime")));
        }
        return list;
    }

    private static Object nickName(Req req) {
        Store.User user = req.user();
        String name = J.s(req.obj(), "nickName", "nickname", "name").trim();
        if (name.isEmpty() || name.length() > 20) {
            throw Refusal.bad("昵称需为1-20个字");
        }
        user.nickName = name;
        return "修改成功";
    }

    /** The birthday can be set once; the sex comes the same way ("1" male, "2" female, read back as MALE/FEMALE). */
    private static Object birthday(Req req) {
        Store.User user = req.user();
        String birthday = J.s(req.obj(), "birthday");
        String gender = J.s(req.obj(), "gender");
        if (birthday.isEmpty() && (gender.equals("1") || gender.equals("2"))) {
            user.gender = gender.equals("1") ? "MALE" : "FEMALE";
            return "修改成功";
        }
        if (!user.birthday.isEmpty()) {
            throw new Refusal("100201", "生日只能设置一次");
        }
        if (!birthday.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            throw Refusal.bad("生日格式应为 yyyy-MM-dd");
        }
        user.birthday = birthday.substring(0, 10);
        return "修改成功";
    }

    private static Object logo(Req req) {
        Store.User user = req.user();
        String url = J.s(req.obj(), "logo", "avatarUrl", "avatar", "url", "headUrl");
        if (url.isEmpty()) {
            throw Refusal.bad("头像地址为空");
        }
        user.avatarUrl = url;
        return "修改成功";
    }

    private static Object shake(Req req) {
        Store.User user = req.user();
        user.shakeWakeUpFlag = J.i(req.obj(), 0, "shakeWakeFlag", "shakeWakeUpFlag", "flag", "status");
        return true;
    }

    /** Step one of password recovery: the SMS code of the phone is checked. */
    private static Object passwordResetCheck(Req req) {
        JsonObject body = req.obj();
        String phone = J.s(body, "phone", "mobile");
        if (!req.store.usersByPhone.containsKey(phone)) {
            throw new Refusal("100105", "该手机号未注册");
        }
        checkSmsCode(req, phone, J.s(body, "code", "authCode", "smsCode", "verifyCode"));
        return "验证成功";
    }

    /** Changing the login password: the old one is checked first. */
    private static Object oldPasswordCheck(Req req) {
        JsonObject body = req.obj();
        Store.User user = req.store.usersByPhone.get(J.s(body, "phone", "mobile"));
        if (user == null) {
            throw new Refusal("100105", "该手机号未注册");
        }
        if (!user.loginPwdMd5.isEmpty() && !user.loginPwdMd5.equalsIgnoreCase(req.store.passwordMd5(J.s(body, "password", "oldPassword")))) {
            throw new Refusal("100104", "原密码错误");
        }
        return "验证成功";
    }

    /** Sets the login password (MD5 from the app, twice); the phone's SMS code must have been checked in this flow. */
    private static Object passwordReset(Req req) {
        JsonObject body = req.obj();
        String phone = J.s(body, "phone", "mobile");
        Store.User user = req.store.usersByPhone.get(phone);
        if (user == null) {
            throw new Refusal("100105", "该手机号未注册");
        }
        String password = J.s(body, "password", "newPassword", "pwd");
        String again = J.s(body, "confirmPassword", "passwordAgain", "rePassword", "affirmPassword", "newPasswordAgain");
        if (password.isEmpty() || (!again.isEmpty() && !again.equals(password))) {
            throw Refusal.bad("两次输入的密码不一致");
        }
        user.loginPwdMd5 = req.store.passwordMd5(password);
        req.store.smsCodes.remove(phone);
        return "设置成功";
    }

    /** Changing the bound phone, step one: the SMS code of the current phone. */
    private static Object phoneVerify(Req req) {
        Store.User user = req.user();
        checkSmsCode(req, user.phone, J.s(req.obj(), "code", "authCode", "smsCode", "verifyCode", "verificationCode"));
        user.phoneVerified = true;
        return true;
    }

    /** Changing the bound phone, step two: the SMS code of the new phone, which must be free. */
    private static Object phoneModify(Req req) {
        Store.User user = req.user();
        JsonObject body = req.obj();
        String phone = J.s(body, "phone", "newPhone", "mobile");
        if (req.store.usersByPhone.containsKey(phone)) {
            throw new Refusal("100106", "该手机号已被绑定");
        }
        if (!user.phoneVerified) {
            throw new Refusal("100107", "请先验证当前手机号");
        }
        checkSmsCode(req, phone, J.s(body, "code", "authCode", "smsCode", "verifyCode", "verificationCode"));
        user.phoneVerified = false;
        req.store.usersByPhone.remove(user.phone);
        user.phone = phone;
        req.store.usersByPhone.put(phone, user);
        return "绑定成功";
    }

    /** Keeps the customer's feedback (its text, optional pictures and contact). */
    private static Object feedback(Req req) {
        Store.User user = req.user();
        JsonObject body = req.obj();
        String content = J.s(body, "content").trim();
        if (content.isEmpty()) {
            throw Refusal.bad("请填写反馈内容");
        }
        user.feedback.add(0, J.o("id", req.store.nextId(), "content", content, "imgUrls", J.s(body, "imgUrls", "pics", "images"),
                "contact", J.s(body, "contact", "phone"), "createTime", Store.now(), "reply", "", "status", 0));
        return "提交成功";
    }

    /** MyFeedBackBean: the customer's feedback, newest first. */
    private static Object feedbackList(Req req) {
        Store.User user = req.user();
        return Store.page(user.feedback, req.paramInt(1, "pageIndex", "pageNum"), req.paramInt(10, "pageSize"));
    }

    // ---------------------------------------------------------------- addresses

    private static final String[] ADDRESS_FIELDS = {"name", "mobile", "province", "provinceCode", "city", "cityCode",
            "district", "districtCode", "adCode", "address", "area", "houseNumber", "remark", "realName", "idCardNo",
            "idCardFrontUrl", "idCardBackUrl"};

    private static Object addresses(Req req) {
        Store.User user = req.user();
        String keyword = req.q("address");
        JsonArray list = new JsonArray();
        for (JsonObject address : user.addresses) {
            if (keyword.isEmpty() || (J.s(address, "area") + J.s(address, "address") + J.s(address, "houseNumber")).contains(keyword)) {
                list.add(address);
            }
        }
        return list;
    }

    private static JsonObject find(Store.User user, String id) {
        for (JsonObject address : user.addresses) {
            if (J.s(address, "id").equals(id)) {
                return address;
            }
        }
        throw Refusal.notFound("地址不存在");
    }

    private static void fill(JsonObject address, JsonObject body) {
        String name = J.s(body, "name").trim();
        String mobile = J.s(body, "mobile").trim();
        if (name.isEmpty()) {
            throw Refusal.bad("请填写收货人");
        }
        if (!mobile.matches("1\\d{10}")) {
            throw Refusal.bad("请填写正确的手机号");
        }
        for (String field : ADDRESS_FIELDS) {
            address.addProperty(field, J.s(body, field));
        }
        if (J.s(address, "adCode").isEmpty()) {
            address.addProperty("adCode", J.s(body, "districtCode"));
        }
        address.addProperty("lat", Double.parseDouble(J.s(body, "lat").isEmpty() ? "0" : J.s(body, "lat")));
        address.addProperty("lng", Double.parseDouble(J.s(body, "lng").isEmpty() ? "0" : J.s(body, "lng")));
    }

    private static void makeDefault(Store.User user, JsonObject chosen) {
        for (JsonObject address : user.addresses) {
            address.addProperty("isDefault", address == chosen ? 1 : 0);
        }
    }

    /** Adds an address and answers its id; the first address, or one marked isDefault 1, becomes the default. */
    private static Object addAddress(Req req) {
        Store.User user = req.user();
        JsonObject body = req.obj();
        JsonObject address = J.o("id", String.valueOf(req.store.nextId()));
        fill(address, body);
        address.addProperty("isDefault", 0);
        user.addresses.add(0, address);
        if (user.addresses.size() == 1 || J.i(body, 0, "isDefault") == 1) {
            makeDefault(user, address);
        }
        return J.s(address, "id");
    }

    private static Object address(Req req) {
        return find(req.user(), req.v("shippingAddressId"));
    }

    private static Object editAddress(Req req) {
        Store.User user = req.user();
        JsonObject address = find(user, req.v("shippingAddressId"));
        fill(address, req.obj());
        if (J.i(req.obj(), 0, "isDefault") == 1) {
            makeDefault(user, address);
        }
        return J.s(address, "id");
    }

    private static Object deleteAddress(Req req) {
        Store.User user = req.user();
        JsonObject address = find(user, req.v("shippingAddressId"));
        user.addresses.remove(address);
        if (J.i(address, 0, "isDefault") == 1 && !user.addresses.isEmpty()) {
            makeDefault(user, user.addresses.get(0));
        }
        return "删除成功";
    }

    private static Object defaultAddress(Req req) {
        Store.User user = req.user();
        makeDefault(user, find(user, req.v("shippingAddressId")));
        return "设置成功";
    }

    /** The customer's default address, or null. */
    static JsonObject defaultAddress(Store.User user) {
        for (JsonObject address : user.addresses) {
            if (J.i(address, 0, "isDefault") == 1) {
                return address;
            }
        }
        return user.addresses.isEmpty() ? null : user.addresses.get(0);
    }

    // ---------------------------------------------------------------- cities (from the data file's "cities")

    /** CityBean: {name, adcode, districts:[{name, adcode}]}. */
    private static Object cities(Req req) {
        JsonArray list = new JsonArray();
        for (JsonElement e : J.arr(req.store.data, "cities")) {
            JsonObject city = e.getAsJsonObject();
            list.add(J.o("name", J.s(city, "name"), "adcode", J.s(city, "adcode"), "districts", J.arr(city, "districts")));
        }
        return list;
    }

    /** CityListBean: {initial, name, adcode}. */
    private static JsonObject cityItem(JsonObject city) {
        return J.o("initial", J.s(city, "initial"), "name", J.s(city, "name"), "adcode", J.s(city, "adcode"));
    }

    private static Object hotCities(Req req) {
        JsonArray list = new JsonArray();
        for (JsonElement e : J.arr(req.store.data, "cities")) {
            if (J.b(e.getAsJsonObject(), false, "hot")) {
                list.add(cityItem(e.getAsJsonObject()));
            }
        }
        return list;
    }

    private static Object citySearch(Req req) {
        String keyword = req.q("city");
        JsonArray list = new JsonArray();
        for (JsonElement e : J.arr(req.store.data, "cities")) {
            JsonObject city = e.getAsJsonObject();
            if (keyword.isEmpty() || J.s(city, "name").contains(keyword) || J.s(city, "initial").equalsIgnoreCase(keyword)) {
                list.add(cityItem(city));
            }
        }
        return list;
    }

    /** NewLocationResult list: the districts of the city that holds adcode, filtered by area text. */
    private static Object areas(Req req) {
        String adcode = req.q("adcode");
        String area = req.q("area");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : J.arr(req.store.data, "cities")) {
            JsonObject city = e.getAsJsonObject();
            boolean cityMatches = J.s(city, "adcode").equals(adcode);
            for (JsonElement d : J.arr(city, "districts")) {
                JsonObject district = d.getAsJsonObject();
                if ((cityMatches || J.s(district, "adcode").equals(adcode))
                        && (area.isEmpty() || J.s(district, "name").contains(area))) {
                    list.add(J.o("name", J.s(district, "name"), "adcode", J.s(district, "adcode"), "city", J.s(city, "name")));
                }
            }
        }
        return J.a(list);
    }

    // ---------------------------------------------------------------- membership

    /** A physical member card of the data file's memberCards, activated once with its code. */
    private static Object activateCard(Req req) {
        Store.User user = req.user();
        String cardNo = req.q("cardNo").trim();
        String code = req.q("activateCode").trim();
        for (JsonElement e : J.arr(req.store.data, "memberCards")) {
            JsonObject card = e.getAsJsonObject();
            if (J.s(card, "cardNo").equals(cardNo)) {
                if (!J.s(card, "activateCode").equals(code)) {
                    throw new Refusal("100301", "激活码错误");
                }
                if (!req.store.usedCards.add("card:" + cardNo)) {
                    throw new Refusal("100302", "该卡已被激活");
                }
                user.vipCard = cardNo;
                user.vipType = J.i(card, user.vipType, "vipType");
                user.vipUntil = Store.time(System.currentTimeMillis() + J.i(card, 365, "vipDays") * 86400000L);
                return true;
            }
        }
        throw Refusal.notFound("卡号不存在");
    }

    /** An activation code of the data file's memberCards (account = card number), used once. */
    private static Object activateCode(Req req) {
        Store.User user = req.user();
        JsonObject body = req.obj();
        String code = J.s(body, "activationCode").trim();
        for (JsonElement e : J.arr(req.store.data, "memberCards")) {
            JsonObject card = e.getAsJsonObject();
            if (J.s(card, "activateCode").equals(code)
                    && (J.s(body, "account").isEmpty() || J.s(body, "account").equals(J.s(card, "cardNo")))) {
                if (!req.store.usedCards.add("card:" + J.s(card, "cardNo"))) {
                    throw new Refusal("100302", "该激活码已被使用");
                }
                user.vipCard = J.s(card, "cardNo");
                user.vipType = J.i(card, user.vipType, "vipType");
                user.vipUntil = Store.time(System.currentTimeMillis() + J.i(card, 365, "vipDays") * 86400000L);
                return new JsonObject();
            }
        }
        throw new Refusal("100301", "激活码无效");
    }

    /** VipCardBean list: the member card of the customer with the phone sent. */
    private static Object memberCards(Req req) {
        String phone = J.s(req.obj(), "mobile", "phone");
        Store.User user = req.store.usersByPhone.get(phone);
        JsonArray list = new JsonArray();
        if (user != null) {
            list.add(J.o("cardNo", user.vipCard));
        }
        return list;
    }

    /** Area membership: offered only in the areas of settings.districtVipAdCodes. */
    private static Object districtVip(Req req) {
        Store.User user = req.user();
        String adCode = J.s(req.obj(), "adCode");
        for (JsonElement e : J.arr(req.store.settings, "districtVipAdCodes")) {
            if (e.getAsString().equals(adCode)) {
                if (user.trialVipUntil.isEmpty()) {
                    user.trialVipUntil = Store.time(System.currentTimeMillis() + 30 * 86400000L).substring(0, 10);
                }
                return new JsonObject();
            }
        }
        throw new Refusal("100303", "当前区域暂未开通会员活动");
    }

    /** The trial membership: settings.trialVipDays days, once per customer. */
    private static Object trialVip(Req req) {
        Store.User user = req.user();
        int days = J.i(req.store.settings, 0, "trialVipDays");
        if (days <= 0) {
            throw new Refusal("100304", "暂无会员体验活动");
        }
        if (!user.trialVipUntil.isEmpty()) {
            throw new Refusal("100305", "您已领取过会员体验");
        }
        user.trialVipUntil = Store.time(System.currentTimeMillis() + days * 86400000L).substring(0, 10);
        return "已领取" + days + "天会员体验，有效期至" + user.trialVipUntil;
    }

    /** MemberAggregateAmountsBean: what the customer saved on paid orders (list price less price paid). */
    private static Object vipSaving(Req req) {
        Store.User user = req.user();
        return J.o("customerId", String.valueOf(user.customerId), "cumulativeSaving", J.yuan(savedCents(req.store, user)));
    }

    /** What the customer saved on paid orders: list price less price paid, and the coupons. */
    private static long savedCents(Store store, Store.User user) {
        long saved = 0;
        for (Store.Order order : store.orders.values()) {
            if (order.customerId != user.customerId || order.payTime.isEmpty() || order.status == 2) {
                continue;
            }
            saved += Orders.promotionSaved(order) + order.couponCents;
        }
        return Math.max(0, saved);
    }

    /** LeaderModule: an application for a role, kept for the shop to review; one open application per role. */
    private static Object applyRole(Req req) {
        Store.User user = req.user();
        JsonObject body = req.obj();
        if (J.s(body, "customerName").trim().isEmpty() || !J.s(body, "phone").matches("1\\d{10}")) {
            throw Refusal.bad("请填写姓名和正确的手机号");
        }
        for (JsonObject applied : user.roleApplications) {
            if (J.i(applied, 0, "roleId") == J.i(body, 0, "roleId")) {
                throw new Refusal("100306", "您已提交过申请，请等待审核");
            }
        }
        JsonObject application = J.copy(body);
        application.addProperty("status", 0);
        application.addProperty("createTime", Store.now());
        user.roleApplications.add(application);
        return true;
    }

    // ---------------------------------------------------------------- bank cards, real names

    private static Object addBankCard(Req req) {
        Store.User user = req.user();
        JsonObject body = req.obj();
        String cardNo = J.s(body, "bankCardNo").replace(" ", "");
        if (!cardNo.matches("\\d{12,19}")) {
            throw Refusal.bad("请输入正确的银行卡号");
        }
        if (J.s(body, "bankCardName").trim().isEmpty() || J.s(body, "bankName").trim().isEmpty()) {
            throw Refusal.bad("请填写持卡人和开户银行");
        }
        for (JsonObject card : user.bankCards) {
            if (J.s(card, "bankCardNo").equals(cardNo)) {
                throw new Refusal("100307", "该银行卡已绑定");
            }
        }
        user.bankCards.add(J.o("id", String.valueOf(req.store.nextId()), "bankName", J.s(body, "bankName"),
                "bankNo", J.s(body, "bankNo"), "bankCardNo", cardNo, "bankCardName", J.s(body, "bankCardName"),
                "bankBranch", J.s(body, "bankBranch")));
        return "绑定成功";
    }

    /** A real-name record (name, ID card number, both sides' pictures); update names the record by id. */
    private static Object saveRealName(Req req, boolean update) {
        Store.User user = req.user();
        JsonObject body = req.obj();
        String name = J.s(body, "name").trim();
        String idCard = J.s(body, "idCardNo").trim();
        if (name.isEmpty() || !idCard.matches("\\d{17}[\\dXx]")) {
            throw Refusal.bad("请填写正确的姓名和身份证号");
        }
        if (J.s(body, "idCardFrontUrl").isEmpty() || J.s(body, "idCardBackUrl").isEmpty()) {
            throw Refusal.bad("请上传身份证正反面");
        }
        JsonObject record = null;
        if (update) {
            for (JsonObject one : user.realNames) {
                if (J.s(one, "id").equals(J.s(body, "id"))) {
                    record = one;
                }
            }
            if (record == null) {
                throw Refusal.notFound("实名信息不存在");
            }
        } else {
            for (JsonObject one : user.realNames) {
                if (J.s(one, "idCardNo").equalsIgnoreCase(idCard)) {
                    throw new Refusal("100308", "该身份证已保存");
                }
            }
            record = J.o("id", String.valueOf(req.store.nextId()));
            user.realNames.add(record);
        }
        for (String field : new String[]{"name", "idCardNo", "idCardFrontUrl", "idCardBackUrl"}) {
            record.addProperty(field, J.s(body, field).trim());
        }
        return J.s(record, "id");
    }

    private static Object realNames(Req req) {
        Store.User user = req.user();
        if (!req.v("customerId").equals(String.valueOf(user.customerId))) {
            throw new Refusal(Refusal.TOKEN_INVALID, "登录已失效，请重新登录");
        }
        return J.a(user.realNames);
    }

    // ---------------------------------------------------------------- suppliers followed

    /** status 1 follows the supplier, 0 stops following; answers whether it is followed now. */
    private static Object focusSupplier(Req req) {
        Store.User user = req.user();
        JsonObject body = req.obj();
        String supplierId = J.s(body, "supplierId");
        if (supplierId.isEmpty()) {
            throw Refusal.bad("供应商为空");
        }
        user.focusedSuppliers.remove(supplierId);
        if (J.i(body, 0, "status") == 1) {
            user.focusedSuppliers.add(0, supplierId);
        }
        return user.focusedSuppliers.contains(supplierId);
    }

    /** MySupplierListEntity: the suppliers followed, with what the data file's suppliers tell of them. */
    private static Object focusedSuppliers(Req req) {
        Store.User user = req.user();
        List<JsonObject> list = new ArrayList<>();
        for (String id : user.focusedSuppliers) {
            JsonObject info = J.o("supplierId", id, "pageId", 0);
            for (JsonElement e : J.arr(req.store.data, "suppliers")) {
                if (J.s(e.getAsJsonObject(), "supplierId").equals(id)) {
                    info = J.copy(e.getAsJsonObject());
                }
            }
            list.add(info);
        }
        return Store.page(list, req.paramInt(1, "pageIndex"), req.paramInt(30, "pageSize"));
    }

    // ---------------------------------------------------------------- sharing

    /** Counts a share of the customer; answers true when it is the customer's first share. */
    private static Object sharing(Req req) {
        Store.User user = req.user();
        user.shares++;
        return user.shares == 1;
    }

    /** A new customer came through another's share: the sharer gets the newcomer noted once. */
    private static Object shared(Req req) {
        JsonObject body = req.obj();
        int sharer = J.i(body, 0, "shareUserId");
        int customer = J.i(body, 0, "customerId");
        if (sharer == customer) {
            throw Refusal.bad("不能邀请自己");
        }
        for (Store.User one : req.store.usersByPhone.values()) {
            if (one.customerId == sharer) {
                if (one.invited.contains(customer)) {
                    return false;
                }
                one.invited.add(customer);
                return true;
            }
        }
        throw Refusal.notFound("分享人不存在");
    }

    /**
     * The picture of a share code: a QR code of the page the share opens (page and scene of the
     * request on the shop's H5 address), as a PNG served under uploads/.
     */
    private static Object shareCode(Req req) throws Exception {
        Store.User user = req.userOrNull();
        JsonObject body = req.obj();
        StringBuilder link = new StringBuilder(req.store.baseUrl).append("/share?");
        for (java.util.Map.Entry<String, JsonElement> e : body.entrySet()) {
            link.append(e.getKey()).append('=').append(java.net.URLEncoder.encode(J.s(body, e.getKey()), "UTF-8")).append('&');
        }
        link.append("sharer=").append(user == null ? "" : user.customerId);
        return Supports.codePicture(req.store, link.toString(), com.google.zxing.BarcodeFormat.QR_CODE, 430, 430);
    }

    // ---------------------------------------------------------------- closing the account

    private static Object closeReasons(Req req) {
        JsonArray list = new JsonArray();
        int type = 1;
        for (JsonElement e : J.arr(req.store.settings, "closeAccountReasons")) {
            list.add(J.o("id", String.valueOf(type), "reason", e.getAsString(), "type", type));
            type++;
        }
        return list;
    }

    /** CancelAccountCheckResultEntity list: what stops the account being closed (empty when nothing does). */
    private static List<JsonObject> closeBlocks(Req req, Store.User user) {
        List<JsonObject> blocks = new ArrayList<>();
        for (Store.Order order : req.store.orders.values()) {
            if (order.customerId == user.customerId && (order.status == 1 || order.status == 3 || order.status == 5)) {
                blocks.add(J.o("reason", "存在未完成的订单", "desc", "请在订单完成后再申请注销"));
                break;
            }
        }
        for (JsonObject refund : req.store.refunds.values()) {
            int status = J.i(refund, 0, "status");
            if (J.i(refund, 0, "customerId") == user.customerId && status != 2 && status != 3 && status != 12) {
                blocks.add(J.o("reason", "存在处理中的售后", "desc", "请在售后完成后再申请注销"));
                break;
            }
        }
        if (user.balanceCents > 0) {
            blocks.add(J.o("reason", "账户余额未用完", "desc", "余额 " + J.yuan(user.balanceCents) + " 元"));
        }
        return blocks;
    }

    private static Object closeCheck(Req req) {
        return J.a(closeBlocks(req, req.user()));
    }

    /** Closes the account after the SMS code of its phone: the customer and its logins are gone. */
    private static Object close(Req req) {
        Store.User user = req.user();
        if (!closeBlocks(req, user).isEmpty()) {
            throw new Refusal("100309", J.s(closeBlocks(req, user).get(0), "reason") + "，暂不能注销");
        }
        checkSmsCode(req, user.phone, J.s(req.obj(), "code"));
        req.store.smsCodes.remove(user.phone);
        req.store.usersByPhone.remove(user.phone);
        req.store.usersByToken.values().removeIf(one -> one == user);
        return true;
    }
}
