/*
 * Carries the head of the found page, with a store count as text, the member activities and the
 * nearby stores. The lists are stored and returned as the same objects, and the count is not
 * checked against storeList.
 */
package app.zalletix.model.javabean.found;

import java.io.Serializable;
import java.util.List;

/**
 * The head of the found page: member activities and nearby stores.
 */
public class FoundNewBean implements Serializable {
    /**
     * Kept as text and independent of storeList.size(). A caller that needs a number must parse
     * it.
     */
    private String totalStoreCount;
    private List<FoundActivityBean> itemWikipediaList;
    private List<SubbranchInfoBean> storeList;

    public String getTotalStoreCount() {
        return totalStoreCount;
    }

    public void setTotalStoreCount(String totalStoreCount) {
        this.totalStoreCount = totalStoreCount;
    }

    public List<FoundActivityBean> getItemWikipediaList() {
        return itemWikipediaList;
    }

    public void setItemWikipediaList(List<FoundActivityBean> itemWikipediaList) {
        this.itemWikipediaList = itemWikipediaList;
    }

    public List<SubbranchInfoBean> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<SubbranchInfoBean> storeList) {
        this.storeList = storeList;
    }
}
