/*
 * Stores and reads the IM token in the SharedPreferences passed to init. Until init runs,
 * keepToken drops the token and getToken returns an empty string.
 */
package app.zalletix.common;

import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 融云IM的本地状态：初始化时传入应用的 SharedPreferences，保存最近一次获取的融云 token。
 */
public class RongManager {

    private static final String SP_KEY_RONG_TOKEN = "rong_token";

    private static SharedPreferences sharedPreferences;

    public static void init(SharedPreferences prefs) {
        sharedPreferences = prefs;
    }

    public static void keepToken(String token) {
        if (sharedPreferences == null) return;
        // apply() writes to disk in the background, but getToken sees the new value immediately.
        sharedPreferences.edit().putString(SP_KEY_RONG_TOKEN, token).apply();
    }

    /**
     * 未初始化或未保存时为空串
     */
    public static String getToken() {
        if (sharedPreferences == null) return "";
        String token = sharedPreferences.getString(SP_KEY_RONG_TOKEN, "");
        return TextUtils.isEmpty(token) ? "" : token;
    }
}
