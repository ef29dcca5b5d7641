/*
 * Carries a rider's name and phone plus the track page address as plain mutable strings, each null
 * until set.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 第三方配送信息：骑手姓名、电话和配送轨迹页面。
 */
public class ThirdDeliveryInfoBean implements Serializable {
    private String name; // 骑手姓名
    private String phone; // 骑手电话
    /**
     * Stored exactly as received; nothing here checks its form.
     */
    private String trackUrl; // 轨迹地址

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTrackUrl() {
        return trackUrl;
    }

    public void setTrackUrl(String trackUrl) {
        this.trackUrl = trackUrl;
    }
}
