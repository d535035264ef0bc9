/*
 * Singleton that records each engine performance event as analytics event 100717. An optional
 * custom handler sees the event first. After that handler returns or fails, commit builds the
 * event from the model's cost, message and JSON context. It adds the app tag and bundle URL when
 * the page instance can be found, logs a summary line and sends the event.
 */
package com.dalvebex.cube.antcrystal.handler;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dalvebex.cube.antcrystal.third.AntEvent;
import com.dalvebex.cube.antcrystal.util.AntCubeLog;
import com.dalvebex.cube.cubebridge.CubeKit;
import com.dalvebex.cube.cubecore.api.CKPageInstance;
import com.dalvebex.cube.cubecore.api.CKPageInstanceManger;
import com.dalvebex.cube.platform.common.CKPerformance;
import com.dalvebex.cube.platform.handler.ICKPerformanceHandler;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.Map;

public class CKPerformanceHandler implements ICKPerformanceHandler {
    private static CKPerformanceHandler sPerformanceHandler = new CKPerformanceHandler();

    public synchronized static CKPerformanceHandler getInstance() {
        return sPerformanceHandler;
    }

    private CKPerformanceHandler() {
    }

    /**
     * Optional second receiver, called before the event is built; while it is null, only the
     * analytics event is sent.
     */
    private ICKPerformanceHandler mCustomHandler = null;

    public void setCustomHandler(ICKPerformanceHandler handler) {
        mCustomHandler = handler;
    }


    private void localPerformanceRecord(PerformanceType type) {

    }

    private void localPerformanceRecord(String appTag, String bundleUrl, PerformanceType type) {
    }


    @Override
    public void commit(final PerformanceType type, CKPerformance model, Map<String, String> extensions) {
        if (mCustomHandler != null) {
            // Any throwable from the custom handler is caught and logged by type, so it cannot
            // stop the analytics event from being sent.
            try {
                mCustomHandler.commit(type, model, extensions);
            } catch (Throwable throwable) {
                AntCubeLog.e("埋点记录异常 " + type);
            }
        }
        AntEvent.Builder builder = new AntEvent.Builder();
        // A null context leaves this empty, and the context field is then left out of the event.
        String context = "";
        if (model.getContext() != null) {
            context = JSON.toJSONString(model.getContext());
        }
        builder.setEventID("100717");
        builder.setBizType("cubeengine");
        builder.setLoggerLevel(2);
        builder.addExtParam("version", CubeKit.getVersion());
        builder.addExtParam("performance_type", String.valueOf(type.getValue()));
        builder.addExtParam("message", model.toString());
        if (!TextUtils.isEmpty(context)) {
            builder.addExtParam("context", context);
        }
        builder.addExtParam("cost_time", String.valueOf(model.getTimeCost()));
        // Page fields are added only when the model names a page instance that
        // CKPageInstanceManger still returns; otherwise the event goes out without appId or
        // pageUrl.
        if (!TextUtils.isEmpty(model.getPageInstanceId())) {
            CKPageInstance ins = CKPageInstanceManger.getInstance().getPageInstance(model.getPageInstanceId());
            if (ins != null) {
                builder.addExtParam("appId", ins.getExtraAppTag());
                builder.addExtParam("pageUrl", ins.getBundleUrl());
                // A failure in the local record is logged and swallowed, so the log line and the
                // send still happen.
                try {
                    localPerformanceRecord(ins.getExtraAppTag(), ins.getBundleUrl(), type);
                } catch (Throwable throwable) {
                    AntCubeLog.e(throwable.getMessage(), throwable);
                }
                CKLogUtil.i("performance print " + ins.getExtraAppTag() + ", url " + ins.getBundleUrl() + ", performace " + type + ", cost_time " + model.getTimeCost() + ", timestemp " + model.getLastTimeMillion() + ", context " + context);
            }
        }
        try {
            localPerformanceRecord(type);
        } catch (Throwable throwable) {
            AntCubeLog.e(throwable.getMessage(), throwable);
        }
        builder.build().send();
    }

    public void onEngineStart() {
    }

}
