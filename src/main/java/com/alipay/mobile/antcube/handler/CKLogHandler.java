/*
 * Routes Cube log calls to android.util.Log, picking the method that matches the given level.
 */
package com.alipay.mobile.antcube.handler;

import android.content.Context;
import android.util.Log;

import com.dalvebex.cube.platform.handler.ICKLogHandler;

public class CKLogHandler implements ICKLogHandler {
    static {
        new CKLogHandler();
    }

    @Override
    public final void jsLog(Context context, String msg) {
        // JS messages always go to info level under one fixed tag.
        Log.i("cb_JsLog", msg);
    }

    @Override
    public final void log(Context context,int level,String tag,String msg,Throwable tr) {
        // Levels outside the six listed are dropped without logging; ASSERT goes to error, and
        // only ERROR passes the throwable on.
        switch (level) {
            case Log.VERBOSE:
                Log.v(tag,msg);
                break;
            case Log.DEBUG:
                Log.d(tag,msg);
                break;
            case Log.INFO:
                Log.i(tag,msg);
                break;
            case Log.WARN:
                Log.w(tag,msg);
                break;
            case Log.ERROR:
                if (tr==null) {
                    Log.e(tag,msg);
                } else {
                    Log.e(tag,msg,tr);
                }
                break;
            case Log.ASSERT:
                Log.e(tag,msg);
                break;
        }
    }
}
