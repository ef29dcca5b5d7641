/*
 * Shows an unpaid-order result for either a gift card or a coupon package. A boolean extra, set
 * only by couponPackageBuyFail, chooses which one. For a gift card the primary button reopens the
 * gift card mall; for a coupon package it only calls finishAnimation. The secondary button only
 * calls finishAnimation.
 */
package app.zalletix.zpage.giftscard.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;

/**
 * 礼品卡或优惠券礼包支付未成功（失败或取消）：订单未支付，可重新去购买。
 */
public class GiftPayFailActivity extends BaseActivity {

    /**
     * An absent extra reads as false, so start opens the gift card variant.
     */
    private static final String EXTRA_COUPON_PACKAGE = "couponPackage";

    public static void start(Context context) {
        context.startActivity(new Intent(context, GiftPayFailActivity.class));
    }

    /**
     * 优惠券礼包购买未成功
     */
    public static void couponPackageBuyFail(Context context) {
        Intent intent = new Intent(context, GiftPayFailActivity.class);
        intent.putExtra(EXTRA_COUPON_PACKAGE, true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_gift_pay_result, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        boolean couponPackage = getIntent().getBooleanExtra(EXTRA_COUPON_PACKAGE, false);
        ((TextView) findViewById(R.id.tv_title)).setText("支付失败");
        ((TextView) findViewById(R.id.tvGiftPayResult)).setText(couponPackage ? "券包购买失败" : "礼品卡购买失败");
        ((TextView) findViewById(R.id.tvGiftPayResultDesc)).setText("订单未支付成功，您可以重新购买");
        TextView primary = findViewById(R.id.btnGiftPayPrimary);
        primary.setText(couponPackage ? "返回" : "重新购买");
        primary.setOnClickListener(v -> {
            // For a coupon package no page is opened; both cases then call finishAnimation.
            if (!couponPackage) {
                startActivity(new Intent(this, GiftsCardMallActivity.class));
            }
            finishAnimation();
        });
        TextView secondary = findViewById(R.id.btnGiftPaySecondary);
        secondary.setText("关闭");
        secondary.setOnClickListener(v -> finishAnimation());
    }
}
