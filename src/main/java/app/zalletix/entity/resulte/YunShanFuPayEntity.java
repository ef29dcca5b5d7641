/*
 * Holds the single trade number returned when this payment order is created; it stays null until
 * set.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 云闪付下单返回：交易号。
 */
public class YunShanFuPayEntity implements Serializable {
    private String tradeNo; // 交易号

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
