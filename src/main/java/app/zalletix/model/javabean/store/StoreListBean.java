/*
 * Describes one store row in a store list: the store's identity and look, its category, whether
 * and when the customer followed it, the guider attached to it, and a list of ProductBean goods.
 * Values are stored exactly as set. Follow state is a raw int and followDate is text, with no
 * conversion between them. productList is held by reference and is null until set, so list screens
 * must handle both null and empty.
 */
package app.zalletix.model.javabean.store;

import java.io.Serializable;
import java.util.List;

/**
 * A store of the store lists (followed stores, stores of a category) with its guider and some goods.
 */
public class StoreListBean implements Serializable {
    private int storeId;
    private String storeName;
    private String storeLogo;
    private String storeSign;
    private String categoryName;
    /**
     * followStatus and followDate are set independently, so changing one does not update the
     * other.
     */
    private int followStatus; // 1 已关注
    private String followDate;
    /**
     * guiderId, guiderNick and guiderLogo describe one guider per store. guiderId is an int, so an
     * unset guider reads as 0.
     */
    private int guiderId;
    private String guiderNick;
    private String guiderLogo;
    private List<ProductBean> productList;

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getStoreSign() {
        return storeSign;
    }

    public void setStoreSign(String storeSign) {
        this.storeSign = storeSign;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public String getFollowDate() {
        return followDate;
    }

    public void setFollowDate(String followDate) {
        this.followDate = followDate;
    }

    public int getGuiderId() {
        return guiderId;
    }

    public void setGuiderId(int guiderId) {
        this.guiderId = guiderId;
    }

    public String getGuiderNick() {
        return guiderNick;
    }

    public void setGuiderNick(String guiderNick) {
        this.guiderNick = guiderNick;
    }

    public String getGuiderLogo() {
        return guiderLogo;
    }

    public void setGuiderLogo(String guiderLogo) {
        this.guiderLogo = guiderLogo;
    }

    public List<ProductBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductBean> productList) {
        this.productList = productList;
    }
}
