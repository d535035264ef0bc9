/*
 * Static logging facade that forwards every call to the replaceable impl field. info joins tag and
 * message with no separator, and errorWithException goes to the implementation's
 * warnWithException.
 */
package com.zallezo.scenarioengine.toolkit.log;

public class SELog {

    public static ILog impl = new DefaultLogImpl();

    public static final void log(String msg) {
        impl.info(msg);
    }

    public static final void info(String tag, String msg) {
        impl.info(tag + msg);
    }

    public static final void debug(String tag, String msg) {
        impl.d(tag, msg);
    }

    public static final void warn(String tag, String msg) {
        impl.w(tag, msg);
    }

    public static final void error(String tag, String msg) {
        impl.e(tag, msg);
    }

    public static final void errorWithException(String tag, String msg, Exception exception) {
        impl.warnWithException(tag, msg, exception);
    }
}
