/*
 * Holds a QR code request's text, pixel size and format, built empty for the setters or whole
 * through the four-argument constructor. No value is checked here: a null content or a width or
 * height of zero or below is passed on as set.
 */
package app.zalletix.presenter.qr;

import java.io.Serializable;

/**
 * 请求服务端生成二维码图片的请求体：要编码的内容、图片宽高（像素）和编码格式参数。
 */
public class QRModule implements Serializable {
    private String content;
    /**
     * Width and height are separate ints, so a square image needs both set to the same value.
     */
    private int width;
    private int height;
    private String format;

    public QRModule() {
    }

    public QRModule(String content, int width, int height, String format) {
        this.content = content;
        this.width = width;
        this.height = height;
        this.format = format;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
