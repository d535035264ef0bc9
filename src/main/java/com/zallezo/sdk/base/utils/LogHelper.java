/*
 * Wraps android.util.Log with a global level threshold and a shared tag prefix. Each two-argument
 * method hands off to its three-argument form with a null throwable. That form logs only when its
 * fixed level is at or below the static threshold: error 1, warn 2, info 3, debug 4 and verbose 5.
 * The tag it logs under is built from PREFIX followed by the caller's tag.
 */
package com.zallezo.sdk.base.utils;

import android.car.StringConcat;
import android.text.TextUtils;
import android.util.Log;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.StringBuilderHelper;

/**
 * 日志辅助类，通过调度系统的log实现，同时实现log的开关。
 */
@KeepSDK
public class LogHelper {
    public static final int LOG_LEVEL1 = 1;
    public static final int LOG_LEVEL2 = 2;
    public static final int LOG_LEVEL3 = 3;
    public static final int LOG_LEVEL4 = 4;
    public static final int LOG_LEVEL5 = 5;
    /**
     * Threshold read by isEnableLog. The default of 5 lets all five levels through, while a value
     * of 0 or less silences every call.
     */
    private static int logLevel = LOG_LEVEL5;
    private static String PREFIX = "Base[1.0.7]";

    public static void d(String tag, String msg) {
        d(tag, msg, null);
    }

    public static void e(String tag, String msg) {
        e(tag, msg, null);
    }

    public static void i(String tag, String msg) {
        i(tag, msg, null);
    }

    public static void v(String tag, String msg) {
        v(tag, msg, null);
    }

    public static void w(String tag, String msg) {
        w(tag, msg, null);
    }

    public static void d(String tag, String msg, Throwable ex) {
        if (isEnableLog(LOG_LEVEL4)) {
            Log.d(getTag(tag), msg, ex);
        }
    }

    public static void e(String tag, String msg, Throwable ex) {
        if (isEnableLog(LOG_LEVEL1)) {
            Log.e(getTag(tag), msg, ex);
        }
    }

    public static void i(String tag, String msg, Throwable ex) {
        if (isEnableLog(LOG_LEVEL3)) {
            Log.i(getTag(tag), msg, ex);
        }
    }

    public static void v(String tag, String msg, Throwable ex) {
        if (isEnableLog(LOG_LEVEL5)) {
            Log.v(getTag(tag), msg, ex);
        }
    }

    public static void w(String tag, String msg, Throwable ex) {
        if (isEnableLog(LOG_LEVEL2)) {
            Log.w(getTag(tag), msg, ex);
        }
    }

    private LogHelper() {
    }

    public static void configLogPrefix(String prefix) {
        if (!TextUtils.isEmpty(prefix)) {
            // Combines the new prefix with the current PREFIX instead of replacing it, so repeated
            // calls keep building on the prefix. Null or empty input leaves the prefix unchanged.
            PREFIX = StringBuilderHelper.startBuilder(prefix).append(PREFIX).toString();
        }
    }

    private static String getTag(String tag) {
        // A null or empty tag falls back to the bare prefix.
        if (TextUtils.isEmpty(tag)) {
            return PREFIX;
        } else {
            return StringConcat.appendAndBuild(new StringBuilder(), PREFIX, tag);
        }
    }

    private static boolean isEnableLog(int logLevel) {
        // Example: with a threshold of 3, error (1), warn (2) and info (3) are logged, while debug
        // (4) and verbose (5) are dropped.
        return logLevel <= LogHelper.logLevel;
    }

    public static void setLogLevel(int logLevel) {
        LogHelper.logLevel = logLevel;
    }
}
