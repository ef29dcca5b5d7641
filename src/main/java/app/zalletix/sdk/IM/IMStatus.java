/*
 * Stores the IM settings from the login reply in a private SharedPreferences file and reads them
 * back on every call, so nothing is cached in memory and the values survive restarts. update
 * writes only the keys present in the reply, and the getters fall back to defaults for keys that
 * were never written. The readiness checks combine the stored mode with ImClient's connection
 * state, which ImClient always reports as disconnected.
 */
package app.zalletix.sdk.IM;

import android.content.Context;
import android.content.SharedPreferences;

import app.zalletix.core.App;

import com.u1city.module.net.ApiResponse;

import org.json.JSONObject;

/**
 * IM 的配置与状态。配置来自登录答复（update）：IM 账号（imUserId）、聊天模式（imServiceMode：
 * 0 导购，1 商家客服，2 门店客服）、客服电话（customerServicePhone）、是否开通 IM（isOpenIM）。
 * IM 服务在这里不可用，客户端从不连上：isLoggedIn、isServiceReady、isServiceOnline 总是 false。
 */
public class IMStatus {

    /**
     * Each KEY_ constant is both the reply's JSON field name and the stored preference key, so
     * renaming one changes both.
     */
    private static final String PREFS_NAME = "old_im_status";
    private static final String KEY_USER_ID = "imUserId";
    private static final String KEY_MODE = "imServiceMode";
    private static final String KEY_PHONE = "customerServicePhone";
    private static final String KEY_OPEN = "isOpenIM";

    public static final int MODE_GUIDE = 0;
    public static final int MODE_CUSTOMER_SERVICE = 1;
    public static final int MODE_STORE_SERVICE = 2;

    private IMStatus() {
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** 保存登录答复中的 IM 配置（答复中没有的项保持不变） */
    public static void update(ApiResponse response) {
        if (response == null) {
            return;
        }
        JSONObject data = response.getJsonData();
        SharedPreferences.Editor editor = prefs().edit();
        // has() is checked first so that a reply lacking a field keeps the stored value, instead
        // of overwriting it with optString's empty-string default.
        if (data.has(KEY_USER_ID)) {
            editor.putString(KEY_USER_ID, data.optString(KEY_USER_ID));
        }
        if (data.has(KEY_MODE)) {
            editor.putInt(KEY_MODE, data.optInt(KEY_MODE));
        }
        if (data.has(KEY_PHONE)) {
            editor.putString(KEY_PHONE, data.optString(KEY_PHONE));
        }
        if (data.has(KEY_OPEN)) {
            // With fallback 1, a value that cannot be read as a number is stored as open. Only a
            // stored 0 makes isImDisabled true.
            editor.putInt(KEY_OPEN, data.optInt(KEY_OPEN, 1));
        }
        // apply() writes to disk asynchronously but updates the in-memory preferences at once, so
        // getters called right after update already see the new values.
        editor.apply();
    }

    /** 当前顾客的 IM 账号，没有时为空 */
    public static String getUserId() {
        return prefs().getString(KEY_USER_ID, "");
    }

    private static int getMode() {
        // Before any update has saved a mode, this returns MODE_GUIDE, so the user counts as
        // chatting with a guide.
        return prefs().getInt(KEY_MODE, MODE_GUIDE);
    }

    /** 商家客服模式（联系的是客服而不是导购） */
    public static boolean isCustomerServiceMode() {
        return getMode() == MODE_CUSTOMER_SERVICE;
    }

    public static boolean isStoreServiceMode() {
        return getMode() == MODE_STORE_SERVICE;
    }

    /** 配置了客服 */
    public static boolean hasCustomerService() {
        return isCustomerServiceMode() || isStoreServiceMode();
    }

    /** 商家没有开通 IM */
    public static boolean isImDisabled() {
        return prefs().getInt(KEY_OPEN, 1) == 0;
    }

    /** 客服电话，没有时为空 */
    public static String getCustomerPhone() {
        return prefs().getString(KEY_PHONE, "");
    }

    /** IM 已登录：这里从不连上 */
    public static boolean isLoggedIn() {
        return ImClient.getInstance().isConnected();
    }

    /** 客服可以接待：需要 IM 已登录 */
    public static boolean isServiceReady() {
        // isLoggedIn is false here, so the && short-circuits and this returns false whatever mode
        // is stored. isServiceOnline inherits the same result.
        return isLoggedIn() && hasCustomerService();
    }

    public static boolean isServiceOnline() {
        return isServiceReady();
    }
}
