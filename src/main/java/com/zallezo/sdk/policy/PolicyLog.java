package com.zallezo.sdk.policy;

import android.text.TextUtils;
import android.util.Log;

public final class PolicyLog {
    public static void debug(String name, String msg) {
        Log.d(getTag(name), msg, (Throwable) null);
    }

    /**
     * A null or empty name yields the bare "Policy[1.0.6]" tag. Any other name is passed to StringConcat.concat
     * along with that prefix.
     */
    public static String getTag(String str) {
        return TextUtils.isEmpty(str) ? "Policy[1.0.6]" : android.car.StringConcat.concat("Policy[1.0.6]", str);
    }

    public static void error(String name, String msg) {
        Log.e(getTag(name), msg, (Throwable) null);
    }

    public static void info(String name, String msg) {
        Log.i(getTag(name), msg, (Throwable) null);
    }
}
