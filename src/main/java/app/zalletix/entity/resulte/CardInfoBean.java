/*
 * Plain holder for a card tied to an order: card number, name and remaining balance, all strings
 * kept as received.
 */
package app.zalletix.entity.resulte;

/**
 * 订单对应的卡（礼品卡、储值卡）信息
 */
public class CardInfoBean {
    private String cardNo;
    private String cardName;
    /**
     * Balance as a string, so reading it as money needs parsing.
     */
    private String balance;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
