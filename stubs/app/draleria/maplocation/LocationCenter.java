/*
 * Stand-in for the maker's app.draleria.maplocation library (one-shot location over the Tencent
 * location SDK). No location service is reachable here: a request answers setFailAction unless a
 * location was given with LocationCenter.setLocation.
 */
package app.draleria.maplocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * getLocation asks for one fix; the answer comes on the main thread like the SDK's callback.
 * Without a given location the answer is setFailAction.
 */
public class LocationCenter {

    private static final String TAG = "LocationCenter";

    private static volatile LocationCenter center;

    private volatile BaseMapLocation givenLocation;

    private LocationCenter() {
    }

    public static LocationCenter getCenter() {
        if (center == null) {
            synchronized (LocationCenter.class) {
                if (center == null) {
                    center = new LocationCenter();
                }
            }
        }
        return center;
    }

    /**
     * The fix later requests answer with (for example a test's or a start option's location);
     * null takes it back.
     */
    public void setLocation(BaseMapLocation location) {
        this.givenLocation = location;
    }

    public void getLocation(Context context, OnceLocationBusiness.LocationInfoListener listener) {
        if (listener == null) {
            return;
        }
        final BaseMapLocation location = givenLocation;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (location != null) {
                listener.getLocation(location);
            } else {
                Log.d(TAG, "no location service: no fix");
                listener.setFailAction();
            }
        });
    }
}
