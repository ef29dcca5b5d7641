/*
 * Describes one content article: an id, an int type code, headline and intro text, author name and
 * portrait, cover image, publish time and like state, each behind a plain getter and setter. It
 * implements Serializable, so an instance can be carried through Java serialization with all of
 * this state.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 内容营销（吃什么）的一篇文章。type：8 视频，9 长图，其它为图文
 */
public class EatEntity implements Serializable {
    private String pageId;
    /**
     * When unset, type reads 0, which is neither 8 nor 9, so by the class comment's codes it
     * counts as image and text.
     */
    private int type;
    /** 主标题 */
    private String mainhead;
    /** 副标题 */
    private String subhead;
    /** 导语 */
    private String introductory;
    /** 作者 */
    private String composer;
    /** 作者头像 */
    private String composerPortrait;
    /** 封面 */
    private String coverPicture;
    /** 发布时间 */
    private String publicTime;
    /** 点赞数 */
    private String likeCount;
    /** "1" 当前用户已点赞，"0" 未点赞 */
    private String isCustomerLike;

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMainhead() {
        return mainhead;
    }

    public void setMainhead(String mainhead) {
        this.mainhead = mainhead;
    }

    public String getSubhead() {
        return subhead;
    }

    public void setSubhead(String subhead) {
        this.subhead = subhead;
    }

    public String getIntroductory() {
        return introductory;
    }

    public void setIntroductory(String introductory) {
        this.introductory = introductory;
    }

    public String getComposer() {
        return composer;
    }

    public void setComposer(String composer) {
        this.composer = composer;
    }

    public String getComposerPortrait() {
        return composerPortrait;
    }

    public void setComposerPortrait(String composerPortrait) {
        this.composerPortrait = composerPortrait;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public String getPublicTime() {
        return publicTime;
    }

    public void setPublicTime(String publicTime) {
        this.publicTime = publicTime;
    }

    /**
     * The like count is a string, so changing it means parsing it, for example "12" to 12, adding
     * 1, and storing "13" back through setLikeCount.
     */
    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * Like state is a string flag, so a check must compare it against "1" rather than test a
     * boolean; it is null when never set.
     */
    public String getIsCustomerLike() {
        return isCustomerLike;
    }

    public void setIsCustomerLike(String isCustomerLike) {
        this.isCustomerLike = isCustomerLike;
    }
}
