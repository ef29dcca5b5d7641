/*
 * Serves both as an entry in a bank list and as the body of a withdrawal request, so one object
 * carries display fields and the amount to withdraw. applyAmount is the only field that is not a
 * string.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 银行（列表项），也作为提现到银行卡的请求体
 */
public class BankVo implements Serializable {
    /**
     * Bank code; bankName holds the readable name.
     */
    private String bankNo;
    private String bankName;
    private String bankCardNo;
    /** 持卡人 */
    private String bankCardName;
    /** 开户支行 */
    private String bankBranch;
    /** 提现金额（分） */
    private int applyAmount;

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankCardName() {
        return bankCardName;
    }

    public void setBankCardName(String bankCardName) {
        this.bankCardName = bankCardName;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    /**
     * An int in fen holds at most 2,147,483,647 fen, about 21.47 million yuan. A new object
     * reports 0 until the amount is set.
     */
    public int getApplyAmount() {
        return applyAmount;
    }

    /**
     * No range check: zero or negative amounts are stored as given.
     */
    public void setApplyAmount(int applyAmount) {
        this.applyAmount = applyAmount;
    }
}
