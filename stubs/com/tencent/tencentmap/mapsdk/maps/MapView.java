/*
 * Stand-in for the Tencent map SDK (tencent-map-vector-sdk, com.tencent.tencentmap.mapsdk.maps): the served
 * map cannot start on the JVM under Robolectric (UnsatisfiedLinkError: no txmapengine). The view draws no map
 * of its own; the map keeps the camera and the polygons the code sets, markers keep their options, and each
 * hands back what the code asks for.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final TencentMap map = new TencentMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TencentMap getMap() {
        return map;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    /** Ends the map's location source as the SDK does. */
    public void onDestroy() {
        map.setMyLocationEnabled(false);
    }
}
