/*
 * Each call builds its own line in a new StringBuilder, so concurrent callers never share a
 * buffer.
 */
package logging;

import com.zallezo.sdk.base.utils.LogHelper;

/** Shared log-line helpers of the car SDK: the parts are joined in order and logged under tag. */
public final class ZoneLogger {

    private ZoneLogger() {
    }

    public static void logInt(String prefix, int value, String tag) {
        LogHelper.i(tag, new StringBuilder(prefix).append(value).toString());
    }
}
