/*
 * Holds the single amount string returned after a card recharge, null until set. Callers parse it
 * if they need a number.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 单位卡充值结果：充值金额。
 */
public class UnitResult implements Serializable {
    private String rechargeCardAmount; // 充值金额

    public String getRechargeCardAmount() {
        return rechargeCardAmount;
    }

    public void setRechargeCardAmount(String rechargeCardAmount) {
        this.rechargeCardAmount = rechargeCardAmount;
    }
}
