/*
 * Stand-in for the maker's moncity.umengcenter library (push over the Umeng SDK): no push service
 * is reachable here, so nothing is registered and no message will ever arrive.
 */
package moncity.umengcenter.push;

import android.content.Context;
import android.util.Log;

public class PushRegistrar {

    private static final String TAG = "PushRegistrar";

    public PushRegistrar(Context context) {
    }

    /**
     * Would bind this device to the user's alias on the push server.
     */
    public void registerAlias(String alias, String aliasType) {
        Log.d(TAG, "registerAlias " + alias + " (" + aliasType + "): push not available");
    }
}
