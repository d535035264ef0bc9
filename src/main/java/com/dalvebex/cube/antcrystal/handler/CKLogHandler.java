/*
 * Singleton adapter that routes engine log calls to LogCatLog by Android log level, plus one fixed
 * channel for JavaScript logs.
 */
package com.dalvebex.cube.antcrystal.handler;

import android.content.Context;
import android.util.Log;

import com.dalvebex.cube.antcrystal.third.LogCatLog;
import com.dalvebex.cube.platform.handler.ICKLogHandler;

public class CKLogHandler implements ICKLogHandler {
    private static CKLogHandler sInstance = new CKLogHandler();

    public static synchronized CKLogHandler getInstance() {
        return sInstance;
    }

    private CKLogHandler() {
    }

    @Override
    public void log(Context ctx, int level, String tag, String content, Throwable throwable) {
        // ASSERT goes to the error channel; any level outside the six Android constants is dropped
        // silently.
        switch (level) {
            case Log.VERBOSE:
                LogCatLog.v(tag, content);
                break;
            case Log.DEBUG:
                LogCatLog.d(tag, content);
                break;
            case Log.INFO:
                LogCatLog.i(tag, content);
                break;
            case Log.WARN:
                LogCatLog.w(tag, content);
                break;
            case Log.ERROR:
                // Only ERROR passes the throwable on; at every other level it is ignored.
                if (throwable == null) {
                    LogCatLog.e(tag, content);
                } else {
                    LogCatLog.e(tag, content, throwable);
                }
                break;
            case Log.ASSERT:
                LogCatLog.e(tag, content);
                break;
            default:
                break;
        }
    }

    @Override
    public void jsLog(Context ctx, String log) {
        // JS output always goes out at info level under one tag, whatever its severity.
        LogCatLog.i("cb_JsLog", log);
    }
}
