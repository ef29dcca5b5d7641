/*
 * Holds a queried recharge card's number, two amount strings, a status code and its text, all as
 * mutable fields with plain getters and setters.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 实体充值卡查询（recharge，卡号作查询参数）的返回：卡号、面值和是否已使用（status 0 未使用，1 已使用）。
 */
public class UnitCardResult implements Serializable {

    private String cardNo;
    private String amount;
    /**
     * Kept apart from amount. Both are strings, so any arithmetic must parse them first.
     */
    private String rechargeCardAmount;
    /**
     * An int, so it reads 0, the unused value, when never set.
     */
    private int status;
    /**
     * Display text for status, held apart from the numeric code.
     */
    private String statusDesc;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRechargeCardAmount() {
        return rechargeCardAmount;
    }

    public void setRechargeCardAmount(String rechargeCardAmount) {
        this.rechargeCardAmount = rechargeCardAmount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }
}
