/*
 * Holds the filters, sort fields and paging of a goods search as plain properties with no checks
 * or defaults beyond Java's own: the String and List fields start null and the two ints start at
 * 0. Callers fill only the fields their search needs through the setters, and the same class
 * serves both the keyword search and the coupon goods list.
 */
package app.zalletix.presenter.search;

import java.io.Serializable;
import java.util.List;

/**
 * Body of the goods search (api/commodities/app/store-commodities/new-searches) and of the goods
 * a coupon applies to: keyword, store, category, supplier, sort fields and page; the cart's
 * add-on filters (channel, promotion, delivery way, commodity type, merchant) when opened from a
 * cart group. Fields left null are not sent.
 */
public class GoodsSearchModule implements Serializable {
    private String commodityName;
    private String storeId;
    private String categoryCode;
    private String associateCategoryCode;
    private String supplierId;
    private String couponNo;
    /**
     * channelId, promotionId, deliverType, commodityType and difMerchantId make up the add-on
     * filter group; they are plain strings with no link to the keyword or category fields, and
     * none is checked here.
     */
    private String channelId;
    private String promotionId;
    private String deliverType;
    private String commodityType;
    private String difMerchantId;
    /** 升序字段，如 commodityPrice */
    private List<String> ascs;
    /** 降序字段，如 salesNum、commodityPrice */
    private List<String> descs;
    /**
     * Being ints, the page fields cannot be null, so unlike the String fields they are always part
     * of the body; a page index or size that was never set is 0.
     */
    private int pageIndex;
    private int pageSize;

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getAssociateCategoryCode() {
        return associateCategoryCode;
    }

    public void setAssociateCategoryCode(String associateCategoryCode) {
        this.associateCategoryCode = associateCategoryCode;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getDeliverType() {
        return deliverType;
    }

    public void setDeliverType(String deliverType) {
        this.deliverType = deliverType;
    }

    public String getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    public String getDifMerchantId() {
        return difMerchantId;
    }

    public void setDifMerchantId(String difMerchantId) {
        this.difMerchantId = difMerchantId;
    }

    public List<String> getAscs() {
        return ascs;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up in
     * this body too.
     */
    public void setAscs(List<String> ascs) {
        this.ascs = ascs;
    }

    public List<String> getDescs() {
        return descs;
    }

    /**
     * Keeps the caller's list reference in the same way as setAscs.
     */
    public void setDescs(List<String> descs) {
        this.descs = descs;
    }

    public int getPageIndex() {
        return pageIndex;
    }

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
