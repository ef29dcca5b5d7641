/*
 * One label shown on a goods, an icon address and its name; ProDetailBean holds a list of them in
 * itemLabelList.
 */
package app.zalletix.model.javabean.productDetail;

import java.io.Serializable;

/**
 * A label of a goods (icon and name).
 */
public class ItemLabelBean implements Serializable {
    /**
     * Both fields stay null unless their setters are called, so a view should check before loading
     * the icon.
     */
    private String itemLabelIconUrl;
    private String itemLabelName;

    public String getItemLabelIconUrl() {
        return itemLabelIconUrl;
    }

    public void setItemLabelIconUrl(String itemLabelIconUrl) {
        this.itemLabelIconUrl = itemLabelIconUrl;
    }

    public String getItemLabelName() {
        return itemLabelName;
    }

    public void setItemLabelName(String itemLabelName) {
        this.itemLabelName = itemLabelName;
    }
}
