/*
 * Holds one anchor group of a sticky-title decoration module: an id string, display name, anchor
 * image URL, an int group type and the BigPicEntity commodities under it. Each field has a plain
 * getter and setter, with no validation between them.
 */
package app.zalletix.entity.resulte;

import java.util.List;

/**
 * 装修吸顶锚点模块的一个锚点（分组）：名称、图片及其下的商品
 */
public class DecorationStickTitleEntity {
    private String idStr;
    private String name;
    private String anchorPicUrl;
    /** 分组类型（取自装修详情的 linkType） */
    private int groupType;
    /**
     * The list is stored and returned as the same reference, and it stays null until
     * setCommodities is called.
     */
    private List<BigPicEntity> commodities;

    public String getIdStr() {
        return idStr;
    }

    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAnchorPicUrl() {
        return anchorPicUrl;
    }

    public void setAnchorPicUrl(String anchorPicUrl) {
        this.anchorPicUrl = anchorPicUrl;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public List<BigPicEntity> getCommodities() {
        return commodities;
    }

    public void setCommodities(List<BigPicEntity> commodities) {
        this.commodities = commodities;
    }
}
