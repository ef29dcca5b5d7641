/*
 * Stand-in for the Tencent location SDK (TencentLocationSdk-openplatform, com.tencent.map.geolocation): the
 * served SDK's classes fail the JVM's bytecode verifier under Robolectric and load native code, and no
 * location service is reachable here. Distances are computed (haversine); location updates answer the fix
 * given to app.draleria.maplocation.LocationCenter, or an error without one.
 */
package com.tencent.map.geolocation;

public class TencentLocationRequest {

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    /** A given fix does not move, so it is answered once whatever the interval. */
    public TencentLocationRequest setInterval(long interval) {
        return this;
    }
}
