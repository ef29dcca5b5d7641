/*
 * Holds one SKU's store commodity detail as a Serializable bean that callers fill and read through
 * getters and setters. Prices are kept as strings, so arithmetic on them needs parsing first. The
 * price map and promotion list reuse nested beans of CategoryCommoditiesResult.ListBean, and spec
 * values are wrapped in SpecNameValuesBean.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;
import java.util.List;

/**
 * 一个 SKU 的门店商品详情（规格组合 storeCommodityDetailVo）：id、名称、图片、各种价格、库存、
 * 规格值和参与的促销。
 */
public class StoreCommodityDetailVoBean implements Serializable {
    /**
     * Three separate int ids; each is 0 until a setter or deserialization gives it a value.
     */
    private int commodityId;
    private int storeCommodityId;
    private int storeId;
    private int commodityType; // 99 特殊商品
    private String commodityName;
    private String commodityUrl;
    private String skuDesc; // 规格描述
    /**
     * An int, so an unset stock reads as 0 rather than as missing.
     */
    private int stock; // 库存
    /**
     * The three prices are strings and stay null when absent, so callers must handle null before
     * parsing or showing them.
     */
    private String finalPrice; // 到手价（拼团价）
    private String singlePurchasePrice; // 单独购买价
    private String sourcePrice; // 原价
    /**
     * Shares its type with the category list beans, so a change to PriceMapBean affects both.
     */
    private CategoryCommoditiesResult.ListBean.PriceMapBean priceMap;
    /**
     * Null until set; an empty list and null are different states here.
     */
    private List<CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean> promotionSummaryInfos;
    private List<SpecNameValuesBean> specNameValues; // 规格值
    /**
     * isAvailable and isAllowedAddCart start false, while isAllowedPurchase starts true. A bean
     * with nothing set therefore counts as purchasable but neither available nor addable to the
     * cart.
     */
    private boolean isAvailable; // 可售
    private boolean isAllowedAddCart; // 可加购
    private boolean isAllowedPurchase = true; // 可购买

    public int getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(int commodityId) {
        this.commodityId = commodityId;
    }

    public int getStoreCommodityId() {
        return storeCommodityId;
    }

    public void setStoreCommodityId(int storeCommodityId) {
        this.storeCommodityId = storeCommodityId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(int commodityType) {
        this.commodityType = commodityType;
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

    public String getSkuDesc() {
        return skuDesc;
    }

    public void setSkuDesc(String skuDesc) {
        this.skuDesc = skuDesc;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public String getSinglePurchasePrice() {
        return singlePurchasePrice;
    }

    public void setSinglePurchasePrice(String singlePurchasePrice) {
        this.singlePurchasePrice = singlePurchasePrice;
    }

    public String getSourcePrice() {
        return sourcePrice;
    }

    public void setSourcePrice(String sourcePrice) {
        this.sourcePrice = sourcePrice;
    }

    public CategoryCommoditiesResult.ListBean.PriceMapBean getPriceMap() {
        return priceMap;
    }

    public void setPriceMap(CategoryCommoditiesResult.ListBean.PriceMapBean priceMap) {
        this.priceMap = priceMap;
    }

    public List<CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean> getPromotionSummaryInfos() {
        return promotionSummaryInfos;
    }

    public void setPromotionSummaryInfos(List<CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean> promotionSummaryInfos) {
        this.promotionSummaryInfos = promotionSummaryInfos;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this bean.
     */
    public List<SpecNameValuesBean> getSpecNameValues() {
        return specNameValues;
    }

    public void setSpecNameValues(List<SpecNameValuesBean> specNameValues) {
        this.specNameValues = specNameValues;
    }

    /**
     * Serializable on its own because Java serialization needs every object reachable from the
     * bean to be serializable; without it, serializing a bean with spec values would throw.
     */
    public static class SpecNameValuesBean implements Serializable {
        private String specValue;

        public String getSpecValue() {
            return specValue;
        }

        public void setSpecValue(String specValue) {
            this.specValue = specValue;
        }
    }
}
