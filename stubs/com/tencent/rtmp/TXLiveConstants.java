/*
 * Stand-in for Tencent LiteAV live video (LiteAVSDK_Professional, com.tencent.rtmp): the served SDK's classes
 * fail the JVM's bytecode verifier under Robolectric and load native code, and no video service is reachable
 * here. The player plays nothing: a started stream reports a lost connection to the play listener.
 */
package com.tencent.rtmp;

/** The play events the app tells apart, with the SDK's numbers. */
public class TXLiveConstants {

    public static final int PLAY_EVT_RCV_FIRST_I_FRAME = 2003;
    public static final int PLAY_EVT_PLAY_END = 2006;
    public static final int PLAY_WARNING_RECONNECT = 2103;
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;
}
