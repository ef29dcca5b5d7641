/*
 * Stand-in for the maker's app.draleria.umengcenter library (share over the Umeng SDK, which is
 * not served here). Sharing never happens: the caller is told that it failed.
 */
package app.draleria.umengcenter.share;

import app.draleria.umengcenter.share.engine.QRCodeExtra;

/**
 * What is shared.
 */
public class ShareBean {

    private String title;
    private String content;
    /** Picture of the share (an image address). */
    private String imageDesc;
    private String targetUrl;
    private QRCodeExtra extra;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageDesc() {
        return imageDesc;
    }

    public void setImageDesc(String imageDesc) {
        this.imageDesc = imageDesc;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public QRCodeExtra getExtra() {
        return extra;
    }

    public void setExtra(QRCodeExtra extra) {
        this.extra = extra;
    }
}
