/*
 * Writes messages through android.util.Log with a fixed prefix, using a default tag when none is
 * given.
 */
package com.jallatec.mycar.card.util;

import android.util.Log;

public class LogUtils {

    public static final String TAG = "card_debug";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.e(tag, "1.3.10-240909.1-rel-->" + msg);
    }
}
