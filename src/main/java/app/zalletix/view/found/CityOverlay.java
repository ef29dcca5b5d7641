/*
 * Keeps at most one marker for the city on the given AMap. The first accepted updateLocation adds
 * the marker, titled with the city, and later calls move it. Each accepted call recentres the
 * camera without changing the zoom.
 */
package app.zalletix.view.found;

import android.content.Context;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

/**
 * 地图上标出所选城市中的当前位置：一个标记点（标题为城市名），位置更新时移动标记并把地图移到那里。
 */
public class CityOverlay {

    private final Context context;
    private final AMap aMap;
    private final String city;
    private Marker marker;

    public CityOverlay(Context context, AMap aMap, String city) {
        this.context = context;
        this.aMap = aMap;
        // A null city becomes an empty string, so getCity and the marker title are never null.
        this.city = city == null ? "" : city;
    }

    public String getCity() {
        return city;
    }

    public void updateLocation(double latitude, double longitude) {
        // A null map, or the pair (0,0) taken as no fix, is ignored.
        if (aMap == null || (latitude == 0 && longitude == 0)) {
            return;
        }
        LatLng latLng = new LatLng(latitude, longitude);
        if (marker == null) {
            marker = aMap.addMarker(new MarkerOptions().position(latLng).title(city));
        } else {
            marker.setPosition(latLng);
        }
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }
}
