/*
 * One stateless helper: the line is the prefix followed by true or false, built fresh for each
 * call and logged at info level.
 */
package util;

import com.zallezo.sdk.base.utils.LogHelper;

/** Shared log-line helpers of the car SDK: the parts are joined in order and logged under tag. */
public final class ResultLog {

    private ResultLog() {
    }

    public static void logBoolean(String prefix, boolean value, String tag) {
        LogHelper.i(tag, new StringBuilder(prefix).append(value).toString());
    }
}
