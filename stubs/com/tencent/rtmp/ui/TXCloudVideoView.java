/*
 * Stand-in for Tencent LiteAV live video (LiteAVSDK_Professional, com.tencent.rtmp): the served SDK's classes
 * fail the JVM's bytecode verifier under Robolectric and load native code, and no video service is reachable
 * here. The player plays nothing: a started stream reports a lost connection to the play listener.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The video's view: it draws nothing of its own. */
public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onDestroy() {
    }
}
