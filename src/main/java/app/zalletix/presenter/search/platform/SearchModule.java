package app.zalletix.presenter.search.platform;

import java.io.Serializable;

/**
 * Body of the platform search (api/searches/app/search): the keyword, the store, where the
 * customer is (for the distance to each store found) and the page.
 */
public class SearchModule implements Serializable {
    private String keyWord;
    private String storeId;
    private String lat;
    private String lng;
    private int pageIndex;
    private int pageSize;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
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
