/*
 * Stand-in for Tencent LiteAV live video (LiteAVSDK_Professional, com.tencent.rtmp): the served SDK's classes
 * fail the JVM's bytecode verifier under Robolectric and load native code, and no video service is reachable
 * here. The player plays nothing: a started stream reports a lost connection to the play listener.
 */
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {

    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
