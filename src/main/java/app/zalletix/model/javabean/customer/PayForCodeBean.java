package app.zalletix.model.javabean.customer;

import java.io.Serializable;

/**
 * The customer's pay code for paying in a store: the code, its bar code and QR code images and
 * the balance.
 */
public class PayForCodeBean implements Serializable {
    private String payCode;
    private String barCodeUrl;
    private String qrCodeUrl;
    private String accountBalance;

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getBarCodeUrl() {
        return barCodeUrl;
    }

    public void setBarCodeUrl(String barCodeUrl) {
        this.barCodeUrl = barCodeUrl;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }
}
