/*
 * Turns engine performance events into analytics events with ID 100748. Falcon page-view events
 * are not sent one by one: commitCount tallies them per template id in countMap. sendFalconPVLog
 * then emits one summary event with the tally once a batch limit is reached or a negative time
 * cost arrives. Every other performance type is sent at once by commit, with its cost, message,
 * context and page details. The bizCode field is shared state: setBizCode or any page instance
 * with a biz code overwrites it, and both the summary events and the fallback in commit read it.
 */
package com.dalvebex.cube.antcrystal.handler;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dalvebex.cube.antcrystal.third.AntEvent;
import com.dalvebex.cube.cubebridge.CubeKit;
import com.dalvebex.cube.cubecore.api.CKPageInstance;
import com.dalvebex.cube.cubecore.api.CKPageInstanceManger;
import com.dalvebex.cube.platform.common.CKPerformance;
import com.dalvebex.cube.platform.handler.ICKPerformanceHandler;
import com.dalvebex.cube.platform.util.CKConfigUtil;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class CKFalconPerformanceHandler implements ICKPerformanceHandler {
    /**
     * Maps each template id to the number of page views not yet reported; a template's counter is
     * reset to zero when its batch is sent.
     */
    private ConcurrentHashMap<String, AtomicInteger> countMap;
    //埋点上报Biz_code
    private String bizCode;
    //计数配置上限（默认15）
    private static int sConfigMaxCount = 15;

    static {
        // Read once when the class loads, so later config changes do not apply; a value of zero or
        // below switches page-view counting off entirely.
        sConfigMaxCount = CKConfigUtil.getIntConfig("falconPVMaxCount", 15);
    }

    {
        countMap = new ConcurrentHashMap<String, AtomicInteger>();
    }

    private void commitCount(final PerformanceType type, CKPerformance model) {
        if (sConfigMaxCount <= 0) {
            return;
        }
        String templateID = "";
        String support_js = "unknown";
        if (!TextUtils.isEmpty(model.getPageInstanceId())) {
            CKPageInstance instance = CKPageInstanceManger.getInstance().getPageInstance(model.getPageInstanceId());
            if (instance != null) {
                if (!TextUtils.isEmpty(instance.getBizCode())) {
                    bizCode = instance.getBizCode();
                }
                templateID = instance.getTemplateId();
                support_js = instance.isSupportJs() ? "true" : "false";
            }
        }
        // Page views without a template id, including those whose page instance cannot be found,
        // are dropped without being counted.
        if (TextUtils.isEmpty(templateID)) {
            return;
        }
        try {
            AtomicInteger count = countMap.get(templateID);
            // The first view of a template starts its counter at 1 and never sends, even with a
            // negative cost. With the default limit of 15, the 15th view pushes the counter to 15,
            // sends count 15 and resets it to 0; the next 15 views then bring it back to 15.
            if (count == null) {
                count = new AtomicInteger(1);
                countMap.put(templateID, count);
            } else {
                int iCount = count.incrementAndGet();
                // A negative time cost flushes the batch right away, because after an increment
                // from zero or more the count is always above zero.
                if (iCount >= sConfigMaxCount || (model.getTimeCost() < 0 && iCount > 0)) {
                    count.set(0);
                    sendFalconPVLog(type, templateID, support_js, iCount);
                }
            }
        } catch (Throwable e) {
            CKLogUtil.e("CKFalconPerformance", e);
        }
    }

    private void sendFalconPVLog(final PerformanceType type, String templateID, String support_js, int count) {
        AntEvent.Builder builder = new AntEvent.Builder();
        builder.setEventID("100748");
        builder.setBizType("cubeengine");
        builder.setLoggerLevel(1);
        builder.addExtParam("version", CubeKit.getVersion());
        builder.addExtParam("performance_type", String.valueOf(type.getValue()));
        builder.addExtParam("message", "FalconPV_Android");
        builder.addExtParam("context", "");
        builder.addExtParam("cost_time", "0");
        // Both fields read the shared bizCode, which may be null if no page instance or setter has
        // supplied one.
        builder.addExtParam("biz_code", bizCode);
        builder.addExtParam("action", bizCode);
        builder.addExtParam("template_id", templateID);
        builder.addExtParam("biz_name", templateID);
        builder.addExtParam("support_js", support_js);
        builder.addExtParam("count", String.valueOf(count));
        builder.build().send();
    }

    @Override
    public void commit(final PerformanceType type, CKPerformance model, Map<String, String> extensions) {
        if (type.getValue() == PerformanceType.CKAnalyzerFalconPV.getValue()) {
            commitCount(type, model);
            return;
        }
        AntEvent.Builder builder = new AntEvent.Builder();
        String context = "";
        if (model.getContext() != null) {
            context = JSON.toJSONString(model.getContext());
        }
        builder.setEventID("100748");
        builder.setBizType("cubeengine");
        builder.setLoggerLevel(2);
        builder.addExtParam("version", CubeKit.getVersion());
        builder.addExtParam("performance_type", String.valueOf(type.getValue()));
        builder.addExtParam("message", model.toString());
        if (!TextUtils.isEmpty(context)) {
            builder.addExtParam("context", context);
        }
        builder.addExtParam("cost_time", String.valueOf(model.getTimeCost()));
        String templateId = "unknown";
        String support_js = "unknown";
        // This local shadows the field: a page's biz code changes only this event, not the shared
        // value.
        String bizCode = getBizCode();
        bizCode = TextUtils.isEmpty(bizCode) ? "unknown" : bizCode;
        if (!TextUtils.isEmpty(model.getPageInstanceId())) {
            CKPageInstance instance = CKPageInstanceManger.getInstance().getPageInstance(model.getPageInstanceId());
            if (instance != null) {
                if (!TextUtils.isEmpty(instance.getBizCode())) {
                    bizCode = instance.getBizCode();
                }
                templateId = TextUtils.isEmpty(instance.getTemplateId()) ? "unknown" : instance.getTemplateId();
                support_js = instance.isSupportJs() ? "true" : "false";
            }
        }
        builder.addExtParam("biz_code", bizCode);
        builder.addExtParam("template_id", templateId);
        builder.addExtParam("support_js", support_js);
        builder.build().send();
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }
}
