package app.zalletix.presenter.store;

import java.io.Serializable;

/**
 * Body of a coupon claim (api/coupons/app/receive/coupon): the coupon and the store it is
 * claimed in.
 */
public class DiscountCouponModule implements Serializable {
    private String couponNo;
    private String storeId;

    public DiscountCouponModule(String couponNo, String storeId) {
        this.couponNo = couponNo;
        this.storeId = storeId;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
