/*
 * Debug logging helpers: each d overload ignores any Context and hands the message to a worker
 * thread, which logs it at error level with the build version as a prefix. d_Transparent logs
 * synchronously and adds no prefix.
 */
package com.landenia.protect.widget;

import android.content.Context;
import android.util.Log;

public class LogHelper {
    public static final String TAG = "child_protect_widget";
    private static String buildVersionName;

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(Context context, String msg) {
        d(TAG, msg);
    }

    public static void d(Context context, String tag, String msg) {
        d(tag, msg);
    }

    public static void d(String tag, String msg) {
        ThreadUtils.runOnWorkThread(() -> logError(msg, tag));
    }

    public static void logError(String msg, String tag) {
        logWithBuildVersion(msg, tag);
    }

    /**
     * 透传，不加额外版本信息
     */
    public static void d_Transparent(String msg) {
        Log.e(TAG, msg);
    }

    private static void logWithBuildVersion(String msg, String tag) {
        // The version string is read from BuildConfig once and cached for later messages.
        if (buildVersionName == null) {
            buildVersionName = com.landenia.protect.widget.BuildConfig.Build_VERSION;
        }
        Log.e(tag, "build:" + buildVersionName + "---" + msg);
    }

}
