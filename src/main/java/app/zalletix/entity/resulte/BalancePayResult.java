/*
 * Holds one balance payment code, the URLs of its barcode and QR code images, and the balance at
 * that moment. Every field is a string passed through unchanged, with no link kept between the
 * code and the images.
 */
package app.zalletix.entity.resulte;

/**
 * 余额付款码
 */
public class BalancePayResult {
    /**
     * The payment code as text; barCodeUrl and qrCodeUrl are separate image links for it.
     */
    private String payCode;
    private String barCodeUrl;
    private String qrCodeUrl;
    private String balance; // 当前余额（元）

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

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
