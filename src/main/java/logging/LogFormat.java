/*
 * Each helper builds one info line in a fresh StringBuilder and hands it to LogHelper.i; no state
 * is kept between calls.
 */
package logging;

import com.zallezo.sdk.base.utils.LogHelper;

/** Shared log-line helpers of the car SDK: the parts are joined in order and logged under tag. */
public final class LogFormat {

    private LogFormat() {
    }

    /**
     * The separator goes in verbatim, so it must carry its own spaces: prefix "w=", 3, " h=", 4
     * gives "w=3 h=4".
     */
    public static void logTwoInts(String prefix, int value0, String separator, int value1, String tag) {
        LogHelper.i(tag, new StringBuilder(prefix).append(value0).append(separator).append(value1).toString());
    }

    public static void logBoolean(String prefix, boolean value, String tag) {
        LogHelper.i(tag, new StringBuilder(prefix).append(value).toString());
    }
}
