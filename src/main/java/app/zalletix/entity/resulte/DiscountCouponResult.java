/*
 * Holds the coupon returned by a claim request along with its claim counters, as a Serializable
 * bean with one getter and setter per field. The coupon kind is an int code while the use type is
 * a string code, so a check on type compares ints and a check on couponUseType compares strings.
 * Money, discount and time values are all unparsed strings, and the counts are ints.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 领取优惠券的结果（领到的券及最新的领取数量）
 */
public class DiscountCouponResult implements Serializable {
    private String couponNo;
    /** 1 满减，2 现金，3 折扣，4 运费券 */
    private int type;
    /** "2" 为线下券 */
    private String couponUseType;
    /**
     * Money fields are strings, so a value such as "10.00" must be parsed before amounts can be
     * compared; an unset field reads null rather than zero.
     */
    private String requiredMoney;
    private String discountMoney;
    private String discount;
    /**
     * The use window and the validity window are kept as two separate pairs of time strings, and
     * the setters do no ordering check between a start and its end.
     */
    private String useStartTime;
    private String useEndTime;
    private String validityStartTime;
    private String validityEndTime;
    /**
     * validityStartDay is a string while validityDay is an int; when unset, the string reads null
     * and the int reads 0.
     */
    private String validityStartDay;
    private int validityDay;
    /**
     * The four counters are ints that read 0 when never set, so a result that lacks them looks
     * like zero rather than missing.
     */
    private int num;
    private int getNum;
    private int limitNum;
    private int hasReceivedNum;
    /**
     * Reads false when never set.
     */
    private boolean allowedRepeat;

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

    public String getCouponUseType() {
        return couponUseType;
    }

    public void setCouponUseType(String couponUseType) {
        this.couponUseType = couponUseType;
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

    public String getUseStartTime() {
        return useStartTime;
    }

    public void setUseStartTime(String useStartTime) {
        this.useStartTime = useStartTime;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(String useEndTime) {
        this.useEndTime = useEndTime;
    }

    public String getValidityStartTime() {
        return validityStartTime;
    }

    public void setValidityStartTime(String validityStartTime) {
        this.validityStartTime = validityStartTime;
    }

    public String getValidityEndTime() {
        return validityEndTime;
    }

    public void setValidityEndTime(String validityEndTime) {
        this.validityEndTime = validityEndTime;
    }

    public String getValidityStartDay() {
        return validityStartDay;
    }

    public void setValidityStartDay(String validityStartDay) {
        this.validityStartDay = validityStartDay;
    }

    public int getValidityDay() {
        return validityDay;
    }

    public void setValidityDay(int validityDay) {
        this.validityDay = validityDay;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * The accessor for the field getNum takes the usual get prefix plus the capitalized field
     * name, so it is named getGetNum.
     */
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
