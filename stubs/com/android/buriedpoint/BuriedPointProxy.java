/*
 * Stand-in for the maker's com.android.buriedpoint event-count (analytics) proxy. No analytics
 * service is reachable here: each counted event is written to the debug log and dropped; nothing is
 * reported anywhere.
 */
package com.android.buriedpoint;

import android.util.Log;

public class BuriedPointProxy {

    private static final String TAG = "BuriedPointProxy";

    private static volatile BuriedPointProxy instance;

    private BuriedPointProxy() {
    }

    public static BuriedPointProxy getInstance() {
        if (instance == null) {
            synchronized (BuriedPointProxy.class) {
                if (instance == null) {
                    instance = new BuriedPointProxy();
                }
            }
        }
        return instance;
    }

    /** Counts one occurrence of the event (here: only logged). */
    public void onEventCount(String eventId) {
        Log.d(TAG, "onEventCount " + eventId);
    }
}
