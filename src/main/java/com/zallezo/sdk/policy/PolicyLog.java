package com.zallezo.sdk.policy;

import android.text.TextUtils;
import android.util.Log;

public final class PolicyLog {
    public static void debug(String str, String str2) {
        Log.d(getTag(str), str2, (Throwable) null);
    }

    /**
     * A null or empty name yields the bare "Policy[1.0.6]" tag. Any other name is passed to StringConcat.concatStrings
     * along with that prefix.
     */
    public static String getTag(String str) {
        return TextUtils.isEmpty(str) ? "Policy[1.0.6]" : android.car.StringConcat.concatStrings("Policy[1.0.6]", str);
    }

    public static void error(String str, String str2) {
        Log.e(getTag(str), str2, (Throwable) null);
    }

    public static void info(String str, String str2) {
        Log.i(getTag(str), str2, (Throwable) null);
    }
}
