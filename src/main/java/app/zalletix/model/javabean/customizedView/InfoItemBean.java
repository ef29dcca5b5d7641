/*
 * Models one news item of a news module: its id, texts, picture, type and status, three time
 * strings, a read flag and the goods shown with it. The type and activeStatus strings tell a plain
 * item from a guide activity and give its state. startTime, endTime and created stay text. The
 * goods are nested InfoGoodsBean entries listed under the item.
 */
package app.zalletix.model.javabean.customizedView;

import java.io.Serializable;
import java.util.List;

/**
 * One news item (wikipedia entry) of a news module.
 */
public class InfoItemBean implements Serializable {
    private String itemWikipediaId;
    private String title;
    private String summary;
    private String picUrl;
    private String type; // "guiderActivity" 导购活动
    private String activeStatus; // 导购活动的状态，"1" 进行中
    /**
     * All three times are strings; nothing in this bean parses or compares them to decide whether
     * an activity is running.
     */
    private String startTime;
    private String endTime;
    private String created;
    /**
     * An int, so a freshly built item starts at 0.
     */
    private int hasRead; // 本地已读标记
    /**
     * Null until set, with no empty-list default.
     */
    private List<InfoGoodsBean> itemList;

    public String getItemWikipediaId() {
        return itemWikipediaId;
    }

    public void setItemWikipediaId(String itemWikipediaId) {
        this.itemWikipediaId = itemWikipediaId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(String activeStatus) {
        this.activeStatus = activeStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public int getHasRead() {
        return hasRead;
    }

    public void setHasRead(int hasRead) {
        this.hasRead = hasRead;
    }

    public List<InfoGoodsBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<InfoGoodsBean> itemList) {
        this.itemList = itemList;
    }

    /**
     * A goods shown with the news item.
     */
    public static class InfoGoodsBean implements Serializable {
        /**
         * Goods id, kept as a String.
         */
        private String localItemId;
        private String title;
        private String picUrl;
        /**
         * Price and memberPrice are separate texts; nothing here chooses between them or compares
         * them.
         */
        private String price;
        private String memberPrice;
        /**
         * storeId is a String here, while PromotionpItemBean keeps storeId as an int.
         */
        private String storeId;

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

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }
    }
}
