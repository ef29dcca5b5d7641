/*
 * Holds everything the withdrawal page shows: three amount strings, a fee rate, an on/off int for
 * each withdrawal method, fee messages for three of those methods, and the bank card limits. All
 * values are plain fields with getters and setters, and nothing here converts units or compares
 * them.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 提现页信息：可提现、待结算、提现中金额，服务费率，各提现方式（余额、银行卡、支付宝、微信）是否开启
 * （0 关闭）与服务费说明，以及银行卡单笔最小/最大金额（分）。
 */
public class WithdrawInfoBean implements Serializable {
    private String enableApplyAmount; // 可提现金额
    /**
     * Not yet withdrawable, and kept apart from enableApplyAmount.
     */
    private String waitSettleAmount; // 待结算金额
    private String processingApplyAmount; // 提现中金额
    /**
     * Text as received; parse it before computing a fee.
     */
    private String serviceRate; // 服务费率
    /**
     * Each of these four flags is an int where 0 means off. A missing value also reads 0, so a
     * method counts as off unless it is set to another value.
     */
    private int balanceEnable;
    private int bankcardEnable;
    private int alipayEnable;
    private int wechatEnable;
    /**
     * In fen: "100" here means 1.00 yuan, so convert before comparing it with a yuan input.
     */
    private String bankcardMinAmount; // 银行卡最小提现金额（分）
    /**
     * Same unit as the minimum: "5000000" means 50000 yuan.
     */
    private String bankcardMaxAmount; // 银行卡最大提现金额（分）
    /**
     * Balance withdrawal has no fee message; bank card, Alipay and WeChat each have one.
     */
    private String bankcardServiceFeeMessage;
    private String alipayServiceFeeMessage;
    private String wechatServiceFeeMessage;

    public String getEnableApplyAmount() {
        return enableApplyAmount;
    }

    public void setEnableApplyAmount(String enableApplyAmount) {
        this.enableApplyAmount = enableApplyAmount;
    }

    public String getWaitSettleAmount() {
        return waitSettleAmount;
    }

    public void setWaitSettleAmount(String waitSettleAmount) {
        this.waitSettleAmount = waitSettleAmount;
    }

    public String getProcessingApplyAmount() {
        return processingApplyAmount;
    }

    public void setProcessingApplyAmount(String processingApplyAmount) {
        this.processingApplyAmount = processingApplyAmount;
    }

    public String getServiceRate() {
        return serviceRate;
    }

    public void setServiceRate(String serviceRate) {
        this.serviceRate = serviceRate;
    }

    public int getBalanceEnable() {
        return balanceEnable;
    }

    public void setBalanceEnable(int balanceEnable) {
        this.balanceEnable = balanceEnable;
    }

    public int getBankcardEnable() {
        return bankcardEnable;
    }

    public void setBankcardEnable(int bankcardEnable) {
        this.bankcardEnable = bankcardEnable;
    }

    public int getAlipayEnable() {
        return alipayEnable;
    }

    public void setAlipayEnable(int alipayEnable) {
        this.alipayEnable = alipayEnable;
    }

    public int getWechatEnable() {
        return wechatEnable;
    }

    public void setWechatEnable(int wechatEnable) {
        this.wechatEnable = wechatEnable;
    }

    public String getBankcardMinAmount() {
        return bankcardMinAmount;
    }

    public void setBankcardMinAmount(String bankcardMinAmount) {
        this.bankcardMinAmount = bankcardMinAmount;
    }

    public String getBankcardMaxAmount() {
        return bankcardMaxAmount;
    }

    public void setBankcardMaxAmount(String bankcardMaxAmount) {
        this.bankcardMaxAmount = bankcardMaxAmount;
    }

    public String getBankcardServiceFeeMessage() {
        return bankcardServiceFeeMessage;
    }

    public void setBankcardServiceFeeMessage(String bankcardServiceFeeMessage) {
        this.bankcardServiceFeeMessage = bankcardServiceFeeMessage;
    }

    public String getAlipayServiceFeeMessage() {
        return alipayServiceFeeMessage;
    }

    public void setAlipayServiceFeeMessage(String alipayServiceFeeMessage) {
        this.alipayServiceFeeMessage = alipayServiceFeeMessage;
    }

    public String getWechatServiceFeeMessage() {
        return wechatServiceFeeMessage;
    }

    public void setWechatServiceFeeMessage(String wechatServiceFeeMessage) {
        this.wechatServiceFeeMessage = wechatServiceFeeMessage;
    }
}
