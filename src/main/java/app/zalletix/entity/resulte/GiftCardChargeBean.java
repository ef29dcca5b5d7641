/*
 * Holds one amount string from a card top-up, read and written through a getter and setter.
 */
package app.zalletix.entity.resulte;

/**
 * 礼品卡充值结果，rechargeCardAmount 为充值到账的金额
 */
public class GiftCardChargeBean {
    private String rechargeCardAmount;

    public String getRechargeCardAmount() {
        return rechargeCardAmount;
    }

    public void setRechargeCardAmount(String rechargeCardAmount) {
        this.rechargeCardAmount = rechargeCardAmount;
    }
}
