/*
 * Stand-in for Tencent LiteAV live video (LiteAVSDK_Professional, com.tencent.rtmp): the served SDK's classes
 * fail the JVM's bytecode verifier under Robolectric and load native code, and no video service is reachable
 * here. The player plays nothing: a started stream reports a lost connection to the play listener.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.util.Log;

public class TXLiveBase {

    private static final TXLiveBase INSTANCE = new TXLiveBase();

    private TXLiveBase() {
    }

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }

    public void setLicence(Context context, String url, String key) {
        Log.d("TXLiveBase", "licence " + url + " not checked: no video service");
    }
}
