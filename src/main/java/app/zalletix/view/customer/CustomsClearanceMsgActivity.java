/*
 * Shows the customs details of a cross-border order from the OrderBean passed in the intent, with
 * a back button that closes the screen through finishAnimation.
 */
package app.zalletix.view.customer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.u1city.module.base.BaseActivity;

import app.zalletix.R;
import app.zalletix.model.javabean.order.OrderBean;

/**
 * 跨境订单的清关信息：订单编号、收货人姓名和手机，以及订单的税费（从订单详情带来的 OrderBean）。
 */
public class CustomsClearanceMsgActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_customs_clearance_msg, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("清关信息");
        findViewById(R.id.ibt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
        // Read as a Serializable under the key "OrderBean", so the screen that starts this one
        // must put it under that exact key.
        OrderBean order = (OrderBean) getIntent().getSerializableExtra("OrderBean");
        // Without an OrderBean extra, the three text views keep whatever the layout gives them.
        if (order == null) {
            return;
        }
        ((TextView) findViewById(R.id.customs_order_no_tv)).setText("订单编号：" + order.getTaobaoTradeId());
        ((TextView) findViewById(R.id.customs_receiver_tv)).setText("收货人：" + order.getReceiverName() + "  " + order.getReceiverMobile());
        ((TextView) findViewById(R.id.customs_tariff_tv)).setText("税费：¥" + String.format("%.2f", order.getTotalTariffAmount()));
    }
}
