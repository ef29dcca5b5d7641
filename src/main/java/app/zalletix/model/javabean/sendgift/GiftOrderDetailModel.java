/*
 * Holds the full detail of one gift order as plain text fields: the goods, the order's amounts and
 * times, one set of delivery details, the sender and note, the service contact, and a list of
 * receivers. Every value is a String, including price, num, totals and times, so no number or date
 * is parsed or checked here and callers that compute with them must parse them first. The nested
 * ReceiverModel describes one entry of recivedList. Both classes are Serializable, so the order
 * can be stored or passed whole.
 */
package app.zalletix.model.javabean.sendgift;

import java.io.Serializable;
import java.util.List;

/**
 * The detail of a gift order: the goods, the order, who sent it and who received it.
 */
public class GiftOrderDetailModel implements Serializable {
    /**
     * tradeId and tradeNo are two separate identifiers held side by side, and nothing here derives
     * one from the other.
     */
    private String tradeId;
    private String tradeNo;
    private String businessItemId;
    private String storeId;
    private String title;
    private String picUrl;
    /**
     * price, num, recivedNum and integral are text. Comparing num with recivedNum needs parsing
     * first, and Integer.parseInt throws on null or empty text.
     */
    private String price;
    private String num;
    private String recivedNum;
    private String integral;
    /**
     * totalFee is stored as given and is not recomputed from price and num.
     */
    private String totalFee;
    private String createdStr;
    /**
     * The fields ending in Str keep whatever text was set, so their format is decided by the
     * caller, and no Date conversion happens here.
     */
    private String payTimeStr;
    private String sengTimeStr;
    private String reciveTimeStr;
    /**
     * reciveName, recivePhone and reciveAddress are single strings, held apart from the per-person
     * entries in recivedList.
     */
    private String reciveName;
    private String recivePhone;
    private String reciveAddress;
    private String giftSendPeople;
    private String giftRemark; // 赠言
    /**
     * servicePhone and serviceTime are kept as plain text, and neither the number nor the hours
     * are validated.
     */
    private String servicePhone;
    private String serviceTime;
    /**
     * Null until setRecivedList is called. The setter stores the caller's list by reference, so
     * later changes to that list show up here.
     */
    private List<ReceiverModel> recivedList;

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getBusinessItemId() {
        return businessItemId;
    }

    public void setBusinessItemId(String businessItemId) {
        this.businessItemId = businessItemId;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getRecivedNum() {
        return recivedNum;
    }

    public void setRecivedNum(String recivedNum) {
        this.recivedNum = recivedNum;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getCreatedStr() {
        return createdStr;
    }

    public void setCreatedStr(String createdStr) {
        this.createdStr = createdStr;
    }

    public String getPayTimeStr() {
        return payTimeStr;
    }

    public void setPayTimeStr(String payTimeStr) {
        this.payTimeStr = payTimeStr;
    }

    public String getSengTimeStr() {
        return sengTimeStr;
    }

    public void setSengTimeStr(String sengTimeStr) {
        this.sengTimeStr = sengTimeStr;
    }

    public String getReciveTimeStr() {
        return reciveTimeStr;
    }

    public void setReciveTimeStr(String reciveTimeStr) {
        this.reciveTimeStr = reciveTimeStr;
    }

    public String getReciveName() {
        return reciveName;
    }

    public void setReciveName(String reciveName) {
        this.reciveName = reciveName;
    }

    public String getRecivePhone() {
        return recivePhone;
    }

    public void setRecivePhone(String recivePhone) {
        this.recivePhone = recivePhone;
    }

    public String getReciveAddress() {
        return reciveAddress;
    }

    public void setReciveAddress(String reciveAddress) {
        this.reciveAddress = reciveAddress;
    }

    public String getGiftSendPeople() {
        return giftSendPeople;
    }

    public void setGiftSendPeople(String giftSendPeople) {
        this.giftSendPeople = giftSendPeople;
    }

    public String getGiftRemark() {
        return giftRemark;
    }

    public void setGiftRemark(String giftRemark) {
        this.giftRemark = giftRemark;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public List<ReceiverModel> getRecivedList() {
        return recivedList;
    }

    public void setRecivedList(List<ReceiverModel> recivedList) {
        this.recivedList = recivedList;
    }

    /**
     * A friend who received (part of) the gift.
     */
    public static class ReceiverModel implements Serializable {
        /**
         * Each receiver carries its own title, picUrl and price, held independently of the order's
         * title, picUrl and price.
         */
        private String recivedName;
        private String recivedAvatarUrl;
        private String title;
        private String picUrl;
        private String price;

        public String getRecivedName() {
            return recivedName;
        }

        public void setRecivedName(String recivedName) {
            this.recivedName = recivedName;
        }

        public String getRecivedAvatarUrl() {
            return recivedAvatarUrl;
        }

        public void setRecivedAvatarUrl(String recivedAvatarUrl) {
            this.recivedAvatarUrl = recivedAvatarUrl;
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
    }
}
