/*
 * Describes one goods module of a custom home page, with its id, title, icon, type and style
 * codes, a show-more flag, a goods total, a header advertisement and a list of ModularData goods.
 * ModularData is a static nested class, so each goods object stands alone without a link to its
 * module. The module and each goods carry their own storeId, and the two are separate values.
 * Every field is exposed through plain accessors with no derived values.
 */
package app.zalletix.model.javabean.homepage;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * A goods module of a custom home page (grid, carousel, horizontal list) with its goods.
 */
public class HomeGoodsModulesBean implements Serializable {
    private String modularId;
    private String modularTitle;
    private String modularIcon;
    /**
     * modularType and modularStyle are int codes. No method here gives them a meaning.
     */
    private int modularType;
    private int modularStyle;
    private int isShowMore; // 1 显示更多
    /**
     * Set on its own and not tied to modularDataList.size(), so it may count more goods than the
     * list holds.
     */
    private int itemTotal;
    /**
     * The module's store, set separately from the storeId of each ModularData entry.
     */
    private String storeId;
    private String advertisementPicUrl; // 模块头部的广告图
    private int advertisementHeight; // 广告图高度（750 宽的设计稿上）
    /**
     * Returned as stored, so it is null until set.
     */
    private List<ModularData> modularDataList;

    public String getModularId() {
        return modularId;
    }

    public void setModularId(String modularId) {
        this.modularId = modularId;
    }

    public String getModularTitle() {
        return modularTitle;
    }

    public void setModularTitle(String modularTitle) {
        this.modularTitle = modularTitle;
    }

    public String getModularIcon() {
        return modularIcon;
    }

    public void setModularIcon(String modularIcon) {
        this.modularIcon = modularIcon;
    }

    public int getModularType() {
        return modularType;
    }

    public void setModularType(int modularType) {
        this.modularType = modularType;
    }

    public int getModularStyle() {
        return modularStyle;
    }

    public void setModularStyle(int modularStyle) {
        this.modularStyle = modularStyle;
    }

    public int getIsShowMore() {
        return isShowMore;
    }

    public void setIsShowMore(int isShowMore) {
        this.isShowMore = isShowMore;
    }

    public int getItemTotal() {
        return itemTotal;
    }

    public void setItemTotal(int itemTotal) {
        this.itemTotal = itemTotal;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getAdvertisementPicUrl() {
        return advertisementPicUrl;
    }

    public void setAdvertisementPicUrl(String advertisementPicUrl) {
        this.advertisementPicUrl = advertisementPicUrl;
    }

    public int getAdvertisementHeight() {
        return advertisementHeight;
    }

    public void setAdvertisementHeight(int advertisementHeight) {
        this.advertisementHeight = advertisementHeight;
    }

    public List<ModularData> getModularDataList() {
        return modularDataList;
    }

    public void setModularDataList(List<ModularData> modularDataList) {
        this.modularDataList = modularDataList;
    }

    /**
     * A goods of the module.
     */
    public static class ModularData implements Serializable {
        /**
         * Kept as text, like the ids in PromotionGoodsBean.
         */
        private String localItemId;
        private String storeId;
        private String title;
        private String picUrl;
        /**
         * Prices here are BigDecimal objects and are null when absent. NewArrivalBean uses
         * primitive doubles and PromotionGoodsBean uses text.
         */
        private BigDecimal price;
        private BigDecimal memberPrice;
        /**
         * The discount is text and is not computed from price and memberPrice.
         */
        private String discount; // 折扣
        /**
         * An int here, while PromotionGoodsBean keeps isPreSale as a String.
         */
        private int isPreSale;
        private int itemStatus; // 1 已下架 2 已售罄
        private int itemTradeType; // 1 跨境购 2 保税区

        public String getLocalItemId() {
            return localItemId;
        }

        public void setLocalItemId(String localItemId) {
            this.localItemId = localItemId;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public BigDecimal getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(BigDecimal memberPrice) {
            this.memberPrice = memberPrice;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public int getIsPreSale() {
            return isPreSale;
        }

        public void setIsPreSale(int isPreSale) {
            this.isPreSale = isPreSale;
        }

        public int getItemStatus() {
            return itemStatus;
        }

        public void setItemStatus(int itemStatus) {
            this.itemStatus = itemStatus;
        }

        public int getItemTradeType() {
            return itemTradeType;
        }

        public void setItemTradeType(int itemTradeType) {
            this.itemTradeType = itemTradeType;
        }
    }
}
