/*
 * Summarises a self pick-up order before it is submitted. setData copies the picker's name and
 * phone, the first pick-up point and a time line from the confirm-order entity into the text rows.
 * The sure button closes the dialog before it tells the listener. setData can be called again
 * before each show, and a row it hides stays hidden until a later call shows it again.
 */
package app.zalletix.view.controls.abnormal;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import app.zalletix.R;
import app.zalletix.entity.resulte.CustomerInfo;
import app.zalletix.entity.resulte.DeliveryInfo;
import app.zalletix.entity.resulte.NewConfirmShopEntity;
import app.zalletix.entity.resulte.SelfPickConfig;
import app.draleria.bussinessutils.base.BaseDialog;

/**
 * 门店自提订单提交前的确认弹窗：提货人、联系电话、自提点和自提时间。
 * "确认提交" closes the dialog and calls onConfirmClick; "再看看" only closes it.
 */
public class ConfirmPickDialog extends BaseDialog {

    private final TextView tvName;
    private final TextView tvPhone;
    private final TextView tvStore;
    private final TextView tvAddress;
    private final TextView tvMessage;
    private OnOKClickListener listener;

    public ConfirmPickDialog(Activity activity) {
        super(activity, R.style.dialog_common);
        contentView(R.layout.dialog_confirm_pick_info);
        layoutParams(new ViewGroup.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        tvName = findViewById(R.id.tv_confirm_pick_name);
        tvPhone = findViewById(R.id.tv_confirm_pick_phone);
        tvStore = findViewById(R.id.tv_confirm_pick_store);
        tvAddress = findViewById(R.id.tv_confirm_pick_address);
        tvMessage = findViewById(R.id.tv_confirm_pick_message);
        findViewById(R.id.tv_confirm_pick_cancel).setOnClickListener(v -> dismiss());
        // dismiss runs first, so the listener is called while the dialog is already closing; with
        // no listener the button still closes it.
        findViewById(R.id.tv_confirm_pick_sure).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirmClick();
            }
        });
    }

    /**
     * @param message the pick-up time line (may be empty)
     */
    public void setData(NewConfirmShopEntity entity, String message) {
        // A null entity leaves the name, phone and pick-up point rows as the previous call set
        // them; only the time line changes.
        if (entity != null) {
            CustomerInfo customerInfo = entity.getCustomerInfo();
            tvName.setText("提货人：" + customerInfo.getPickPeopleName());
            tvPhone.setText("联系电话：" + customerInfo.getPickPeoplePhone());
            DeliveryInfo deliveryInfo = entity.getDeliveryInfo();
            List<SelfPickConfig> configs = deliveryInfo.getSelfPickConfigs();
            if (configs != null && !configs.isEmpty()) {
                // Only the first configured pick-up point is shown, and any others are ignored.
                SelfPickConfig config = configs.get(0);
                tvStore.setVisibility(View.VISIBLE);
                tvStore.setText("自提点：" + config.getName());
                // The store row is shown with its prefix whatever the name is, while the address
                // row is hidden when the address is null or empty.
                tvAddress.setVisibility(TextUtils.isEmpty(config.getAddress()) ? View.GONE : View.VISIBLE);
                tvAddress.setText(config.getAddress());
            } else {
                tvStore.setVisibility(View.GONE);
                tvAddress.setVisibility(View.GONE);
            }
        }
        // TextUtils.isEmpty treats null as empty, so a null message hides the row as well.
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        tvMessage.setText(message);
    }

    public void setOnOKClickListener(OnOKClickListener listener) {
        this.listener = listener;
    }

    public interface OnOKClickListener {
        void onConfirmClick();
    }
}
