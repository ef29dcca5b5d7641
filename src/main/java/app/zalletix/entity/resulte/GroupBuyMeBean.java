/*
 * Holds one in-progress group buy the user has joined as four plain string fields, each with a
 * getter and setter. Nothing is checked or converted, so an unset field reads as null.
 */
package app.zalletix.entity.resulte;

/**
 * 我参与的、进行中的拼团
 */
public class GroupBuyMeBean {
    private String groupOrderNo;
    private String title;
    private String commodityUrl;
    /**
     * Kept as text; no date parsing happens here.
     */
    private String endTime;

    public String getGroupOrderNo() {
        return groupOrderNo;
    }

    public void setGroupOrderNo(String groupOrderNo) {
        this.groupOrderNo = groupOrderNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCommodityUrl() {
        return commodityUrl;
    }

    public void setCommodityUrl(String commodityUrl) {
        this.commodityUrl = commodityUrl;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
