/*
 * Stand-in for the maker's app.draleria.maplocation library (one-shot location over the Tencent
 * location SDK). No location service is reachable here: a request answers setFailAction unless a
 * location was given with LocationCenter.setLocation.
 */
package app.draleria.maplocation;

/**
 * A one-shot location request.
 */
public class OnceLocationBusiness {

    private OnceLocationBusiness() {
    }

    public interface LocationInfoListener {
        /** The fix. */
        void getLocation(BaseMapLocation location);

        /** No fix could be had. */
        void setFailAction();

        /** Location is switched off on the device; the caller may send the user to the settings. */
        void needOpenGps();
    }
}
