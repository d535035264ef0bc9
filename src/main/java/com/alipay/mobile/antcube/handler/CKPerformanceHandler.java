/*
 * Sends each performance event as a tracking event with a fixed id, carrying the type, cost,
 * message and serialized context. When the event's page instance can be found, it also adds the
 * app tag and bundle URL and writes a summary line to the local log. All callers share the single
 * static instance.
 */
package com.alipay.mobile.antcube.handler;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.antcube.CubeApiProvider;
import com.dalvebex.cube.antcrystal.third.AntEvent;
import com.dalvebex.cube.antcrystal.util.AntCubeLog;
import com.dalvebex.cube.cubecore.api.CKPageInstance;
import com.dalvebex.cube.cubecore.api.CKPageInstanceManger;
import com.dalvebex.cube.platform.common.CKPerformance;
import com.dalvebex.cube.platform.handler.ICKPerformanceHandler;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.Map;

public class CKPerformanceHandler implements ICKPerformanceHandler {
    public static final CKPerformanceHandler instance = new CKPerformanceHandler();

    @Override
    public final void commit(ICKPerformanceHandler.PerformanceType performanceType, final CKPerformance ckPerformance, final Map<String, String> userInfo) {
        AntEvent.Builder builder = new AntEvent.Builder();
        String contextString = "";
        // The context map is serialized to JSON with fastjson; a null or empty result leaves the
        // context parameter out.
        Map performanceContext = ckPerformance.getContext();
        if (performanceContext != null) {
            contextString = JSON.toJSONString(performanceContext);
        }
        builder.setEventId("100717");
        builder.setDefaultBizType();
        builder.setDefaultLoggerLevel();
        builder.addExtParam("version", CubeApiProvider.getInstance().getVersion());
        builder.addExtParam("performance_type", String.valueOf(performanceType.getValue()));
        builder.addExtParam("message", ckPerformance.toString());
        if (!TextUtils.isEmpty(contextString)) {
            builder.addExtParam("context", contextString);
        }
        builder.addExtParam("cost_time", String.valueOf(ckPerformance.getTimeCost()));
        // Without a page id or a matching page instance the event is still sent, just without
        // appId and pageUrl.
        if (!TextUtils.isEmpty(ckPerformance.getPageInstanceId())) {
            CKPageInstance pageInstance = CKPageInstanceManger.getInstance().getPageInstance(ckPerformance.getPageInstanceId());
            if (pageInstance != null) {
                String extraAppTag = pageInstance.getExtraAppTag();
                builder.addExtParam("appId", extraAppTag);
                String extraBundleUrl = pageInstance.getBundleUrl();
                builder.addExtParam("pageUrl", extraBundleUrl);

                try{
                    pageInstance.getExtraAppTag();
                    pageInstance.getBundleUrl();
                }catch(Throwable throwable){
                    AntCubeLog.e(throwable.getMessage(),throwable);
                }
                // The local log line repeats the sent values and adds the last timestamp from
                // CKPerformance, which is not sent.
                CKLogUtil.i("performance" + " print " + pageInstance.getExtraAppTag() + ", url " + pageInstance.getBundleUrl() + ", performace " + performanceType + ", cost_time " + ckPerformance.getTimeCost() + ", timestemp " + ckPerformance.getLastTimeMillion() + ", context "
                        + contextString);
            }
        }
        // Sending happens on every path, whether or not a page instance was found.
        builder.build().send();
    }
}
