/*
 * Holds one promotion tab: numeric id, name, optional tag, status, start and end time as text, and
 * the string ids of its store commodities. Apart from selected, the fields come from the reply;
 * selected is changed only through setSelected.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;
import java.util.List;

/**
 * 促销活动（秒杀场次、买赠活动）：名称/标签、时间、状态和活动商品的门店商品id。selected marks the
 * tab the page has chosen and is not part of the reply.
 */
public class PromotionEntity implements Serializable {
    /**
     * An int, while the commodity ids below are strings.
     */
    private int promotionId;
    private String name;
    private String tag; // 标签，有则用作页签标题
    private int status; // 活动状态：2 未开始
    private String startTime;
    private String endTime;
    /**
     * Holds ids only, not commodity objects, and reads null until set.
     */
    private List<String> storeCommodityIds; // 活动商品
    /**
     * Reads false until set, so every promotion starts unchosen after it is built.
     */
    private boolean selected;

    public int getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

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

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<String> getStoreCommodityIds() {
        return storeCommodityIds;
    }

    public void setStoreCommodityIds(List<String> storeCommodityIds) {
        this.storeCommodityIds = storeCommodityIds;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
