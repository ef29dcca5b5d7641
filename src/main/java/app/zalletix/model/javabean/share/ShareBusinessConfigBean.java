/*
 * Holds the share-reward settings: an on/off int flag read through isOpenShareItemSendIntegral,
 * where only 1 counts as on, plus the points given per share and a maximum.
 */
package app.zalletix.model.javabean.share;

import java.io.Serializable;

/**
 * Whether sharing a goods earns points and how many.
 */
public class ShareBusinessConfigBean implements Serializable {
    /**
     * Has a setter but no int getter, so the boolean method of the same name is the only way to
     * read it.
     */
    private int isOpenShareItemSendIntegral; // 1 开启
    private int shareItemIntegralNum; // 分享一次送的积分
    private int maxItemIntegralNum; // 最多送的积分

    public void setIsOpenShareItemSendIntegral(int isOpenShareItemSendIntegral) {
        this.isOpenShareItemSendIntegral = isOpenShareItemSendIntegral;
    }

    public int getShareItemIntegralNum() {
        return shareItemIntegralNum;
    }

    public void setShareItemIntegralNum(int shareItemIntegralNum) {
        this.shareItemIntegralNum = shareItemIntegralNum;
    }

    public int getMaxItemIntegralNum() {
        return maxItemIntegralNum;
    }

    public void setMaxItemIntegralNum(int maxItemIntegralNum) {
        this.maxItemIntegralNum = maxItemIntegralNum;
    }

    public boolean isOpenShareItemSendIntegral() {
        return isOpenShareItemSendIntegral == 1;
    }
}
