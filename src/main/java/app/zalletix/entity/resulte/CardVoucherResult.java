/*
 * Wraps the coupons a store offers, one ListBean for each coupon. Each ListBean carries an int
 * type code, a threshold, a discount amount or rate, and a validity window. Apart from type, every
 * field is a string, so type is the only one a caller can switch on without parsing.
 */
package app.zalletix.entity.resulte;

import java.util.List;

/**
 * 门店可领的卡券列表
 */
public class CardVoucherResult {
    /**
     * Null until set, not an empty list, so iterating callers need a null check.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一张可领的券
     */
    public static class ListBean {
        /**
         * Coupon number identifying the coupon; couponName is the label shown.
         */
        private String couponNo;
        private String couponName;
        /** 1 满减，2 现金，3 折扣，4 运费券 */
        private int type;
        /**
         * Spending threshold as a string; it stays null if it was never set.
         */
        private String requiredMoney;
        /**
         * Amount taken off, as a string; discount holds the rate form.
         */
        private String discountMoney;
        private String discount;
        /**
         * The start and end of the validity window are strings, and nothing here checks that start
         * comes before end.
         */
        private String useStartTime;
        private String useEndTime;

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

        /**
         * Returns 0 when unset, which is none of the four codes listed for this field.
         */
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
