/*
 * Stores a branch's identity, contact details, location, pictures and distance, mostly as text.
 * storeName, address, lat and lng are public fields and also have accessors, so both routes read
 * and write the same value. The distance text can only be read back as a number through
 * getDistance(), which parses it on every call. getBannerUrl() and getDistance() reflect
 * storeLogo, picUrl or storeDistance only after transferToOldModel() has run, so that call has to
 * come before the screens read them.
 */
package app.zalletix.model.javabean.found;

import com.u1city.androidframe.common.collection.NumberParser;
import java.io.Serializable;

/**
 * A store (branch) of the business: where it is, how far, its pictures and what it offers. The
 * store lists of the newer answers give the picture as storeLogo/picUrl and the distance as
 * storeDistance; transferToOldModel() copies them into the fields the store screens read.
 */
public class SubbranchInfoBean implements Serializable {
    private String storeId;
    private String storeNo;
    /**
     * Public, so a direct assignment bypasses setStoreName. Both routes still share this one
     * field.
     */
    public String storeName;
    public String address;
    /**
     * Latitude and longitude are kept as text, and nothing here parses them.
     */
    public String lat;
    public String lng;
    /**
     * This field has a setter but no String getter. getDistance() is the only read path, and it
     * converts the text each time.
     */
    private String distance; // 距离（米）
    private String telephone;
    private String mobilePhone;
    private String areaCode;
    private String city;
    private String tmallShopId;
    private String bannerUrl;
    /**
     * The first entry is the last fallback for bannerUrl in transferToOldModel(). The array is
     * stored and returned by reference.
     */
    private String[] picUrl;
    private String shopBack; // 导购小站背景图
    private String saleActivity;
    private String storeLogo;
    /**
     * Read only by its accessor and by transferToOldModel(). That method copies it into distance
     * when distance is empty.
     */
    private String storeDistance;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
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

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTmallShopId() {
        return tmallShopId;
    }

    public void setTmallShopId(String tmallShopId) {
        this.tmallShopId = tmallShopId;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String[] getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String[] picUrl) {
        this.picUrl = picUrl;
    }

    public String getShopBack() {
        return shopBack;
    }

    public void setShopBack(String shopBack) {
        this.shopBack = shopBack;
    }

    public String getSaleActivity() {
        return saleActivity;
    }

    public void setSaleActivity(String saleActivity) {
        this.saleActivity = saleActivity;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getStoreDistance() {
        return storeDistance;
    }

    public void setStoreDistance(String storeDistance) {
        this.storeDistance = storeDistance;
    }

    /** Distance in metres; 0 when unknown. */
    public double getDistance() {
        return NumberParser.toDouble(distance);
    }

    /**
     * Fills the fields the store screens read (bannerUrl, distance) from the ones the newer store
     * lists send (storeLogo or the first picture, storeDistance) where they are empty.
     */
    public void transferToOldModel() {
        // A bannerUrl that already has non-blank text is kept, and the newer fields are then
        // ignored. Because filled fields are skipped, a second call changes nothing the first call
        // set to non-blank text.
        if (isEmpty(bannerUrl)) {
            // storeLogo wins over the pictures. For example, with bannerUrl null, storeLogo "L"
            // and picUrl {"a", "b"}, bannerUrl becomes "L". With storeLogo "  " instead, it
            // becomes "a".
            if (!isEmpty(storeLogo)) {
                bannerUrl = storeLogo;
            } else if (picUrl != null && picUrl.length > 0) {
                // The first picture is copied as it is, even when that entry is null or blank. If
                // picUrl is null or has no entries, bannerUrl stays as it was.
                bannerUrl = picUrl[0];
            }
        }
        // Fills distance only when it is blank and storeDistance has text. For example, distance "
        // " with storeDistance "120" gives distance "120". Distance "80" with storeDistance "120"
        // leaves "80".
        if (isEmpty(distance) && !isEmpty(storeDistance)) {
            distance = storeDistance;
        }
    }

    private static boolean isEmpty(String text) {
        // Text made only of spaces counts as empty, because it is trimmed before its length is
        // checked.
        return text == null || text.trim().length() == 0;
    }
}
