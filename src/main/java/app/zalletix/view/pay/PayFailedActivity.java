/*
 * Shows the failed-order screen that PaySucceedActivity opens when the pay result query returns
 * code 002. initView reads the order id, money id, paid amount text and refund method from the
 * launching intent. initData then highlights the amount and adapts the wording and refund button
 * to the refund method. The refund button opens one of two refund screens, chosen by that same
 * method. The title-bar back button and the system back key both go through finishPayFailed.
 */
package app.zalletix.view.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.ActivityNavigator;
import app.zalletix.center.CenterNavigator;
import app.zalletix.view.RealBaseActivity;

import com.u1city.androidframe.common.text.SpanUtils;

/**
 * 支付失败
 */
public class PayFailedActivity extends RealBaseActivity implements View.OnClickListener{
    private int orderId;
    private int moneyId;
    private String payment;
    private int refundMethod;//退款方式

    private TextView tvMind;
    private Button btnGotoRefund;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_pay_failed, R.layout.title_default );
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        orderId = intent.getIntExtra("order_id", 0);
        moneyId = intent.getIntExtra("money_id", 0);
        payment = intent.getStringExtra("Payment");
        // Defaults to 1 when the extra is absent, so the screen falls back to the
        // fill-in-refund-details flow.
        refundMethod = intent.getIntExtra("refundMethod", 1);

        findViewById(R.id.ibt_back).setOnClickListener(this);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvMind = (TextView) findViewById(R.id.tv_mind_payfaied);
        btnGotoRefund = (Button) findViewById(R.id.btn_goto_refund);

        tvTitle.setTextSize(20);
        tvTitle.setText("订单失败");
        btnGotoRefund.setOnClickListener(this);
        tvRefundTips = (TextView) findViewById(R.id.tv_refund_tips);
        ActivityNavigator.setupTitleBar(this);
    }

    @Override
    public void initData() {
        super.initData();
        stopLoading();

        // Method 1 keeps the button and tips as laid out and asks the user to complete refund
        // details; any other value shows a plain refund notice, relabels the button to view refund
        // details and hides the tips.
        if(refundMethod == 1){
            String textHint = "您已使用第三方在线支付了¥" + payment + " 。由于订单取消，已支付的金额需退还，请尽快完善退款信息。";
            // The 13-character prefix ends with the yuan sign, so the span from 13 to 13 plus the
            // amount length covers just the amount; for payment "12.5" it colours characters 13 to
            // 17.
            tvMind.setText(SpanUtils.highlight(textHint, getResources().getColor(R.color.main_color), 13, 13 + payment.length()));
        }else{
            String textHint = "您已使用第三方在线支付了¥" + payment + " 。由于订单取消，已支付的金额将退款。";
            tvMind.setText(SpanUtils.highlight(textHint, getResources().getColor(R.color.main_color), 13, 13 + payment.length()));
            btnGotoRefund.setText("查看退款详情");
            tvRefundTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ibt_back:
                finishPayFailed();
                break;
            case R.id.btn_goto_refund:
                if(refundMethod == 1){
                    CenterNavigator.openRefundDetail(this, 4, moneyId+"", true, true);
                    finishAnimation();
                }else{
                    CenterNavigator.openRefundMoneyDetail(this, moneyId + "", true);
                    finishAnimation();
                }
                break;
        }
    }

    private TextView tvRefundTips;

    @Override
    public void onBackPressed() {
        finishPayFailed();
    }

    public void finishPayFailed(){
        // Back lands on the order list for this order id instead of the previous screen.
        CenterNavigator.openOrderList(this, orderId+"", true);
        finishAnimation();
    }
}
