/*
 * Shows a notice that every item in the order has become invalid, with its close button hidden,
 * and passes its two buttons to a listener: the left one to browse, the right one to change the
 * address. All texts are set in the constructor, so the only call to make before showing is
 * setOnOKClickListener.
 */
package app.zalletix.view.controls.abnormal;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.R;
import app.draleria.bussinessutils.base.BaseDialog;

/**
 * 商品全部失效弹窗：结算的商品在当前地址下都已失效，可更改地址或去选购。
 * The listener closes the dialog.
 */
public class CommodityExpiredAllDialog extends BaseDialog {

    private OnOKClickListener listener;

    public CommodityExpiredAllDialog(Activity activity) {
        super(activity, R.style.dialog_common);
        contentView(R.layout.dialog_abnormal);
        // Width is four fifths of the screen, so a 1080 px wide screen gives 864 px; the height
        // wraps the layout.
        layoutParams(new ViewGroup.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        canceledOnTouchOutside(false);
        cancelable(false);
        TextView tvTitle = findViewById(R.id.tv_abnormal_title);
        TextView tvMsg = findViewById(R.id.tv_abnormal_msg);
        TextView tvLeft = findViewById(R.id.tv_abnormal_left);
        TextView tvRight = findViewById(R.id.tv_abnormal_right);
        tvTitle.setText("商品已失效");
        tvMsg.setText("您选购的商品已全部失效，可更改收货地址后重试，或去选购其他商品");
        tvLeft.setText("去选购");
        tvRight.setText("更改地址");
        // no way to go on with nothing to buy: the close button is hidden
        findViewById(R.id.iv_abnormal_close).setVisibility(android.view.View.GONE);
        // Neither button dismisses the dialog, and with no listener set a click does nothing.
        tvLeft.setOnClickListener(v -> {
            if (listener != null) {
                listener.onGuangClick();
            }
        });
        tvRight.setOnClickListener(v -> {
            if (listener != null) {
                listener.onChangeAddressClick();
            }
        });
    }

    public void setOnOKClickListener(OnOKClickListener listener) {
        this.listener = listener;
    }

    public interface OnOKClickListener {
        /** 去选购 */
        void onGuangClick();

        /** 更改地址 */
        void onChangeAddressClick();
    }
}
