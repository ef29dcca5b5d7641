/*
 * Carries the wallet page data: the account balance as text, the business and store names, and
 * four string flags for wallet functions. Every value is a String as received, so the balance is
 * not parsed and the flags are not turned into booleans here. Checking a flag therefore means
 * comparing it with the string "1". Fields stay null until their setters run.
 */
package app.zalletix.model.javabean.customer;

import java.io.Serializable;

/**
 * The wallet page: balance and which wallet functions the business opened ("1" open).
 */
public class MyWalletBean implements Serializable {
    /**
     * Kept as a String, so the amount keeps whatever formatting it arrived with, and any
     * arithmetic needs a parse first.
     */
    private String accountAmount; // 账户余额
    private String businessName;
    private String storeName;
    /**
     * Each isOpen flag is independent, and nothing in this class ties one flag to another.
     */
    private String isOpenAccountBalancePwdPay;
    private String isOpenOnlineRecharge;
    private String isOpenRechargeableCard;
    private String isOpenScanCodePay;

    public String getAccountAmount() {
        return accountAmount;
    }

    public void setAccountAmount(String accountAmount) {
        this.accountAmount = accountAmount;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getIsOpenAccountBalancePwdPay() {
        return isOpenAccountBalancePwdPay;
    }

    public void setIsOpenAccountBalancePwdPay(String isOpenAccountBalancePwdPay) {
        this.isOpenAccountBalancePwdPay = isOpenAccountBalancePwdPay;
    }

    public String getIsOpenOnlineRecharge() {
        return isOpenOnlineRecharge;
    }

    public void setIsOpenOnlineRecharge(String isOpenOnlineRecharge) {
        this.isOpenOnlineRecharge = isOpenOnlineRecharge;
    }

    public String getIsOpenRechargeableCard() {
        return isOpenRechargeableCard;
    }

    public void setIsOpenRechargeableCard(String isOpenRechargeableCard) {
        this.isOpenRechargeableCard = isOpenRechargeableCard;
    }

    public String getIsOpenScanCodePay() {
        return isOpenScanCodePay;
    }

    public void setIsOpenScanCodePay(String isOpenScanCodePay) {
        this.isOpenScanCodePay = isOpenScanCodePay;
    }
}
