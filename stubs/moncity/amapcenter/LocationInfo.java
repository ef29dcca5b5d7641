/*
 * Stand-in for the maker's moncity.amapcenter library (one-shot location over the AMap location
 * SDK). No location service is reachable here: a request finds nothing unless a location was given
 * with OnceLocationManager.setLocation.
 */
package moncity.amapcenter;

/**
 * One location fix.
 */
public class LocationInfo {

    private double latitude;
    private double longitude;
    private String city;
    private String address;

    public LocationInfo() {
    }

    public LocationInfo(double latitude, double longitude, String city, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.address = address;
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
