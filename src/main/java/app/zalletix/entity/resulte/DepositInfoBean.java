/*
 * Carries the deposit and balance stages of a deposit pre-sale order as strings plus two boolean
 * flags, with one getter and setter per field and no logic between them. Amounts and times stay
 * unparsed text, so any comparison or arithmetic on them is left to whoever reads the bean.
 * Because it implements Serializable, an instance can go through Java serialization, and the
 * default serialized form comes from these field names and types.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 定金预售订单的定金、尾款信息。金额为元（字符串），时间为 "yyyy-MM-dd HH:mm:ss"
 */
public class DepositInfoBean implements Serializable {
    /** 预售价 */
    private String preSale;
    /** 定金 */
    private String depositMoney;
    /** 付定金后再减 */
    private String reduceMoney;
    /** 尾款 */
    private String finalMoney;
    /** 定金支付时间 */
    private String depositPayTime;
    /** 尾款支付开始时间 */
    private String finalPayStartTime;
    /** 尾款支付截止时间 */
    private String finalPayEndTime;
    /** 定金是否已付 */
    private boolean isDepositPay;
    /** 尾款是否已付 */
    private boolean isFinalPay;

    public String getPreSale() {
        return preSale;
    }

    public void setPreSale(String preSale) {
        this.preSale = preSale;
    }

    public String getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(String depositMoney) {
        this.depositMoney = depositMoney;
    }

    public String getReduceMoney() {
        return reduceMoney;
    }

    public void setReduceMoney(String reduceMoney) {
        this.reduceMoney = reduceMoney;
    }

    public String getFinalMoney() {
        return finalMoney;
    }

    public void setFinalMoney(String finalMoney) {
        this.finalMoney = finalMoney;
    }

    public String getDepositPayTime() {
        return depositPayTime;
    }

    public void setDepositPayTime(String depositPayTime) {
        this.depositPayTime = depositPayTime;
    }

    public String getFinalPayStartTime() {
        return finalPayStartTime;
    }

    public void setFinalPayStartTime(String finalPayStartTime) {
        this.finalPayStartTime = finalPayStartTime;
    }

    public String getFinalPayEndTime() {
        return finalPayEndTime;
    }

    public void setFinalPayEndTime(String finalPayEndTime) {
        this.finalPayEndTime = finalPayEndTime;
    }

    /**
     * Boolean accessors drop the field's is prefix, so as a JavaBeans property this pair is named
     * depositPay while the field is named isDepositPay.
     */
    public boolean isDepositPay() {
        return isDepositPay;
    }

    public void setDepositPay(boolean isDepositPay) {
        this.isDepositPay = isDepositPay;
    }

    /**
     * This pair follows the same naming as the deposit flag, so the bean property is finalPay.
     */
    public boolean isFinalPay() {
        return isFinalPay;
    }

    public void setFinalPay(boolean isFinalPay) {
        this.isFinalPay = isFinalPay;
    }
}
