/*
 * Carries what entering a live room returns, all as strings: ids, the stream address, the IM group
 * and login signature, anchor details, background image, default store and the current counts.
 * memberNum and likeNum have the same names and types as in LikeNumBean, which carries pushed
 * updates of these two counts.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 进入直播间的返回：直播id、拉流地址、IM群组、主播信息、默认门店，以及当前观看/点赞数。
 */
public class LiveBean implements Serializable {
    private String liveId;
    private String livePath; // 拉流地址
    private String groupId; // IM 群组id
    /**
     * Because the class is Serializable, this signature is written out whenever the object is
     * serialized.
     */
    private String userSig; // IM 登录签名
    private String anchorName;
    private String anchorAvatar;
    private String backgroundPic;
    /**
     * A plain store id string; nothing in this class links it to another store object.
     */
    private String defaultStoreId;
    /**
     * The counts are strings, so adding to them needs parsing first.
     */
    private String memberNum; // 观看人数
    private String likeNum; // 点赞数

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getLivePath() {
        return livePath;
    }

    public void setLivePath(String livePath) {
        this.livePath = livePath;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getAnchorAvatar() {
        return anchorAvatar;
    }

    public void setAnchorAvatar(String anchorAvatar) {
        this.anchorAvatar = anchorAvatar;
    }

    public String getBackgroundPic() {
        return backgroundPic;
    }

    public void setBackgroundPic(String backgroundPic) {
        this.backgroundPic = backgroundPic;
    }

    public String getDefaultStoreId() {
        return defaultStoreId;
    }

    public void setDefaultStoreId(String defaultStoreId) {
        this.defaultStoreId = defaultStoreId;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(String memberNum) {
        this.memberNum = memberNum;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }
}
