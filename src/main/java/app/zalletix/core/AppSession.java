/*
 * All state is held in static fields, so one session serves the whole process. load chooses the
 * customer and, when that customer has no guide, fills in the guide saved by SearchHistoryManager;
 * apply then points all eight alias fields at that object. Getters go through current, which loads
 * on first use and reloads when LoginManager's logged-in id differs from the one held. A chat
 * guide set by setGuideBean takes precedence over the customer's own guide. Store, business and
 * area values come from StoreUtils and the live application, and the H5 base URL is kept in its
 * own preferences file.
 */
package app.zalletix.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import app.zalletix.BuildConfig;
import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.common.LoginManager;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.remote.NetFactory;
import app.zalletix.utils.StoreUtils;

import com.ixsavo.RequestParams;

import java.util.Map;

/**
 * 旧版的会话：当前顾客（含专属导购）、聊天中的导购、H5 地址和请求中常用的参数。
 * <p>
 * 顾客来自旧版保存的资料（SearchHistoryManager）；没有时取新版登录的顾客（LoginManager），
 * 再没有时为游客（customerId 为 0，专属导购为空）。customer、customerInfo、currentUser、userInfo、
 * user、loginUser、guideInfo、guider 是同一个对象的几个旧名字，init... / restore... / refresh...
 * 都会重新读取并同时设置它们。
 */
public class AppSession {

    private static final String PREFS_NAME = "old_app_session";
    private static final String KEY_HTML5_URL = "html5Url";

    /** 推送别名的类型（顾客端） */
    public static String pushAliasType = "LDY_CUSTOMER";

    public static Customer customer;
    public static Customer customerInfo;
    public static Customer currentUser;
    public static Customer userInfo;
    public static Customer user;
    public static Customer loginUser;
    public static Customer guideInfo;
    public static Customer guider;

    /** IM 未读消息数 */
    public static int msgCount;
    /** 用户在开店弹窗中选过门店 */
    public static boolean storeIdSet;

    /** 当前聊天的导购（从商品、导购小站、消息进入聊天前设置） */
    private static GuideBean guideBean;
    /** 从订单进入聊天时的导购 */
    private static GuideBean orderGuideBean;

    private AppSession() {
    }

    // ---- 顾客 ----

    private static void apply(Customer value) {
        // All eight aliases are set in one place, so none can keep pointing at an older customer,
        // and code reading any of them sees the same object.
        customer = value;
        customerInfo = value;
        currentUser = value;
        userInfo = value;
        user = value;
        loginUser = value;
        guideInfo = value;
        guider = value;
    }

    /** 读出会话中的顾客（旧版保存的、新版登录的或游客），设置到各个字段 */
    private static Customer load(Context context) {
        // A null context falls back to the old-generation App, which App.getContext creates around
        // the live application on first use and which throws if that application has not started.
        Context c = context != null ? context : App.getContext();
        Customer saved = SearchHistoryManager.getInstance(c).getCustomer();
        Customer live = liveCustomer();
        Customer value;
        // The saved customer wins only when it has a positive id and either nobody is logged in or
        // the login has the same id. For example, saved 12 with login 12 keeps the saved one,
        // login 30 takes the login's data instead, and a saved id of 0 falls through.
        if (saved != null && saved.getCustomerId() > 0
                && (live == null || live.getCustomerId() == saved.getCustomerId())) {
            value = saved;
        } else if (live != null) {
            value = live;
        } else {
            value = Customer.guest();
        }
        GuideBean guide = SearchHistoryManager.getInstance(c).getGuide();
        // Only a customer without a guide (guide id 0) gets the saved guide, so a guide that came
        // with the customer's own data is kept.
        if (guide != null && value.getGuiderId() == 0) {
            value.setGuideBean(guide);
        }
        apply(value);
        return value;
    }

    /** 新版登录的顾客，未登录时为 null */
    private static Customer liveCustomer() {
        LoginManager manager = LoginManager.getInstance();
        if (manager == null || !manager.isLogin()) {
            return null;
        }
        Customer value = Customer.fromLive(manager.getUserInfo());
        // A login whose info has no positive id counts as not logged in, so load falls back to the
        // saved customer or a guest.
        return value.getCustomerId() > 0 ? value : null;
    }

    /** 会话中的顾客；还是游客、或新版已换了一位顾客登录时重新读取（同 load 的规则） */
    private static Customer current() {
        if (customer == null) {
            return load(null);
        }
        Customer live = liveCustomer();
        // For example, if the held customer is 12 and LoginManager now reports 30, load runs again
        // and every alias switches to customer 30. A held guest with nobody logged in is returned
        // unchanged.
        if (live != null && live.getCustomerId() != customer.getCustomerId()) {
            return load(null);
        }
        return customer;
    }

    /**
     * This and the six methods after it all run the same load and differ only in name.
     */
    public static void init(Context context) {
        load(context);
    }

    public static void initCustomer(Context context) {
        load(context);
    }

    public static void initCustomerInfo(Context context) {
        load(context);
    }

    public static void initGuider(Context context) {
        load(context);
    }

    public static void restoreCustomer(Context context) {
        load(context);
    }

    public static void restoreCustomerInfo(Context context) {
        load(context);
    }

    public static void refreshUserInfo(Context context) {
        load(context);
    }

    /** 重新读取专属导购（导购小站保存导购之后） */
    public static void refreshGuideInfo(Context context) {
        Context c = context != null ? context : App.getContext();
        Customer value = current();
        // Unlike load, this replaces any existing guide with the saved one, not only an empty
        // guide.
        GuideBean guide = SearchHistoryManager.getInstance(c).getGuide();
        if (guide != null) {
            value.setGuideBean(guide);
        }
        apply(value);
    }

    /** 换成另一位顾客（例如登录之后），并保存下来 */
    public static void setCustomer(Customer value) {
        Customer c = value != null ? value : Customer.guest();
        apply(c);
        // The argument goes to saveCustomer exactly as passed, even null, while the fields get a
        // guest in place of null.
        SearchHistoryManager.getInstance(App.getContext()).saveCustomer(value);
    }

    public static Customer getCustomer() {
        return current();
    }

    public static int getCustomerId() {
        return current().getCustomerId();
    }

    public static int getCustomerId(Context context) {
        // Loading here with the caller's context only matters when nothing is held yet; otherwise
        // current would load using the App context.
        if (customer == null) {
            load(context);
        }
        return current().getCustomerId();
    }

    public static int getUserId() {
        Customer c = current();
        // This falls back to the customer id when there is no positive user id. fromJson already
        // defaults userId to customerId.
        return c.getUserId() > 0 ? c.getUserId() : c.getCustomerId();
    }

    public static int getUserId(Context context) {
        if (customer == null) {
            load(context);
        }
        return getUserId();
    }

    /** 已登录：会话中的顾客有 id */
    public static boolean isLogin() {
        // A guest has id 0, so this stays false until a customer with a positive id is held or
        // logged in.
        return current().getCustomerId() > 0;
    }

    public static boolean isLoggedIn() {
        return isLogin();
    }

    /** 会话中有登录的顾客（旧版的商品列表只在这时请求） */
    public static boolean hasSession() {
        return isLogin();
    }

    /** 顾客有专属导购 */
    public static boolean isGuideLogin() {
        return current().getGuiderId() > 0;
    }

    // ---- 聊天中的导购 ----

    /** 当前聊天的导购，没有设置时为顾客的专属导购；不会是 null */
    public static GuideBean getGuideBean() {
        // setGuideBean never stores null. So after its first call this always returns the chat
        // guide, which is an empty one if null was passed, and the customer's own guide is used
        // only before that.
        if (guideBean == null) {
            return current().getGuideBean();
        }
        return guideBean;
    }

    public static void setGuideBean(GuideBean bean) {
        guideBean = bean != null ? bean : new GuideBean();
    }

    /** 进入消息中心前清空（或换掉）当前聊天的导购 */
    public static void postGuideBean(GuideBean bean) {
        setGuideBean(bean);
    }

    /** 从订单进入聊天时的导购，没有时为 null */
    public static GuideBean getOrderGuideBean() {
        return orderGuideBean;
    }

    public static void setOrderGuideBean(GuideBean bean) {
        orderGuideBean = bean;
    }

    /** 订单中联系导购：保存订单的导购，聊天页按订单导购显示 */
    public static void saveGuider(GuideBean bean) {
        setOrderGuideBean(bean);
    }

    // ---- 门店、商家、地区 ----

    public static String getStoreId() {
        return String.valueOf(StoreUtils.getStoreId(App.getContext()));
    }

    /** 商家 id：登录时保存的，没有时为资源 BUSINESS_ID */
    public static String getBusinessId() {
        String id = StoreUtils.getBusinessIdText();
        return TextUtils.isEmpty(id) ? App.getContext().getString(R.string.BUSINESS_ID) : id;
    }

    /** 代理（商家账号）id：登录时保存的，没有时为商家 id */
    public static int getAgentId() {
        int agentId = StoreUtils.getAgentId();
        if (agentId > 0) {
            return agentId;
        }
        try {
            // A business id that does not parse as an int gives 0. trim lets a value with
            // surrounding spaces still parse.
            return Integer.parseInt(getBusinessId().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 分享链接中的 shareAgentId */
    public static String getShareAgentId() {
        return String.valueOf(getAgentId());
    }

    public static String getTmallShopId() {
        return StoreUtils.getTmallShopId();
    }

    /** 顾客所在城市的编号：顾客资料中的，没有时为定位到的城市编号 */
    public static String getCityId() {
        String cityId = current().getCityId();
        if (TextUtils.isEmpty(cityId)) {
            app.zalletix.common.App live = app.zalletix.common.App.getContext();
            // Uses the live application's current city code, and an empty string when neither
            // source has one.
            cityId = live == null || live.current_city_code == null ? "" : live.current_city_code;
        }
        return cityId;
    }

    public static String getCityId(Context context) {
        if (customer == null) {
            load(context);
        }
        return getCityId();
    }

    /** 顾客所在区的编号：顾客资料中的，没有时为所选地址的行政区编号 */
    public static String getAreaId() {
        String areaId = current().getAreaId();
        if (TextUtils.isEmpty(areaId)) {
            // getAreaCode does not use its context, so null is passed.
            areaId = getAreaCode(null);
        }
        return areaId;
    }

    /** 所选地址（或定位）的行政区编号 */
    public static String getAreaCode(Context context) {
        app.zalletix.common.App live = app.zalletix.common.App.getContext();
        return live == null || live.addressAdCode == null ? "" : live.addressAdCode;
    }

    // ---- 地址 ----

    public static void setHtml5Url(String url) {
        prefs().edit().putString(KEY_HTML5_URL, url == null ? "" : url).apply();
    }

    /** H5 页面的根地址（不以 / 结尾）：登录时给出的 html5Url，没有时为配置的 H5 地址 */
    public static String getBaseUrl() {
        String url = prefs().getString(KEY_HTML5_URL, "");
        if (TextUtils.isEmpty(url)) {
            url = NetFactory.serverUrl(BuildConfig.H5_URL);
        }
        // Every trailing slash is removed, so a path beginning with "/" can be appended without
        // doubling the separator.
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    /** 分享页的根地址 */
    public static String getShareHost() {
        return getBaseUrl();
    }

    public static String getServerUrl() {
        return getBaseUrl();
    }

    /** 地区列表的地址（旧接口） */
    public static String getAreaUrl(Context context) {
        // The parameters come from getAreaRequestParam, so the URL carries the customer, business,
        // store and city ids.
        return ApiManager.getInstance().getMethodUrl(ApiManager.METHOD_AREA_LIST, getAreaRequestParam(context));
    }

    // ---- 分享图片 ----

    /** 商家 logo：登录时保存的，没有时为专属导购所在商家的 logo */
    public static String getLogoUrl() {
        String logo = StoreUtils.getBusinessLogo();
        if (TextUtils.isEmpty(logo)) {
            // This goes through current, so it can trigger a session load. getGuideBean never
            // returns null, but the logo it holds may be null, which the return below handles.
            logo = current().getGuideBean().getBusinessLogo();
        }
        return logo == null ? "" : logo;
    }

    public static String getDefaultLogoUrl() {
        return getLogoUrl();
    }

    public static String getShareImageUrl() {
        return getLogoUrl();
    }

    public static String getDefaultShareUrl() {
        return getLogoUrl();
    }

    // ---- 请求参数 ----

    /** 大多数旧接口都带的参数：顾客、商家、门店 */
    public static Map<String, String> getParams(Context context) {
        // Loads with the caller's context before getCustomerId would load with the App context.
        if (customer == null) {
            load(context);
        }
        // The map must be mutable because getAreaRequestParam adds cityId to it.
        Map<String, String> params = new ArrayMap<>();
        params.put("customerId", String.valueOf(getCustomerId()));
        params.put("businessId", getBusinessId());
        params.put("storeId", getStoreId());
        return params;
    }

    /** 商品列表查询的附加条件：顾客所在的城市和区 */
    public static Map<String, String> getQueryParam() {
        Map<String, String> params = new ArrayMap<>();
        params.put("cityId", getCityId());
        params.put("areaId", getAreaId());
        return params;
    }

    /** 地区列表请求的参数 */
    public static Map<String, String> getAreaRequestParam(Context context) {
        Map<String, String> params = getParams(context);
        // The result holds customerId, businessId, storeId and cityId.
        params.put("cityId", getCityId());
        return params;
    }

    /** 商品分类（年龄分类）请求的参数 */
    public static RequestParams getCategoryParam(Context context) {
        return new RequestParams(getParams(context));
    }

    private static SharedPreferences prefs() {
        // A private file opened through the old-generation App, so it needs the live application
        // to have started.
        return App.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
