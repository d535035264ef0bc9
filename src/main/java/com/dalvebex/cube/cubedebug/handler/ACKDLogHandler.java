/*
 * Singleton log sink for the platform's log hook that writes both native and script messages to
 * Android logcat.
 */
package com.dalvebex.cube.cubedebug.handler;

import android.content.Context;
import android.util.Log;

import com.dalvebex.cube.platform.handler.ICKLogHandler;

public class ACKDLogHandler implements ICKLogHandler {

    private static final String PREFIX_JS_TAG = "cb_js";

    private static ACKDLogHandler instance = new ACKDLogHandler();;

    private ACKDLogHandler() {
    }

    public static ACKDLogHandler getInstance() {
        return instance;
    }

    @Override
    public void log(Context context, int priority, String tag, String msg, Throwable tr) {
        // The current thread name is prefixed, e.g. "[main]:hello", and any throwable goes to
        // standard error rather than under this tag.
        Log.println(priority, tag, "[" + Thread.currentThread().getName() + "]:" + msg);
        if (tr != null) {
            tr.printStackTrace();
        }
    }

    /**
     * 输出js端的日志
     */
    @Override
    public void jsLog(Context context, String msgContent) {
        Log.println(Log.INFO, PREFIX_JS_TAG, msgContent);
    }
}
