/*
 * Groups a commission summary: totals and today's figures for commission and sales, plus the
 * withdrawal buckets (withdrawn, withdrawable, in progress and awaiting settlement). Every amount
 * is a string, so summing or comparing them means parsing first; the class does no arithmetic and
 * does not check that the buckets add up to the total.
 */
package app.zalletix.entity.resulte;

/**
 * 佣金概况，金额为元
 */
public class CommissionBean {
    /** 累计佣金 */
    private String totalCommission;
    /**
     * Today's commission; nothing here ties it to totalCommission.
     */
    private String todayCommission;
    /** 累计销售额 */
    private String totalSaleAmount;
    /**
     * Today's sales; no check relates it to totalSaleAmount.
     */
    private String todaySaleAmount;
    /** 已提现 */
    private String totalApplyAmount;
    /** 可提现 */
    private String enableApplyAmount;
    /** 提现中 */
    private String processingApplyAmount;
    /** 待结算 */
    private String waitSettleAmount;
    /** 订单完成后转为可提现的天数 */
    private String closeOrderInterval;

    public String getTotalCommission() {
        return totalCommission;
    }

    public void setTotalCommission(String totalCommission) {
        this.totalCommission = totalCommission;
    }

    public String getTodayCommission() {
        return todayCommission;
    }

    public void setTodayCommission(String todayCommission) {
        this.todayCommission = todayCommission;
    }

    public String getTotalSaleAmount() {
        return totalSaleAmount;
    }

    public void setTotalSaleAmount(String totalSaleAmount) {
        this.totalSaleAmount = totalSaleAmount;
    }

    public String getTodaySaleAmount() {
        return todaySaleAmount;
    }

    public void setTodaySaleAmount(String todaySaleAmount) {
        this.todaySaleAmount = todaySaleAmount;
    }

    public String getTotalApplyAmount() {
        return totalApplyAmount;
    }

    public void setTotalApplyAmount(String totalApplyAmount) {
        this.totalApplyAmount = totalApplyAmount;
    }

    /**
     * Returns the withdrawable amount unparsed, so comparing a requested withdrawal against it
     * needs conversion first.
     */
    public String getEnableApplyAmount() {
        return enableApplyAmount;
    }

    public void setEnableApplyAmount(String enableApplyAmount) {
        this.enableApplyAmount = enableApplyAmount;
    }

    public String getProcessingApplyAmount() {
        return processingApplyAmount;
    }

    public void setProcessingApplyAmount(String processingApplyAmount) {
        this.processingApplyAmount = processingApplyAmount;
    }

    /**
     * Unsettled commission, kept apart from enableApplyAmount until the waiting period in
     * closeOrderInterval passes.
     */
    public String getWaitSettleAmount() {
        return waitSettleAmount;
    }

    public void setWaitSettleAmount(String waitSettleAmount) {
        this.waitSettleAmount = waitSettleAmount;
    }

    /**
     * A day count held as a string: "7" means money becomes withdrawable seven days after an order
     * completes, and it must be parsed before any date arithmetic.
     */
    public String getCloseOrderInterval() {
        return closeOrderInterval;
    }

    public void setCloseOrderInterval(String closeOrderInterval) {
        this.closeOrderInterval = closeOrderInterval;
    }
}
