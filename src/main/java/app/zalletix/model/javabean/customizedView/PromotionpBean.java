/*
 * Models a promotion module of a custom home page: the promotion's id, an int status with its
 * text, a server time and an end time, and a list of cards. Each card is a PromotionpItemBean that
 * implements MultiItemEntity, so a multi-type list adapter can ask it for a view type. getItemType
 * maps 2 to the more card and any other value to a goods card. serverTime and endTime are both
 * strings; nothing here parses them or computes a countdown.
 */
package app.zalletix.model.javabean.customizedView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

/**
 * A promotion module of a custom home page: the promotion and its goods.
 */
public class PromotionpBean implements Serializable {
    private String promotionId;
    private int promotionStatus; // 2 进行中（显示倒计时），其他状态显示 promotionStatusInfo
    private String promotionStatusInfo;
    private String serverTime;
    private String endTime;
    /**
     * Holds the cards, goods and the more card alike, under the same list name the other modules
     * use.
     */
    private List<PromotionpItemBean> modularDataList;

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public int getPromotionStatus() {
        return promotionStatus;
    }

    public void setPromotionStatus(int promotionStatus) {
        this.promotionStatus = promotionStatus;
    }

    public String getPromotionStatusInfo() {
        return promotionStatusInfo;
    }

    public void setPromotionStatusInfo(String promotionStatusInfo) {
        this.promotionStatusInfo = promotionStatusInfo;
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

    public List<PromotionpItemBean> getModularDataList() {
        return modularDataList;
    }

    public void setModularDataList(List<PromotionpItemBean> modularDataList) {
        this.modularDataList = modularDataList;
    }

    /**
     * A card of the promotion's goods row: a goods, or (type 2, the last card) the "more" card that
     * opens the promotion.
     */
    public static class PromotionpItemBean implements Serializable, MultiItemEntity {
        private int type; // 1 商品 2 更多
        private String localItemId;
        private String title;
        private String picUrl;
        private String price;
        private String memberPrice;
        /**
         * storeId is an int here, unlike the String storeIds of the other beans.
         */
        private int storeId;
        private String discount;
        /**
         * Presale flag as text.
         */
        private String isPreSale;
        private String itemStatus; // "0" 在售，其他值显示状态角标

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getLocalItemId() {
            return localItemId;
        }

        public void setLocalItemId(String localItemId) {
            this.localItemId = localItemId;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getIsPreSale() {
            return isPreSale;
        }

        public void setIsPreSale(String isPreSale) {
            this.isPreSale = isPreSale;
        }

        public String getItemStatus() {
            return itemStatus;
        }

        public void setItemStatus(String itemStatus) {
            this.itemStatus = itemStatus;
        }

        /**
         * Named codes for type, also used as the two view types returned by getItemType.
         */
        public static final int TYPE_GOODS = 1;
        public static final int TYPE_MORE = 2;

        /** 2 for the "more" card, 1 for a goods. */
        @Override
        public int getItemType() {
            // Any value other than 2 falls back to a goods card, so an unset 0 or an unknown 5
            // gives view type 1, and the adapter never receives a third type.
            return type == TYPE_MORE ? TYPE_MORE : TYPE_GOODS;
        }
    }
}
