/*
 * Wraps Android logging with a tag taken from the caller's source file name; info, warn and debug
 * each read stack frame 3 as that caller.
 */
package com.zallezo.multidisplay.common;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {

    public static void info(String msg) {
        Log.i(tagFor(Thread.currentThread().getStackTrace()[3]), msg);
    }

    public static void warn(String msg) {
        Log.w(tagFor(Thread.currentThread().getStackTrace()[3]), msg);
    }

    public static void debug(String msg) {
        String tag = tagFor(Thread.currentThread().getStackTrace()[3]);
        Log.d(tag, msg);
    }

    /** Builds a log tag from the source file name of the calling frame. */
    public static String tagFor(StackTraceElement call) {
        String[] segs;
        String tag = "multi-display:VEHICLE-LOG:";
        String file = call != null ? call.getFileName() : null;
        if (!TextUtils.isEmpty(file)) {
            segs = file.split("\\.");
        } else {
            segs = null;
        }
        // For example, BinderMachine.java gives multi-display:BinderMachine, while a missing name,
        // or one like "." that splits to nothing, gives the default tag.
        return (segs == null || segs.length == 0) ? tag : "multi-display:" + segs[0];
    }
}
