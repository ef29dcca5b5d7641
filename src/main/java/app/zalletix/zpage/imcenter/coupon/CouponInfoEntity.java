/*
 * Serializable holder for one coupon's id, name, amounts and product scope, with a getter and
 * setter per field and no logic. Being Serializable, it can travel in an Intent or Bundle. The
 * amounts are kept as text, so any arithmetic must parse them first.
 */
package app.zalletix.zpage.imcenter.coupon;

import java.io.Serializable;

/**
 * 导购在会话里发来的优惠券（CouponsMsg 的 couponsGson 解析出来的内容）
 */
public class CouponInfoEntity implements Serializable {

    /**
     * Both ints default to 0 when never set. For commodityScopeType, 0 means all products.
     */
    private int couponId;
    private String couponName;
    /**
     * 优惠金额（数字文本）
     */
    private String discountMoneyDesc;
    /**
     * 使用门槛金额（数字文本）
     */
    private String requiredMoneyDesc;
    /**
     * 适用商品：0 全部商品，其他为指定商品
     */
    private int commodityScopeType;

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getDiscountMoneyDesc() {
        return discountMoneyDesc;
    }

    public void setDiscountMoneyDesc(String discountMoneyDesc) {
        this.discountMoneyDesc = discountMoneyDesc;
    }

    public String getRequiredMoneyDesc() {
        return requiredMoneyDesc;
    }

    public void setRequiredMoneyDesc(String requiredMoneyDesc) {
        this.requiredMoneyDesc = requiredMoneyDesc;
    }

    public int getCommodityScopeType() {
        return commodityScopeType;
    }

    public void setCommodityScopeType(int commodityScopeType) {
        this.commodityScopeType = commodityScopeType;
    }
}
