/*
 * Result of a purchase check, holding the flag as text plus the reason shown when buying is
 * refused.
 */
package app.zalletix.entity.resulte;

/**
 * 券包能否购买："0" 不能购买（notBuyReason 为原因）
 */
public class CouponPackageCheckBuyEntity {
    private String isCanBuy;
    private String notBuyReason;

    /**
     * Despite the is-prefix, returns the raw String, so callers compare text such as "0" instead
     * of testing a boolean; null if unset.
     */
    public String isCanBuy() {
        return isCanBuy;
    }

    public void setCanBuy(String isCanBuy) {
        this.isCanBuy = isCanBuy;
    }

    public String getNotBuyReason() {
        return notBuyReason;
    }

    public void setNotBuyReason(String notBuyReason) {
        this.notBuyReason = notBuyReason;
    }
}
