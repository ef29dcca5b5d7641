/*
 * Describes one coupon for a popup: ids, kind, money amounts held as strings, issue status, scope,
 * time windows and per-user claim counts. Every field is a private value with a bean-style getter
 * and setter, so property-name mappers can fill and read it. Unset ints read as 0 and unset
 * strings as null. It implements Serializable, so an instance can be written in serialized form.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 装修弹窗中的一张优惠券。status：0 发放中，2 暂停发放，3 结束发放，4 已抢光
 */
public class CouponInfoVo implements Serializable {
    private int id;
    private String couponNo;
    /** 1 满减，2 现金，3 折扣，4 运费券 */
    private int type;
    /** "2" 为线下券 */
    private String couponUseType;
    private String requiredMoney;
    private String discountMoney;
    /**
     * Discount is text like the money fields, so any arithmetic on it needs parsing first.
     */
    private String discount;
    /**
     * An unset status reads 0, the same as the issuing state in the class note.
     */
    private int status;
    /** 5 为单品券 */
    private int commodityScopeType;
    private String singleCommodityId;
    /** 1 固定时间 */
    private int useTimeType;
    /**
     * Use and validity dates are kept as unparsed strings, so ordering or range checks need a
     * parse first.
     */
    private String useStartTime;
    private String useEndTime;
    private String validityStartTime;
    private String validityEndTime;
    /**
     * Day counts default to 0 when absent, which cannot be told apart from an explicit zero.
     */
    private int validityStartDay;
    private int validityDay;
    /** 发放总数 */
    private int num;
    /** 已领取总数 */
    private int getNum;
    /** 每人限领，0 不限 */
    private int limitNum;
    /** 当前用户已领取数 */
    private int hasReceivedNum;
    /** 是否可重复领取 */
    private boolean allowedRepeat;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    /**
     * This is a string while type is an int, so compare it with "2", not 2.
     */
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * This scope type is an int here but a string in the Kotlin Coupon class, so moving a value
     * between them needs a conversion, e.g. 5 to "5".
     */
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

    public int getUseTimeType() {
        return useTimeType;
    }

    public void setUseTimeType(int useTimeType) {
        this.useTimeType = useTimeType;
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

    public int getValidityStartDay() {
        return validityStartDay;
    }

    public void setValidityStartDay(int validityStartDay) {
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
     * The field is named getNum, so bean naming gives getGetNum and setGetNum; a mapper keyed on
     * the property getNum pairs with these.
     */
    public int getGetNum() {
        return getNum;
    }

    public void setGetNum(int getNum) {
        this.getNum = getNum;
    }

    /**
     * Read with hasReceivedNum: with a limit of 2 and 2 received the per-user allowance is used
     * up, while 0 means no limit applies.
     */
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

    /**
     * The is prefix makes the bean property allowedRepeat; a boolean defaults to false when unset.
     */
    public boolean isAllowedRepeat() {
        return allowedRepeat;
    }

    public void setAllowedRepeat(boolean allowedRepeat) {
        this.allowedRepeat = allowedRepeat;
    }
}
