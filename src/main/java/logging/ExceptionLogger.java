/*
 * The caller's builder is changed in place, so afterwards it still ends with the exception text,
 * and reusing it would log that text again.
 */
package logging;

import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.vehicle.base.utils.StringUtils;

/** Logs an exception's stack trace after the message built so far, at error level. */
public final class ExceptionLogger {

    private ExceptionLogger() {
    }

    public static void logError(Throwable e, StringBuilder builder, String tag) {
        builder.append(StringUtils.exception2Str(e));
        LogHelper.e(tag, builder.toString());
    }
}
