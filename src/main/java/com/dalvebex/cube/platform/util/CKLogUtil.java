/*
 * Gates and routes log output. The level methods are gated by CKEnvironment flags: debug for v and
 * d, info for i and w, and error for e and wtf. All of them reach log(priority, tag, msg, tr),
 * which hands the entry to the global ICKLogHandler with the tag prefixed by [AntCube], or to
 * android.util.Log when no handler is registered. Flow helpers pack scene ids, codes and step
 * names into one message and log it with an empty tag.
 */
package com.dalvebex.cube.platform.util;

import android.car.StringConcat;
import android.util.Log;


import com.dalvebex.cube.platform.api.CKEnvironment;
import com.dalvebex.cube.platform.api.CKHandlerManager;
import com.dalvebex.cube.platform.context.ContextHolder;
import com.dalvebex.cube.platform.handler.ICKLogHandler;

public class CKLogUtil {

    public static final String PTAG_PM = "PLATFORM:";
    public static final String PTAG_BRIDGE = "BRIDGE:";
    public static final String PTAG_CORE = "CORE:";
    public static final String SDK_INIT_TAG = "init";

    private static final String PERFORMANCE_TAG = "perf";
    private static final String CUBE_TAG = "[AntCube]";
    private static int sDebugOnline = -1;

    /**
     * ce, ne and ue differ only in the letter C, N or U placed before retcode, and all log at
     * error level through flowError.
     */
    public static void ce(String sceneId, int retcode, String tag, String msg) {
        String errorCode = StringConcat.concatInt("C", retcode);
        flowError(sceneId, errorCode, tag, msg);
    }

    public static void debugOnline(String tag, String msg) {
        // The config is read once with default 0, and only exactly 1 enables output. The messages
        // still need isShowInfoLog because i is gated by it.
        if (sDebugOnline == -1) {
            sDebugOnline = CKConfigUtil.getSingleIntConfig("ck_debug_online", 0);
        }
        if (sDebugOnline == 1) {
            i(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (CKEnvironment.isShowDebugLog) {
            log(Log.VERBOSE, tag, msg);
        }
    }

    public static void d(String msg) {
        if (CKEnvironment.isShowDebugLog) {
            d("", msg);
        }
    }

    public static void d(String tag, String msg) {
        if (CKEnvironment.isShowDebugLog) {
            log(Log.DEBUG, tag, msg);
        }
    }

    public static void i(String msg) {
        if (CKEnvironment.isShowInfoLog) {
            i("", msg);
        }
    }

    public static void i(String tag, String msg) {
        if (CKEnvironment.isShowInfoLog) {
            log(Log.INFO, tag, msg);
        }
    }

    public static void w(String msg) {
        if (CKEnvironment.isShowInfoLog) {
            w("", msg);
        }
    }

    public static void w(String tag, String msg) {
        if (CKEnvironment.isShowInfoLog) {
            log(Log.WARN, tag, msg);
        }
    }

    public static void e(String msg) {
        if (CKEnvironment.isShowErrorLog) {
            e("", msg, null);
        }
    }

    public static void e(String tag, String msg) {
        if (CKEnvironment.isShowErrorLog) {
            e(tag, msg, null);
        }
    }

    /**
     * The first argument is logged as the message under an empty tag.
     */
    public static void e(String tag, Throwable tr) {
        if (CKEnvironment.isShowErrorLog) {
            e("", tag, tr);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (CKEnvironment.isShowErrorLog) {
            log(Log.ERROR, tag, msg, tr);
        }
    }

    /**
     * Gated by the error flag. Without a handler, a throwable routes this through Log.e, so Logcat
     * shows it at ERROR rather than ASSERT.
     */
    public static void wtf(String tag, String msg, Throwable tr) {
        if (CKEnvironment.isShowErrorLog) {
            log(Log.ASSERT, tag, msg, tr);
        }
    }

    public static void ne(String sceneId, int retcode, String tag, String msg) {
        String errorCode = StringConcat.concatInt("N", retcode);
        flowError(sceneId, errorCode, tag, msg);
    }

    public static void ue(String sceneId, int retcode, String tag, String msg) {
        String errorCode = StringConcat.concatInt("U", retcode);
        flowError(sceneId, errorCode, tag, msg);
    }

    /**
     * Performance notes use the tag perf and appear only when debug logging is shown.
     */
    public static void p(String msg) {
        d("perf", msg);
    }

    public static void fi(String sceneId, String descS, String stepName, String msg) {
        // For sceneId s1, descS d, stepName load and msg ok, this gives "[F]
        // tag:d,sceneId:s1,title:load,ok", logged at info level with an empty tag.
        String flowInfo = new StringBuilder().append("[F] tag:").append(descS).append(",sceneId:").append(sceneId).append(",title:").append(stepName).append(",").append(msg).toString();
        i(flowInfo);
    }

    public static void jsLog(String msg) {
        // Bypasses the level flags and has no Logcat fallback, so without a handler the message is
        // discarded.
        if (getLogHandler() != null) {
            getLogHandler().jsLog(ContextHolder.getApplicationContext(), msg);
        }
    }

    private static void log(int priority, String tag, String msg) {
        log(priority, tag, msg, null);
    }

    private static void log(int priority, String tag, String msg, Throwable tr) {
        String log = null;
        // A message taken by writeLogToFile is not forwarded; otherwise it goes to the handler or
        // to Logcat.
        if (!writeLogToFile(msg)) {
            log = msg;
        }
        if (log != null) {
            if (getLogHandler() != null) {
                getLogHandler().log(ContextHolder.getApplicationContext(), priority,
                        StringConcat.concat(CUBE_TAG, tag), log, tr);
            } else {
                // Logcat gets the bare tag without the [AntCube] prefix.
                if (tr == null) {
                    Log.println(priority, tag, log);
                } else {
                    Log.e(tag, log, tr);
                }
            }
        }
    }

    private static boolean writeLogToFile(String msg) {
        return false;
    }

    private static void flowError(String sceneId, String iresult, String tag, String msg) {
        // The tag argument becomes the reason text inside the message, and the entry itself is
        // logged with an empty tag.
        String flowError = new StringBuilder().append("[F] sceneId:").append(sceneId).append("errorCode:").append(iresult).append(",reason:").append(tag).append(",").append(msg).toString();
        e(flowError);
    }

    private static ICKLogHandler getLogHandler() {
        // Always the global handler, never a page-specific one.
        return CKHandlerManager.getInstance().getLogHandler();
    }
}
