/*
 * Describes the top-up offer: a free-text remark plus a list of tiers, each pairing a recharge
 * amount with one FeedbackRule. Every value is a string except the per-person limit, so callers
 * parse or format them themselves. FeedbackRule's upper-case field names give accessors such as
 * getBALANCE and setCOUPON.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;
import java.util.List;

/**
 * 充值活动配置：各档充值金额及其赠送规则，和充值说明。
 */
public class RechargeDetailEntity implements Serializable {
    private String remark; // 充值说明
    /**
     * Null until set; each entry is one tier, kept in the order the setter received.
     */
    private List<FeedbackAmountRules> feedbackAmountRules;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<FeedbackAmountRules> getFeedbackAmountRules() {
        return feedbackAmountRules;
    }

    public void setFeedbackAmountRules(List<FeedbackAmountRules> feedbackAmountRules) {
        this.feedbackAmountRules = feedbackAmountRules;
    }

    public static class FeedbackAmountRules implements Serializable {
        /**
         * Held in yuan, unlike the fen amount in ReChargeRequest, so a tier of 50 corresponds to
         * an amount of 5000 there.
         */
        private String rechargeAmount; // 充值金额（元）
        /**
         * One rule per tier; it may be null until set, so check it before reading any gift.
         */
        private FeedbackRule feedbackRule;

        public String getRechargeAmount() {
            return rechargeAmount;
        }

        public void setRechargeAmount(String rechargeAmount) {
            this.rechargeAmount = rechargeAmount;
        }

        public FeedbackRule getFeedbackRule() {
            return feedbackRule;
        }

        public void setFeedbackRule(FeedbackRule feedbackRule) {
            this.feedbackRule = feedbackRule;
        }
    }

    /**
     * 一档的赠送内容，键名即接口字段：赠余额、赠会员、赠积分、赠券的说明，和每人限充次数。
     */
    public static class FeedbackRule implements Serializable {
        /**
         * Each gift is a description string, null until set; this class does not parse it into
         * amounts.
         */
        private String BALANCE;
        private String CUSTOMERVIP;
        private String INTEGRAL;
        private String COUPON;
        /**
         * A primitive int, so it reads 0 until set.
         */
        private int limitationAmount; // 限充次数

        public String getBALANCE() {
            return BALANCE;
        }

        public void setBALANCE(String BALANCE) {
            this.BALANCE = BALANCE;
        }

        public String getCUSTOMERVIP() {
            return CUSTOMERVIP;
        }

        public void setCUSTOMERVIP(String CUSTOMERVIP) {
            this.CUSTOMERVIP = CUSTOMERVIP;
        }

        public String getINTEGRAL() {
            return INTEGRAL;
        }

        public void setINTEGRAL(String INTEGRAL) {
            this.INTEGRAL = INTEGRAL;
        }

        public String getCOUPON() {
            return COUPON;
        }

        public void setCOUPON(String COUPON) {
            this.COUPON = COUPON;
        }

        public int getLimitationAmount() {
            return limitationAmount;
        }

        public void setLimitationAmount(int limitationAmount) {
            this.limitationAmount = limitationAmount;
        }
    }
}
