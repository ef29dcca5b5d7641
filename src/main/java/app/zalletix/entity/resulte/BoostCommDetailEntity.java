/*
 * Holds the boost state of one commodity: whether a boost was started, its progress, why it
 * failed, both prices and the deadline. The fields are read together: promotionBoostNo tells
 * whether a boost exists, status gives its stage, and failReason applies alongside status 3.
 * Prices and the deadline are strings, so comparing them needs parsing.
 */
package app.zalletix.entity.resulte;

/**
 * 商品的助力活动详情。status：1 助力中，2 助力成功，3 助力失败；failReason 1 助力失败，其它为下单超时
 */
public class BoostCommDetailEntity {
    /** 助力编号，空表示未发起助力 */
    private String promotionBoostNo;
    /**
     * Reads 0 when unset, which is none of the codes 1, 2 or 3.
     */
    private int status;
    /**
     * By the class rule any value other than 1, including the unset 0, counts as an order timeout.
     */
    private int failReason;
    /** 助力价 */
    private String finalPrice;
    /** 普通售价 */
    private String ordinaryFinalPrice;
    /** 助力说明，如“还差2人，助力成功可省¥5” */
    private String boostDescription;
    /** 助力截止时间 */
    private String limitTime;

    public String getPromotionBoostNo() {
        return promotionBoostNo;
    }

    public void setPromotionBoostNo(String promotionBoostNo) {
        this.promotionBoostNo = promotionBoostNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFailReason() {
        return failReason;
    }

    public void setFailReason(int failReason) {
        this.failReason = failReason;
    }

    /**
     * Both prices come back unparsed; the saving is the difference between ordinaryFinalPrice and
     * this, worked out by the caller.
     */
    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public String getOrdinaryFinalPrice() {
        return ordinaryFinalPrice;
    }

    public void setOrdinaryFinalPrice(String ordinaryFinalPrice) {
        this.ordinaryFinalPrice = ordinaryFinalPrice;
    }

    public String getBoostDescription() {
        return boostDescription;
    }

    public void setBoostDescription(String boostDescription) {
        this.boostDescription = boostDescription;
    }

    public String getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(String limitTime) {
        this.limitTime = limitTime;
    }
}
