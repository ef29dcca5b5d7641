/*
 * Carries a payment query's status code and trade number for the result page.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 三方支付结果查询：交易状态和交易号，交给支付结果页。
 */
public class ThirdPayResultBean implements Serializable {
    /**
     * An int, so it is 0 when never set; the meaning of each code is not defined here.
     */
    private int tradeStatus;
    private String tradeNo;

    public int getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(int tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
