/*
 * Shows one of three address states from a confirm-order entity and records which one in mode. The
 * click handler set up in the constructor reads mode at tap time and calls the matching listener
 * callback. bindData has to run again whenever the entity changes. Taps do nothing while no
 * listener is set.
 */
package app.zalletix.view.customeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.zalletix.R;
import app.zalletix.entity.resulte.Address;
import app.zalletix.entity.resulte.NewConfirmShopEntity;
import app.zalletix.entity.resulte.SelfPickConfig;

/**
 * 结算页滑动后悬浮在顶部的地址条：自提订单显示自提点，配送订单显示收货地址，没有地址时提示新建。
 * A tap hands on to the listener: switch the pick-up point, switch the address, or add a new one,
 * by what the bar shows.
 */
public class SlideAddressLayout extends LinearLayout {

    /**
     * Values for mode. bindData writes them and the click handler switches on them, so the two
     * must agree.
     */
    private static final int MODE_NEW_ADDRESS = 0;
    private static final int MODE_ADDRESS = 1;
    private static final int MODE_PICK = 2;

    private final TextView tvTag;
    private final TextView tvAddress;
    /**
     * Starts as new-address, so a tap before the first bindData calls onNewAddressClick.
     */
    private int mode = MODE_NEW_ADDRESS;
    private OnSlideAddressClickListener listener;

    public SlideAddressLayout(Context context) {
        this(context, null);
    }

    public SlideAddressLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideAddressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.layout_slide_address, this, true);
        tvTag = findViewById(R.id.tv_slide_address_tag);
        tvAddress = findViewById(R.id.tv_slide_address);
        // mode and listener are read when the tap happens, not when this handler is set up, so a
        // later bindData or setOnSlideAddressClickListener takes effect without registering again.
        setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            switch (mode) {
                case MODE_PICK:
                    listener.onSwitchPickAddressClick();
                    break;
                case MODE_ADDRESS:
                    listener.onSwitchAddressClick();
                    break;
                // Covers MODE_NEW_ADDRESS and any other value.
                default:
                    listener.onNewAddressClick();
                    break;
            }
        });
    }

    /**
     * Picks the state in priority order: pick-up point, then saved address, then the prompt. A
     * null entity leaves the previous text and mode as they were.
     */
    public void bindData(NewConfirmShopEntity entity) {
        if (entity == null) {
            return;
        }
        List<SelfPickConfig> configs = entity.getDeliveryInfo().getSelfPickConfigs();
        Address address = entity.getCustomerInfo().getAddress();
        // Pick-up is chosen only for a self pick-up order with at least one pick-up point, and
        // only the first point is shown. For example, name "A" with an empty address shows "A",
        // and with address "B" shows "A  B" (two spaces).
        if (entity.isSelectedO2OSelfPickExcludeYiYe() && configs != null && !configs.isEmpty()) {
            mode = MODE_PICK;
            SelfPickConfig config = configs.get(0);
            tvTag.setText("自提点");
            tvAddress.setText(TextUtils.isEmpty(config.getAddress()) ? config.getName()
                    : config.getName() + "  " + config.getAddress());
        } else if (address != null && !TextUtils.isEmpty(address.getId())) {
            mode = MODE_ADDRESS;
            tvTag.setText("送至");
            // The parts are joined with no separators, from province down to house number.
            tvAddress.setText(address.getProvince() + address.getCity() + address.getDistrict()
                    + address.getArea() + address.getHouseNumber());
        } else {
            mode = MODE_NEW_ADDRESS;
            tvTag.setText("送至");
            tvAddress.setText("请新建收货地址");
        }
    }

    /**
     * Replaces any earlier listener; passing null makes taps do nothing.
     */
    public void setOnSlideAddressClickListener(OnSlideAddressClickListener listener) {
        this.listener = listener;
    }

    public interface OnSlideAddressClickListener {
        /** 切换收货地址 */
        void onSwitchAddressClick();

        /** 新建收货地址 */
        void onNewAddressClick();

        /** 切换自提点 */
        void onSwitchPickAddressClick();
    }
}
