/*
 * Holds one image or video from product detail decoration; there is no type field, and
 * firstFrameUrl, which reads null until set, is the only part specific to video.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 商品详情装修里的一张图或一段视频：资源地址，视频另有首帧图。
 */
public class ProdetailPicOrVideoEntity implements Serializable {
    private String resourceUrl;
    private String firstFrameUrl; // 视频首帧

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public String getFirstFrameUrl() {
        return firstFrameUrl;
    }

    public void setFirstFrameUrl(String firstFrameUrl) {
        this.firstFrameUrl = firstFrameUrl;
    }
}
