/*
 * Stand-in for the Tencent location SDK (TencentLocationSdk-openplatform, com.tencent.map.geolocation): the
 * served SDK's classes fail the JVM's bytecode verifier under Robolectric and load native code, and no
 * location service is reachable here. Distances are computed (haversine); location updates answer the fix
 * given to app.draleria.maplocation.LocationCenter, or an error without one.
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

import app.draleria.maplocation.BaseMapLocation;
import app.draleria.maplocation.LocationCenter;
import app.draleria.maplocation.OnceLocationBusiness;

public class TencentLocationManager {

    /** The SDK's error code when no fix can be had (no network and no GPS). */
    private static final int ERROR_NETWORK = 1;

    private static TencentLocationManager instance;

    private final Context context;
    private final Set<TencentLocationListener> listening = new HashSet<>();

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager(context);
        }
        return instance;
    }

    /** The given fix is already in the app's (gcj-02) coordinates. */
    public void setCoordinateType(int type) {
    }

    /** Answers the fix given to LocationCenter once, on the looper's thread; returns 0 (request accepted). */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        listening.add(listener);
        Handler handler = new Handler(looper == null ? Looper.getMainLooper() : looper);
        LocationCenter.getCenter().getLocation(context, new OnceLocationBusiness.LocationInfoListener() {
            @Override
            public void getLocation(BaseMapLocation location) {
                handler.post(() -> {
                    if (listening.contains(listener)) {
                        listener.onLocationChanged(new Fix(location), TencentLocation.ERROR_OK, "OK");
                    }
                });
            }

            @Override
            public void setFailAction() {
                handler.post(() -> {
                    if (listening.contains(listener)) {
                        listener.onLocationChanged(null, ERROR_NETWORK, "no location service");
                    }
                });
            }

            @Override
            public void needOpenGps() {
            }
        });
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        listening.remove(listener);
    }

    /** A given fix as the SDK's location. */
    private static final class Fix implements TencentLocation {
        private final BaseMapLocation location;

        Fix(BaseMapLocation location) {
            this.location = location;
        }

        @Override
        public String getProvider() {
            return "network";
        }

        @Override
        public double getLatitude() {
            return location.getLatitude();
        }

        @Override
        public double getLongitude() {
            return location.getLongitude();
        }

        @Override
        public float getAccuracy() {
            return 0;
        }

        @Override
        public String getCity() {
            return location.getCity();
        }

        @Override
        public String getCityCode() {
            return location.getCityCode();
        }
    }
}
