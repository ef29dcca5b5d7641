/*
 * Represents one purchased item on the review screen. It joins order data (ids, name, picture,
 * prices, count, fee, weight, gift flag) with the review being written (score, anonymity, text,
 * image paths) and an already-reviewed flag. As a MultiItemEntity, the multi-type adapter reads
 * getItemType to pick a layout. Being Serializable, the item and its draft review can be written
 * with Java serialization.
 */
package app.zalletix.entity.resulte;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单中待评价的一件商品（评价页的一项），score、anonymity、content、pathList 为用户填写的评价
 */
public class CommodityInfo implements Serializable, MultiItemEntity {
    /**
     * Commodity id; commodityNo is a separate identifier for the same item.
     */
    private String commodityId;
    private String commodityNo;
    private String name;
    private String picUrl;
    /** 原价 */
    private String price;
    /** 成交价 */
    private String finalPrice;
    /** 数量 */
    private int count;
    /**
     * Fee for this line, as a string.
     */
    private String orderFee;
    /**
     * Weight as a string, not parsed here.
     */
    private String weight;
    /** 是否赠品 */
    private boolean gift;
    /** 评分 */
    private int score;
    /** 1 匿名评价 */
    private int anonymity;
    /** 评价内容 */
    private String content;
    /** 评价图片（最多 5 张） */
    private List<String> pathList = new ArrayList<>();
    /** 是否已评价过 */
    private boolean hasEvaluated;
    /** 评价页只注册了类型 0 */
    private int itemType;

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityNo() {
        return commodityNo;
    }

    public void setCommodityNo(String commodityNo) {
        this.commodityNo = commodityNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getOrderFee() {
        return orderFee;
    }

    public void setOrderFee(String orderFee) {
        this.orderFee = orderFee;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public boolean isGift() {
        return gift;
    }

    public void setGift(boolean gift) {
        this.gift = gift;
    }

    /**
     * Score reads 0 until the user rates.
     */
    public int getScore() {
        return score;
    }

    /**
     * Stored as given, with no range check.
     */
    public void setScore(int score) {
        this.score = score;
    }

    public int getAnonymity() {
        return anonymity;
    }

    /**
     * Stored as given; 0 until set.
     */
    public void setAnonymity(int anonymity) {
        this.anonymity = anonymity;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the live list, so adding a path through it changes this item directly. The list
     * starts empty rather than null, but setPathList(null) leaves it null.
     */
    public List<String> getPathList() {
        return pathList;
    }

    /**
     * Keeps the given list reference itself and puts no cap on its size, so the five-image limit
     * is not checked here.
     */
    public void setPathList(List<String> pathList) {
        this.pathList = pathList;
    }

    /**
     * Defaults to false until set.
     */
    public boolean isHasEvaluated() {
        return hasEvaluated;
    }

    public void setHasEvaluated(boolean hasEvaluated) {
        this.hasEvaluated = hasEvaluated;
    }

    /**
     * Reads a settable field instead of a fixed constant; it is 0 unless something sets it.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
