/*
 * Holds a courier position as latitude and longitude, both kept as text rather than numbers; each
 * reads null until set.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 配送员位置。
 */
public class PostionResulte implements Serializable {
    private String lat;
    private String lng;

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
}
