/*
 * Holds the checkout request for buying a single commodity right away, plus two values the
 * confirm-order screen keeps alongside it. Numbers start at 0 and strings at null until set, so
 * unset fields go out as those defaults. commodityType has two setters. The int one stores the
 * value as given. The String one parses text leniently and falls back to 0.
 */
package app.zalletix.presenter.confirmorder;

import java.io.Serializable;

/**
 * "立即购买"的结算参数（checkout 的请求体）：一件商品、门店、数量、收货地址与配送配置、顾客坐标，
 * 以及购买类型（type：2 积分兑换，4 参团，5 开团…）、拼团单号、积分兑换所用的券。
 * 确认订单页还会把它带在 "buyNowModule" 里，记下商品类型（99 为核销商品）和选中的配送方式。
 */
public class BuyShopNowModule implements Serializable {

    private String commodityId;
    private String storeId;
    /**
     * Stays 0 until set; nothing here checks that it is positive.
     */
    private int quantity;
    private String addressId;
    private String deliveryConfigId;
    /**
     * Coordinates are kept as text and passed through unparsed.
     */
    private String lat;
    private String lng;
    /**
     * Kept as text, while commodityType and deliveryType are ints.
     */
    private String type;
    private String groupNo;
    private int commodityType;
    private int deliveryType;
    private String couponId;
    private String couponNo;

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getDeliveryConfigId() {
        return deliveryConfigId;
    }

    public void setDeliveryConfigId(String deliveryConfigId) {
        this.deliveryConfigId = deliveryConfigId;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }

    public int getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(int commodityType) {
        this.commodityType = commodityType;
    }

    /**
     * 商品类型以文字给出时（结算返回的商品行），不是数字则记为 0
     */
    public void setCommodityType(String commodityType) {
        // Example: " 99 " is trimmed and parsed to 99. Null becomes 0. "abc", "" or a value past
        // the int range such as "99999999999" throw NumberFormatException and are stored as 0.
        try {
            this.commodityType = commodityType == null ? 0 : Integer.parseInt(commodityType.trim());
        } catch (NumberFormatException e) {
            this.commodityType = 0;
        }
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        // Stays 0 until the confirm-order screen records a choice.
        this.deliveryType = deliveryType;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }
}
