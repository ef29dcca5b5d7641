/*
 * Stand-in for the Tencent map SDK (tencent-map-vector-sdk, com.tencent.tencentmap.mapsdk.maps): the served
 * map cannot start on the JVM under Robolectric (UnsatisfiedLinkError: no txmapengine). The view draws no map
 * of its own; the map keeps the camera and the polygons the code sets, markers keep their options, and each
 * hands back what the code asks for.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

/** The outline is not drawn, so its points and looks are taken and not kept. */
public final class PolylineOptions {

    public PolylineOptions add(LatLng point) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }

    public PolylineOptions pattern(List<Integer> pattern) {
        return this;
    }
}
