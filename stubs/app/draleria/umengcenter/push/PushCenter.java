/*
 * Stand-in for the maker's app.draleria.umengcenter library (push over the Umeng SDK): no push
 * service is reachable here, so nothing is registered and no message will ever arrive.
 */
package app.draleria.umengcenter.push;

import android.content.Context;
import android.util.Log;

public class PushCenter {

    private static final String TAG = "PushCenter";

    public PushCenter(Context context) {
    }

    /**
     * Would start push and bind this device to the user's alias.
     */
    public void initPush(String alias, String aliasType) {
        Log.d(TAG, "initPush " + alias + " (" + aliasType + "): push not available");
    }

    /**
     * Would stop push for this device (on sign-out).
     */
    public void disablePush() {
        Log.d(TAG, "disablePush");
    }
}
