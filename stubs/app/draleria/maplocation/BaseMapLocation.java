/*
 * Stand-in for the maker's app.draleria.maplocation library (one-shot location over the Tencent
 * location SDK). No location service is reachable here: a request answers setFailAction unless a
 * location was given with LocationCenter.setLocation.
 */
package app.draleria.maplocation;

/**
 * One location fix with its address.
 */
public class BaseMapLocation {

    private double latitude;
    private double longitude;
    private String province;
    private String city;
    /** City code of the address book (e.g. "140100"). */
    private String cityCode;
    /** The city's administrative code as the shop server keys it. */
    private String cityType;
    /** District. */
    private String regionName;
    /** District administrative code (e.g. "140106"). */
    private String adCode;
    /** Full street address. */
    private String address;
    /** Name of the place (building, point of interest). */
    private String addressName;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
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

    public String getCityType() {
        return cityType;
    }

    public void setCityType(String cityType) {
        this.cityType = cityType;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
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

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }
}
