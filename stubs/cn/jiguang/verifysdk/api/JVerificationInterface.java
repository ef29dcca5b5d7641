/*
 * Stand-in for the JiGuang verification SDK (cn.jiguang.verifysdk.api.JVerificationInterface), the
 * one-click login through the carrier. The carrier's service cannot be reached here, so one-click
 * login is never available and the app keeps to its SMS login.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.util.Log;

public class JVerificationInterface {

    public static void init(Context context) {
        Log.w("JVerification", "no carrier verification service in this environment");
    }

    /** Always false: the network here does not support carrier verification. */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }
}
