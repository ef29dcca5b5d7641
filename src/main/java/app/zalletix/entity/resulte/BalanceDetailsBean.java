/*
 * Plain serializable holder for one balance transaction: five string fields with matching getters
 * and setters, and no validation or conversion. Amount and time stay strings exactly as received,
 * so any arithmetic, sorting or date formatting has to parse them first.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 一条余额交易记录
 */
public class BalanceDetailsBean implements Serializable {
    /**
     * Trade number that identifies this record, separate from the type code.
     */
    private String balanceTradeNo;
    /** 交易类型，见 Constants.typeMap */
    private String type;
    /**
     * Readable label for the transaction, shown as given; the code itself is in type.
     */
    private String typeName;
    private String tradeAmount;
    private String tradeTime;

    public String getBalanceTradeNo() {
        return balanceTradeNo;
    }

    public void setBalanceTradeNo(String balanceTradeNo) {
        this.balanceTradeNo = balanceTradeNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }
}
