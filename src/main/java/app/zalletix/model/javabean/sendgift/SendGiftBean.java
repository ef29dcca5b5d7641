/*
 * Holds one gift order as shown in a list: identifiers, goods title and picture, a price and three
 * counts, all stored as text. Unlike the detail model it carries waitNum alongside num and
 * recivedNum. Nothing here checks that the counts agree or parses them.
 */
package app.zalletix.model.javabean.sendgift;

import java.io.Serializable;

/**
 * A gift order in the send-gift lists.
 */
public class SendGiftBean implements Serializable {
    private String tradeId;
    private String tradeNo;
    private String title;
    private String picUrl;
    private String price;
    /**
     * num, recivedNum and waitNum are independent strings. The bean does not compute waitNum from
     * the other two, so whatever was set is shown.
     */
    private String num;
    private String recivedNum;
    private String waitNum;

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

    public String getWaitNum() {
        return waitNum;
    }

    public void setWaitNum(String waitNum) {
        this.waitNum = waitNum;
    }
}
