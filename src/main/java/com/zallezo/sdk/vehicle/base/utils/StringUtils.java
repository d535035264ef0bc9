/*
 * Static helpers only; the private constructor prevents instances.
 */
package com.zallezo.sdk.vehicle.base.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StringUtils {

    private StringUtils() {
    }

    /** The throwable's stack trace as text, for logging. */
    public static String exception2Str(Throwable throwable) {
        if (throwable == null) {
            // A null throwable gives the text "null" instead of throwing.
            return "null";
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        // Flushing pushes any buffered output into the StringWriter before it is read.
        printWriter.flush();
        return writer.toString();
    }
}
