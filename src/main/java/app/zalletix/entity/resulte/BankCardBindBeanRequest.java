/*
 * Serializable holder for one bound bank card: six string fields with paired getters and setters
 * and no checks. Card number, branch and holder name are kept exactly as received.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 已绑定的银行卡
 */
public class BankCardBindBeanRequest implements Serializable {
    /**
     * Identifier of this binding record, distinct from the bank code in bankNo and the card number
     * in bankCardNo.
     */
    private String id;
    private String bankName;
    private String bankNo;
    /**
     * Card number held as a string, so leading zeros and full length survive unchanged.
     */
    private String bankCardNo;
    private String bankCardName;
    private String bankBranch;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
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
}
