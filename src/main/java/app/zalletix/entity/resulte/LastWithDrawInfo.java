package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 上次提现使用的账户：银行卡提现时的银行名，支付宝提现时的账号。Passed on to the bind screens as
 * the "info" extra when present.
 */
public class LastWithDrawInfo implements Serializable {
    private String bankName; // 银行名称
    private String account; // 支付宝账号

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
