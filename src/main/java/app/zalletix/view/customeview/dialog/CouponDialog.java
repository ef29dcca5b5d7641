/*
 * Tells the user a coupon was claimed and keeps the coupon id for callers to read back.
 */
package app.zalletix.view.customeview.dialog;

import app.zalletix.common.base.BaseActivity;

/**
 * 领券成功的提示（券 couponId 已放入"我的优惠券"）。
 */
public class CouponDialog extends BaseTipDialog {

    /**
     * Stored as given and only returned by getCouponId; the dialog text never shows it.
     */
    private final String couponId;

    public CouponDialog(BaseActivity context, String couponId) {
        super(context);
        this.couponId = couponId;
        setTexts("领取成功", "优惠券已放入您的账户，可在\"我的优惠券\"中查看", null, "我知道了");
    }

    public String getCouponId() {
        return couponId;
    }
}
