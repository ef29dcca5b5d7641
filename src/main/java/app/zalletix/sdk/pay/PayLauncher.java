/*
 * Starts PayActivity with the order attached under the extra key model_order, and does nothing
 * when the activity or the order is null.
 */
package app.zalletix.sdk.pay;

import android.app.Activity;
import android.content.Intent;

import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.view.pay.PayActivity;

/**
 * 打开订单的支付页（旧版 PayActivity，订单在 extra "model_order"）
 */
public class PayLauncher {

    public static final String EXTRA_ORDER = "model_order";

    private PayLauncher() {
    }

    public static void launch(Activity activity, OrderBean order) {
        if (activity == null || order == null) {
            return;
        }
        Intent intent = new Intent(activity, PayActivity.class);
        // PayActivity must read the order back under this same key.
        intent.putExtra(EXTRA_ORDER, order);
        activity.startActivity(intent);
    }
}
