/*
 * One stateless helper that joins prefix, first int, separator and second int with nothing added
 * between them, so "old=", 1, " new=", 2 logs "old=1 new=2".
 */
package logutil;

import com.zallezo.sdk.base.utils.LogHelper;

/** Shared log-line helpers of the car SDK: the parts are joined in order and logged under tag. */
public final class IntStateLogger {

    private IntStateLogger() {
    }

    public static void logTwoInts(String prefix, int value0, String separator, int value1, String tag) {
        LogHelper.i(tag, new StringBuilder(prefix).append(value0).append(separator).append(value1).toString());
    }
}
