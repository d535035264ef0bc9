/*
 * The number is appended to message itself, so the caller's builder keeps it; the line goes
 * straight to the platform's Log.i rather than LogHelper.
 */
package logging;

import android.util.Log;

/** Log lines built from a message start and a number. */
public final class LogBuilder {
    private LogBuilder() {
    }

    /** Appends the value to the message and logs it at info level under the tag. */
    public static void appendAndLog(StringBuilder message, int value, String tag) {
        Log.i(tag, message.append(value).toString());
    }
}
