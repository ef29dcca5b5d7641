/*
 * Stand-in for com.unionpay.b, a name from the shrunk build of the UnionPay payment plug-in. The
 * app calls b.b(context) just before it starts the plug-in, to make the plug-in ready. There is no
 * payment plug-in here (see UPPayAssistEx), so there is nothing to make ready.
 */
package com.unionpay;

import android.content.Context;
import android.util.Log;

public final class b {

    private b() {
    }

    /** The plug-in's set-up before a payment: nothing to set up without the plug-in. */
    public static void b(Context context) {
        Log.w("UPPay", "no UnionPay plug-in in this environment");
    }
}
