/*
 * Stand-in for the maker's moncity.amapcenter library (one-shot location over the AMap location
 * SDK). No location service is reachable here: a request finds nothing unless a location was given
 * with OnceLocationManager.setLocation.
 */
package moncity.amapcenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * startLocation, locate and requestLocation all ask for one fix. The answer comes on the main
 * thread, like the real SDK's callback; with no location given, no answer comes.
 */
public class OnceLocationManager {

    private static final String TAG = "OnceLocationManager";

    private static volatile OnceLocationManager instance;

    private volatile LocationInfo givenLocation;

    private OnceLocationManager() {
    }

    public static OnceLocationManager getInstance() {
        if (instance == null) {
            synchronized (OnceLocationManager.class) {
                if (instance == null) {
                    instance = new OnceLocationManager();
                }
            }
        }
        return instance;
    }

    /**
     * The fix later requests answer with (for example a test's or a start option's location);
     * null takes it back.
     */
    public void setLocation(LocationInfo location) {
        this.givenLocation = location;
    }

    public void startLocation(Context context, OnceLocationBusiness.LocationInfoListener listener) {
        request(listener);
    }

    public void locate(Context context, OnceLocationBusiness.LocationInfoListener listener) {
        request(listener);
    }

    public void requestLocation(Context context, OnceLocationBusiness.LocationInfoListener listener) {
        request(listener);
    }

    private void request(OnceLocationBusiness.LocationInfoListener listener) {
        final LocationInfo location = givenLocation;
        if (location == null) {
            Log.d(TAG, "no location service: no fix");
            return;
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.getLocation(location));
        }
    }
}
