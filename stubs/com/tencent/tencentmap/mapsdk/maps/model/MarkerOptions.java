/*
 * Stand-in for the Tencent map SDK (tencent-map-vector-sdk, com.tencent.tencentmap.mapsdk.maps): the served
 * map cannot start on the JVM under Robolectric (UnsatisfiedLinkError: no txmapengine). The view draws no map
 * of its own; the map keeps the camera and the polygons the code sets, markers keep their options, and each
 * hands back what the code asks for.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

/** The icon is not drawn and nothing is dragged; the position and the tag are kept. */
public final class MarkerOptions {

    private LatLng position;
    private Object tag;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public Object getTag() {
        return tag;
    }
}
