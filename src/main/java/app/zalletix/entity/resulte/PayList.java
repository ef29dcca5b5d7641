/*
 * Describes one entry of the preferred payment list, either the balance or one stored-value card,
 * with its remaining amount kept as text. defaultPayWay has two getters, isDefaultPayWay and
 * getDefaultPayWay, that read the same field, so either may be used.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 优先支付方式的一项：余额（strCardNo 为空）或一张储值卡；余额/卡内剩余金额，是否默认支付方式。
 */
public class PayList implements Serializable {
    private String strPayName; // 支付方式名称
    private String strCardNo; // 卡号，余额为空
    private String decDeposit; // 剩余金额
    /**
     * Reads false until set, so an entry is not the default unless the reply says so.
     */
    private boolean defaultPayWay;

    public String getStrPayName() {
        return strPayName;
    }

    public void setStrPayName(String strPayName) {
        this.strPayName = strPayName;
    }

    public String getStrCardNo() {
        return strCardNo;
    }

    public void setStrCardNo(String strCardNo) {
        this.strCardNo = strCardNo;
    }

    public String getDecDeposit() {
        return decDeposit;
    }

    public void setDecDeposit(String decDeposit) {
        this.decDeposit = decDeposit;
    }

    public boolean isDefaultPayWay() {
        return defaultPayWay;
    }

    /** Same as isDefaultPayWay(); gives Kotlin callers the property name defaultPayWay. */
    public boolean getDefaultPayWay() {
        return defaultPayWay;
    }

    public void setDefaultPayWay(boolean defaultPayWay) {
        this.defaultPayWay = defaultPayWay;
    }
}
