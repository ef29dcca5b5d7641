/*
 * Static settings store backed by one private SharedPreferences file named by PREFS_NAME.
 * saveStoreInfo copies the store fields from a server response into it, and the typed getters read
 * them back with a fallback. Other groups of methods save and read the guide alias, home page
 * cache and refresh interval, location, area list and exit flag. The URI helpers at the end only
 * build intents and share the start helper. Methods with and without a Context reach the same
 * file: a null context falls back to App.getContext().
 */
package app.zalletix.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.share.ShareBusinessConfigBean;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.u1city.module.net.ApiResponse;

import org.json.JSONObject;

/**
 * 旧版的门店与商家设置：登录时服务器给出的门店信息（门店、商家、模式、主题、分享积分配置……），
 * 导购的称呼、首页缓存、最近的定位和地区列表，以及打电话、打开链接。都保存在 SharedPreferences 中。
 */
public class StoreUtils {

    /**
     * Every key below lives in this one file, so the name must stay unchanged for saved values to
     * be found.
     */
    private static final String PREFS_NAME = "old_store_info";

    private static final String KEY_STORE_ID = "storeId";
    private static final String KEY_DEFAULT_STORE_ID = "defaultStoreId";
    private static final String KEY_STORE_NAME = "storeName";
    private static final String KEY_BUSINESS_ID = "businessId";
    private static final String KEY_AGENT_ID = "agentId";
    private static final String KEY_TMALL_SHOP_ID = "tmallShopId";
    private static final String KEY_BUSINESS_LOGO = "businessLogo";
    private static final String KEY_STORE_MODE = "storeMode";
    private static final String KEY_SHOP_MODE = "shopMode";
    private static final String KEY_BUSINESS_TYPE = "businessType";
    private static final String KEY_USER_TYPE = "userType";
    private static final String KEY_SPECIAL_STORE = "isSpecialStore";
    private static final String KEY_THEME_TYPE = "themeType";
    private static final String KEY_AGE_CATEGORY = "isOpenAgeCategory";
    private static final String KEY_SEARCH_TYPE = "searchType";
    private static final String KEY_SHARE_CONFIG = "shareBusinessConfig";
    private static final String KEY_NEW_HOME = "isNewHome";
    private static final String KEY_REFRESH_MINUTES = "homeRefreshMinutes";
    private static final String KEY_GUIDER_ALIAS = "guiderAlias";
    private static final String KEY_LOCATION = "location";
    private static final String KEY_AREA_LIST = "areaList";
    /**
     * Used as a prefix followed by a template id, giving one entry per template.
     */
    private static final String KEY_HOME_CACHE = "homeCache_";
    private static final String KEY_EXIT_FLAG = "exitFlag";

    /** 主题：1 红色，2 主色，3 新版 */
    public static final int THEME_RED = 1;
    public static final int THEME_MAIN_COLOR = 2;
    public static final int THEME_NEW = 3;

    /** 门店模式：1 单门店 */
    public static final int STORE_MODE_SINGLE = 1;

    /** 导购的默认称呼 */
    public static final String DEFAULT_GUIDER_ALIAS = "导购";
    /** 首页默认的刷新间隔（分钟） */
    public static final int DEFAULT_REFRESH_MINUTES = 30;

    private StoreUtils() {
    }

    /**
     * Uses the application context from App; the Context overload below falls back to this one.
     */
    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs(Context context) {
        Context c = context != null ? context.getApplicationContext() : null;
        // Using the application context avoids holding on to an Activity, and a null context still
        // reaches the same file.
        return c != null ? c.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) : prefs();
    }

    // ---- 登录时保存的门店信息 ----

    /**
     * 保存登录（或门店配置）答复中的门店信息。只写答复中有的项，其余保持不变。
     */
    public static void saveStoreInfo(ApiResponse response) {
        if (response == null) {
            return;
        }
        // Keys absent from the response are skipped, so the earlier saved values stay. Keys
        // present with a JSON null are stored as 0 or an empty string.
        JSONObject data = response.getJsonData();
        SharedPreferences.Editor editor = prefs().edit();
        putInt(editor, data, KEY_STORE_ID);
        putInt(editor, data, KEY_DEFAULT_STORE_ID);
        putString(editor, data, KEY_STORE_NAME);
        putString(editor, data, KEY_BUSINESS_ID);
        putInt(editor, data, KEY_AGENT_ID);
        putString(editor, data, KEY_TMALL_SHOP_ID);
        putString(editor, data, KEY_BUSINESS_LOGO);
        putInt(editor, data, KEY_STORE_MODE);
        putInt(editor, data, KEY_SHOP_MODE);
        putInt(editor, data, KEY_BUSINESS_TYPE);
        putInt(editor, data, KEY_USER_TYPE);
        putInt(editor, data, KEY_SPECIAL_STORE);
        putInt(editor, data, KEY_THEME_TYPE);
        putInt(editor, data, KEY_AGE_CATEGORY);
        putInt(editor, data, KEY_SEARCH_TYPE);
        putString(editor, data, KEY_GUIDER_ALIAS);
        if (data.has(KEY_SHARE_CONFIG)) {
            Object config = data.opt(KEY_SHARE_CONFIG);
            // The raw JSON text is stored and only parsed by getShareBusinessConfig. A JSON null
            // is stored as an empty string, which reads back as the default config.
            editor.putString(KEY_SHARE_CONFIG, config == null || config == JSONObject.NULL ? "" : config.toString());
        }
        // A response without a default store id reuses its store id. Without this,
        // getDefaultStoreId would later follow whatever store is current.
        if (!data.has(KEY_DEFAULT_STORE_ID) && data.has(KEY_STORE_ID)) {
            putInt(editor, data, KEY_STORE_ID, KEY_DEFAULT_STORE_ID);
        }
        editor.apply();
    }

    private static void putInt(SharedPreferences.Editor editor, JSONObject data, String key) {
        putInt(editor, data, key, key);
    }

    /**
     * Reads the JSON value under key and writes it under prefKey. Numbers are truncated by
     * intValue. Text is parsed as a double and truncated, so "12.7" becomes 12 and "abc" becomes
     * 0.
     */
    private static void putInt(SharedPreferences.Editor editor, JSONObject data, String key, String prefKey) {
        if (data.has(key)) {
            Object value = data.opt(key);
            int number = 0;
            if (value instanceof Number) {
                number = ((Number) value).intValue();
            } else if (value != null && value != JSONObject.NULL) {
                try {
                    number = (int) Double.parseDouble(String.valueOf(value).trim());
                } catch (NumberFormatException ignored) {
                    number = 0;
                }
            }
            editor.putInt(prefKey, number);
        }
    }

    private static void putString(SharedPreferences.Editor editor, JSONObject data, String key) {
        if (data.has(key)) {
            Object value = data.opt(key);
            // Non-string values are stored through String.valueOf, so 5 becomes "5".
            editor.putString(key, value == null || value == JSONObject.NULL ? "" : String.valueOf(value));
        }
    }

    /** 当前门店 id，没有时为 0 */
    public static int getStoreId(Context context) {
        return prefs(context).getInt(KEY_STORE_ID, 0);
    }

    public static void saveStoreId(Context context, int storeId) {
        prefs(context).edit().putInt(KEY_STORE_ID, storeId).apply();
    }

    /** 顾客的默认门店（登录时的门店），没有时为当前门店 */
    public static int getDefaultStoreId(Context context) {
        int storeId = prefs(context).getInt(KEY_DEFAULT_STORE_ID, 0);
        // Saving 0 as the default store id is treated the same as not having one.
        return storeId != 0 ? storeId : getStoreId(context);
    }

    /** 门店（商家）名称，没有时为应用名 */
    public static String getStoreName(Context context) {
        String name = prefs(context).getString(KEY_STORE_NAME, "");
        if (TextUtils.isEmpty(name)) {
            Context c = context != null ? context : App.getContext();
            // The app name resource is the fallback when the saved store name is empty or missing.
            name = c.getString(R.string.app_name);
        }
        return name;
    }

    /** 登录时保存的商家 id，没有时为空 */
    public static String getBusinessIdText() {
        return prefs().getString(KEY_BUSINESS_ID, "");
    }

    public static int getAgentId() {
        return prefs().getInt(KEY_AGENT_ID, 0);
    }

    public static String getTmallShopId() {
        return prefs().getString(KEY_TMALL_SHOP_ID, "");
    }

    public static String getBusinessLogo() {
        return prefs().getString(KEY_BUSINESS_LOGO, "");
    }

    /** 门店模式（1 单门店，2、4 可切换门店 ……） */
    public static int getStoreMode() {
        return prefs().getInt(KEY_STORE_MODE, 0);
    }

    /** 单门店模式 */
    public static boolean isStoreMode() {
        return getStoreMode() == STORE_MODE_SINGLE;
    }

    /** 商品分类页的模式（1、4 只有商品列表） */
    public static int getShopMode() {
        return prefs().getInt(KEY_SHOP_MODE, 0);
    }

    /** 商家类型（决定分类页顶部的栏目） */
    public static int getBusinessType() {
        return prefs().getInt(KEY_BUSINESS_TYPE, 0);
    }

    /** 用户类型 */
    public static int getUserType() {
        return prefs().getInt(KEY_USER_TYPE, 0);
    }

    public static boolean isSpecialStore() {
        // Only the stored value 1 counts as true; a missing key reads as 0.
        return prefs().getInt(KEY_SPECIAL_STORE, 0) == 1;
    }

    private static int getThemeType() {
        return prefs().getInt(KEY_THEME_TYPE, 0);
    }

    public static boolean isRedTheme() {
        return getThemeType() == THEME_RED;
    }

    public static boolean isMainColorTheme() {
        return getThemeType() == THEME_MAIN_COLOR;
    }

    public static boolean isNewTheme() {
        return getThemeType() == THEME_NEW;
    }

    /** 商家开启了按年龄分类 */
    public static boolean hasAgeCategory() {
        // As with isSpecialStore, only the stored value 1 enables it.
        return prefs().getInt(KEY_AGE_CATEGORY, 0) == 1;
    }

    /** 门店首页搜索的类型，没有设置时为 1（搜门店内商品） */
    public static int getSearchType(Context context) {
        return prefs(context).getInt(KEY_SEARCH_TYPE, 1);
    }

    /** 分享商品送积分的配置，没有时为不送积分的空配置 */
    public static ShareBusinessConfigBean getShareBusinessConfig() {
        // An empty string, unreadable JSON or a null result from Gson all fall back to a new
        // default ShareBusinessConfigBean.
        String json = prefs().getString(KEY_SHARE_CONFIG, "");
        if (!TextUtils.isEmpty(json)) {
            try {
                ShareBusinessConfigBean bean = new Gson().fromJson(json, ShareBusinessConfigBean.class);
                if (bean != null) {
                    return bean;
                }
            } catch (JsonSyntaxException ignored) {
                // 配置不可读时按没有配置处理
            }
        }
        return new ShareBusinessConfigBean();
    }

    // ---- 首页 ----

    /** 新版首页（1）或旧版首页（0） */
    public static void setNewHome(int isNewHome) {
        prefs().edit().putInt(KEY_NEW_HOME, isNewHome).apply();
    }

    public static boolean isNewHome() {
        return prefs().getInt(KEY_NEW_HOME, 0) == 1;
    }

    public static void setHomeRefreshMinutes(Context context, int minutes) {
        prefs(context).edit().putInt(KEY_REFRESH_MINUTES, minutes).apply();
    }

    /** 首页自动刷新的间隔（分钟），没有设置时为 DEFAULT_REFRESH_MINUTES */
    public static int getHomeRefreshMinutes(Context context) {
        return prefs(context).getInt(KEY_REFRESH_MINUTES, DEFAULT_REFRESH_MINUTES);
    }

    /** 缓存某个首页模板的答复（整个 JSON） */
    public static void saveHomeCache(String templateId, String json) {
        // The key is the prefix joined to templateId, so a null id is stored under the prefix
        // followed by "null".
        prefs().edit().putString(KEY_HOME_CACHE + templateId, json).apply();
    }

    /** 某个首页模板缓存的答复，没有时为空 */
    public static String getHomeCache(String templateId) {
        return prefs().getString(KEY_HOME_CACHE + templateId, "");
    }

    // ---- 导购 ----

    public static void saveGuiderAlias(Context context, String alias) {
        // A null alias is stored as an empty string, which getGuideAlias reads back as
        // DEFAULT_GUIDER_ALIAS.
        prefs(context).edit().putString(KEY_GUIDER_ALIAS, alias == null ? "" : alias).apply();
    }

    /** 商家对导购的称呼，没有设置时为“导购” */
    public static String getGuideAlias(Context context) {
        String alias = prefs(context).getString(KEY_GUIDER_ALIAS, "");
        return TextUtils.isEmpty(alias) ? DEFAULT_GUIDER_ALIAS : alias;
    }

    /**
     * Alias of getGuideAlias.
     */
    public static String getGuiderTitle(Context context) {
        return getGuideAlias(context);
    }

    /** 顾客专属导购的 id，没有时为 0 */
    public static int getGuiderId(Context context) {
        if (AppSession.customer == null) {
            // Fills the static customer from the context before first use, so the call below has a
            // customer to read.
            AppSession.init(context);
        }
        return AppSession.getCustomer().getGuiderId();
    }

    // ---- 定位与地区 ----

    /** 保存最近的定位，存为 "纬度,经度" */
    public static void saveLocation(double latitude, double longitude) {
        // Example: latitude 30.5 and longitude 120.25 are stored as "30.5,120.25". Readers must
        // split on the comma.
        prefs().edit().putString(KEY_LOCATION, latitude + "," + longitude).apply();
    }

    /** 最近的定位 "纬度,经度"，没有时为空 */
    public static String getLocationString() {
        return prefs().getString(KEY_LOCATION, "");
    }

    /**
     * Alias of getLocationString.
     */
    public static String getLastLocation() {
        return getLocationString();
    }

    /** 定位到的城市 */
    public static String getLocationAddress() {
        String city = App.getContext().customerCity;
        return city == null ? "" : city;
    }

    /** 保存地区列表（省、市、区的 JSON 数组） */
    public static void saveAreaList(String areaList) {
        // An empty list is ignored, so the previously saved list stays.
        if (!TextUtils.isEmpty(areaList)) {
            prefs().edit().putString(KEY_AREA_LIST, areaList).apply();
        }
    }

    public static void cacheAreaList(String areaList) {
        saveAreaList(areaList);
    }

    /** 保存的地区列表，没有时为空 */
    public static String getAreaList() {
        return prefs().getString(KEY_AREA_LIST, "");
    }

    // ---- 主页 ----

    /** 0 表示用户主动退出了主页，1 表示主页在前台 */
    public static void saveExitFlag(Context context, int flag) {
        prefs(context).edit().putInt(KEY_EXIT_FLAG, flag).apply();
    }

    public static int getExitFlag(Context context) {
        // A missing value reads as 0.
        return prefs(context).getInt(KEY_EXIT_FLAG, 0);
    }

    /** 主页回到前台 */
    public static void onMainResume(Context context) {
        // Marks the main page as being in the foreground by storing flag 1.
        saveExitFlag(context, 1);
    }

    // ---- 打开链接、打电话 ----

    /** 用系统应用打开链接（tel: 链接打开拨号盘） */
    public static void openUri(Context context, Uri uri) {
        if (uri == null) {
            return;
        }
        // The scheme test ignores case, so "TEL:" also opens the dialer. Every other scheme is
        // viewed.
        String action = "tel".equalsIgnoreCase(uri.getScheme()) ? Intent.ACTION_DIAL : Intent.ACTION_VIEW;
        start(context, new Intent(action, uri));
    }

    /** 打开拨号盘并填好号码 */
    public static void dial(Context context, Uri uri) {
        if (uri != null) {
            start(context, new Intent(Intent.ACTION_DIAL, uri));
        }
    }

    /** 直接拨打（调用方已取得 CALL_PHONE 权限） */
    public static void dialPhone(Context context, Uri uri) {
        if (uri != null) {
            // ACTION_CALL places the call directly. If the permission is missing, the
            // SecurityException is caught in start and shown as a toast.
            start(context, new Intent(Intent.ACTION_CALL, uri));
        }
    }

    private static void start(Context context, Intent intent) {
        // A null context falls back to the application context. A context that is not an Activity
        // needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        Context c = context != null ? context : App.getContext();
        if (!(c instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            c.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            // If no app can handle the intent, or permission is refused, the user sees a short
            // toast and nothing is thrown.
            Toast.makeText(c.getApplicationContext(), "无法打开", Toast.LENGTH_SHORT).show();
        }
    }
}
