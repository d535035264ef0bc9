/*
 * Static pass-through from the framework's logging calls to android.util.Log at the same levels.
 */
package com.dalvebex.cube.antcrystal.third;

import android.util.Log;

/** The host framework's logger; here it writes to logcat. */
public class LogCatLog {
    public static void d(String tag, String msg) {
        // String.valueOf makes a null message log as "null" instead of reaching Log as null.
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
