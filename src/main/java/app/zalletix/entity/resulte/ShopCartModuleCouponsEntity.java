/*
 * Holds the coupon lists for one cart group, one already received and one still claimable, each
 * with a getter and setter pair. Each getter returns the stored list itself rather than a copy,
 * and both lists stay null until set.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车分组可用的优惠券：已领取的和可领取的。
 */
public class ShopCartModuleCouponsEntity implements Serializable {
    private List<CouponNewVo> receivedCoupons; // 已领取
    private List<CouponNewVo> unreceivedCouponsFOV; // 可领取

    public List<CouponNewVo> getReceivedCoupons() {
        return receivedCoupons;
    }

    public void setReceivedCoupons(List<CouponNewVo> receivedCoupons) {
        this.receivedCoupons = receivedCoupons;
    }

    public List<CouponNewVo> getUnreceivedCouponsFOV() {
        return unreceivedCouponsFOV;
    }

    public void setUnreceivedCouponsFOV(List<CouponNewVo> unreceivedCouponsFOV) {
        this.unreceivedCouponsFOV = unreceivedCouponsFOV;
    }
}
