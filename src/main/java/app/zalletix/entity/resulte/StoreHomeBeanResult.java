/*
 * Holds a store home page's header data as a Serializable bean with plain accessors. storeId is a
 * String here, while StoreBaseInfo keeps it as an int, so matching the two needs a conversion.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 门店主页信息：门店id、渠道、名称、图片、距离（米）、是否联盟商户、是否已关注。
 */
public class StoreHomeBeanResult implements Serializable {
    private String storeId;
    private String channelId;
    private String name;
    private String storeUrl;
    /**
     * Kept as a string of metres; it must be parsed before it can be compared or formatted as a
     * number.
     */
    private String distance;
    /**
     * Both flags start false, so a store with nothing set shows as neither an alliance member nor
     * followed.
     */
    private boolean allianceMember; // 联盟商户
    private boolean focusOn; // 已关注

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public boolean isAllianceMember() {
        return allianceMember;
    }

    public void setAllianceMember(boolean allianceMember) {
        this.allianceMember = allianceMember;
    }

    public boolean isFocusOn() {
        return focusOn;
    }

    public void setFocusOn(boolean focusOn) {
        this.focusOn = focusOn;
    }
}
