/*
 * One item of a coupon-plus-commodity module: a coupon and the commodities it applies to. The
 * nested DecorationCouponResult is Serializable and carries coupon amounts, claim counters and
 * time windows, while the outer class is not Serializable. All members are plain accessors, with
 * strings for money and times and primitives for codes and counters.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;
import java.util.List;

/**
 * 装修“券+商品”模块的一项：优惠券及可用此券的商品
 */
public class DecorationCouponEntity {
    /**
     * Null until set; not tied to commodityList.
     */
    private DecorationCouponResult couponEntity;
    /**
     * List entries are category commodity beans; the list may be null.
     */
    private List<CategoryCommoditiesResult.ListBean> commodityList;

    public DecorationCouponResult getCouponEntity() {
        return couponEntity;
    }

    public void setCouponEntity(DecorationCouponResult couponEntity) {
        this.couponEntity = couponEntity;
    }

    public List<CategoryCommoditiesResult.ListBean> getCommodityList() {
        return commodityList;
    }

    public void setCommodityList(List<CategoryCommoditiesResult.ListBean> commodityList) {
        this.commodityList = commodityList;
    }

    /**
     * 装修模块中的优惠券。status：0 可领取，1 已领取，2/3 已抢光或已结束，9 已领完（可使用），-1 已使用等
     */
    public static class DecorationCouponResult implements Serializable {
        /**
         * String id, unlike CouponNewVo's int couponId.
         */
        private String couponId;
        private String couponNo;
        private String title;
        /** 1 满减，2 现金，3 折扣，4 运费券 */
        private int type;
        /** "2" 为线下券 */
        private String couponUseType;
        /**
         * Money strings, stored unparsed.
         */
        private String requiredMoney;
        private String discountMoney;
        private String discount;
        /**
         * Primitive, so an unset status reads 0, the claimable value in the class comment.
         */
        private int status;
        /** 5 为单品券 */
        private int commodityScopeType;
        /**
         * Commodity id that matters when commodityScopeType is 5.
         */
        private String singleCommodityId;
        /** 发放总数 */
        private int num;
        /** 已领取总数 */
        private int getNum;
        /** 每人限领 */
        private int limitNum;
        /** 当前用户已领取数 */
        private int hasReceivedNum;
        /** 是否可重复领取 */
        private boolean allowedRepeat;
        /** 发券开始时间 */
        private String sendStartTime;
        /**
         * Send and use windows are plain strings with no ordering check between start and end.
         */
        private String sendEndTime;
        /**
         * A String here, while CouponNewVo keeps validityStartDay as an int.
         */
        private String validityStartDay;
        private String validityStartTime;
        private String validityEndTime;
        private String useStartTime;
        private String useEndTime;

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getCouponNo() {
            return couponNo;
        }

        public void setCouponNo(String couponNo) {
            this.couponNo = couponNo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        /**
         * Returns 0 unless set.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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

        /**
         * All four counters are primitives, so a missing value reads 0 and a limitNum of 0 cannot
         * be told apart from an absent one.
         */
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

        /**
         * False unless set.
         */
        public boolean isAllowedRepeat() {
            return allowedRepeat;
        }

        public void setAllowedRepeat(boolean allowedRepeat) {
            this.allowedRepeat = allowedRepeat;
        }

        /**
         * Returned as the raw string.
         */
        public String getSendStartTime() {
            return sendStartTime;
        }

        public void setSendStartTime(String sendStartTime) {
            this.sendStartTime = sendStartTime;
        }

        public String getSendEndTime() {
            return sendEndTime;
        }

        public void setSendEndTime(String sendEndTime) {
            this.sendEndTime = sendEndTime;
        }

        public String getValidityStartDay() {
            return validityStartDay;
        }

        public void setValidityStartDay(String validityStartDay) {
            this.validityStartDay = validityStartDay;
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
    }
}
