/*
 * Holds just the URL of one barcode image.
 */
package app.zalletix.entity.resulte;

/**
 * 条形码图片
 */
public class BarResult {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
