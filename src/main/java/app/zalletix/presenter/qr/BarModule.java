/*
 * Holds the two values of a barcode request, set together by the constructor or one at a time
 * through the setters; the format is a plain string that is passed on exactly as set, with no
 * check.
 */
package app.zalletix.presenter.qr;

import java.io.Serializable;

/**
 * 请求服务端生成条形码图片的请求体：要编码的内容和条码格式（如 "128" 即 Code 128）。
 */
public class BarModule implements Serializable {
    private String content;
    private String format;

    public BarModule() {
    }

    public BarModule(String content, String format) {
        this.content = content;
        this.format = format;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
