/*
 * Holds the home page's new-arrival module, with a display flag and the new goods. The flag and
 * the list are set apart from each other. getNewLocalItems() never returns null, because it
 * creates and keeps an empty list on first use.
 */
package app.zalletix.model.javabean.homepage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The new-arrival module of the home page.
 */
public class HomeContentBean implements Serializable {
    private int isNewProduct; // 1 显示新品
    private List<NewArrivalBean> newLocalItems;

    public int getIsNewProduct() {
        return isNewProduct;
    }

    public void setIsNewProduct(int isNewProduct) {
        this.isNewProduct = isNewProduct;
    }

    public void setNewLocalItems(List<NewArrivalBean> newLocalItems) {
        this.newLocalItems = newLocalItems;
    }

    /** The new goods; never null. */
    public List<NewArrivalBean> getNewLocalItems() {
        // The created list is stored, so items added to it by a caller stay in the bean.
        if (newLocalItems == null) {
            newLocalItems = new ArrayList<>();
        }
        return newLocalItems;
    }
}
