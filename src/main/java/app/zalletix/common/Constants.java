/*
 * Holds app-wide constants and a set of static get/put pairs that persist session, location, store
 * and UI values through SpManager; each pair shares a file name and key, so a getter reads what
 * its matching setter wrote. Many fields are loaded from string resources when the class is first
 * touched, so App's context must already exist by then. A few setters do more than store:
 * cacheInfo also pushes the new customer JSON to BuriedCommon and LoginManager, and cacheStoreId
 * posts a StoreIdChangeEvent. Feature switches come from resource strings equal to "1", except the
 * integral shop switch, which is read from SpManager.
 */
package app.zalletix.common;

import android.util.SparseArray;

import app.zalletix.R;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.zpage.store.event.StoreIdChangeEvent;
import app.draleria.bussinessutils.rxbus.RxBus;
import app.draleria.bussinessutils.utils.DateUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class Constants {

    public static final String TOKEN_ERROR_CODE = "990406";
    public static final int OK = 0;
    public static final int ERROR = 1;
    public static final int CANCEL = -1;
    /**
     * Resolved once at class load, like every field here read through App.getContext(); getWxAppId
     * reads the same resource again on each call.
     */
    public static final String APP_ID = App.getContext().getString(R.string.APP_ID);
    /**
     * These flags and address fields are not final, so other code can reassign them at run time
     * and readers see whatever was last set.
     */
    public static boolean isDebug = false;
    public static String UPDATE_URL = "https://update.shop.example";//正式升级版本地址
    public static String USER_DETAIL =App.getContext().getString(R.string.USER_DETAIL);
    public static String USER_DETAIL_INTIMATE =App.getContext().getString(R.string.USER_DETAIL_INTIMATE);
    public static String VIP_DETAIL =App.getContext().getString( R.string.VIP_DETAIL);
    public static String ABOUT_DETAIL=App.getContext().getString(R.string.ABOUT_DETAIL);
    public static String PROBLEM_DETAIL=App.getContext().getString(R.string.PROBLEM_DETAIL);
    public static String BALANCE_DETAIL=App.getContext().getString(R.string.BALANCAE_DETAIL);
    public static String GLOBAL_AGREEMENT=App.getContext().getString(R.string.GLOBAL_AGREEMENT);
    public static String MONEY_BACK=App.getContext().getString(R.string.MONEY_BACK);
    public static String INVOICE_RULE=App.getContext().getString(R.string.INVOICE_RULE);
    public static String YL_CONTRACT_URL = App.getContext().getString(R.string.yl_contract_url);
    public static String INTEGRAL_H5_PATH=App.getContext().getString(R.string.integral_page_path);
    public static String URL = "https://api.shop.example";
    public static String H5_URL = "https://h5.shop.example";

    /**
     * Pay channel codes kept as plain, non-final strings.
     */
    public static String PAYCHANNEL_ALIPAY = "ALIPAY";
    public static String PAYCHANNEL_WXPAY = "WXPAY";
    public static String PAYCHANNEL_BALANCE = "BALANCE";
    public static String PAYCHANNEL_BALANCE_SJ = "BALANCE_SJ";
    public static String PAYCHANNEL_BALANCE_WXPAY = "BALANCE_WXPAY";
    public static String PAYCHANNEL_BALANCE_ALIPAY = "BALANCE_ALIPAY";
    public static String PAYCHANNEL_PET_CARD="CARD_PAY";
    public static String PAYCHANNEL_YSF="YSFPAY";
    public static String PAYCHANNEL_BALANCE_YSF="BALANCE_YSFPAY";

    /**
     * Maps a record type code, given as a string from "1" to "6", to its display label; any other
     * code gives null from get().
     */
    public static final HashMap<String, String> typeMap = new HashMap<String, String>() {{
        put("1", "充值");
        put("2", "支付");
        put("3", "扫码支付");
        put("4", "退款");
        put("5", "福利");
        put("6", "佣金提现");
    }};

    /**
     * Raw list of promotion type ints; it holds 14 and 15, which promotionTypeSpareArray has no
     * label for, so a label lookup for those two gives null.
     */
    public static final ArrayList promotionTypeArray = new ArrayList<Integer>() {{
        add(1);
        add(2);
        add(3);
        add(4);
        add(5);
        add(6);
        add(7);
        add(8);
        add(9);
        add(10);
        add(11);
        add(12);
        add(14);
        add(15);
    }};

    /**
     * Labels for promotion types 1 to 12, keyed by int; SparseArray.get returns null for any other
     * key.
     */
    public static final SparseArray<String> promotionTypeSpareArray = new SparseArray<String>() {{
        put(1, "限时折扣");
        put(2, "满件打折");
        put(3, "满减活动");
        put(4, "预售活动");
        put(5, "秒杀活动");
        put(6, "新人专享");
        put(7, "买赠活动");
        put(8, "拼团活动");
        put(9, "一口价");
        put(10, "预售订金");
        put(11, "满件包邮，满件减元");
        put(12, "助力活动");


    }};

    /**
     * Final, so the channel id is fixed for the life of the process once the class is loaded.
     */
    public final static String FLAVOR_CHANNELLED = App.getContext().getString(R.string.easy_channel_id);

    /**
     * 缓存最新地址定位信息
     */

    public static void cacheLocationData(double lat, double lon) {
        // Stores both coordinates as one string, e.g. lat 31.2 and lon 121.5 become "31.2,121.5",
        // so a reader of getCacheLocation has to split on the comma.
        SpManager.getInstance().putString("qqw_location", "CACHE_LOCATION", lat+","+lon);
    }

    public static String getCacheLocation() {
        return SpManager.getInstance().getString("qqw_location", "CACHE_LOCATION");
    }

    public static void cacheAddress(String address) {
        SpManager.getInstance().putString("qqw_location", "CACHE_ADDRESS", address);
    }

    public static String getCacheAddress() {
        return SpManager.getInstance().getString("qqw_location", "CACHE_ADDRESS");
    }

    /**
     * Stored under the key CACHE_CITY_CODE; getCacheCityType reads the same key.
     */
    public static void cacheCityType(String cityType) {
        SpManager.getInstance().putString("qqw_location", "CACHE_CITY_CODE", cityType);
    }

    public static String getCacheCityType() {
        return SpManager.getInstance().getString("qqw_location", "CACHE_CITY_CODE");
    }

    public static void cacheCityName(String cityName) {
        SpManager.getInstance().putString("qqw_location", "CACHE_CITY_NAME", cityName);
    }

    public static String getCacheCityName() {
        return SpManager.getInstance().getString("qqw_location", "CACHE_CITY_NAME");
    }

    public static void cacheAoiName(String aoiName) {
        SpManager.getInstance().putString("qqw_location", "CACHE_AOI_NAME", aoiName);
    }

    public static String getCacheAoiName() {
        return SpManager.getInstance().getString("qqw_location", "CACHE_AOI_NAME");
    }

    /**
     * 缓存token值
     *
     * @param token
     */
    public static void cacheToken(String token) {
        // LoginManager.logout writes an empty token here, and LoginManager.isLogin treats an empty
        // token as signed out.
        SpManager.getInstance().putString("qqw_login", "CACHE_LOGIN_TOKEN", token);
    }

    public static String getToken() {
        return SpManager.getInstance().getString("qqw_login", "CACHE_LOGIN_TOKEN");
    }

    /**
     * Parses the cached customer JSON on each call; returns -1 when nothing is cached (Gson gives
     * null for null or empty input) or when parsing throws, since every exception is swallowed.
     */
    public static int getCustomerId() {
        int customerId = -1;
        try {
            LoginResult.CustomerInfoBean customerInfoBean = new Gson().fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class);
            if (customerInfoBean != null) {
                customerId = customerInfoBean.getCustomerId();
            }
        } catch (Exception e) {

        }
        return customerId;
    }

    /**
     * 缓存用户手机号
     *
     * @param account
     */
    public static void cacheAccountPhone(String account) {
        SpManager.getInstance().putString("qqw_login", "CACHE_LOGIN_PHONE", account);
    }

    public static String getAccountPhone() {
        return SpManager.getInstance().getString("qqw_login", "CACHE_LOGIN_PHONE");
    }

    /**
     * 缓存用户信息
     *
     * @param info
     */
    public static void cacheInfo(String info) {
        // The JSON is written first and then passed on, so LoginManager reparses its in-memory
        // bean from this same string; LoginManager.init must have run before this, or
        // getInstance() returns null here.
        SpManager.getInstance().putString("qqw_login", "customer_info", info);
        BuriedCommon.getDefault().notifyUser(info);
        LoginManager.getInstance().notifyUser(info);
    }

    public static String getInfo() {
        return SpManager.getInstance().getString("qqw_login", "customer_info");
    }


    public static void cacheRejectPermission(String status) {
        SpManager.getInstance().putString("reject_permission", "reject_permission", status);
    }

    public static String getRejectPermission() {
        return SpManager.getInstance().getString("reject_permission", "reject_permission");
    }

    /**
     * 缓存会员卡号
     *
     * @param info
     */
    public static void cacheCardNumber(String info) {
        SpManager.getInstance().putString("qqw_login", "card", info);
    }

    public static String getCardNumber() {
        return SpManager.getInstance().getString("qqw_login", "card");
    }

    /**
     * 缓存登录状态
     *
     * @param status
     */
    public static void cacheLoginStatus(boolean status) {
        // Kept apart from the token: logout empties only the token, so both LoginManager exit
        // paths also set this flag to false themselves.
        SpManager.getInstance().putBoolean("qqw_login", "CACHE_LOGIN_STATUS", status);
    }

    public static boolean getLoginStatus() {
        // Reads false when the flag was never written.
        return SpManager.getInstance().getBoolean("qqw_login", "CACHE_LOGIN_STATUS", false);
    }

    /**
     * 缓存用户ID
     */

    public static void cacheSharUsreId(String id) {
        SpManager.getInstance().putString("qqw_login", "USER_ID", id);
    }

    public static String getSharUsreId() {
        return SpManager.getInstance().getString("qqw_login", "USER_ID");
    }

    public static String getWxAppId() {
        // Looked up on every call, while APP_ID holds the same resource resolved once at class
        // load.
        return App.getContext().getString(R.string.APP_ID);
    }

    public static String getWxAppSecret() {
        return App.getContext().getString(R.string.WEICHAT_SECRET);
    }

    /**
     * 缓存是否第一次加载APP
     */
    public static void cacheIsFirstLoad(boolean status) {
        SpManager.getInstance().putBoolean("is_first", "is_first", status);
    }

    public static boolean getIsFirstLoad() {
        // Defaults to true when never written, so a fresh install reads as a first load until
        // cacheIsFirstLoad(false) is stored.
        return SpManager.getInstance().getBoolean("is_first", "is_first", true);
    }

    /**
     * 缓存用户是否开启摇一摇功能
     */
    public static void cacheShakeWakeUpFlag(int userId) {
        SpManager.getInstance().putInt("qqw_login", "USER_SHAKE_WAKEUP_FLAG", userId);
    }

    public static int getShakeWakeUpFlag() {
        // Gives -1 when no flag has been stored.
        return SpManager.getInstance().getInt("qqw_login", "USER_SHAKE_WAKEUP_FLAG", -1);
    }

    /**
     * 缓存分类编码
     */
    public static void cacheCategoryCode(String code) {
        SpManager.getInstance().putString("code", "code", code);
    }

    public static String getCategoryCode() {
        return SpManager.getInstance().getString("code", "code");
    }


    /**
     * 缓存是否弹出广告弹框
     */
    public static void cacheAdCode(String code) {
        SpManager.getInstance().putString("ad_code", "ad_code", code);
    }

    public static String getAdCode() {
        return SpManager.getInstance().getString("ad_code", "ad_code");
    }

    /**
     * 缓存广告弹框次数
     */
    public static void cacheAdCount(int count) {
        SpManager.getInstance().putInt("count", "count", count);
    }

    public static int getAdCount() {
        // Gives 0 when no count has been stored.
        return SpManager.getInstance().getInt("count", "count", 0);
    }

    /**
     * 缓存首页公告
     */
    public static void cacheNotice(String notice) {
        SpManager.getInstance().putString("notice", "notice", notice);
    }

    public static String getNotice() {
        return SpManager.getInstance().getString("notice", "notice");
    }

    /**
     * 缓存首页的id
     */
    public static void cachePageId(String sharedIdPage) {
        SpManager.getInstance().putString("pageId", "pageId", sharedIdPage);
    }

    public static String getPageId() {
        // Falls back to "0" when no page id is stored.
        return SpManager.getInstance().getString("pageId", "pageId", "0");
    }

    /**
     * 缓存首页是否自定义了首页还是就默认首页
     */
    public static void cacheIsStorePageId(boolean status) {
        SpManager.getInstance().putBoolean("is_pageId", "is_pageId", status);
    }

    public static boolean getIsStorePageId() {
        // Gives false when nothing is stored.
        return SpManager.getInstance().getBoolean("is_pageId", "is_pageId", false);
    }

    /**
     * 缓存storeid
     */
    public static void cacheStoreId(String storeId) {
        // The event is posted before the write, so inside a subscriber the id carried by the event
        // is the new one, while getStoreId may still return the old id if the subscriber runs at
        // once.
        RxBus.getDefault().post(new StoreIdChangeEvent(storeId));
        SpManager.getInstance().putString("storeId", "storeId", storeId);
    }

    public static String getStoreId() {
        return SpManager.getInstance().getString("storeId", "storeId");
    }

    /**
     * 缓存storeno
     */
    public static void cacheStoreNo(String storeId) {
        // The parameter is named storeId but its value is kept under the storeNo key that
        // getStoreNo reads.
        SpManager.getInstance().putString("storeNo", "storeNo", storeId);
    }

    public static String getStoreNo() {
        return SpManager.getInstance().getString("storeNo", "storeNo");
    }

    /**
     * 缓存storeName
     */
    public static void cacheStoreName(String storeName) {
        SpManager.getInstance().putString("storeName", "storeName", storeName);
    }

    public static String getStoreName() {
        return SpManager.getInstance().getString("storeName", "storeName");
    }

    /**
     * 缓存平台编码
     */
    public static void cachePlatFormId(String id) {
        SpManager.getInstance().putString("PLATFORM_TEMPLATEDID", "PLATFORM_TEMPLATEDID", id);
    }

    public static String getPlatFormId() {
        return SpManager.getInstance().getString("PLATFORM_TEMPLATEDID", "PLATFORM_TEMPLATEDID");
    }

    /**
     * 缓存channelId
     *
     * @param id
     */
    public static void cacheChannelId(String id) {
        SpManager.getInstance().putString("channelId", "channelId", id);
    }

    public static String getChannelId() {
        return SpManager.getInstance().getString("channelId", "channelId");
    }

    /**
     * 缓存首页广告
     */
    public static void cacheHomePop(String pop, String homeId) {
        // Keys the entry by home id and appends that id and the current date to the value; e.g.
        // pop "1" with homeId "12" stores "112" plus today's date under "home_ad12", so the same
        // pop and id give a different value on another day.
        SpManager.getInstance().putString("home_ad", "home_ad" + homeId, pop + homeId + DateUtils.getCurrentTimeDate());
    }

    public static String getHomePop(String pageId) {
        // Builds the key the same way as cacheHomePop, so the id passed here must match the homeId
        // used there.
        return SpManager.getInstance().getString("home_ad", "home_ad" + pageId);
    }

    /**
     * 获取隐私政策是否已签署确认
     *
     * @return
     */
    public static String getPrivacyConfirmInfo() {
        // Goes straight to SpManager's SharedPreferences rather than a named file, and gives "0"
        // when nothing is stored.
        return SpManager.getInstance().getSp().getString("user_privacy_confirm", "0");
    }

    public static void cachePrivacyConfirmInfo(String status) {
        // commit() writes synchronously, so the value is saved before this returns.
        SpManager.getInstance().getSp().edit().putString("user_privacy_confirm", status).commit();
    }

    public static String getPrivacyUpdateConfirmInfo() {
        // Gives "0" when nothing is stored.
        return SpManager.getInstance().getSp().getString("old_user_update_privacy_confirm", "0");
    }

    public static void cachePrivacyUpdateConfirmInfo(String status) {
        SpManager.getInstance().getSp().edit().putString("old_user_update_privacy_confirm", status).commit();
    }

    public static boolean isOpenCardBind() {
        // On only when the build resource equals "1"; any other value counts as off.
        return "1".equals(App.getContext().getString(R.string.is_open_cardbind));
    }

    public static boolean isOpenAliPay() {
        return "1".equals(App.getContext().getString(R.string.is_open_alipay));
    }

    public static boolean isOpenInteGral() {
        return "1".equals(App.getContext().getString(R.string.is_open_integral));
    }

    public static boolean isOpenIM() {
        return "1".equals(App.getContext().getString(R.string.is_open_im));
    }

    public static boolean isOpenInteGralShop() {
        // Read at run time from SpManager, unlike the resource-based switches around it, so its
        // value can change without a new build.
        return SpManager.getInstance().getIsOpenIntegral();
    }

    public static boolean isOpenYunShanFuPay() {
        return "1".equals(App.getContext().getString(R.string.is_open_ysf));
    }

    public static boolean isDuoGe() {
        // True only for two fixed package names, compared with the running app's package on each
        // call.
        return "app.openroad.duoge".equals(App.getContext().getPackageName())||"app.openroad.hongtong".equals(App.getContext().getPackageName());
    }

    public static  boolean getForYouSwitch() {
        // Defaults to true when never written.
        return SpManager.getInstance().getSp().getBoolean("user_for_you_switch", true);
    }

    public static void cacheForYouSwitch(boolean status) {
        // commit() saves synchronously before returning.
        SpManager.getInstance().getSp().edit().putBoolean("user_for_you_switch", status).commit();

    }

}
