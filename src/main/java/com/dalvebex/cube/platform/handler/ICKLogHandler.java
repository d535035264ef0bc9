/*
 * Declares the host's log sink, with leveled lines that carry a tag, message and throwable, and
 * separate JS log messages.
 */
package com.dalvebex.cube.platform.handler;

import android.content.Context;

public interface ICKLogHandler {
    void log(Context context, int level, String tag, String msg, Throwable tr);

    void jsLog(Context context, String msg);
}
