/*
 * Combines a balance with pay-code data, plus a status code and its text. Accessors store and
 * return values unchanged.
 */
package app.zalletix.entity.resulte;

/**
 * 当前余额及余额付款码（由余额查询和付款码查询的结果组成）
 * status -1 取消，0 成功，1 失败（statusDes 为原因）
 */
public class CurrentBalanceResult {
    /**
     * Primitive, so a new or unfilled instance reads 0, the same value as success; status alone
     * cannot tell "not set" from success.
     */
    private int status;
    private String statusDes;
    /**
     * Balance kept as text, not parsed here.
     */
    private String balance;
    private String payCode;
    /**
     * Barcode and QR URLs are held separately from payCode and not derived from it.
     */
    private String barCodeUrl;
    private String qrCodeUrl;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusDes() {
        return statusDes;
    }

    public void setStatusDes(String statusDes) {
        this.statusDes = statusDes;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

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
}
