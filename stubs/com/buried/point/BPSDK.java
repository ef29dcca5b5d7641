/*
 * Stand-in for the maker's com.buried.point event-tracking (analytics) SDK. No analytics service
 * is reachable here: every call is accepted, written to the debug log and dropped; nothing is
 * reported anywhere.
 */
package com.buried.point;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.Map;

public class BPSDK {

    private static final String TAG = "BPSDK";

    /** Which analytics back end the real SDK forwards to. */
    public enum Flavor {
        umen
    }

    private static volatile BPSDK instance;

    private BPSDK() {
    }

    public static BPSDK getInstance() {
        if (instance == null) {
            synchronized (BPSDK.class) {
                if (instance == null) {
                    instance = new BPSDK();
                }
            }
        }
        return instance;
    }

    public void init(Context context, Flavor flavor) {
        Log.d(TAG, "init " + flavor + " (stand-in: nothing is sent)");
    }

    public void track(Context context, String event) {
        Log.d(TAG, "track " + event);
    }

    public void track(Context context, String event, Map<String, ?> properties) {
        Log.d(TAG, "track " + event + " " + properties);
    }

    public void track(Context context, String event, JSONObject properties) {
        Log.d(TAG, "track " + event + " " + properties);
    }

    /** Starts timing a page view. */
    public void startTrack(String event) {
        Log.d(TAG, "startTrack " + event);
    }

    public void endTrack(String event) {
        Log.d(TAG, "endTrack " + event);
    }

    public void endTrack(String event, JSONObject properties) {
        Log.d(TAG, "endTrack " + event + " " + properties);
    }

    /** Properties the real SDK adds to every later event. */
    public void setSuperProperty(Context context, Map<String, ?> properties) {
        Log.d(TAG, "setSuperProperty " + properties);
    }

    /** Forgets the signed-in user. */
    public void signOut() {
        Log.d(TAG, "signOut");
    }
}
