/*
 * Holds the two counts pushed through live-room group messages, likes and viewers, kept as strings
 * so they are shown as received without number parsing.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 直播间群消息推送的人数：点赞数和观看人数。
 */
public class LikeNumBean implements Serializable {
    private String likeNum;
    private String memberNum;

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(String memberNum) {
        this.memberNum = memberNum;
    }
}
