/*
 * Stand-in for the Tencent map SDK (tencent-map-vector-sdk, com.tencent.tencentmap.mapsdk.maps): the served
 * map cannot start on the JVM under Robolectric (UnsatisfiedLinkError: no txmapengine). The view draws no map
 * of its own; the map keeps the camera and the polygons the code sets, markers keep their options, and each
 * hands back what the code asks for.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
