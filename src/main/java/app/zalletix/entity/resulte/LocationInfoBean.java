/*
 * Describes one place picked or searched on a map: its name, address and coordinates, and its
 * province, city and district, each as a name plus a code. Being Serializable, one place can be
 * passed whole as a single object.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 地图选点/搜索的一条地点：名称、地址、坐标和省市区（名称与编码）。
 */
public class LocationInfoBean implements Serializable {
    private String title;
    private String address;
    /**
     * Coordinates are primitive doubles, so an unset point reads as 0.0, 0.0, which is a valid
     * location rather than a missing one.
     */
    private double lat;
    private double lng;
    private String province;
    /**
     * Region codes are strings, so leading zeros are kept.
     */
    private String provinceCode;
    private String city;
    private String cityCode;
    private String district;
    private String districtCode;
    /**
     * Stored next to districtCode as a separate string; the two are set independently and nothing
     * here keeps them equal.
     */
    private String adCode;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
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
}
