/*
 * String.valueOf makes a null message log as "null" instead of passing null on.
 */
package com.dalvebex.cube.cubedebug.utils;

import android.util.Log;

/** Logging of the debug connection, under one tag. */
public class LogUtils {
    private static final String TAG = "CubeDebug";

    public static void v(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, String.valueOf(msg), tr);
    }
}
