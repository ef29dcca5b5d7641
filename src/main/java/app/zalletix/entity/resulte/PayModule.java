/*
 * Carries a single value, the payment channel name, as a payment request body; it reads null until
 * set.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 支付请求体（积分、支付宝、微信支付参数接口）：支付渠道，如 "INTEGRAL"。
 */
public class PayModule implements Serializable {
    private String payChannel;

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }
}
