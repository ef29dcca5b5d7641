/*
 * Holds the evaluation data for one order: its order number, the store name, one order-level
 * comment and a list of per-commodity comments. The order-level comment keeps five separate item
 * ratings next to an overall score. Nothing here derives that score from the five items. The outer
 * class and each commodity comment implement MultiItemEntity and both report item type 0, so a
 * multi-type list adapter shows them all under one view type. Both nested comment classes are
 * inner (non-static) classes, so each instance is tied to an enclosing CommodityEvaluateResult and
 * is created as outer.new OrderCommentEntity() when code outside the class builds one.
 */
package app.zalletix.entity.resulte;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * CommodityEvaluateResult
 */
public class CommodityEvaluateResult implements Serializable, MultiItemEntity {

    private String orderNo;
    private OrderCommentEntity orderComment;
    private String storeName;
    /**
     * Stays null until setCommodityComments is called. The getter hands back the stored list
     * reference itself, so changes a caller makes to that list show up in this object.
     */
    private List<CommodityCommentsEntity> commodityComments;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderComment(OrderCommentEntity orderComment) {
        this.orderComment = orderComment;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setCommodityComments(List<CommodityCommentsEntity> commodityComments) {
        this.commodityComments = commodityComments;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public OrderCommentEntity getOrderComment() {
        return orderComment;
    }

    public String getStoreName() {
        return storeName;
    }

    public List<CommodityCommentsEntity> getCommodityComments() {
        return commodityComments;
    }

    @Override
    public int getItemType() {
        // Always 0, so every result lands in the same adapter view type. Changing this value
        // changes which layout an adapter keyed on item type picks for the whole list.
        return 0;
    }

    /**
     * An inner class, not a static one, so it needs an enclosing CommodityEvaluateResult to exist.
     * Serializing it also pulls in that enclosing instance, which is itself Serializable.
     */
    public class OrderCommentEntity implements Serializable {

        private String content;
        private int item1;
        private int item2;
        private int item3;
        private int item4;
        private int item5;
        /**
         * Held separately from item1 to item5. A caller that wants the overall score to match the
         * item ratings has to set it itself.
         */
        private int score;

        public void setScore(int score) {
            this.score = score;
        }

        public void setItem2(int item2) {
            this.item2 = item2;
        }

        public void setItem1(int item1) {
            this.item1 = item1;
        }

        public void setItem4(int item4) {
            this.item4 = item4;
        }

        public void setItem3(int item3) {
            this.item3 = item3;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setItem5(int item5) {
            this.item5 = item5;
        }

        public int getScore() {
            return score;
        }

        public int getItem2() {
            return item2;
        }

        public int getItem1() {
            return item1;
        }

        public int getItem4() {
            return item4;
        }

        public int getItem3() {
            return item3;
        }

        public String getContent() {
            return content;
        }

        public int getItem5() {
            return item5;
        }
    }

    public class CommodityCommentsEntity implements MultiItemEntity,Serializable {

        private String commodityName;
        /**
         * Has a getter but no setter in this class, so only code inside the class or a
         * reflection-based mapper can fill it.
         */
        private String commentId;
        private String commodityId;
        private int vipType;
        /**
         * A newly constructed comment starts at 5, so a comment whose score is never set reads as
         * 5 rather than 0.
         */
        private int score = 5;
        private String picUrl;
        /**
         * Read through isAnonymity, the boolean accessor form, rather than a get method.
         */
        private boolean anonymity;
        private String content;
        private String sellerReply;
        /**
         * Kept as plain strings with no checking; the getter returns the stored list or null.
         */
        private List<String> imgList;

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public String getCommentId() {
            return commentId;
        }

        public String getSellerReply() {
            return sellerReply;
        }

        public void setSellerReply(String sellerReply) {
            this.sellerReply = sellerReply;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setVipType(int vipType) {
            this.vipType = vipType;
        }

        public void setAnonymity(boolean anonymity) {
            this.anonymity = anonymity;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public int getScore() {
            return score;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public int getVipType() {
            return vipType;
        }

        public boolean isAnonymity() {
            return anonymity;
        }

        public String getContent() {
            return content;
        }

        public String getCommodityName() {
            return commodityName;
        }

        @Override
        public int getItemType() {
            // Also fixed at 0, the same type the outer class reports, so commodity comments and
            // order results are not told apart by item type.
            return 0;
        }
    }
}
