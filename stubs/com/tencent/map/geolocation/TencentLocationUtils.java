/*
 * Stand-in for the Tencent location SDK (TencentLocationSdk-openplatform, com.tencent.map.geolocation): the
 * served SDK's classes fail the JVM's bytecode verifier under Robolectric and load native code, and no
 * location service is reachable here. Distances are computed (haversine); location updates answer the fix
 * given to app.draleria.maplocation.LocationCenter, or an error without one.
 */
package com.tencent.map.geolocation;

public class TencentLocationUtils {

    /** Mean earth radius in metres. */
    private static final double EARTH_RADIUS = 6371008.8;

    private TencentLocationUtils() {
    }

    /** Great-circle distance in metres between two points given in degrees (haversine). */
    public static double distanceBetween(double latitude1, double longitude1, double latitude2, double longitude2) {
        double phi1 = Math.toRadians(latitude1);
        double phi2 = Math.toRadians(latitude2);
        double dPhi = phi2 - phi1;
        double dLambda = Math.toRadians(longitude2 - longitude1);
        double h = Math.sin(dPhi / 2) * Math.sin(dPhi / 2)
                + Math.cos(phi1) * Math.cos(phi2) * Math.sin(dLambda / 2) * Math.sin(dLambda / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
