/*
 * Carries the starting state of the map picker, with the chosen city and region, two address
 * lines, two coordinate pairs and the located city. latitude/longitude and
 * editingLatitude/editingLongitude are separate pairs, and no method here copies one pair into the
 * other. Every coordinate is a primitive double, so one that is never set reads as 0.0 and cannot
 * be told apart from a real zero.
 */
package app.zalletix.model.javabean.found;

import java.io.Serializable;

/**
 * What the map picker starts from: the city chosen, the place being edited and the customer's
 * position.
 */
public class MapInfoBean implements Serializable {
    private String selectedCity;
    private String selectedRegionName;
    private String locationAddress;
    private String locationDetailAddress;
    private double latitude;
    private double longitude;
    /**
     * The coordinates of the place being edited, set and read apart from the customer's position
     * above.
     */
    private double editingLatitude;
    private double editingLongitude;
    private boolean currentCity; // 选择的城市是否为定位城市
    private String locatedCity; // 定位所在城市

    public String getSelectedCity() {
        return selectedCity;
    }

    public void setSelectedCity(String selectedCity) {
        this.selectedCity = selectedCity;
    }

    public String getSelectedRegionName() {
        return selectedRegionName;
    }

    public void setSelectedRegionName(String selectedRegionName) {
        this.selectedRegionName = selectedRegionName;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public String getLocationDetailAddress() {
        return locationDetailAddress;
    }

    public void setLocationDetailAddress(String locationDetailAddress) {
        this.locationDetailAddress = locationDetailAddress;
    }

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

    public double getEditingLatitude() {
        return editingLatitude;
    }

    public void setEditingLatitude(double editingLatitude) {
        this.editingLatitude = editingLatitude;
    }

    public double getEditingLongitude() {
        return editingLongitude;
    }

    public void setEditingLongitude(double editingLongitude) {
        this.editingLongitude = editingLongitude;
    }

    public boolean isCurrentCity() {
        return currentCity;
    }

    /**
     * Sets only the boolean flag. The String overload of this name, further down, writes
     * locatedCity instead, so the argument's type decides which field changes.
     */
    public void setCurrentCity(boolean currentCity) {
        this.currentCity = currentCity;
    }

    /**
     * The only setter that fills this field is setCurrentCity(String).
     */
    public String getLocatedCity() {
        return locatedCity;
    }

    /** The city the customer is located in (the map marks it as "current"). */
    public void setCurrentCity(String locatedCity) {
        // This is the String overload. For example, setCurrentCity("X") changes getLocatedCity()
        // and leaves isCurrentCity() as it was.
        this.locatedCity = locatedCity;
    }
}
