/*
 * Plain holder for one store with a getter and setter per field and no logic. It is Serializable,
 * which lets CouponDetailBean, itself Serializable, keep arrays of it.
 */
package app.zalletix.model.javabean;

import java.io.Serializable;

/**
 * A store the goods or coupon applies to (id, name, address, position, distance in metres).
 */
public class StoreBean implements Serializable {
    private int storeId;
    private String storeName;
    private String address;
    /**
     * Latitude and longitude are doubles left at 0 until set, so 0,0 can mean no position rather
     * than a real place.
     */
    private double lat;
    private double lng;
    /**
     * A String, not a number, so parse it before comparing stores; as text, "900" sorts after
     * "1200".
     */
    private String distance; // 距离（米）
    private String telephone;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
