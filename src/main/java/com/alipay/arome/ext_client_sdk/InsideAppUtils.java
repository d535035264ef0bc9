/*
 * Sends reporting events as JSON. Each load result goes to an optional status callback and then,
 * as a reportSpm task, to a bounded thread pool that calls AromeExtSdkImpl.reportSpm. The load
 * helpers build a small message holding the request number. On success they also write timing
 * fields into the options' query before serialising it, so the report includes them.
 */
package com.alipay.arome.ext_client_sdk;

import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.alipay.arome.ext_client_api.callback.WidgetStatusCallback;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class InsideAppUtils {
    /**
     * Incremented once per submitReport; its current value is added to the worker thread's name.
     */
    public static final AtomicInteger pendingReports = new AtomicInteger();
    /**
     * Five core and nine max threads with a 32-slot queue. When the queue is full and all threads
     * are busy, DiscardOldestPolicy drops the oldest waiting report to make room for the new one.
     */
    public final static ThreadPoolExecutor reportExecutor = new ThreadPoolExecutor(5,
            9, 10, TimeUnit.MILLISECONDS,
            new LinkedBlockingDeque<Runnable>(32),
            Executors.defaultThreadFactory(), new ThreadPoolExecutor.DiscardOldestPolicy());

    /**
     * Each event is sent with the fixed click type "clicked", and the given spmId is used as the
     * event key.
     */
    public static class reportSpmTask implements Runnable {
        public final String taskName = "reportSpm";
        public final String eventKey;
        public final String clickType;
        public final String eventJson;
        public final long createTime;
        public long runStartTime;

        public reportSpmTask(String spmId, String eventJson) {
            this.eventKey = spmId;
            this.clickType = "clicked";
            this.eventJson = eventJson;
            this.createTime = SystemClock.elapsedRealtime();
        }

        @Override
        public final void run() {
            String name = this.taskName;

            try {
                // The name becomes "reportSpm_reportSpm_" plus the current pending count, so
                // thread dumps show report workers.
                Thread.currentThread().setName("reportSpm" + '_' + name + '_' + pendingReports.get());
                this.runStartTime = SystemClock.elapsedRealtime();
                AromeExtSdkImpl.reportSpm(this.eventKey, this.clickType, this.eventJson);
                // Reset to 0 after a normal return, so a nonzero runStartTime in toString marks a
                // task that is running or whose call threw.
                this.runStartTime = 0L;
            } catch (Throwable e) {
                Log.w("AromeExt_Client:InsideAppUtils", "exception happen in " + name, e);
            }

        }

        @NonNull
        public final String toString() {
            return "" + this.taskName + '_' + this.createTime + '_' + this.runStartTime;
        }
    }

    /**
     * The task is built and queued right away and runs later on a pool thread.
     */
    public static void submitReport(String eventId, String eventJson) {
        pendingReports.addAndGet(1);
        reportExecutor.submit(new reportSpmTask(eventId, eventJson));
    }

    /**
     * 加载成功上报
     *
     * @param widgetInfo  组件info
     * @param requestType 请求类型
     */
    public static void reportRequestSuccess(String widgetInfo, String requestType) {
        JSONObject extJson = new JSONObject();
        extJson.fluentPut("widgetInfo", widgetInfo);
        extJson.fluentPut("requestType", requestType);
        // result 0 marks success; reportRequestError sends 1 along with an errorCode and errorMsg.
        extJson.fluentPut("result", 0);
        String eventJson = extJson.toJSONString();
        submitReport("AROME_EXT_HANDLE_REQUEST", eventJson);
    }

    /**
     * 加载错误上报
     *
     * @param widgetInfo  组件info
     * @param requestType 请求类型
     */
    public static void reportRequestError(int errorCode, String widgetInfo, String requestType, String errorMsg) {
        JSONObject extJson = new JSONObject();
        extJson.fluentPut("widgetInfo", widgetInfo);
        extJson.fluentPut("requestType", requestType);
        extJson.fluentPut("result", 1);
        extJson.fluentPut("errorCode", errorCode);
        extJson.fluentPut("errorMsg", errorMsg);
        String eventJson = extJson.toJSONString();
        submitReport("AROME_EXT_HANDLE_REQUEST", eventJson);
    }


    public static String buildMessageJson(LoadWidgetOptions options, String msg) {
        JSONObject messageData = new JSONObject();
        messageData.fluentPut("msg", msg);

        // The request number defaults to "" when options or query is null. Otherwise it comes from
        // the reqNo that fillRequestInfo stored.
        String reqNo = "";
        if (options != null && options.query != null) {
            reqNo = options.query.getString("reqNo");
        }
        messageData.fluentPut("reqNo", reqNo);

        return messageData.toJSONString();
    }

    public static void reportLoadSuccess(final LoadWidgetOptions options, final WidgetStatusCallback widgetStatusCallback) {
        // 回调 并上报加载完毕
        String messageJson = buildMessageJson(options, "success");
        if (widgetStatusCallback != null) {
            // Success is reported through onWidgetError with status 0; reportLoadFailure uses 1.
            widgetStatusCallback.onWidgetError(0, messageJson);
        }
        // 计算耗时
        if (options != null && options.query != null) {
            // 加载完毕时 存储endTime
            long curTime = System.currentTimeMillis();
            options.query.fluentPut("loadWidgetEndTime", curTime);
            // The cost is end time minus loadWidgetStartTime, for example 1250 − 1000 = 250 ms.
            // These fields are written before toJsonString, so the report includes them.
            options.query.fluentPut("loadWidgetCost", curTime - options.query.getLongValue("loadWidgetStartTime"));
        }
        // 上报
        reportRequestSuccess(options == null ? "" : options.toJsonString(), "loadWidget");
    }

    public static void reportLoadFailure(LoadWidgetOptions options, int errorCode, String errorMsg, WidgetStatusCallback widgetStatusCallback) {
        // 回调 并上报加载失败
        String messageJson = buildMessageJson(options, errorMsg);
        if (widgetStatusCallback != null) {
            widgetStatusCallback.onWidgetError(1, messageJson);
        }
        // 上报
        reportRequestError(errorCode, options == null ? "" : options.toJsonString(), "loadWidget", messageJson);
    }
}
