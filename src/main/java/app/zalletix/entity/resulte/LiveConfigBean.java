/*
 * Holds the settings the live SDKs need: the player licence address and key, and the IM app id.
 * All three are strings kept as received.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 直播 SDK 配置：播放器 licence 和 IM 的 appId。
 */
public class LiveConfigBean implements Serializable {
    private String licenceUrl;
    /**
     * The class is Serializable, so this key is written out with the object.
     */
    private String licenceKey;
    private String imAppId;

    public String getLicenceUrl() {
        return licenceUrl;
    }

    public void setLicenceUrl(String licenceUrl) {
        this.licenceUrl = licenceUrl;
    }

    public String getLicenceKey() {
        return licenceKey;
    }

    public void setLicenceKey(String licenceKey) {
        this.licenceKey = licenceKey;
    }

    public String getImAppId() {
        return imAppId;
    }

    public void setImAppId(String imAppId) {
        this.imAppId = imAppId;
    }
}
