/*
 * Holds one received coupon as flat fields with plain accessors; the amounts, use type and start
 * time are strings, while type and commodityScopeType are ints that read 0 until set.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 领取到的优惠券（红包）：券号、类型（4 运费券）、门槛与面额/折扣、适用范围（5 单品）和可用时间。
 */
public class RreceiveBean implements Serializable {
    private String couponNo;
    private int type;
    /**
     * Threshold and amounts are strings, so comparing an order total to requiredMoney needs a
     * numeric parse; compared as text, 100 sorts before 20.
     */
    private String requiredMoney; // 使用门槛
    private String discountMoney; // 优惠金额
    /**
     * discount is kept apart from discountMoney; this class does not choose which of the two a
     * coupon uses.
     */
    private String discount; // 折扣
    private int commodityScopeType; // 适用商品范围
    /**
     * Pairs with commodityScopeType: it names the one product only for the single-product scope
     * noted in the class comment.
     */
    private String singleCommodityId; // 单品券的商品id
    private String couponUseType; // 使用方式
    /**
     * Only the start of the usable period is held here; no end time is kept.
     */
    private String useStartTime; // 可用开始时间

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRequiredMoney() {
        return requiredMoney;
    }

    public void setRequiredMoney(String requiredMoney) {
        this.requiredMoney = requiredMoney;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getCommodityScopeType() {
        return commodityScopeType;
    }

    public void setCommodityScopeType(int commodityScopeType) {
        this.commodityScopeType = commodityScopeType;
    }

    public String getSingleCommodityId() {
        return singleCommodityId;
    }

    public void setSingleCommodityId(String singleCommodityId) {
        this.singleCommodityId = singleCommodityId;
    }

    public String getCouponUseType() {
        return couponUseType;
    }

    public void setCouponUseType(String couponUseType) {
        this.couponUseType = couponUseType;
    }

    public String getUseStartTime() {
        return useStartTime;
    }

    public void setUseStartTime(String useStartTime) {
        this.useStartTime = useStartTime;
    }
}
