package app.zalletix.presenter.shopcart;

import app.zalletix.entity.resulte.CategoryCommoditiesResult;

import java.io.Serializable;
import java.util.List;

/**
 * Body of an add-to-cart request (api/shop-carts/app/shop-carts/items).
 * cartType: 1 normal cart; purchaseMethod: how the commodity is bought (e.g. 2 exchange);
 * confirmAdd: the user has confirmed adding it the normal way after a warning.
 * linkedPages (not sent when empty) ties the commodity to its solitaire page.
 */
public class AddShopCartModule implements Serializable {
    private String storeId;
    private String commodityId;
    private int cartType;
    private int quantity;
    private String salesPrice;
    private int purchaseMethod;
    private boolean confirmAdd;
    private List<CategoryCommoditiesResult.LinkedPages> linkedPages;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public int getCartType() {
        return cartType;
    }

    public void setCartType(int cartType) {
        this.cartType = cartType;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(String salesPrice) {
        this.salesPrice = salesPrice;
    }

    public int getPurchaseMethod() {
        return purchaseMethod;
    }

    public void setPurchaseMethod(int purchaseMethod) {
        this.purchaseMethod = purchaseMethod;
    }

    public boolean isConfirmAdd() {
        return confirmAdd;
    }

    public void setConfirmAdd(boolean confirmAdd) {
        this.confirmAdd = confirmAdd;
    }

    public List<CategoryCommoditiesResult.LinkedPages> getLinkedPages() {
        return linkedPages;
    }

    public void setLinkedPages(List<CategoryCommoditiesResult.LinkedPages> linkedPages) {
        this.linkedPages = linkedPages;
    }
}
