/*
 * Stand-in for the UnionPay payment plug-in (com.unionpay.UPPayAssistEx). The wallet check reads the
 * package manager. There is no payment plug-in here, so a payment is never made: startPay answers
 * the calling activity as the plug-in does when the user backs out, onActivityResult with
 * REQUEST_CODE and pay_result "cancel".
 */
package com.unionpay;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

public class UPPayAssistEx {
    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NOT_FOUND = -1;
    /** The request code of the plug-in's answer. */
    public static final int REQUEST_CODE = 10;

    private static final String WALLET_PACKAGE = "com.unionpay";

    /** Whether the UnionPay wallet app is installed. */
    public static boolean checkWalletInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WALLET_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Answers "cancel" for the order tn; nothing is paid. */
    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        if (!(context instanceof Activity)) {
            return PLUGIN_NOT_FOUND;
        }
        Activity activity = (Activity) context;
        Intent result = new Intent().putExtra("pay_result", "cancel");
        PendingIntent answer = activity.createPendingResult(REQUEST_CODE, result,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        try {
            answer.send(Activity.RESULT_CANCELED);
        } catch (PendingIntent.CanceledException e) {
            Log.w("UPPayAssistEx", "the cancel answer could not be delivered", e);
        }
        return PLUGIN_VALID;
    }
}
