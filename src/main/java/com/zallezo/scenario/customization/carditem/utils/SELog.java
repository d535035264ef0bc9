/*
 * Logging helpers that write to the Android log under one shared tag, optionally putting a
 * caller-supplied name in front of each message.
 */
package com.zallezo.scenario.customization.carditem.utils;

import android.car.StringConcat;
import android.text.TextUtils;
import android.util.Log;

public class SELog {
    /**
     * Not final, so reassigning it changes the tag for all later calls.
     */
    public static String TAG = "SC_CustomizeCardItem";

    public static void logDebug(String className, String msg) {
        Log.d(TAG, formatPrefix(className) + msg, null);
    }

    /**
     * Null or empty gives no prefix; "Foo" gives "Foo | ".
     */
    public static String formatPrefix(String prefix) {
        String extra = "";
        if (!TextUtils.isEmpty(prefix)) {
            extra = StringConcat.concat(prefix, " | ");
        }
        return extra;
    }

    public static void logInfo(String msg) {
        logInfoWithPrefix("", msg);
    }

    public static void logInfoWithPrefix(String extraMsg, String msg) {
        Log.i(TAG, formatPrefix(extraMsg) + msg);
    }
}
