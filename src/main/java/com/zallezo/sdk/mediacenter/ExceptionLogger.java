/*
 * Appends the exception's message to the caller's builder, changing that builder, then logs the
 * whole text at error level.
 */
package com.zallezo.sdk.mediacenter;

import android.util.Log;

public final class ExceptionLogger {

    public static void logException(Exception exception, StringBuilder message, String tag) {
        message.append(exception.getMessage());
        Log.e(tag, message.toString());
    }
}
