/*
 * Holds shared tracking context: the current user, parsed from a JSON string, and a concurrent map
 * of common parameters that pages fill in. notifyUser and getUserInfo synchronize on the same
 * instance, so a reader sees either the old user or the fully parsed new one.
 */
package app.zalletix.common;

import android.text.TextUtils;

import app.zalletix.entity.resulte.LoginResult;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 埋点公共信息：当前用户（登录信息缓存变化时由 Constants.cacheInfo 通知）和各页面放入的公共参数（如 pageId）。
 */
public class BuriedCommon {

    private static final BuriedCommon DEFAULT = new BuriedCommon();

    private final Gson gson = new Gson();
    private final Map<String, Object> objMap = new ConcurrentHashMap<>();
    private LoginResult.CustomerInfoBean userInfo;

    private BuriedCommon() {
    }

    public static BuriedCommon getDefault() {
        return DEFAULT;
    }

    /**
     * 用户信息json变化；空串表示已退出，清除用户
     */
    public synchronized void notifyUser(String customerInfoJson) {
        // A null string and an empty string both count as logged out.
        if (TextUtils.isEmpty(customerInfoJson)) {
            userInfo = null;
            return;
        }
        try {
            userInfo = gson.fromJson(customerInfoJson, LoginResult.CustomerInfoBean.class);
        } catch (JsonSyntaxException e) {
            // Malformed JSON also clears the user; the previous user is not kept.
            userInfo = null;
        }
    }

    /**
     * 当前用户，未登录时为 null
     */
    public synchronized LoginResult.CustomerInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * 埋点公共参数表（线程安全，值不能为 null）
     */
    public Map<String, Object> objMap() {
        // The live map is returned, not a copy. Because it is a ConcurrentHashMap, it throws on
        // null keys or values.
        return objMap;
    }
}
