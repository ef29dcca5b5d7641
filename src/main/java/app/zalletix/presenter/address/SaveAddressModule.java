/*
 * Holds one delivery address as plain fields, each with a getter and setter and no checks. The
 * same type is the body of a new or edited address and the answer of the detail request, so a
 * detail can be loaded, changed in place and sent back. It has no id field, so
 * SaveAddressPresenter.editAddress takes the address id as a separate argument.
 */
package app.zalletix.presenter.address;

import java.io.Serializable;

/**
 * 收货地址：新建、修改时的请求体，也是地址详情的答复。
 * area 是地图上选定地点的名称，address 是它的详细地址，houseNumber 是用户填写的门牌号；
 * remark 为标签（1 家，2 公司，3 学校，6 无），isDefault 为 1 表示默认地址；
 * 实名信息（realName、idCardNo 及身份证正反面图片地址）可为空串。
 */
public class SaveAddressModule implements Serializable {
    private String name;
    private String mobile;
    private String province;
    /**
     * Each place name sits next to its code with nothing tying the two, so changing one without
     * the other leaves a mismatched pair; the same holds for city and district.
     */
    private String provinceCode;
    private String city;
    private String cityCode;
    private String district;
    private String districtCode;
    private String area;
    private String address;
    private String houseNumber;
    /**
     * A String, not an int, so tag 2 is held as "2"; it differs in type from isDefault, which is
     * an int.
     */
    private String remark;
    /**
     * An int that starts at 0, so an object never given a value reads as not default.
     */
    private int isDefault;
    /**
     * lat and lng start at 0.0, which is itself a real coordinate, so an unset point cannot be
     * told by value from one at 0,0.
     */
    private double lat;
    private double lng;
    /**
     * Empty strings and nulls are both possible for these four fields; nothing here turns one into
     * the other.
     */
    private String realName;
    private String idCardNo;
    private String idCardFrontUrl;
    private String idCardBackUrl;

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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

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

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getIdCardFrontUrl() {
        return idCardFrontUrl;
    }

    public void setIdCardFrontUrl(String idCardFrontUrl) {
        this.idCardFrontUrl = idCardFrontUrl;
    }

    public String getIdCardBackUrl() {
        return idCardBackUrl;
    }

    public void setIdCardBackUrl(String idCardBackUrl) {
        this.idCardBackUrl = idCardBackUrl;
    }
}
