/*
 * Stand-in for the maker's moncity.amapcenter library (one-shot location over the AMap location
 * SDK). No location service is reachable here: a request finds nothing unless a location was given
 * with OnceLocationManager.setLocation.
 */
package moncity.amapcenter;

/**
 * A one-shot location request.
 */
public class OnceLocationBusiness {

    private OnceLocationBusiness() {
    }

    /**
     * Called once with the fix; not called when no location is found.
     */
    public interface LocationInfoListener {
        void getLocation(LocationInfo locationInfo);
    }
}
