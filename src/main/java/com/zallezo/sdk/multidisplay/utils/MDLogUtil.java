/*
 * Static logging helpers that put a fixed SDK prefix in front of every tag so all multidisplay
 * output shares one prefix; a null or empty subtag logs under the bare prefix.
 */
package com.zallezo.sdk.multidisplay.utils;

import android.text.TextUtils;
import android.util.Log;

/**
 * 区域/大屏的log封装类
 * <p>封装多区域大屏的log，统一输出。
 *
 */
public class MDLogUtil {

    private static String TAG = "MDSdk[1.0.37]";

    private MDLogUtil() {
    }

    private static String buildTag(String subTag) {
        // The subtag is appended with no separator between it and the prefix.
        return TextUtils.isEmpty(subTag) ? TAG : TAG + subTag;
    }

    public static void logDebug(String tag, String msg) {
        Log.d(buildTag(tag), msg, null);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(buildTag(tag), msg, null);
    }

    public static void logError(String tag, String msg) {
        Log.e(buildTag(tag), msg, null);
    }
    /**
     * Fixed warning for a broadcast that arrives without an action.
     */
    public static void logNullAction(){
        Log.w(buildTag("ClientBroadcastReceiver"), "action is null, abort!", null);
    }

}
