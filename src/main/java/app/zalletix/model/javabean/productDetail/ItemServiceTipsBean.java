/*
 * One service promise of a goods, a heading and its text; ProDetailBean holds a list of them in
 * itemServiceTipsList.
 */
package app.zalletix.model.javabean.productDetail;

import java.io.Serializable;

/**
 * A service promise of a goods: its title and description.
 */
public class ItemServiceTipsBean implements Serializable {
    /**
     * Use the name as it stands, itemServiceTtile, with getItemServiceTtile and
     * setItemServiceTtile; renaming one of the three alone splits the field from its accessors.
     */
    private String itemServiceTtile;
    private String itemServiceContent;

    public String getItemServiceTtile() {
        return itemServiceTtile;
    }

    public void setItemServiceTtile(String itemServiceTtile) {
        this.itemServiceTtile = itemServiceTtile;
    }

    public String getItemServiceContent() {
        return itemServiceContent;
    }

    public void setItemServiceContent(String itemServiceContent) {
        this.itemServiceContent = itemServiceContent;
    }
}
