/*
 * Holds the server's answer after an order is paid: the order's ids, the amount and points, store
 * pick-up and delivery details, and for gift or group-buy orders the share texts, image and group
 * progress. Each field is filled through its setter and read back through its getter. The flags
 * isGift, isCashOnDelivery and isCityDelivery are stored as ints but read only as booleans, true
 * just when the value is exactly 1. isExcessPayment and refundMethod are handed back as raw ints.
 */
package app.zalletix.model.javabean.pay;

import app.zalletix.model.javabean.GoodsBean;
import java.io.Serializable;
import java.util.List;

/**
 * The result of a paid order: the order, what it earned, and for group or gift orders what to
 * share next.
 */
public class PaySuccessBean implements Serializable {
    /**
     * orderId and orderNo are two separate texts kept side by side, and nothing here derives one
     * from the other, so callers must pick the one a request needs.
     */
    private String orderId;
    private String orderNo;
    private int moneyId;
    private String storeId;
    /**
     * The paid amount is a double while the points beside it are text, so the two need different
     * handling before arithmetic or display.
     */
    private double payment;
    /**
     * Points are kept as text and stay null unless set, so parse and null-check before any sum.
     */
    private String pointNum;
    private int refundMethod;
    private String storePickedUpCode; // 门店自提码
    /**
     * getIsExcessPayment returns this raw int, unlike the three flags below that have boolean
     * readers.
     */
    private int isExcessPayment;
    /**
     * Read only through getIsGift, which returns a boolean while setIsGift takes an int; no getter
     * exposes the raw number.
     */
    private int isGift;
    /**
     * This is a String, so a check for the send-to-friend case must use equals("1"), not ==.
     */
    private String giftOrderType; // "1" 送朋友
    private String shareTitle;
    private String shareGiftImgUrl;
    private String liveId;
    private String groupActivityId;
    private String groupDetailId;
    private int groupStatus; // 1 拼团中
    private String groupStatusTips;
    /**
     * Text here, while ProDetailBean keeps its surplusNum as an int, so code moving the value
     * between the two beans must convert it.
     */
    private String surplusNum;
    private String customerRoleTypeLabel;
    /**
     * The getter hands out this same list object, so changes made by a caller show in this bean;
     * it is null until set.
     */
    private List<GoodsBean> groupItemList;
    /**
     * These two ints have setters but no int getters; isCashOnDelivery() and isCityDelivery() are
     * the only readers.
     */
    private int isCashOnDelivery;
    private int isCityDelivery;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getMoneyId() {
        return moneyId;
    }

    public void setMoneyId(int moneyId) {
        this.moneyId = moneyId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public double getPayment() {
        return payment;
    }

    public void setPayment(double payment) {
        this.payment = payment;
    }

    public String getPointNum() {
        return pointNum;
    }

    public void setPointNum(String pointNum) {
        this.pointNum = pointNum;
    }

    public int getRefundMethod() {
        return refundMethod;
    }

    public void setRefundMethod(int refundMethod) {
        this.refundMethod = refundMethod;
    }

    public String getStorePickedUpCode() {
        return storePickedUpCode;
    }

    public void setStorePickedUpCode(String storePickedUpCode) {
        this.storePickedUpCode = storePickedUpCode;
    }

    public int getIsExcessPayment() {
        return isExcessPayment;
    }

    public void setIsExcessPayment(int isExcessPayment) {
        this.isExcessPayment = isExcessPayment;
    }

    public String getGiftOrderType() {
        return giftOrderType;
    }

    public void setGiftOrderType(String giftOrderType) {
        this.giftOrderType = giftOrderType;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareGiftImgUrl() {
        return shareGiftImgUrl;
    }

    public void setShareGiftImgUrl(String shareGiftImgUrl) {
        this.shareGiftImgUrl = shareGiftImgUrl;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getGroupActivityId() {
        return groupActivityId;
    }

    public void setGroupActivityId(String groupActivityId) {
        this.groupActivityId = groupActivityId;
    }

    public String getGroupDetailId() {
        return groupDetailId;
    }

    public void setGroupDetailId(String groupDetailId) {
        this.groupDetailId = groupDetailId;
    }

    public int getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }

    public String getGroupStatusTips() {
        return groupStatusTips;
    }

    public void setGroupStatusTips(String groupStatusTips) {
        this.groupStatusTips = groupStatusTips;
    }

    public String getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(String surplusNum) {
        this.surplusNum = surplusNum;
    }

    public String getCustomerRoleTypeLabel() {
        return customerRoleTypeLabel;
    }

    public void setCustomerRoleTypeLabel(String customerRoleTypeLabel) {
        this.customerRoleTypeLabel = customerRoleTypeLabel;
    }

    public List<GoodsBean> getGroupItemList() {
        return groupItemList;
    }

    public void setGroupItemList(List<GoodsBean> groupItemList) {
        this.groupItemList = groupItemList;
    }

    public void setIsCashOnDelivery(int isCashOnDelivery) {
        this.isCashOnDelivery = isCashOnDelivery;
    }

    public void setIsCityDelivery(int isCityDelivery) {
        this.isCityDelivery = isCityDelivery;
    }

    /**
     * True only when the stored int is exactly 1: after setIsGift(1) this returns true, after
     * setIsGift(0) or setIsGift(2) it returns false.
     */
    public boolean getIsGift() {
        return isGift == 1;
    }

    public void setIsGift(int isGift) {
        this.isGift = isGift;
    }

    /**
     * Same exactly-1 test as getIsGift, so a stored 2 also reads as false.
     */
    public boolean isCashOnDelivery() {
        return isCashOnDelivery == 1;
    }

    /** 同城配送 */
    public boolean isCityDelivery() {
        // Only 1 counts; DeliveryTypeBean marks city delivery with the text "1" instead, so the
        // two are compared in different ways.
        return isCityDelivery == 1;
    }
}
