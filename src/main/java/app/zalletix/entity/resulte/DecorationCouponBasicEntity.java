/*
 * One coupon entry in a coupon-plus-commodity module, with commodity ids kept as one string.
 */
package app.zalletix.entity.resulte;

/**
 * 装修“券+商品”模块中配置的一张券，commodityIds 为逗号分隔的商品 id
 */
public class DecorationCouponBasicEntity {
    private String title;
    private String couponId;
    /**
     * Raw comma-separated text; for example "12,34" splits into two ids, and a null or empty value
     * yields none.
     */
    private String commodityIds;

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

    public String getCommodityIds() {
        return commodityIds;
    }

    public void setCommodityIds(String commodityIds) {
        this.commodityIds = commodityIds;
    }
}
