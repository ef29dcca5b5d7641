/*
 * Holds the fields of one order review request: order and store identity, reviewer details, five
 * integer store scores, the store tag text, and a list of per-product reviews held in the nested
 * CommodityCommentsEntity. It is a plain bean with no logic: every getter returns its field and
 * every setter stores the argument as given, without copying or checks. Being Serializable, an
 * instance can be passed whole between Android screens through an Intent or Bundle, provided the
 * list it holds is itself serializable.
 */
package app.zalletix.presenter.publish;

import java.io.Serializable;
import java.util.List;

/**
 * 发表订单评价的请求体：订单与门店、评价人，门店的各项评分（item1..item5，按配送方式使用不同的项）
 * 和门店评价标签，以及每件商品的评价（星级、内容、是否匿名、晒图）。
 */
public class PublishAssessmentModule implements Serializable {
    private String channelName; // 渠道名称
    private String channelNo; // 渠道号
    private String channelId; // 渠道id
    private String orderNo; // 订单编号
    /**
     * orderId is an int while orderNo is text; if never set, the id stays 0.
     */
    private int orderId; // 订单id
    /**
     * The store id is kept as text here.
     */
    private String storeId; // 门店id
    private String storeName; // 门店名称
    /**
     * An int code that is 0 until set; vipName holds the matching display name.
     */
    private int vipType; // 会员类型
    private String vipName; // 会员类型名称
    private String customerName; // 会员昵称
    private String customerLogo; // 会员头像
    private String phone; // 会员手机号
    /**
     * The five scores start at 0, so any score that is never set reads back as 0 and not as
     * missing.
     */
    private int item1;
    private int item2;
    private int item3;
    private int item4;
    private int item5;
    /**
     * Holds the tag text only; the numeric scores are in item1 to item5.
     */
    private String storeCommentContent; // 门店评价的标签文字
    /**
     * Null until set; the setter keeps the caller's list, so later changes to that list show up
     * here.
     */
    private List<CommodityCommentsEntity> commodityComments; // 各商品的评价

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerLogo() {
        return customerLogo;
    }

    public void setCustomerLogo(String customerLogo) {
        this.customerLogo = customerLogo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getItem1() {
        return item1;
    }

    public void setItem1(int item1) {
        this.item1 = item1;
    }

    public int getItem2() {
        return item2;
    }

    public void setItem2(int item2) {
        this.item2 = item2;
    }

    public int getItem3() {
        return item3;
    }

    public void setItem3(int item3) {
        this.item3 = item3;
    }

    public int getItem4() {
        return item4;
    }

    public void setItem4(int item4) {
        this.item4 = item4;
    }

    public int getItem5() {
        return item5;
    }

    public void setItem5(int item5) {
        this.item5 = item5;
    }

    public String getStoreCommentContent() {
        return storeCommentContent;
    }

    public void setStoreCommentContent(String storeCommentContent) {
        this.storeCommentContent = storeCommentContent;
    }

    public List<CommodityCommentsEntity> getCommodityComments() {
        return commodityComments;
    }

    /**
     * Stores the reference itself, not a copy.
     */
    public void setCommodityComments(List<CommodityCommentsEntity> commodityComments) {
        this.commodityComments = commodityComments;
    }

    /**
     * 一件商品的评价
     */
    public static class CommodityCommentsEntity implements Serializable {
        /**
         * The product id is text here, unlike the int orderId of the outer class.
         */
        private String commodityId;
        private String commodityName;
        /**
         * An int, so a rating that is never set reads as 0.
         */
        private int score; // 星级
        private String content; // 评价内容
        /**
         * An int flag that stays 0 until set.
         */
        private int anonymity; // 是否匿名
        /**
         * Held as a single string, not a list, so every image of one product shares this one
         * field.
         */
        private String imgList; // 晒图地址，逗号分隔

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getAnonymity() {
            return anonymity;
        }

        public void setAnonymity(int anonymity) {
            this.anonymity = anonymity;
        }

        public String getImgList() {
            return imgList;
        }

        public void setImgList(String imgList) {
            this.imgList = imgList;
        }
    }
}
