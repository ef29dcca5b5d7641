/*
 * Stand-in for the maker's moncity.umengcenter library (share and push over the Umeng SDK, which is
 * not served here). Sharing never happens: the caller's listener hears that it failed.
 */
package moncity.umengcenter.share.engine;

/**
 * How the share board draws a share: its title and the text around the QR code.
 */
public class ShareEngineConfig {

    private String title;
    private String qrCodeTips;
    private String qrDesc;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQrCodeTips() {
        return qrCodeTips;
    }

    public void setQrCodeTips(String qrCodeTips) {
        this.qrCodeTips = qrCodeTips;
    }

    /** Same as setQrCodeTips. */
    public void setQrCodeTip(String qrCodeTip) {
        this.qrCodeTips = qrCodeTip;
    }

    public String getQrDesc() {
        return qrDesc;
    }

    public void setQrDesc(String qrDesc) {
        this.qrDesc = qrDesc;
    }
}
