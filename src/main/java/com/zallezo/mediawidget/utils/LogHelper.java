/*
 * Formats messages and sends them to android.util.Log. Each message gets the prefix
 * "[(MediaWidget)" plus the app version plus "]", then goes to the Log method for its level. The
 * version is read once in the static initializer from the app context's package info, and it stays
 * empty if that lookup throws. logDebug, logInfo and logAudioFocusError only fix the level, and
 * the last one also fixes the tag.
 */
package com.zallezo.mediawidget.utils;

import android.content.Context;
import android.util.Log;

public class LogHelper {
    static final int VERBOSE = 1;
    static final int DEBUG = 2;
    static final int INFO = 3;
    static final int WARN = 4;
    static final int ERROR = 5;
    static final int WTF = 6;
    /**
     * Levels 1 to 6 map onto Log.v through Log.wtf in printLog; DEF and any other value fall to
     * the default branch, which logs at debug level after an extra line naming the level.
     */
    static final int DEF = 7;

    public static String appVersion = "";

    static {
        System.getProperty("line.separator");
        try {
            Context context = ContextUtil.getAppContext();
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logDebug(String msg, String tag) {
        printLog(DEBUG, msg, tag);
    }

    public static void logInfo(String msg, String tag) {
        printLog(INFO, msg, tag);
    }

    public static void logAudioFocusError(String msg) {
        printLog(ERROR, msg, "KtvAudioFocusHelper");
    }

    public static void printLog(int type, Object msg, String tag) {
        if (tag == null) {
            tag = "LogHelper";
        }
        final StringBuilder sbMsg = new StringBuilder();
        sbMsg.append("[(MediaWidget)" + appVersion + "]");

        // A null msg becomes placeholder text; with an empty appVersion, printLog(INFO, "x", null)
        // logs "[(MediaWidget)]x" at info level under tag "LogHelper".
        String text = (msg == null) ? "Log with null Object" : msg.toString();
        // Only DEF drops the message body and leaves the bare prefix; an unknown level such as 9
        // still keeps the text.
        if (text != null && type != DEF) {
            sbMsg.append(text);
        }
        text = sbMsg.toString();

        switch (type) {
            case VERBOSE:
                Log.v(tag, text);
                break;
            case DEBUG:
                Log.d(tag, text);
                break;
            case INFO:
                Log.i(tag, text);
                break;
            case WARN:
                Log.w(tag, text);
                break;
            case ERROR:
                Log.e(tag, text);
                break;
            case WTF:
                Log.wtf(tag, text);
                break;
            case DEF:
            default:
                Log.d("(MediaWidget)", "printLog type is:" + type);
                Log.d(tag, text);
                break;
        }
    }
}
