/*
 * Holds a stored-value card's payment code in three forms: an address for the bar-code image, an
 * address for the QR-code image, and the code itself as text. Each reads null until set.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 储值卡付款码：条形码图、二维码图和付款码数字。
 */
public class PayCode implements Serializable {
    private String barCodeUrl;
    private String qrCodeUrl;
    private String payCode;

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

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }
}
