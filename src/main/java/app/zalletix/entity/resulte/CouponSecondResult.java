/*
 * Pairs one decoration coupon with one commodity entry, a single item rather than the list that
 * DecorationCouponEntity holds.
 */
package app.zalletix.entity.resulte;

/**
 * 优惠券二期模块的一项：券及其推荐的商品
 */
public class CouponSecondResult {
    /**
     * Either field may be null until set; they are independent.
     */
    private CategoryCommoditiesResult.ListBean listBean;
    private DecorationCouponEntity.DecorationCouponResult couponResult;

    public CategoryCommoditiesResult.ListBean getListBean() {
        return listBean;
    }

    public void setListBean(CategoryCommoditiesResult.ListBean listBean) {
        this.listBean = listBean;
    }

    public DecorationCouponEntity.DecorationCouponResult getCouponResult() {
        return couponResult;
    }

    public void setCouponResult(DecorationCouponEntity.DecorationCouponResult couponResult) {
        this.couponResult = couponResult;
    }
}
