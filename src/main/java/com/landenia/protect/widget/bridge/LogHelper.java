package com.landenia.protect.widget.bridge;

import android.content.Context;
import android.util.Log;

/**
 * 日志输入工具类
 */
public class LogHelper {

    public static final String TAG = "child_protect_bridge";

    private static String buildVersionName;

    /**
     * 打印error日志
     *
     * @param msg 日志内容
     */
    public static void d(String msg) {
        d(TAG, msg);
    }

    /**
     * 打印error日志
     *
     * @param context 上下文
     * @param msg     日志内容
     */
    public static void d(Context context, String msg) {
        d(TAG, msg);
    }

    /**
     * 打印error日志
     *
     * @param context 上下文
     * @param tag     日志tag
     * @param msg     日志内容
     */
    public static void d(Context context, String tag, String msg) {
        d(tag, msg);
    }

    /**
     * 打印error日志
     *
     * @param tag 日志tag
     * @param msg 日志内容
     */
    public static void d(String tag, String msg) {
        // The build version is read once and cached, so every message carries a
        // "build:<version>---" prefix.
        if (buildVersionName == null) {
            buildVersionName = BuildConfig.Build_VERSION;
        }
        // Written at error level even though the method is named d.
        Log.e(tag, "build:" + buildVersionName + "---" + msg);
    }

    // 不带版本前缀直接打印error日志
    public static void d_Transparent(String message) {
        // Same tag and error level, but without the build prefix.
        Log.e(TAG, message);
    }
}
