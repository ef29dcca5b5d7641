/*
 * Holds one receivable store coupon as a Serializable bean, read and written only through plain
 * getters and setters. Money amounts and the validity deadline are strings, and the issue and
 * receive counters are ints that read as 0 when unset.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 门店可领取的优惠券：名称、券号、门槛与面额、有效期、适用范围，以及发放总数/已领数、每人限领数
 * （0 不限）、本人已领数和是否可重复领取；vipScopeType 含 "1" 表示会员专享。
 */
public class StoreCouponReceiveBean implements Serializable {
    private String couponNo;
    private String couponName;
    private String remark; // 备注
    /**
     * Both amounts are strings and may be null, so they must be parsed before any comparison or
     * sum.
     */
    private String requiredMoney; // 使用门槛
    private String discountMoney; // 优惠金额
    private String validDeadline; // 有效期
    private int commodityScopeType; // 适用商品范围
    /**
     * A string rather than an int, so membership scope is checked by content, not by number.
     */
    private String vipScopeType; // 会员范围
    /**
     * num and getNum are the total issued and the total received so far; limitNum and
     * hasReceivedNum apply to the current user.
     */
    private int num; // 发放总数
    /**
     * Named getNum, so its getter becomes getGetNum and its setter setGetNum.
     */
    private int getNum; // 已领取数
    private int limitNum; // 每人限领
    private int hasReceivedNum; // 本人已领
    /**
     * A boolean with the getter isAllowedRepeat, so bean-style readers see the property as
     * allowedRepeat.
     */
    private boolean allowedRepeat; // 是否可重复领取

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getValidDeadline() {
        return validDeadline;
    }

    public void setValidDeadline(String validDeadline) {
        this.validDeadline = validDeadline;
    }

    public int getCommodityScopeType() {
        return commodityScopeType;
    }

    public void setCommodityScopeType(int commodityScopeType) {
        this.commodityScopeType = commodityScopeType;
    }

    public String getVipScopeType() {
        return vipScopeType;
    }

    public void setVipScopeType(String vipScopeType) {
        this.vipScopeType = vipScopeType;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getGetNum() {
        return getNum;
    }

    public void setGetNum(int getNum) {
        this.getNum = getNum;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    public int getHasReceivedNum() {
        return hasReceivedNum;
    }

    public void setHasReceivedNum(int hasReceivedNum) {
        this.hasReceivedNum = hasReceivedNum;
    }

    public boolean isAllowedRepeat() {
        return allowedRepeat;
    }

    public void setAllowedRepeat(boolean allowedRepeat) {
        this.allowedRepeat = allowedRepeat;
    }
}
