/*
 * Describes the online recharge page: a highest amount, lines of recharge notes, the pay methods
 * offered and the preset amounts. The two nested static classes are the element types of the two
 * object lists, so one instance holds the whole page as a tree of serializable beans. Amounts stay
 * strings, so comparing a chosen amount with the maximum needs parsing first. Lists are stored by
 * reference and are null until set.
 */
package app.zalletix.model.javabean.customer;

import java.io.Serializable;
import java.util.List;

/**
 * The online recharge page: pay methods, amounts to pick from and the highest amount allowed.
 */
public class OnlineRechargeBean implements Serializable {
    /**
     * Text form of the upper limit; this class does not check it against the preset amounts.
     */
    private String maxRechargeAmount;
    private List<String> onlineRechargeList; // 充值说明
    private List<PayMethod> supportPayMethodList;
    /**
     * Preset amounts; each entry also carries its own texts for what it gives on top.
     */
    private List<PayMonyeBean> onlineMoneyAmountList;

    public String getMaxRechargeAmount() {
        return maxRechargeAmount;
    }

    public void setMaxRechargeAmount(String maxRechargeAmount) {
        this.maxRechargeAmount = maxRechargeAmount;
    }

    public List<String> getOnlineRechargeList() {
        return onlineRechargeList;
    }

    public void setOnlineRechargeList(List<String> onlineRechargeList) {
        this.onlineRechargeList = onlineRechargeList;
    }

    public List<PayMethod> getSupportPayMethodList() {
        return supportPayMethodList;
    }

    public void setSupportPayMethodList(List<PayMethod> supportPayMethodList) {
        this.supportPayMethodList = supportPayMethodList;
    }

    public List<PayMonyeBean> getOnlineMoneyAmountList() {
        return onlineMoneyAmountList;
    }

    public void setOnlineMoneyAmountList(List<PayMonyeBean> onlineMoneyAmountList) {
        this.onlineMoneyAmountList = onlineMoneyAmountList;
    }

    /**
     * A pay method the business supports (payMethod is its code).
     */
    public static class PayMethod implements Serializable {
        /**
         * Code of the method; title and picUrl are the text and icon shown for it.
         */
        private String payMethod;
        private String title;
        private String picUrl;

        public String getPayMethod() {
            return payMethod;
        }

        public void setPayMethod(String payMethod) {
            this.payMethod = payMethod;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }

    /**
     * A recharge amount to pick, with what it gives on top.
     */
    public static class PayMonyeBean implements Serializable {
        /**
         * Amount as text; the two tip fields hold the text of what this amount gives on top, and
         * nothing here derives them from the amount.
         */
        private String amountMoney;
        private String presentAmountMoneyTips;
        private String givingCoupleTips;

        public String getAmountMoney() {
            return amountMoney;
        }

        public void setAmountMoney(String amountMoney) {
            this.amountMoney = amountMoney;
        }

        public String getPresentAmountMoneyTips() {
            return presentAmountMoneyTips;
        }

        public void setPresentAmountMoneyTips(String presentAmountMoneyTips) {
            this.presentAmountMoneyTips = presentAmountMoneyTips;
        }

        public String getGivingCoupleTips() {
            return givingCoupleTips;
        }

        public void setGivingCoupleTips(String givingCoupleTips) {
            this.givingCoupleTips = givingCoupleTips;
        }
    }
}
