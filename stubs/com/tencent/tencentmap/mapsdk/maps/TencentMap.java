/*
 * Stand-in for the Tencent map SDK (tencent-map-vector-sdk, com.tencent.tencentmap.mapsdk.maps): the served
 * map cannot start on the JVM under Robolectric (UnsatisfiedLinkError: no txmapengine). The view draws no map
 * of its own; the map keeps the camera and the polygons the code sets, markers keep their options, and each
 * hands back what the code asks for.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.os.Handler;
import android.os.Looper;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TencentMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinished(CameraPosition cameraPosition);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Polygon> polygons = new ArrayList<>();
    /** Beijing at zoom 10, where the SDK's map opens. */
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.909, 116.397), 10, 0, 0);
    private OnCameraChangeListener cameraChangeListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;

    TencentMap() {
    }

    /** There are no tiles to load: the callback runs next on the main thread. */
    public void addOnMapLoadedCallback(OnMapLoadedCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onMapLoaded);
    }

    /** Removes what the code added. */
    public void clear() {
        polygons.clear();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** Moves the camera at once and tells the camera listener; an update without a target leaves it where it is. */
    public void moveCamera(CameraUpdate update) {
        if (update == null || update.cameraPosition == null || update.cameraPosition.target == null) {
            return;
        }
        cameraPosition = update.cameraPosition;
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(cameraPosition);
            cameraChangeListener.onCameraChangeFinished(cameraPosition);
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(options);
    }

    /** Markers are not drawn, so none is ever tapped on the map. */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        return polygon;
    }

    public List<Polygon> getPolygons() {
        return Collections.unmodifiableList(polygons);
    }

    /** The outline is not drawn (see PolylineOptions). */
    public Polyline addPolyline(PolylineOptions options) {
        return new Polyline();
    }

    /** While my location is enabled the location source is active; its fixes would move the blue dot, which is not drawn. */
    public void setLocationSource(LocationSource source) {
        if (myLocationEnabled && locationSource != null) {
            locationSource.deactivate();
        }
        locationSource = source;
        if (myLocationEnabled && source != null) {
            source.activate(location -> { });
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource == null) {
            return;
        }
        if (enabled) {
            locationSource.activate(location -> { });
        } else {
            locationSource.deactivate();
        }
    }
}
