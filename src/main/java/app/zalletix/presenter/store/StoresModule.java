/*
 * Mutable request body for the store list. It is built empty and filled through setters; nothing
 * is checked or defaulted.
 */
package app.zalletix.presenter.store;

import java.io.Serializable;

/**
 * Body of the store list (api/merchants/app/stores): where the customer is, a name filter and
 * the page.
 */
public class StoresModule implements Serializable {
    /**
     * Position is kept as strings and stays null until set.
     */
    private String lat;
    private String lng;
    private String name;
    /**
     * Page fields are ints, so an unset page index or page size stays 0.
     */
    private int pageIndex;
    private int pageSize;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
