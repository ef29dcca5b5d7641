/*
 * Stand-in for Umeng push (com.umeng.message.PushAgent): the served push SDK's classes fail the JVM's
 * bytecode verifier under Robolectric, and this machine has no push service. It registers nothing and
 * no message ever arrives.
 */
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    /** Counts the app's start for the push service: nothing is sent. */
    public void onAppStart() {
    }
}
