/*
 * Holds a full-cut promotion page, with its name, status as both a code and text, tips, server and
 * end times, pictures, share text and goods. Every value is stored and returned as it is, and the
 * arrays and lists are by reference. Nothing here derives the status from the times, so keeping
 * them consistent is up to the sender.
 */
package app.zalletix.model.javabean.homepage;

import java.io.Serializable;
import java.util.List;

/**
 * A full-cut promotion page: the promotion, its state and time, and its goods.
 */
public class FullReduceListGoodsBean implements Serializable {
    private String fullReduceName;
    /**
     * The numeric status, kept apart from fullReduceStatusInfo, which holds its text. Nothing here
     * ties the two together.
     */
    private int fullReduceStatus;
    private String fullReduceStatusInfo;
    /**
     * The array is stored and returned by reference, and may be null.
     */
    private String[] fullReduceTipsList;
    /**
     * Both serverTime and endTime stay as text. Any countdown built from them has to parse and
     * compare them outside this class.
     */
    private String serverTime;
    private String endTime;
    private String picUrl;
    /**
     * The picture height is text, not a number, so callers must parse it before using it as a
     * size.
     */
    private String picUrlHeight;
    private String businessLogo;
    private String shareSummary;
    /**
     * The same PromotionGoodsBean type is used by GiftPromotionListBean. The list is returned as
     * stored and may be null.
     */
    private List<PromotionGoodsBean> itemList;

    public String getFullReduceName() {
        return fullReduceName;
    }

    public void setFullReduceName(String fullReduceName) {
        this.fullReduceName = fullReduceName;
    }

    public int getFullReduceStatus() {
        return fullReduceStatus;
    }

    public void setFullReduceStatus(int fullReduceStatus) {
        this.fullReduceStatus = fullReduceStatus;
    }

    public String getFullReduceStatusInfo() {
        return fullReduceStatusInfo;
    }

    public void setFullReduceStatusInfo(String fullReduceStatusInfo) {
        this.fullReduceStatusInfo = fullReduceStatusInfo;
    }

    public String[] getFullReduceTipsList() {
        return fullReduceTipsList;
    }

    public void setFullReduceTipsList(String[] fullReduceTipsList) {
        this.fullReduceTipsList = fullReduceTipsList;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicUrlHeight() {
        return picUrlHeight;
    }

    public void setPicUrlHeight(String picUrlHeight) {
        this.picUrlHeight = picUrlHeight;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public void setShareSummary(String shareSummary) {
        this.shareSummary = shareSummary;
    }

    public List<PromotionGoodsBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<PromotionGoodsBean> itemList) {
        this.itemList = itemList;
    }
}
