/*
 * Stand-in for Tencent IM (imsdk, com.tencent.imsdk.v2): the served SDK loads native code that the JVM
 * under Robolectric cannot load, and no IM service is reachable here. Setting the SDK up works; logging in,
 * joining a group, member look-ups and sending fail plainly through their callbacks, and no message arrives.
 */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class V2TIMManager {

    private static final String TAG = "V2TIMManager";
    /** The SDK's code for a call made while not logged in. */
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final String NO_SERVICE = "no IM service on this machine";

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    /** Sets the SDK up (nothing native to load); the connection to the IM service then fails. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        Log.d(TAG, "initSDK " + sdkAppID);
        if (listener != null) {
            post(() -> listener.onConnectFailed(ERR_NOT_LOGGED_IN, NO_SERVICE));
        }
        return true;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        Log.d(TAG, "login " + userID + ": " + NO_SERVICE);
        fail(callback);
    }

    public void logout(V2TIMCallback callback) {
        fail(callback);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        fail(callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        fail(callback);
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        fail(callback);
    }

    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        fail(callback);
        return "";
    }

    /** No message ever arrives, so the listener is not kept. */
    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
    }

    static void fail(V2TIMCallback callback) {
        if (callback != null) {
            post(() -> callback.onError(ERR_NOT_LOGGED_IN, NO_SERVICE));
        }
    }

    static void fail(V2TIMValueCallback<?> callback) {
        if (callback != null) {
            post(() -> callback.onError(ERR_NOT_LOGGED_IN, NO_SERVICE));
        }
    }

    /** Callbacks come on the main thread, as the SDK's do. */
    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
