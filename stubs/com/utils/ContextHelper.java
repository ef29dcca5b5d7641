/*
 * Stand-in for the maker's com.utils utility library (old generation of the app).
 */
package com.utils;

import android.content.Context;

/**
 * Keeps the application context for code that has none at hand.
 */
public class ContextHelper {

    private static volatile ContextHelper instance;
    private Context context;

    private ContextHelper() {
    }

    public static ContextHelper getInstance() {
        if (instance == null) {
            synchronized (ContextHelper.class) {
                if (instance == null) {
                    instance = new ContextHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the application context of the given one (the first call wins).
     */
    public void init(Context context) {
        if (this.context == null && context != null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public Context getContext() {
        return context;
    }
}
