package app.zalletix.presenter.coupon;

import app.zalletix.entity.resulte.CouponNewResult;

/**
 * A screen that lists the customer's coupons of one status.
 */
public interface PastCouponView {

    /**
     * One page of coupons, as the server sent it.
     */
    void getCoupon(CouponNewResult coupons);

    /**
     * The request failed (the message has already been shown).
     */
    void onFail(Throwable throwable);
}
