/*
 * Serializable bean for one recommended store and its featured products; the setters store values
 * as given without checks.
 */
package app.zalletix.view.homepage.tradingAreaModel;

import java.io.Serializable;

/**
 * 月度推荐里的一家门店：门店 id、名称、logo、招牌图、标语、是否已关注（followStatus 1 为已关注），
 * 以及推荐的几件商品。
 */
public class SalerModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String storeId;
    private String storeName;
    private String storeLogo;
    private String storeUrl;
    private String storeSign;
    /**
     * An int flag where 1 means followed; a missing value leaves 0.
     */
    private int followStatus;
    /**
     * The array stays null until set, so readers must allow for null as well as an empty array.
     */
    private ModularData[] productList;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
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

    public String getStoreUrl() {
        return storeUrl;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

    public String getStoreSign() {
        return storeSign;
    }

    public void setStoreSign(String storeSign) {
        this.storeSign = storeSign;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public ModularData[] getProductList() {
        return productList;
    }

    public void setProductList(ModularData[] productList) {
        this.productList = productList;
    }
}
