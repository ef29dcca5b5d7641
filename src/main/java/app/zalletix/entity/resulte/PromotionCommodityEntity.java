/*
 * Holds one promotion with its commodities, reusing CategoryCommoditiesResult.ListBean for each
 * commodity. status is an int code and reads 0 until set, which is not the not-started value 2;
 * the start time and presale note are text as received.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;
import java.util.List;

/**
 * 一场促销活动（秒杀场次、预售）及其商品：状态 2 表示未开始，startTime 为开始时间。
 */
public class PromotionCommodityEntity implements Serializable {
    private int status; // 活动状态
    private String startTime;
    private String presaleInfoStr; // 预售说明
    /**
     * Reads null until set, so a promotion without commodities may hold null rather than an empty
     * list.
     */
    private List<CategoryCommoditiesResult.ListBean> promotionCommodities; // 活动商品

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getPresaleInfoStr() {
        return presaleInfoStr;
    }

    public void setPresaleInfoStr(String presaleInfoStr) {
        this.presaleInfoStr = presaleInfoStr;
    }

    public List<CategoryCommoditiesResult.ListBean> getPromotionCommodities() {
        return promotionCommodities;
    }

    public void setPromotionCommodities(List<CategoryCommoditiesResult.ListBean> promotionCommodities) {
        this.promotionCommodities = promotionCommodities;
    }
}
