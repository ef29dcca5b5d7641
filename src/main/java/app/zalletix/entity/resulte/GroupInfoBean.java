/*
 * Carries what a group-buy share shows: the commodity's two ids, name, image, group price and how
 * many people are still missing. Ids and the price stay strings, so no rounding or number format
 * is applied here.
 */
package app.zalletix.entity.resulte;

/**
 * 拼团分享信息
 */
public class GroupInfoBean {
    private String commodityId;
    /**
     * A second id stored next to commodityId; the two are set separately and nothing here keeps
     * them related.
     */
    private String storeCommodityId;
    private String commodityName;
    private String commodityUrl;
    /** 拼团价 */
    private String finalPrice;
    /** 还差几人 */
    private int needPeopleNum;

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getStoreCommodityId() {
        return storeCommodityId;
    }

    public void setStoreCommodityId(String storeCommodityId) {
        this.storeCommodityId = storeCommodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommodityUrl() {
        return commodityUrl;
    }

    public void setCommodityUrl(String commodityUrl) {
        this.commodityUrl = commodityUrl;
    }

    /**
     * Returned as the raw string, so any formatting or arithmetic is left to the reader of this
     * bean.
     */
    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    /**
     * Primitive int, so a missing value reads as 0.
     */
    public int getNeedPeopleNum() {
        return needPeopleNum;
    }

    public void setNeedPeopleNum(int needPeopleNum) {
        this.needPeopleNum = needPeopleNum;
    }
}
