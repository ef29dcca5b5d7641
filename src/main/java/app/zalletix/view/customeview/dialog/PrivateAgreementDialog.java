/*
 * Shows the user agreement and privacy prompt, which cannot be dismissed without a choice. Each
 * button reports a boolean to the listener.
 */
package app.zalletix.view.customeview.dialog;

import android.content.Context;

/**
 * 用户协议与隐私政策确认框："同意"回调 OnAgreeListener.onAgree(true)，"不同意"回调 onAgree(false)。
 */
public class PrivateAgreementDialog extends BaseTipDialog {

    private OnAgreeListener listener;

    public PrivateAgreementDialog(Context context) {
        super(context);
        setTexts("用户协议与隐私政策", "请您在使用前仔细阅读并同意《用户协议》和《隐私政策》，我们将严格按照协议保护您的个人信息。",
                "不同意", "同意");
        canceledOnTouchOutside(false);
        // Turns off both outside touches and the back key, so the user must answer with a button.
        cancelable(false);
        setOnSure(() -> {
            if (listener != null) {
                listener.onAgree(true);
            }
        });
        // The cancel button reports false, so the listener receives both outcomes through the same
        // method.
        setOnCancel(() -> {
            if (listener != null) {
                listener.onAgree(false);
            }
        });
    }

    public void setOnAgreeListener(OnAgreeListener listener) {
        this.listener = listener;
    }

    public interface OnAgreeListener {
        void onAgree(boolean agree);
    }
}
