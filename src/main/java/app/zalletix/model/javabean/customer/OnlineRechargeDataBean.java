/*
 * Holds the recharge order together with the fields a payment SDK call needs: order identity and
 * price, a title and count, a notify URL, an account type, and app, merchant and key values. Every
 * field except accountType is a String passed through as received, so nothing here decodes,
 * formats or validates it. The bean carries data from the order response to the payment step and
 * has no behaviour beyond getters and setters.
 */
package app.zalletix.model.javabean.customer;

import java.io.Serializable;

/**
 * The recharge order the server opened, with the payment parameters (most of them ciphered by
 * the server) that the pay SDK needs.
 */
public class OnlineRechargeDataBean implements Serializable {
    /**
     * orderId and orderNo are separate fields; nothing here links them or derives one from the
     * other.
     */
    private String orderId;
    private String orderNo;
    /**
     * Price already as text; this class does no numeric parsing.
     */
    private String orderPriceStr;
    private String title;
    private String num;
    private String show; // "real" 直接显示结果
    private String notifyUrl;
    /**
     * The only int field; it is 0 until set, and no range is enforced.
     */
    private int accountType;
    private String appid;
    private String apiKey;
    private String merchanId;
    private String parnter;
    private String seller;
    private String privateKey;
    private String publickey;
    /**
     * Currency code as text, kept apart from the price string.
     */
    private String currency;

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

    public String getOrderPriceStr() {
        return orderPriceStr;
    }

    public void setOrderPriceStr(String orderPriceStr) {
        this.orderPriceStr = orderPriceStr;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getMerchanId() {
        return merchanId;
    }

    public void setMerchanId(String merchanId) {
        this.merchanId = merchanId;
    }

    public String getParnter() {
        return parnter;
    }

    public void setParnter(String parnter) {
        this.parnter = parnter;
    }

    public String getSeller() {
        return seller;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getPublickey() {
        return publickey;
    }

    public void setPublickey(String publickey) {
        this.publickey = publickey;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
