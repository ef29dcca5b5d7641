/*
 * Request body with three String ids for a live session, a group and a store, each with a getter
 * and setter.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 直播间接口的请求体（进入直播、商品列表、点赞数、发消息）：直播id、IM 群组和门店。
 */
public class MsgModule implements Serializable {
    /**
     * All three ids are null until set, and none is checked here.
     */
    private String liveId;
    private String groupId;
    private String storeId;

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
