/*
 * Creates one ConfirmDialog lazily per instance and reuses it on every later show. Each show
 * rebinds the confirm button to the order passed in, so the listener receives the tid of the order
 * shown most recently.
 */
package app.zalletix.view.order;

import android.app.Activity;
import android.content.Context;

import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.view.customView.ConfirmDialog;

/**
 * 确认收货前的确认框："确认已收到货了吗？"，点"确认收货"后把订单号交给 OnConfirmListener。
 */
public class OrderConfirmReceiveShower {

    public interface OnConfirmListener {
        void onConfirm(String orderId);
    }

    private final Activity activity;
    private OnConfirmListener onConfirmListener;
    private ConfirmDialog dialog;

    public OrderConfirmReceiveShower(Activity activity) {
        this.activity = activity;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public void show(final OrderBean order) {
        // Skips a null order and an activity that is finishing, so no dialog is opened on a screen
        // that is closing.
        if (order == null || activity.isFinishing()) {
            return;
        }
        if (dialog == null) {
            // Uses integer arithmetic: on a 1080-pixel-wide screen, 1080 * 5 / 6 = 900 pixels.
            dialog = new ConfirmDialog(activity, screenWidth(activity) * 5 / 6);
            dialog.getTitleView().setText("确认已收到货了吗？");
            dialog.getRightButton().setText("确认收货");
        }
        // Rebound on every call rather than only at creation, because the click handler captures
        // this call's order.
        dialog.setRightButtonListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dialog.dismiss();
                // With no listener set, the confirm button only closes the dialog.
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(order.getTid());
                }
            }
        });
        dialog.show();
    }

    private static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
