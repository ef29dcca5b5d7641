/*
 * Holds one hot-search word with plain accessors; hot and linkType are primitives, so an unset
 * word reads as not hot with link type 0, and linkValue is a string read according to linkType.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 热门搜索词：名称、是否热词（显示热标），以及跳转（linkType 9 跳装修页，linkValue 为页面id）。
 */
public class SearchHotRestBean implements Serializable {
    private String name;
    private boolean hot;
    private int linkType;
    private String linkValue;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }
}
