/*
 * Serializable entry of the saved-address list. Compared with the home page address it adds the
 * recipient, mobile, district and ad codes and a default flag, and it names its key id rather than
 * addressId. The class only stores values and checks nothing, so every string can be null and
 * every number 0.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 收货地址列表的一项
 */
public class AddressListBean implements Serializable {
    private String id;
    /** 收货人 */
    private String name;
    private String mobile;
    private String province;
    private String city;
    /**
     * The codes are kept as strings, so any leading zeros survive exactly as they were set.
     */
    private String cityCode;
    private String district;
    private String districtCode;
    private String adCode;
    /** 详细地址 */
    private String address;
    /** 位置名称 */
    private String area;
    /** 1 为默认地址 */
    private int isDefault;
    /**
     * The coordinates are 0.0 when unset, the same as a real point at 0.0.
     */
    private double lat;
    private double lng;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Returns the raw int and not a boolean, so callers compare it with 1; 0 or any other value
     * means not default.
     */
    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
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
}
