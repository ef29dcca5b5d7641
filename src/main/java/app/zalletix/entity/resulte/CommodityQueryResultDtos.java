/*
 * Serializable search hit for a commodity inside a store. It is keyed by storeCommodityId, the
 * store-level id, and carries the name, image URL and final price as strings.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 门店搜索结果中命中的商品
 */
public class CommodityQueryResultDtos implements Serializable {
    /**
     * Store-level commodity id, which is the key for opening this hit.
     */
    private String storeCommodityId;
    private String commodityName;
    private String picUrl;
    /**
     * Price as a string, kept exactly as received.
     */
    private String finalPrice;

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

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }
}
