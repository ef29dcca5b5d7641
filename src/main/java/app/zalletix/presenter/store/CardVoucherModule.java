/*
 * Holds one request body for the member coupon list. The single constructor sets all six fields
 * together, and each setter can change one of them before the module is sent. Nothing is checked
 * or defaulted.
 */
package app.zalletix.presenter.store;

import java.io.Serializable;

/**
 * Body of the member coupon list (api/coupons/app/getVipReceiveCoupons): the page, where the
 * customer is, the tab asked for (1 or 2) and the coupon kind.
 */
public class CardVoucherModule implements Serializable {
    /**
     * Page number and size are plain ints, so they always carry a value. A page that is never set
     * is 0, not absent.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * Coordinates are kept as strings and passed through as given, with no parsing or range check.
     */
    private String lat;
    private String lng;
    /**
     * type and couponType are stored exactly as passed; the constructor does not hold type to 1 or
     * 2.
     */
    private int type;
    private int couponType;

    public CardVoucherModule(int pageIndex, int pageSize, String lat, String lng, int type, int couponType) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.lat = lat;
        this.lng = lng;
        this.type = type;
        this.couponType = couponType;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }
}
