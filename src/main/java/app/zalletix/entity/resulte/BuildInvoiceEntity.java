/*
 * Holds invoice header details that are kept and filled in again the next time. Every field except
 * invoiceType is a plain string, and no setter checks that the filled fields suit the chosen type.
 * An unset invoiceType reads 0, which is neither 1 nor 2.
 */
package app.zalletix.entity.resulte;

/**
 * 开发票时填写的抬头信息（保存在本地，下次自动填入）。invoiceType：1 企业，2 个人/事业单位
 */
public class BuildInvoiceEntity {
    /**
     * Int type code; 0 until set.
     */
    private int invoiceType;
    /** 抬头 */
    private String headName;
    /** 纳税人识别号 */
    private String denNumber;
    /** 开户行 */
    private String bankName;
    /** 银行账号 */
    private String bankAccount;
    /** 地址、电话 */
    private String bankAddress;
    /**
     * Email address for the invoice, stored without any format check.
     */
    private String mail;
    /**
     * Contact phone, kept as a string without validation.
     */
    private String phone;

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getHeadName() {
        return headName;
    }

    public void setHeadName(String headName) {
        this.headName = headName;
    }

    public String getDenNumber() {
        return denNumber;
    }

    public void setDenNumber(String denNumber) {
        this.denNumber = denNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
