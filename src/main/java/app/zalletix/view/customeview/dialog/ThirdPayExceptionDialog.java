/*
 * Shows after a third-party payment returns to the app. It lets the user ask for a payment-result
 * query, and outside touches cannot close it.
 */
package app.zalletix.view.customeview.dialog;

import android.content.Context;

/**
 * 第三方支付（如银联）回到应用后的结果确认框："已完成支付"时查询支付结果（回调 OnQueryListener），
 * "遇到问题"只关闭弹框。It says nothing about the payment by itself: the query decides.
 */
public class ThirdPayExceptionDialog extends BaseTipDialog {

    private OnQueryListener listener;

    public ThirdPayExceptionDialog(Context context) {
        super(context);
        setTexts("支付确认", "请确认支付是否已完成", "遇到问题", "已完成支付");
        // Blocks outside touches so the user must choose one of the two buttons.
        canceledOnTouchOutside(false);
        setOnSure(() -> {
            if (listener != null) {
                listener.onQuery();
            }
        });
    }

    /**
     * Returns this so the listener can be chained onto construction.
     */
    public ThirdPayExceptionDialog setListener(OnQueryListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnQueryListener {
        /**
         * 查询支付结果
         */
        void onQuery();
    }
}
