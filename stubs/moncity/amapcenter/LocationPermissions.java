/*
 * Stand-in for the maker's moncity.amapcenter library (one-shot location over the AMap location
 * SDK). No location service is reachable here: a request finds nothing unless a location was given
 * with OnceLocationManager.setLocation.
 */
package moncity.amapcenter;

import android.Manifest;

/**
 * The permissions a location request needs.
 */
public class LocationPermissions {

    public static final String[] LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    private LocationPermissions() {
    }
}
