/*
 * Holds one coupon's terms as plain data: type, name, discount or amount, threshold, validity mode
 * with dates or a day count, product scope and use type. Money and dates are Strings, and the type
 * codes are ints that default to 0. Nothing here chooses between the fixed-period dates and
 * validityDay; both are stored beside useTimeType.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 新人券：券类型（3 折扣券，4 兑换券）、面额/折扣、使用门槛、有效期（固定时段或领取后 validityDay 天）。
 */
public class NewUserCouponResult implements Serializable {
    private int type; // 券类型
    private String couponName;
    /**
     * discount and discountMoney are both stored, and this class does not decide which one
     * applies.
     */
    private String discount; // 折扣
    private String discountMoney; // 优惠金额
    /**
     * Text, so comparing an order total against it needs parsing first, for example "99.00" to
     * 99.00.
     */
    private String requiredMoney; // 使用门槛
    private int useTimeType; // 1 固定时段
    /**
     * startTime and endTime are stored separately, and nothing checks that start comes before end.
     */
    private String startTime;
    private String endTime;
    /**
     * An unset count reads as 0.
     */
    private int validityDay; // 领取后有效天数
    private int commodityScopeType; // 适用商品范围
    /**
     * An unset value reads as 0, which differs from 2.
     */
    private int couponUseType; // 2 线下券

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getRequiredMoney() {
        return requiredMoney;
    }

    public void setRequiredMoney(String requiredMoney) {
        this.requiredMoney = requiredMoney;
    }

    public int getUseTimeType() {
        return useTimeType;
    }

    public void setUseTimeType(int useTimeType) {
        this.useTimeType = useTimeType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getValidityDay() {
        return validityDay;
    }

    public void setValidityDay(int validityDay) {
        this.validityDay = validityDay;
    }

    public int getCommodityScopeType() {
        return commodityScopeType;
    }

    public void setCommodityScopeType(int commodityScopeType) {
        this.commodityScopeType = commodityScopeType;
    }

    public int getCouponUseType() {
        return couponUseType;
    }

    public void setCouponUseType(int couponUseType) {
        this.couponUseType = couponUseType;
    }
}
