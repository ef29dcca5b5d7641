/*
 * Payment result screen: shows the amount from the payAccount extra after a ¥ sign, and closes on
 * either the back or the done button, which share one listener.
 */
package app.zalletix.view.customer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.u1city.module.base.BaseActivity;

import app.zalletix.R;

/**
 * 付款码付款成功：显示实付金额（payAccount），"完成"返回。
 */
public class ResultScanPayForQCActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_result_scan_pay, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("付款结果");
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        };
        findViewById(R.id.ibt_back).setOnClickListener(close);
        findViewById(R.id.result_scan_pay_done_tv).setOnClickListener(close);
        // Shown as passed in, without reformatting; with no extra the screen shows ¥0.00.
        String amount = getIntent().getStringExtra("payAccount");
        ((TextView) findViewById(R.id.result_scan_pay_amount_tv)).setText("¥" + (amount == null ? "0.00" : amount));
    }
}
