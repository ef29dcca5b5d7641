/*
 * Holds one gift card as plain data: its number, face amount, cover, source, two nicknames, three
 * timestamps, a numeric status with its text, and an expiry hint. Amounts and times are Strings,
 * while source and status are ints, so an unset source or status reads as 0. No method derives one
 * field from another; for example, cardStatus and cardStatus_2 are set separately and may
 * disagree.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 我的礼品卡：卡号、面额、封面，来源（0 自己购买，其他为好友赠送）及赠送/领取人，购买/领取/失效时间，
 * 状态 cardStatus（0、7 可充值和赠送，1 待领取，2 已赠送，3、4 已失效…）和状态说明。
 */
public class MyGiftCardBean implements Serializable {
    private String cardNo;
    /**
     * Kept as text, so summing across cards needs parsing.
     */
    private String cardFaceAmount; // 面额
    private String cardCover; // 封面
    /**
     * An unset value reads as 0 and cannot be told apart from an explicitly set 0.
     */
    private int cardSource;
    /**
     * The sender and receiver nicknames are independent, and either may be null.
     */
    private String sendCustomerNickName; // 赠送人
    private String receiveCustomerNickName; // 领取人
    /**
     * The three times are Strings with no parsing, so comparing them needs a parser that matches
     * their format.
     */
    private String cardBuyTime;
    private String cardReceiveTime;
    private String cardExpireTime;
    /**
     * Also defaults to 0 when unset, so a missing status lands in the same case as a card
     * explicitly set to 0.
     */
    private int cardStatus;
    /**
     * Because of the underscore in the field name, the bean accessors are getCardStatus_2 and
     * setCardStatus_2, and any name-based mapping has to use that exact spelling.
     */
    private String cardStatus_2; // 状态说明
    private String endTimeStatus; // 即将失效提示

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardFaceAmount() {
        return cardFaceAmount;
    }

    public void setCardFaceAmount(String cardFaceAmount) {
        this.cardFaceAmount = cardFaceAmount;
    }

    public String getCardCover() {
        return cardCover;
    }

    public void setCardCover(String cardCover) {
        this.cardCover = cardCover;
    }

    public int getCardSource() {
        return cardSource;
    }

    public void setCardSource(int cardSource) {
        this.cardSource = cardSource;
    }

    public String getSendCustomerNickName() {
        return sendCustomerNickName;
    }

    public void setSendCustomerNickName(String sendCustomerNickName) {
        this.sendCustomerNickName = sendCustomerNickName;
    }

    public String getReceiveCustomerNickName() {
        return receiveCustomerNickName;
    }

    public void setReceiveCustomerNickName(String receiveCustomerNickName) {
        this.receiveCustomerNickName = receiveCustomerNickName;
    }

    public String getCardBuyTime() {
        return cardBuyTime;
    }

    public void setCardBuyTime(String cardBuyTime) {
        this.cardBuyTime = cardBuyTime;
    }

    public String getCardReceiveTime() {
        return cardReceiveTime;
    }

    public void setCardReceiveTime(String cardReceiveTime) {
        this.cardReceiveTime = cardReceiveTime;
    }

    public String getCardExpireTime() {
        return cardExpireTime;
    }

    public void setCardExpireTime(String cardExpireTime) {
        this.cardExpireTime = cardExpireTime;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }

    public String getCardStatus_2() {
        return cardStatus_2;
    }

    public void setCardStatus_2(String cardStatus_2) {
        this.cardStatus_2 = cardStatus_2;
    }

    public String getEndTimeStatus() {
        return endTimeStatus;
    }

    public void setEndTimeStatus(String endTimeStatus) {
        this.endTimeStatus = endTimeStatus;
    }
}
