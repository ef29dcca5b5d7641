/*
 * Holds one refund's payout choice and amounts: an int flag for returning the money the way it
 * came, an int account type, double amounts, and account holder and tip texts. Everything is
 * returned unchanged except the return-back flag, which has only an int setter and is read through
 * isEnableReturnBack as true for exactly 1. Nothing here picks fields by accountType, so alipay
 * and bank fields can both be set whatever the type.
 */
package app.zalletix.model.javabean.order;

import java.io.Serializable;

/**
 * Where the money of a refund goes: back the way it came, to the wallet, or to the customer's
 * account (accountType 0/3 alipay, 1/4 bank card, 6/7 WeChat; 14 shows no payout details), with
 * the amounts and the tips to show.
 */
public class RefundAccountBean implements Serializable {
    private int isEnableReturnBack; // 1 可原路退回
    /**
     * The setter does not check this against the type values named in the class comment, so any
     * int, such as 2, is stored and returned as is.
     */
    private int accountType;
    private double accountAmount; // 退回钱包的金额
    /**
     * Amounts are doubles, so sums of them carry binary rounding, e.g. 1.1 + 2.2 gives
     * 3.3000000000000003. Rounding for display is up to the caller.
     */
    private double extraAmount;
    /**
     * refundMoney and returnMoney are set independently. Nothing here adds them or relates them to
     * accountAmount or extraAmount.
     */
    private double refundMoney;
    private double returnMoney;
    private String alipayAccount;
    private String alipayRealName;
    private String bankName;
    private String bankRealName;
    /**
     * Stored and returned in full as set; no masking happens in this class.
     */
    private String bankCardNo;
    private String refundMethodTips;
    private String retundByAccountAmountTips;
    private String receiveAccountMoneyTips;

    public void setIsEnableReturnBack(int isEnableReturnBack) {
        this.isEnableReturnBack = isEnableReturnBack;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public double getAccountAmount() {
        return accountAmount;
    }

    public void setAccountAmount(double accountAmount) {
        this.accountAmount = accountAmount;
    }

    public double getExtraAmount() {
        return extraAmount;
    }

    public void setExtraAmount(double extraAmount) {
        this.extraAmount = extraAmount;
    }

    public double getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(double refundMoney) {
        this.refundMoney = refundMoney;
    }

    public double getReturnMoney() {
        return returnMoney;
    }

    public void setReturnMoney(double returnMoney) {
        this.returnMoney = returnMoney;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public String getAlipayRealName() {
        return alipayRealName;
    }

    public void setAlipayRealName(String alipayRealName) {
        this.alipayRealName = alipayRealName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankRealName() {
        return bankRealName;
    }

    public void setBankRealName(String bankRealName) {
        this.bankRealName = bankRealName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getRefundMethodTips() {
        return refundMethodTips;
    }

    public void setRefundMethodTips(String refundMethodTips) {
        this.refundMethodTips = refundMethodTips;
    }

    public String getRetundByAccountAmountTips() {
        return retundByAccountAmountTips;
    }

    public void setRetundByAccountAmountTips(String retundByAccountAmountTips) {
        this.retundByAccountAmountTips = retundByAccountAmountTips;
    }

    public String getReceiveAccountMoneyTips() {
        return receiveAccountMoneyTips;
    }

    public void setReceiveAccountMoneyTips(String receiveAccountMoneyTips) {
        this.receiveAccountMoneyTips = receiveAccountMoneyTips;
    }

    /**
     * Compares with 1, so 0, 2 or an unset field all give false. The flag can be written only as
     * an int, through setIsEnableReturnBack.
     */
    public boolean isEnableReturnBack() {
        return isEnableReturnBack == 1;
    }
}
