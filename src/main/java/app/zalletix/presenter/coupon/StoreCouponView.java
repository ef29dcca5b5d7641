package app.zalletix.presenter.coupon;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.DiscountCouponResult;
import app.zalletix.entity.resulte.StoreCouponReceiveBean;

import java.util.List;

/**
 * A screen that shows a store's claimable coupons and claims them.
 */
public interface StoreCouponView extends BaseView {

    /**
     * The store's claimable coupons (shown only when there are some).
     */
    void showStoreCouponList(List<StoreCouponReceiveBean> couponList);

    /**
     * Whether the store gives out coupons at all ("0": no).
     */
    void showStoreCoupon(String couponStatus);

    /**
     * The coupons of the coupon centre.
     */
    void showCouponCenterList(List<StoreCouponReceiveBean> couponList);

    /**
     * A coupon was claimed; the result carries its new claim counters.
     */
    void getCardVoucher(DiscountCouponResult discountCouponResult);
}
