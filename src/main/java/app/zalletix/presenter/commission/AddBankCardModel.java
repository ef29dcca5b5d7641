package app.zalletix.presenter.commission;

import java.io.Serializable;

/**
 * Request body of binding a bank card to the customer (addBankCard): the bank, the card number,
 * the card holder's name and the branch, the same fields the bound-card list returns.
 */
public class AddBankCardModel implements Serializable {

    private String bankNo;
    private String bankName;
    private String bankCardNo;
    private String bankCardName;
    private String bankBranch;

    public AddBankCardModel() {
    }

    public AddBankCardModel(String bankNo, String bankName, String bankCardNo, String bankCardName, String bankBranch) {
        this.bankNo = bankNo;
        this.bankName = bankName;
        this.bankCardNo = bankCardNo;
        this.bankCardName = bankCardName;
        this.bankBranch = bankBranch;
    }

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
}
