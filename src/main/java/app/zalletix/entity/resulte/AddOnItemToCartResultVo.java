/*
 * Both totals are kept as unparsed strings and stay null if never set, so callers convert them and
 * handle a missing value themselves.
 */
package app.zalletix.entity.resulte;

/**
 * 凑单加购后的合计：实付金额和还差多少可享优惠
 */
public class AddOnItemToCartResultVo {
    private String totalRealAmount;
    private String totalLackAmount;

    public String getTotalRealAmount() {
        return totalRealAmount;
    }

    public void setTotalRealAmount(String totalRealAmount) {
        this.totalRealAmount = totalRealAmount;
    }

    public String getTotalLackAmount() {
        return totalLackAmount;
    }

    public void setTotalLackAmount(String totalLackAmount) {
        this.totalLackAmount = totalLackAmount;
    }
}
