/*
 * Stand-in for the maker's app.draleria.umengcenter library (share over the Umeng SDK, which is
 * not served here). Sharing never happens: the caller is told that it failed.
 */
package app.draleria.umengcenter.share.engine;

/**
 * Extra for a share drawn as a QR-code poster: the line under the code.
 */
public class QRCodeExtra {

    private String qrName;

    public String getQrName() {
        return qrName;
    }

    public void setQrName(String qrName) {
        this.qrName = qrName;
    }
}
