/*
 * Groups a hold-status code with the list of CouponNewVo coupons it refers to; the setters store
 * values as given.
 */
package app.zalletix.entity.resulte;

import java.util.List;

/**
 * 支付成功等场景发放的优惠券。couponHoldStatus 为 1 时按钮显示“去查看”
 */
public class DistributeCouponsEntity {
    /**
     * This int reads 0 when unset, which is not the status 1 named in the class comment.
     */
    private int couponHoldStatus;
    private List<CouponNewVo> couponDetailResults;

    public int getCouponHoldStatus() {
        return couponHoldStatus;
    }

    public void setCouponHoldStatus(int couponHoldStatus) {
        this.couponHoldStatus = couponHoldStatus;
    }

    public List<CouponNewVo> getCouponDetailResults() {
        return couponDetailResults;
    }

    public void setCouponDetailResults(List<CouponNewVo> couponDetailResults) {
        this.couponDetailResults = couponDetailResults;
    }
}
