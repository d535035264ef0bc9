/*
 * Keeps one Context for the whole process. initApplicationContext stores it and
 * getApplicationContext returns it, which gives null until the first init.
 */
package com.dalvebex.cube.platform.context;

import android.content.Context;

/**
 * Holds the application context the engine was started with (CubePlatform.init).
 */
public class ContextHolder {
    /**
     * It is volatile so that a value written on one thread is seen by readers on other threads.
     */
    private static volatile Context sApplicationContext;

    public static void initApplicationContext(Context context) {
        // Stores the application context when there is one, so an Activity passed in is not held.
        // Otherwise it stores the given context, and null clears the holder.
        sApplicationContext = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getApplicationContext() {
        return sApplicationContext;
    }
}
