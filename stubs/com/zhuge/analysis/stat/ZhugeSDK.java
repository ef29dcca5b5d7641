/*
 * Stand-in for the Zhuge analytics SDK (com.zhuge.analysis.stat.ZhugeSDK). There is no analytics
 * host here: events and timed events are written to the log and not sent anywhere.
 */
package com.zhuge.analysis.stat;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ZhugeSDK {
    private static final String TAG = "ZhugeSDK";
    private static final ZhugeSDK INSTANCE = new ZhugeSDK();

    private final Map<String, Long> timedEvents = new HashMap<>();

    private ZhugeSDK() {
    }

    public static ZhugeSDK getInstance() {
        return INSTANCE;
    }

    public void track(Context context, String eventName) {
        Log.d(TAG, "event " + eventName);
    }

    public void track(Context context, String eventName, HashMap<String, Object> properties) {
        Log.d(TAG, "event " + eventName + " " + properties);
    }

    public void track(Context context, String eventName, JSONObject properties) {
        Log.d(TAG, "event " + eventName + " " + properties);
    }

    /** Starts timing an event; endTrack logs its duration. */
    public void startTrack(String eventName) {
        synchronized (timedEvents) {
            timedEvents.put(eventName, SystemClock.elapsedRealtime());
        }
    }

    public void endTrack(String eventName, JSONObject properties) {
        Long start;
        synchronized (timedEvents) {
            start = timedEvents.remove(eventName);
        }
        if (start != null) {
            Log.d(TAG, "event " + eventName + " lasted " + (SystemClock.elapsedRealtime() - start) + " ms " + properties);
        }
    }
}
