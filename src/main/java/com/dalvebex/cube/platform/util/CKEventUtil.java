/*
 * Delivers crash reports, events and errors to handlers looked up in CKHandlerManager by page
 * instance id. Crash reports fall back to the global handler when the page has none. Events and
 * errors use only the page-id lookup and are also logged through CKLogUtil whether or not a
 * handler exists. The error overloads taking a page id build a CKException and fill its extra
 * parameters through CKFuncProxyManager, and every error path ends in onError(CKException).
 */
package com.dalvebex.cube.platform.util;

import android.os.Process;
import android.text.TextUtils;

import com.dalvebex.cube.platform.api.CKHandlerManager;
import com.dalvebex.cube.platform.handler.CKCrashInfo;
import com.dalvebex.cube.platform.handler.CKErrorType;
import com.dalvebex.cube.platform.handler.CKException;
import com.dalvebex.cube.platform.handler.ICKCrashInfoHandler;
import com.dalvebex.cube.platform.handler.ICKEventListener;
import com.dalvebex.cube.platform.handler.ICKExceptionHandler;
import com.dalvebex.cube.platform.proxy.CKFuncProxyManager;

import java.util.HashMap;
import java.util.Map;

public class CKEventUtil {
    /**
     * Holds each thread's OS thread id as a string, so later crash reports from the same thread
     * reuse it instead of calling Process.myTid again.
     */
    static ThreadLocal<String> threadIdLocal = new ThreadLocal<>();

    /**
     * 上报崩溃信息
     */
    public static void onCrashInfo(CKCrashInfo crashInfo) {
        // A page without a crash handler falls back to the global instance; with neither, the
        // report is dropped.
        ICKCrashInfoHandler crashInfoHandler = CKHandlerManager.getInstance(crashInfo.getPageInstanceId()).getCrashInfoHandler();
        if (crashInfoHandler == null) {
            crashInfoHandler = CKHandlerManager.getInstance().getCrashInfoHandler();
        }
        if (crashInfoHandler != null) {
            crashInfoHandler.onCrashInfo(crashInfo);
        }
    }

    /**
     * 上报崩溃信息，附带当前线程的 tid
     */
    public static void onCrashInfo(String appInstanceId, String pageInstanceId, String threadMsg, int threadId) {
        String tid = threadIdLocal.get();
        if (TextUtils.isEmpty(tid)) {
            tid = String.valueOf(Process.myTid());
            threadIdLocal.set(tid);
        }
        // tid is the calling thread's OS id, while threadId is passed through exactly as the
        // caller gave it.
        CKCrashInfo crashInfo = new CKCrashInfo(appInstanceId, pageInstanceId, tid, threadMsg, threadId);
        onCrashInfo(crashInfo);
    }

    /**
     * 简单事件上报, 会调用ICKEventListener 接口
     */
    public static void onEvent(String eventName, String subType, String args) {
        // The empty instance ids mean the listener is looked up with an empty page id.
        onEvent(eventName, subType, args, "", "", null);
    }

    /**
     * 事件上报
     */
    private static void onEvent(String eventName, String subType, String args, String appInstanceId, String pageInstanceId, Map<String, Object> params) {
        ICKEventListener eventListener = CKHandlerManager.getInstance(pageInstanceId).getEventListener();
        if (eventListener != null) {
            // A map passed in by the caller is written into: the two instance-id keys are added to
            // it or overwritten.
            if (params == null) {
                params = new HashMap<>();
            }
            params.put("PARAM_KEY_APP_INSTANCE", appInstanceId);
            params.put("PARAM_KEY_PAGE_INSTANCE", pageInstanceId);
            eventListener.event(eventName, subType, args, params);
        }
        CKLogUtil.d(CKLogUtil.PTAG_PM + "CKEventUtil", String.format("Event occurs %s subType %s message %s ", eventName, subType, args));
    }

    /**
     * 错误事件上报
     */
    public static void onError(CKErrorType errorType, String message, String jsFileUrl, String pageInstanceId, Map<String, Object> params) {
        CKException exception = new CKException(errorType, message, jsFileUrl);
        // An empty app id skips the id remapping in onError(CKException).
        exception.setAppInstanceId("");
        exception.setPageInstanceId(pageInstanceId);
        exception.setExtParams(CKFuncProxyManager.getInstance().fillErrorParameter(pageInstanceId, params));

        onError(exception);
    }

    /**
     * 错误事件上报
     */
    private static void onError(int errorType, String errorMsg, String jsFileUrl, String appInstanceId, String pageInstanceId, Map<String, Object> params) {
        // errorType is an ordinal into CKErrorType.values(): 0 picks the first constant, and a
        // value outside the range throws ArrayIndexOutOfBoundsException.
        CKException ckException = new CKException(CKErrorType.values()[errorType], errorMsg, jsFileUrl);
        ckException.setAppInstanceId(appInstanceId);
        ckException.setPageInstanceId(pageInstanceId);
        ckException.setExtParams(CKFuncProxyManager.getInstance().fillErrorParameter(pageInstanceId, params));

        onError(ckException);
    }

    /**
     * 错误事件上报
     */
    public static void onError(CKErrorType errorType, String message, Throwable cause) {
        onError(new CKException(errorType, message, cause));
    }

    /**
     * 系统抛出错误
     */
    public static void onError(CKException ckException) {
        // The handler is chosen by the page id before the remapping below, so the remap never
        // changes which handler gets the report.
        ICKExceptionHandler exceptionHandler = CKHandlerManager.getInstance(ckException.getPageInstanceId()).getExceptionHandler();
        // An app id such as cube_pm_pid_7 moves into the page id, and the app id becomes
        // cube_pm_aid_7.
        if (!TextUtils.isEmpty(ckException.getAppInstanceId()) && ckException.getAppInstanceId().startsWith("cube_pm_pid_")) {
            String pageInstanceId = ckException.getAppInstanceId();
            ckException.setPageInstanceId(ckException.getAppInstanceId());
            ckException.setAppInstanceId(pageInstanceId.replace("cube_pm_pid_", "cube_pm_aid_"));
        }
        if (exceptionHandler != null) {
            exceptionHandler.error(ckException);
        }
        CKLogUtil.e(CKLogUtil.PTAG_PM + "CKEventUtil", String.format("Error occurs %s ", ckException.toString()));
    }
}
