package app.zalletix.presenter.shopcart;

import java.io.Serializable;

/**
 * Body of a cart line change (api/shop-carts/app/shop-carts/items, PUT): the line, its new
 * quantity and its store.
 */
public class ModityCartShopModule implements Serializable {
    private String itemId;
    private int quantity;
    private int storeId;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
}
