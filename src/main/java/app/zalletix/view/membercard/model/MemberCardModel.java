/*
 * A Serializable bean for a member card: nickname, current level name, card number, bar code image
 * URL, account balance and points, each with a matching getter and setter and no logic of its own.
 */
package app.zalletix.view.membercard.model;

import java.io.Serializable;

/**
 * 会员卡（getMemberCard 的 Result）：会员昵称、当前等级名称、卡号、卡号条码图、账户余额和积分。
 */
public class MemberCardModel implements Serializable {

    /**
     * A fixed version id, so serialized instances stay readable while the fields remain the same.
     */
    private static final long serialVersionUID = 1L;

    private String nick;
    private String currentVIPLevelName;
    private String cardNo;
    private String barCodeUrl;
    /**
     * Balance and points are held as strings, so any arithmetic or number formatting must parse
     * them first.
     */
    private String account;
    private String integral;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getCurrentVIPLevelName() {
        return currentVIPLevelName;
    }

    public void setCurrentVIPLevelName(String currentVIPLevelName) {
        this.currentVIPLevelName = currentVIPLevelName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getBarCodeUrl() {
        return barCodeUrl;
    }

    public void setBarCodeUrl(String barCodeUrl) {
        this.barCodeUrl = barCodeUrl;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
