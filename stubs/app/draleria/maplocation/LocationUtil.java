/*
 * Stand-in for the maker's app.draleria.maplocation library (one-shot location over the Tencent
 * location SDK). No location service is reachable here: a request answers setFailAction unless a
 * location was given with LocationCenter.setLocation.
 */
package app.draleria.maplocation;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;

public class LocationUtil {

    /** The permissions a location request needs. */
    public static final String[] needPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /** Same as needPermissions. */
    public static final String[] locationPermissions = needPermissions;

    private LocationUtil() {
    }

    /**
     * Whether the device has GPS or network location switched on.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
