/*
 * Bundles a title, one coupon id and the commodity ids tied to it; the array is stored and
 * returned as the same reference, so later edits to it show through the getter.
 */
package app.zalletix.entity.resulte;

/**
 * 查询“券+商品”装修模块时的一组请求参数：优惠券及其关联的商品
 */
public class CouponCommodityRequestEntity {
    private String title;
    private String couponId;
    private String[] commodityIds;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String[] getCommodityIds() {
        return commodityIds;
    }

    public void setCommodityIds(String[] commodityIds) {
        this.commodityIds = commodityIds;
    }
}
