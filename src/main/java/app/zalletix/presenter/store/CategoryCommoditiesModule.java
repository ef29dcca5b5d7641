package app.zalletix.presenter.store;

import java.io.Serializable;
import java.util.List;

/**
 * Body of the category commodity list (api/commodities/app/...category commodities): one page of
 * the commodities of a category of a store, in the order given by ascs / desc (field names such
 * as "salesNum", "commodityPrice"). deliverType filters by delivery way (left out when 0);
 * supplierId limits the list to one supplier's commodities.
 */
public class CategoryCommoditiesModule implements Serializable {
    private String storeId;
    private String categoryCode;
    private String categoryType;
    private String pageIndex;
    private int pageSize;
    private List<String> ascs;
    private List<String> desc;
    private Integer deliverType;
    private String supplierId;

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

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<String> getAscs() {
        return ascs;
    }

    public void setAscs(List<String> ascs) {
        this.ascs = ascs;
    }

    /**
     * The descending sort fields (sent as "desc").
     */
    public List<String> getDescs() {
        return desc;
    }

    public void setDesc(List<String> desc) {
        this.desc = desc;
    }

    public Integer getDeliverType() {
        return deliverType;
    }

    public void setDeliverType(int deliverType) {
        this.deliverType = deliverType;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }
}
