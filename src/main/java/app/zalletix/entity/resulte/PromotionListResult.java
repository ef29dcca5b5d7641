/*
 * Holds one page of promotion commodities; each ListBean pairs a commodity with its store, its
 * promotion price and its original price. Prices and names are text as received.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;
import java.util.List;

/**
 * 促销活动商品分页结果。
 */
public class PromotionListResult implements Serializable {
    /**
     * Reads null until set, so a page's list must be checked for null as well as for empty.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Unset ints read 0 and unset strings read null.
     */
    public static class ListBean implements Serializable {
        /**
         * storeId and commodityId are ints while storeCommodityId is a String, so the three cannot
         * be compared without conversion.
         */
        private int storeId;
        private int commodityId;
        private String finalPrice; // 活动价
        /**
         * Same String type as the entries of PromotionEntity's storeCommodityIds.
         */
        private String storeCommodityId;
        private String commodityName;
        private String commodityUrl; // 商品图
        private String sourcePrice; // 原价

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public int getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(int commodityId) {
            this.commodityId = commodityId;
        }

        public String getFinalPrice() {
            return finalPrice;
        }

        public void setFinalPrice(String finalPrice) {
            this.finalPrice = finalPrice;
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

        public String getSourcePrice() {
            return sourcePrice;
        }

        public void setSourcePrice(String sourcePrice) {
            this.sourcePrice = sourcePrice;
        }
    }
}
