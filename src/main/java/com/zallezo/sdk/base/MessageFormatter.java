/*
 * Two static formatters that keep no state. One turns a status code and an optional service name
 * into a comma-separated line. The other flattens an exception and its chain of causes into a
 * single line.
 */
package com.zallezo.sdk.base;

import com.zallezo.sdk.base.constant.Constant;

/**
 * Text for the status codes of the core-service connection and for exceptions, as reported to
 * ApiReadyCallback and in return messages.
 */
public final class MessageFormatter {

    private MessageFormatter() {
    }

    /**
     * The text is always "code:", the number, a comma and the description; for example, the
     * core-service-connected code with service nav gives code:, its number, then ,core service
     * connected,service:nav.
     */
    public static String format(int code, String serviceName) {
        StringBuilder builder = new StringBuilder("code:").append(code).append(",")
                .append(describe(code));
        // A null or empty name drops the whole ",service:" part instead of printing an empty name.
        if (serviceName != null && !serviceName.isEmpty()) {
            builder.append(",service:").append(serviceName);
        }
        return builder.toString();
    }

    public static String format(Throwable throwable) {
        // A null throwable gives the text null, so callers need no null check of their own.
        if (throwable == null) {
            return "null";
        }
        // Starts with the fully qualified class name: an IOException "disk full" whose cause has
        // no message gives java.io.IOException: disk full caused by
        // java.lang.NullPointerException.
        StringBuilder builder = new StringBuilder(throwable.getClass().getName());
        if (throwable.getMessage() != null) {
            builder.append(": ").append(throwable.getMessage());
        }
        Throwable cause = throwable.getCause();
        // The identity check keeps a throwable that names itself as its cause from being printed a
        // second time.
        if (cause != null && cause != throwable) {
            builder.append(" caused by ").append(format(cause));
        }
        return builder.toString();
    }

    private static String describe(int code) {
        // Case labels must be distinct compile-time constants, so each listed code maps to exactly
        // one text; any other code gets "unknown status".
        switch (code) {
            case Constant.CODE_CORE_SERVICE_CONNECTING:
                return "core service connecting";
            case Constant.CODE_CORE_SERVICE_CONNECTED:
                return "core service connected";
            case Constant.CODE_CORE_SERVICE_DISCONNECT:
                return "core service disconnected";
            case Constant.CODE_SERVICE_DISCONNECTED:
                return "service disconnected";
            case Constant.CODE_SERVICE_NOT_AVAILABLE:
                return "service not available";
            case Constant.CODE_SERVICE_AVAILABLE:
                return "service available";
            case Constant.CODE_CALL_EXCEPTION:
                return "call exception";
            case Constant.CODE_SERVICE_NOT_FIND:
                return "service not found";
            case Constant.CODE_SERVICE_CONNECTED:
                return "service connected";
            case Constant.CODE_SERVICE_INIT_ERROR:
                return "service init error";
            case Constant.CODE_CALL_PARAMS_NULL:
                return "call params is null";
            case Constant.CODE_CALL_SERVICE_NULL:
                return "call service name is empty";
            case Constant.CODE_ASYNC_CALLBACK_NULL:
                return "async callback is null";
            case Constant.CODE_SERVICE_NOT_INVOKE_INIT:
                return "init not invoked for this service";
            case Constant.CODE_SERVICE_DIED:
                return "service died";
            default:
                return "unknown status";
        }
    }
}
