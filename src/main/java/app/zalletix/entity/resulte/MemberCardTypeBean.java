/*
 * Describes one purchasable member card type and the coupons that come with it. cardType drives
 * two derived values. For types 1 to 4, getDayRange and getVipCommodityNo return fixed values and
 * ignore what their setters stored; any other type falls back to the stored fields. getCardPrice
 * reads cardPrice as a whole number and returns it divided by 100 with two decimals.
 * getEveryDayMoney divides that price by getDayRange, so the per-day figure depends on both
 * cardPrice and cardType. The nested Coupons class only holds coupon fields behind getters and
 * setters.
 */
package app.zalletix.entity.resulte;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class MemberCardTypeBean {
    private String cardName;
    private String cardPrice;
    /**
     * Values 1 to 4 select fixed day ranges and commodity numbers; any other value, including the
     * default 0, uses the stored dayRange and vipCommodityNo.
     */
    private int cardType;
    private String cardIntegral;
    private int cardLimitNum;
    /**
     * Read only when cardType is outside 1 to 4; otherwise getDayRange returns a fixed count.
     */
    private int dayRange;// 日期范围购买
    private String vipCommodityNo;

    public List<Coupons> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<Coupons> coupons) {
        this.coupons = coupons;
    }

    /**
     * No default list is assigned, so getCoupons returns null until a list is set.
     */
    private List<Coupons> coupons;//优惠券

    /**
     * For cardType 1 to 4 this returns a fixed code whatever setVipCommodityNo stored. Otherwise
     * it returns the stored value, with null turned into an empty string, so this getter never
     * returns null.
     */
    public String getVipCommodityNo() {
        switch (cardType){
            case 1:
                return "QQW098SZ5";
            case 2:
                return "QQW098SZ1";
            case 3:
                return "QQW098SZ2";
            case 4:
                return "QQW098SZ4";
            default:
                return vipCommodityNo == null?"":vipCommodityNo;
        }
    }

    public void setVipCommodityNo(String vipCommodityNo) {
        this.vipCommodityNo = vipCommodityNo;
    }

    public void setDayRange(int dayRange) {
        this.dayRange = dayRange;
    }

    /**
     * Maps type 1 to 7 days, 2 to 30, 3 to 90 and 4 to 365; other types return the stored
     * dayRange, which is 0 unless set.
     */
    public int getDayRange() {
        switch (cardType){
            case 1:
                return 7;
            case 2:
                return 30;
            case 3:
                return 90;
            case 4:
                return 365;
                default:
                    return dayRange;
        }
    }

    public int getCardType() {
        return cardType;
    }

    /**
     * getDayRange, getVipCommodityNo and getEveryDayMoney are computed on every call, so changing
     * the type changes all three at once.
     */
    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    /**
     * cardPrice must hold plain whole-number text: Long.parseLong throws NumberFormatException for
     * null, empty or decimal text. Example: "1999" becomes "19.99" and "5" becomes "0.05".
     * Dividing a whole number by 100 at scale 2 is exact, so the DOWN rounding never changes the
     * result.
     */
    public String getCardPrice() {
        return BigDecimal.valueOf(Long.parseLong(cardPrice)).divide(new BigDecimal(100), 2, RoundingMode.DOWN).toString();
    }

    public void setCardPrice(String cardPrice) {
        this.cardPrice = cardPrice;
    }

    public String getCardIntegral() {
        return cardIntegral;
    }

    public void setCardIntegral(String cardIntegral) {
        this.cardIntegral = cardIntegral;
    }

    public int getCardLimitNum() {
        return cardLimitNum;
    }

    public void setCardLimitNum(int cardLimitNum) {
        this.cardLimitNum = cardLimitNum;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Selection flag kept on the bean; it starts false and changes only through setSelected.
     */
    private boolean isSelected;
    /**
     * Parses the formatted price string again and divides it by the day range, rounding up at two
     * decimals. Example: cardType 2 with cardPrice "1999" gives 19.99 / 30 = 0.6663..., returned
     * as "0.67". A day range of 0 makes BigDecimal.divide throw ArithmeticException, and parsing
     * errors from getCardPrice surface here as well.
     */
    public String getEveryDayMoney(){
        return new BigDecimal(getCardPrice()).divide(new BigDecimal(getDayRange()), 2, RoundingMode.UP).toString();
    }

    /**
     * Coupon record with one field per coupon attribute, each behind a getter and setter, with no
     * validation or derived values. The money amounts, the discount and the send times are kept as
     * strings, so callers must parse them themselves.
     */
    public static class Coupons {
        /**
         * 	优惠券id
         */
        private int id;
        /**
         * 优惠券编码
         */
        private String couponNo;
        /**
         * 优惠券类型	int
         */
        private int type;
        /**
         * 使用商品范围类型	int
         */
        private int commodityScopeType;
        /**
         * 使用商户范围类型	int
         */
        private int storeScopeType;
        /**
         * 使用渠道范围类型	int
         */
        private int channelScopeType;
        /**
         * 使用时间类型	int
         */
        private int useTimeType;
        /**
         * 优惠券来源	bool
         */
        private boolean couponSource;
        /**
         * 有效使用期	int
         */
        private int validityDay;

        public int getCreateSource() {
            return createSource;
        }

        public void setCreateSource(int createSource) {
            this.createSource = createSource;
        }

        public int getValidityStartDay() {
            return validityStartDay;
        }

        public void setValidityStartDay(int validityStartDay) {
            this.validityStartDay = validityStartDay;
        }
        /**
         * 有效使用期开始	int
         */
        private int validityStartDay;

        /**
         * Returned as the raw string; nothing here parses or checks the discount ratio.
         */
        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        /**
         * 折扣比例	string
         */
        private String discount;

        /**
         * 使用条件 需要达到金额	string
         */
        private String requiredMoney;
        /**
         * 优惠金额	string
         */
        private String discountMoney;
        /**
         * 优惠券使用渠道	int
         */
        private int channelId;
        /**
         * 配置id	int
         */

        private int sendConditionId;
        /**
         * 发放开始时间	string
         */
        private String sendStartTime;
        /**
         * 发放结束时间	string
         */
        private String sendEndTime;
        /**
         * vip使用限制	string
         */
        private String vipScopeType;
        /**
         * 是否允许叠加使用	bool
         */
        private boolean allowedRepeat;
        /**
         * 可领取数量	int
         */
        private int num;
        /**
         * 状态	int
         */
        private int status;
        /**
         * 该优惠券获取数量	int
         */
        private int getNum;
        /**
         * 限领数量	int
         */
        private int limitNum;
        /**
         * 是否退款退优惠券	bool
         */
        private boolean whetherRefundCoupon;

        /**
         * 优惠券适用配送类型
         */
        private String useDeliveryType;

        /**
         * 会员等级范围
         */
        private String vipLevelScopeType;

        /**
         * Backs getCreateSource and setCreateSource, which are declared earlier in the class.
         */
        private int createSource;

        public String getVipLevelScopeType() {
            return vipLevelScopeType;
        }

        public void setVipLevelScopeType(String vipLevelScopeType) {
            this.vipLevelScopeType = vipLevelScopeType;
        }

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

        public int getCommodityScopeType() {
            return commodityScopeType;
        }

        public void setCommodityScopeType(int commodityScopeType) {
            this.commodityScopeType = commodityScopeType;
        }

        public int getStoreScopeType() {
            return storeScopeType;
        }

        public void setStoreScopeType(int storeScopeType) {
            this.storeScopeType = storeScopeType;
        }

        public int getChannelScopeType() {
            return channelScopeType;
        }

        public void setChannelScopeType(int channelScopeType) {
            this.channelScopeType = channelScopeType;
        }

        public int getUseTimeType() {
            return useTimeType;
        }

        public void setUseTimeType(int useTimeType) {
            this.useTimeType = useTimeType;
        }

        public boolean isCouponSource() {
            return couponSource;
        }

        public void setCouponSource(boolean couponSource) {
            this.couponSource = couponSource;
        }

        public int getValidityDay() {
            return validityDay;
        }

        public void setValidityDay(int validityDay) {
            this.validityDay = validityDay;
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

        public int getChannelId() {
            return channelId;
        }

        public void setChannelId(int channelId) {
            this.channelId = channelId;
        }

        public int getSendConditionId() {
            return sendConditionId;
        }

        public void setSendConditionId(int sendConditionId) {
            this.sendConditionId = sendConditionId;
        }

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

        public String getVipScopeType() {
            return vipScopeType;
        }

        public void setVipScopeType(String vipScopeType) {
            this.vipScopeType = vipScopeType;
        }

        public boolean isAllowedRepeat() {
            return allowedRepeat;
        }

        public void setAllowedRepeat(boolean allowedRepeat) {
            this.allowedRepeat = allowedRepeat;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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

        public boolean isWhetherRefundCoupon() {
            return whetherRefundCoupon;
        }

        public void setWhetherRefundCoupon(boolean whetherRefundCoupon) {
            this.whetherRefundCoupon = whetherRefundCoupon;
        }

        public String getUseDeliveryType() {
            return useDeliveryType;
        }

        public void setUseDeliveryType(String useDeliveryType) {
            this.useDeliveryType = useDeliveryType;
        }
    }
}
