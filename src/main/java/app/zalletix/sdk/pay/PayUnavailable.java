/*
 * Shared failure path for the pay entry points PayTask, PaymentTask and PayRequest: it logs what
 * was attempted, then on the main looper shows a toast and delivers RESULT_FAILED.
 */
package app.zalletix.sdk.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

/**
 * 支付 SDK（微信、支付宝）在这里没有：从不付款。提示用户后把结果 -1（失败）交给回调（在主线程）。
 */
final class PayUnavailable {

    static final String MSG_UNAVAILABLE = "支付暂不可用，订单未支付";
    /** IPayCallBack 的失败码 */
    static final int RESULT_FAILED = -1;

    private PayUnavailable() {
    }

    static void answer(final Context context, final String what, final IPayCallBack callBack) {
        Log.d("Pay", what + ": payment not available");
        // Posting to the main looper lets callers on any thread use this, and the callback always
        // runs after answer has returned, never during it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A null context skips only the toast; the failure result is still delivered.
                if (context != null) {
                    Toast.makeText(context.getApplicationContext(), MSG_UNAVAILABLE, Toast.LENGTH_SHORT).show();
                }
                if (callBack != null) {
                    callBack.payCallBack(RESULT_FAILED);
                }
            }
        });
    }
}
