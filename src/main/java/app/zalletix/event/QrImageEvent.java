package app.zalletix.event;

/**
 * EventBus event: a new payment QR code image.
 */
public class QrImageEvent {

    private String qrCodeUrl;

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }
}
