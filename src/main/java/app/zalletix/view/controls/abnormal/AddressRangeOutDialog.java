package app.zalletix.view.controls.abnormal;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.R;
import app.draleria.bussinessutils.base.BaseDialog;

/**
 * 超出配送范围弹窗：收货地址不在门店配送范围内。
 * The right button changes the address. The left one is "逛一逛" when the order has a single
 * module (nothing would be left without it) and "去掉这些商品" otherwise. The dialog does not close
 * itself on a click: the listener decides.
 */
public class AddressRangeOutDialog extends BaseDialog {

    private final TextView tvMsg;
    private final TextView tvLeft;
    private boolean isSingleModule;
    private OnOKClickListener listener;

    public AddressRangeOutDialog(Activity activity) {
        super(activity, R.style.dialog_common);
        contentView(R.layout.dialog_abnormal);
        layoutParams(new ViewGroup.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        canceledOnTouchOutside(false);
        TextView tvTitle = findViewById(R.id.tv_abnormal_title);
        tvMsg = findViewById(R.id.tv_abnormal_msg);
        tvLeft = findViewById(R.id.tv_abnormal_left);
        TextView tvRight = findViewById(R.id.tv_abnormal_right);
        tvTitle.setText("超出配送范围");
        tvRight.setText("更换收货地址");
        findViewById(R.id.iv_abnormal_close).setOnClickListener(v -> dismiss());
        tvLeft.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            if (isSingleModule) {
                listener.onGuangClick();
            } else {
                listener.onRemoveCommidityClick();
            }
        });
        tvRight.setOnClickListener(v -> {
            if (listener != null) {
                listener.onChangeAddressClick();
            }
        });
        setData(false, true);
    }

    /**
     * @param isOnlyDelivery the goods can only be delivered (no self pick-up to fall back on)
     * @param isSingleModule the order has one module only
     */
    public void setData(boolean isOnlyDelivery, boolean isSingleModule) {
        this.isSingleModule = isSingleModule;
        if (isOnlyDelivery) {
            tvMsg.setText("当前收货地址超出配送范围，该商品仅支持配送，请更换收货地址");
        } else if (isSingleModule) {
            tvMsg.setText("当前收货地址超出配送范围，请更换收货地址或选购其他商品");
        } else {
            tvMsg.setText("当前收货地址超出部分商品的配送范围，可更换收货地址或去掉这些商品");
        }
        tvLeft.setText(isSingleModule ? "逛一逛" : "去掉这些商品");
    }

    public void setOnOKClickListener(OnOKClickListener listener) {
        this.listener = listener;
    }

    public interface OnOKClickListener {
        /** 更换收货地址 */
        void onChangeAddressClick();

        /** 逛一逛 */
        void onGuangClick();

        /** 去掉这些商品 */
        void onRemoveCommidityClick();
    }
}
