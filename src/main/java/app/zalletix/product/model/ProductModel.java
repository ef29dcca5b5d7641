/*
 * Plain bean for one product in the older list responses, with prices as strings and flags as
 * ints, filled from json and read back through getters and setters. Subclasses get df, a shared
 * two-decimal format that is left out of the json.
 */
package app.zalletix.product.model;

import java.io.Serializable;
import java.text.DecimalFormat;

/**
 * 旧版商品列表中的一个商品（也是商品详情 ProDetailModel 的父类）
 */
public class ProductModel implements Serializable {
    /**
     * 金额格式（两位小数），子类格式化价格时使用；不参与 json
     */
    protected transient DecimalFormat df = new DecimalFormat("0.00");
    /**
     * The two ids differ in type: the product id is a string while the store id is an int.
     */
    private String localItemId;    // 商品id
    private int storeId;    // 门店id
    private String title;    // 商品名称
    private String picUrl;    // 商品图片
    /**
     * Price, member price and discount stay as strings; a subclass that needs two decimals can run
     * a parsed number through df, so 12.5 becomes "12.50".
     */
    private String price;    // 售价
    private String memberPrice;    // 会员价
    private String discount;    // 折扣
    private int saleNum;    // 销量
    private int likeNum;    // 喜欢数
    /**
     * hasLike and isPreSale use 1 for yes; a field absent from the json keeps the int default 0.
     */
    private int hasLike;    // 是否已喜欢 1是
    private int isPreSale;    // 是否预售 1是
    private int itemStatus;    // 商品状态
    private int itemTradeType;    // 交易类型 1 自营 2 其他

    public String getLocalItemId() {
        return localItemId;
    }

    public void setLocalItemId(String localItemId) {
        this.localItemId = localItemId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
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

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    /**
     * The getter returns the raw int, so callers compare it with 1 themselves.
     */
    public int getHasLike() {
        return hasLike;
    }

    public void setHasLike(int hasLike) {
        this.hasLike = hasLike;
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
