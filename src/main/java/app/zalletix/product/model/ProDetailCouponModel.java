/*
 * Holds a single string, the coupon name, with its getter and setter; being Serializable, it can
 * be passed as a whole.
 */
package app.zalletix.product.model;

import java.io.Serializable;

/**
 * 商品详情中可领的优惠券
 */
public class ProDetailCouponModel implements Serializable {
    private String couponName;    // 券名称

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

}
