package app.zalletix.presenter.shopcart;

import java.io.Serializable;

/**
 * Body of api/shop-carts/app/shop-carts/stores: moves the customer's cart of the given type
 * (1: normal cart) to the store now serving them.
 */
public class SwitchStoresModule implements Serializable {
    private int cartType;
    private String storeId;

    public SwitchStoresModule(int cartType, String storeId) {
        this.cartType = cartType;
        this.storeId = storeId;
    }

    public int getCartType() {
        return cartType;
    }

    public void setCartType(int cartType) {
        this.cartType = cartType;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
