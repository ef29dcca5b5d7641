package app.zalletix.event;

/**
 * EventBus event: a new payment code, as its barcode image and the code itself.
 */
public class BarCodeEvent {

    private String barCodeUrl;
    private String payCode;

    public String getBarCodeUrl() {
        return barCodeUrl;
    }

    public void setBarCodeUrl(String barCodeUrl) {
        this.barCodeUrl = barCodeUrl;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }
}
