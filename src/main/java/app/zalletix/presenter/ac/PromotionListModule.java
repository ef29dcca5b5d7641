/*
 * Carries the request for one page of promotion goods as five fields, all set by the constructor
 * and each with a getter and setter. PromotionPresenter sends this same type to the same
 * getPromotionCommodityList endpoint for both its discount list and its money-off list, so this
 * body is the only thing that tells the two requests apart.
 */
package app.zalletix.presenter.ac;

import java.io.Serializable;

/**
 * Body of one page of a promotion's goods (api/promotions/app/promotion/commodity/list): the
 * kind of promotion page asking (1 限时折扣, 5 满减), the promotion, the store and the page.
 */
public class PromotionListModule implements Serializable {
    private int promotionType;
    private int promotionId;
    private String storeId;
    private int pageIndex;
    private int pageSize;

    public PromotionListModule(int promotionType, int promotionId, String storeId, int pageIndex, int pageSize) {
        this.promotionType = promotionType;
        this.promotionId = promotionId;
        this.storeId = storeId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    public int getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * The setters let one object be reused for the next page by changing pageIndex alone while the
     * other four values stay as they are.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
