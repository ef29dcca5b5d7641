/*
 * Describes one coupon package to order: the package, how many of it, and the store and channel it
 * is bought in. Every new instance starts with orderSource "4", and quantity starts at 0 until it
 * is set.
 */
package app.zalletix.presenter.confirmorder;

import java.io.Serializable;

/**
 * 购买优惠券礼包的下单参数（submitCouponPackageOrder 列表中的一项）：券包、数量、门店和渠道。
 */
public class BuyCouponPackageModule implements Serializable {

    private String couponPackageInfoId;
    private int quantity;
    private String storeId;
    private String channelId;
    /**
     * Preset so every new instance sends "4" unless setOrderSource replaces it.
     */
    private String orderSource = "4";

    public String getCouponPackageInfoId() {
        return couponPackageInfoId;
    }

    public void setCouponPackageInfoId(String couponPackageInfoId) {
        this.couponPackageInfoId = couponPackageInfoId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }
}
