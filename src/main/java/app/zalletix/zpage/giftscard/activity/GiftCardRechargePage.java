/*
 * Shows the result of recharging a gift card to the balance, read from intent extras, and offers
 * two buttons. The primary button opens the balance page on success or the gift card list on
 * failure, then calls finishAnimation. The secondary button only calls finishAnimation.
 */
package app.zalletix.zpage.giftscard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.zpage.balance.BalanceActivity;

/**
 * 礼品卡充值到余额的结果："charge_state" 为 1 时成功（"charge_amount" 为充入的金额），其余为失败。
 */
public class GiftCardRechargePage extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_gift_pay_result, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        // A missing extra reads as -1, so any value other than 1, including no extra at all, shows
        // the failure text.
        boolean success = getIntent().getIntExtra("charge_state", -1) == 1;
        String amount = getIntent().getStringExtra("charge_amount");
        ((TextView) findViewById(R.id.tv_title)).setText("充值结果");
        ((TextView) findViewById(R.id.tvGiftPayResult)).setText(success ? "充值成功" : "充值失败");
        ((TextView) findViewById(R.id.tvGiftPayResultDesc)).setText(success
                ? (TextUtils.isEmpty(amount) ? "礼品卡金额已充入余额" : "¥" + amount + " 已充入余额")
                : "请稍后重试，或在“我的礼品卡”中重新充值");
        TextView primary = findViewById(R.id.btnGiftPayPrimary);
        primary.setText(success ? "查看余额" : "我的礼品卡");
        primary.setOnClickListener(v -> {
            startActivity(new Intent(this, success ? BalanceActivity.class : MyGiftCardListActivity.class));
            finishAnimation();
        });
        TextView secondary = findViewById(R.id.btnGiftPaySecondary);
        secondary.setText("完成");
        secondary.setOnClickListener(v -> finishAnimation());
    }
}
