/*
 * Shows a popup with a vertical list of shops and a close label that dismisses it. initView
 * attaches an adapter created with no items and dims the host through lightOff. initListener
 * registers the same host with the base class's dismiss handling. The context passed in must be an
 * Activity, because both hooks cast it.
 */
package app.zalletix.view.customeview.pop;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.zpage.confirmorder.adapter.ChangeDeliveryPopupAdapter;
import app.draleria.bussinessutils.base.BasePopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

public class ChangeDeliveryModePopWindow extends BasePopupWindow {
    private ChangeDeliveryPopupAdapter popupAdapter;
    @BindView(R.id.tv_popup_change_delivery_mode_window_close)  TextView          close;
    @BindView(R.id.rv_popup_change_delivery_mode_window_shop)   RecyclerView      shopList;
    @BindView(R.id.ll_popup_change_delivery_mode_window_change) LinearLayout      reChange;
    @BindView(R.id.ck_popup_change_delivery_mode_window_check)  CheckBox          ckAll;
    @BindView(R.id.tv_popup_change_delivery_mode_window_sure)   TextView          yes;


    public ChangeDeliveryModePopWindow(Context mContext, int screenHeight){
        super(mContext, R.layout.popup_change_delivery_mode_window,screenHeight);
    }

    @Override
    public void initView() {
        // The adapter starts with a null list, so the list shows nothing until data is supplied to
        // it elsewhere.
        popupAdapter = new ChangeDeliveryPopupAdapter(R.layout.item_popup_change_delivery_mode, null);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        shopList.setLayoutManager(manager);
        shopList.setAdapter(popupAdapter);
        // The cast throws ClassCastException if the popup was built from a context that is not an
        // Activity.
        lightOff((Activity) mContext);
    }

    @Override
    public void initListener() {
        // This is the same Activity that initView dims, now handed to the base class's
        // dismiss-listener setup.
        setOnDismissListener((Activity) mContext);
    }

    /**
     * Only the close label routes here. The check box, change row and confirm label get no click
     * handling in this class.
     */
    @OnClick({R.id.tv_popup_change_delivery_mode_window_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_popup_change_delivery_mode_window_close:
                dismiss();
                break;
            default:
                break;
        }
    }

}
