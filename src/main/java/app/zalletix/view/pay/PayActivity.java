/*
 * Payment screen for an unpaid order passed in as the serialized extra model_order. initView shows
 * the order number, store and amount. The pay button opens the order's payment web page through
 * WebPageHandlePresenter and then closes this screen; the back button only closes it.
 */
package app.zalletix.view.pay;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.u1city.module.base.BaseActivity;

import app.zalletix.R;
import app.zalletix.core.AppSession;
import app.zalletix.h5.presenter.WebPageHandlePresenter;
import app.zalletix.model.javabean.order.OrderBean;

/**
 * 待付款订单的支付页（extra model_order）：显示订单号、门店和应付金额，"去支付"打开订单支付页
 * （H5 pay/orderPay，由网页选择支付方式并完成支付，支付结果由网页页面处理）。
 */
public class PayActivity extends BaseActivity implements View.OnClickListener {

    private OrderBean order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_old_pay, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("订单支付");
        findViewById(R.id.ibt_back).setOnClickListener(this);
        findViewById(R.id.pay_go_tv).setOnClickListener(this);
        // When the extra is missing, order stays null, the labels keep their layout text and
        // onClick ignores the pay button.
        order = (OrderBean) getIntent().getSerializableExtra("model_order");
        if (order != null) {
            ((TextView) findViewById(R.id.pay_order_no_tv)).setText("订单号：" + order.getTaobaoTradeId());
            ((TextView) findViewById(R.id.pay_store_tv)).setText(order.getStoreName() == null ? "" : order.getStoreName());
            ((TextView) findViewById(R.id.pay_amount_tv)).setText("¥" + (order.getPayment() == null ? "0.00" : order.getPayment()));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibt_back) {
            finishAnimation();
        } else if (id == R.id.pay_go_tv && order != null) {
            // The query uses getTid, not the getTaobaoTradeId shown on screen, and Uri.encode
            // stops characters such as & or spaces from breaking the tradeId parameter.
            new WebPageHandlePresenter(this).startPage(AppSession.getBaseUrl() + "/pay/orderPay?tradeId=" + Uri.encode(order.getTid()));
            // The screen finishes right after the hand-off, so the rest of the payment happens
            // only in the web page.
            finish();
        }
    }
}
