/*
 * Confirm dialog for unbinding a card, four fifths of the screen wide. Cancel and an outside tap
 * both dismiss it. Confirm without a listener dismisses as well, but with a listener set it leaves
 * the dialog open.
 */
package app.zalletix.zpage.petcard.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.R;
import app.draleria.bussinessutils.base.BaseDialog;

/**
 * 解绑储值卡的确认框：显示卡号，确认后回调 onUnbindClick（由调用方关闭弹框）。
 */
public class UnbindCardDialog extends BaseDialog {

    private onUnbindClickListener listener;

    public UnbindCardDialog(Context context, String cardNo) {
        super(context, R.style.dialog_common);
        setContentView(R.layout.dialog_unbind_card);
        // Integer math multiplies before dividing; for example, a 1080 px wide screen gives 864
        // px.
        layoutParams(new ViewGroup.LayoutParams(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        canceledOnTouchOutside(true);
        ((TextView) findViewById(R.id.tv_unbind_card_no)).setText("卡号 " + (cardNo == null ? "" : cardNo));
        findViewById(R.id.tv_unbind_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_unbind_confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.onUnbindClick();
            } else {
                dismiss();
            }
        });
    }

    /**
     * Passing null makes confirm act like cancel again.
     */
    public void setonUnbindClickListener(onUnbindClickListener listener) {
        this.listener = listener;
    }

    public interface onUnbindClickListener {
        void onUnbindClick();
    }
}
