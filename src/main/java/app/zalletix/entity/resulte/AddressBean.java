/*
 * Serializable address as the home page receives it or as it is built from a location fix. It
 * holds the administrative names, a city code, a detailed address, a place name and a coordinate
 * pair. Every field is null or 0.0 until set.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 首页接口返回的地址（或由定位生成的地址）
 */
public class AddressBean implements Serializable {
    private String addressId;
    private String province;
    private String city;
    private String cityCode;
    private String district;
    /** 详细地址 */
    private String address;
    /** 位置名称 */
    private String area;
    /**
     * The coordinates are 0.0 when unset, so an unset point cannot be told apart from a real 0.0.
     */
    private double lat;
    private double lng;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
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
