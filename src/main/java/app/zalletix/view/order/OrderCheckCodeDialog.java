/*
 * Builds the dialog layout once in the constructor, with a close icon that dismisses it.
 * show(OrderBean) fills in the pickup code, store name and store address and then opens the
 * dialog, so one instance can be reused for different orders.
 */
package app.zalletix.view.order;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.u1city.androidframe.common.text.StringUtils2;

import app.zalletix.R;
import app.zalletix.model.javabean.order.OrderBean;

/**
 * 门店自提订单的提货码：大字显示提货码（订单的 storePickedUpCode），下面是自提门店的名称和地址，到店出示给店员核销。
 */
public class OrderCheckCodeDialog extends Dialog {

    public OrderCheckCodeDialog(Activity activity) {
        super(activity, R.style.dialog_common);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_order_check_code);
        findViewById(R.id.dialog_check_code_close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show(OrderBean order) {
        // A null order returns without opening the dialog.
        if (order == null) {
            return;
        }
        ((TextView) findViewById(R.id.dialog_check_code_tv)).setText(StringUtils2.isEmpty(order.getStorePickedUpCode()) ? "暂无提货码" : order.getStorePickedUpCode());
        ((TextView) findViewById(R.id.dialog_check_code_store_tv)).setText(order.getStoreName() == null ? "" : order.getStoreName());
        ((TextView) findViewById(R.id.dialog_check_code_address_tv)).setText(order.getStoreAddress() == null ? "" : order.getStoreAddress());
        // All fields are set before this plain Dialog show, so the dialog never opens with the
        // previous order's text. An empty code shows a placeholder, and missing store fields show
        // blank text.
        show();
    }
}
