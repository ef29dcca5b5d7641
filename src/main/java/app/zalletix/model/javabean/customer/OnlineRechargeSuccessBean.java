/*
 * Carries the outcome of a recharge order: a status, the order number, the recharged and donated
 * amounts, a coupon tip, an account amount, the pay time and a pay type text. All eight fields are
 * strings taken as received, so callers must handle text and null when comparing a status or doing
 * arithmetic on an amount. The class has getters and setters only.
 */
package app.zalletix.model.javabean.customer;

import java.io.Serializable;

/**
 * The result of a recharge order.
 */
public class OnlineRechargeSuccessBean implements Serializable {
    /**
     * Status is text, and this class defines no fixed set of values for it.
     */
    private String status;
    private String rechargeOrderNo;
    private String rechargeAmount;
    private String donationAmount;
    private String givingCoupleTips;
    /**
     * Account amount, kept apart from the recharge and donation amounts; this class does not add
     * them up.
     */
    private String accountAmount;
    private String payTime;
    private String payTypeTips;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRechargeOrderNo() {
        return rechargeOrderNo;
    }

    public void setRechargeOrderNo(String rechargeOrderNo) {
        this.rechargeOrderNo = rechargeOrderNo;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public String getDonationAmount() {
        return donationAmount;
    }

    public void setDonationAmount(String donationAmount) {
        this.donationAmount = donationAmount;
    }

    public String getGivingCoupleTips() {
        return givingCoupleTips;
    }

    public void setGivingCoupleTips(String givingCoupleTips) {
        this.givingCoupleTips = givingCoupleTips;
    }

    public String getAccountAmount() {
        return accountAmount;
    }

    public void setAccountAmount(String accountAmount) {
        this.accountAmount = accountAmount;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayTypeTips() {
        return payTypeTips;
    }

    public void setPayTypeTips(String payTypeTips) {
        this.payTypeTips = payTypeTips;
    }
}
