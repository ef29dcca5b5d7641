/*
 * Describes one coupon: its id and type, discount values, three separate time windows (validity,
 * use, send), quantity counters and an optional linked commodity. Every time value is kept as a
 * raw String; nothing here parses, compares or checks that a start comes before its end. Each
 * accessor only stores or returns a field, so any rule about how many coupons a customer may claim
 * lives outside this class.
 */
package app.zalletix.entity.resulte;

public class DecorationCouponNewResult {

    private String couponId;
    private int couponType;
    private String discount;
    /**
     * A separate value from validityStartTime; the two are stored independently, and nothing here
     * derives one from the other.
     */
    private String validityStartDay;
    /**
     * validityStartTime and validityEndTime have getters but no setters, so only a
     * reflection-based mapper or code inside the class can fill them.
     */
    private String validityStartTime;
    private String validityEndTime;
    private String useStartTime;
    private String useEndTime;
    /**
     * limitNum, allowedRepeat and hasReceivedNum are stored independently; no method here checks
     * the received count against the limit.
     */
    private int limitNum;
    private boolean allowedRepeat;
    private int hasReceivedNum;
    private int num;
    /**
     * A field literally named getNum, so its accessors are getGetNum and setGetNum. It is a
     * separate value from num.
     */
    private int getNum;
    private String sendStartTime;
    private String sendEndTime;
    /**
     * Optional nested commodity record; it stays null unless filled, and the getter returns it
     * without a check.
     */
    private CategoryCommoditiesResult.ListBean storeCommodityInfo;
    /**
     * Kept next to discount as a second string value; no conversion or consistency check links the
     * two.
     */
    private String discountMoney;
    private String couponUseType;
    /**
     * A plain int with no named values defined in this class.
     */
    private int couponStatus;

    public String getUseStartTime() {
        return useStartTime;
    }

    public String getValidityStartTime() {
        return validityStartTime;
    }

    public String getValidityEndTime() {
        return validityEndTime;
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

    public String getValidityStartDay() {
        return validityStartDay;
    }

    public void setValidityStartDay(String validityStartDay) {
        this.validityStartDay = validityStartDay;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponId() {
        return couponId;
    }


    public void setNum(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    public void setGetNum(int getNum) {
        this.getNum = getNum;
    }

    public int getGetNum() {
        return getNum;
    }


    public void setCouponStatus(int couponStatus) {
        this.couponStatus = couponStatus;
    }

    public int getCouponStatus() {
        return couponStatus;
    }

    public void setSendStartTime(String sendStartTime) {
        this.sendStartTime = sendStartTime;
    }

    public String getSendStartTime() {
        return sendStartTime;
    }

    public void setSendEndTime(String sendEndTime) {
        this.sendEndTime = sendEndTime;
    }

    public String getSendEndTime() {
        return sendEndTime;
    }

    public CategoryCommoditiesResult.ListBean getStoreCommodityInfo() {
        return storeCommodityInfo;
    }

    public void setStoreCommodityInfo(CategoryCommoditiesResult.ListBean storeCommodityInfo) {
        this.storeCommodityInfo = storeCommodityInfo;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public String getCouponUseType() {
        return couponUseType;
    }

    public void setCouponUseType(String couponUseType) {
        this.couponUseType = couponUseType;
    }

    public boolean isAllowedRepeat() {
        return allowedRepeat;
    }

    public void setAllowedRepeat(boolean allowedRepeat) {
        this.allowedRepeat = allowedRepeat;
    }

    public int getHasReceivedNum() {
        return hasReceivedNum;
    }

    public void setHasReceivedNum(int hasReceivedNum) {
        this.hasReceivedNum = hasReceivedNum;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }
}
