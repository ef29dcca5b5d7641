/*
 * Stand-in for Tencent LiteAV live video (LiteAVSDK_Professional, com.tencent.rtmp): the served SDK's classes
 * fail the JVM's bytecode verifier under Robolectric and load native code, and no video service is reachable
 * here. The player plays nothing: a started stream reports a lost connection to the play listener.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    public static final int PLAY_TYPE_LIVE_FLV = 1;

    private static final String TAG = "TXLivePlayer";

    private ITXLivePlayListener listener;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    /** Nothing is played: the listener (on the main thread, as the SDK's) hears that the connection is lost. */
    public int startPlay(String playUrl, int playType) {
        Log.d(TAG, "no video service: " + playUrl + " is not played");
        final ITXLivePlayListener playListener = listener;
        if (playListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                Bundle param = new Bundle();
                param.putString("EVT_MSG", "no video service");
                playListener.onPlayEvent(TXLiveConstants.PLAY_ERR_NET_DISCONNECT, param);
            });
        }
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        return 0;
    }

    public void pause() {
    }

    public void resume() {
    }
}
