/*
 * Forwards selected performance events to a CPerformanceListener and batches the Falcon PV type
 * into counted summaries instead of sending each one. For a PV event, commit takes the template id
 * (the part before '@'), name, version and JS support from the page instance, stores them in the
 * static templateInfos, and increments the per-handler pvCounter and templateCounts. When the
 * count reaches pvMaxCount, or an event with time cost -1 arrives, reportCounts renders the
 * per-template counts, both maps are cleared and commitFalconPv sends one batch. Other accepted
 * types are sent at once with fields from userInfo and the page instance. pvMaxCount is read from
 * config once, when the class loads.
 */
package com.alipay.mobile.antcube.handler;

import android.car.StringConcat;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dalvebex.cube.antcrystal.api.CPerformanceListener;
import com.dalvebex.cube.antcrystal.api.CPerformanceType;
import com.dalvebex.cube.antcrystal.api.CubeVersion;
import com.dalvebex.cube.cubebridge.CubeKit;
import com.dalvebex.cube.cubecore.api.CKPageInstance;
import com.dalvebex.cube.cubecore.api.CKPageInstanceManger;
import com.dalvebex.cube.platform.common.CKPerformance;
import com.dalvebex.cube.platform.handler.ICKHandlerLifeCircleListener;
import com.dalvebex.cube.platform.handler.ICKPerformanceHandler;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class CKFalconPerformanceHandler implements ICKPerformanceHandler, ICKHandlerLifeCircleListener {

    //多次pv结果汇聚到一起
    public final AtomicInteger pvCounter = new AtomicInteger(0);
    //pv间的拆分
    public final ConcurrentHashMap<String, AtomicInteger> templateCounts = new ConcurrentHashMap<>();
    //多次pv间模板信息
    public static final ConcurrentHashMap<String, ConcurrentHashMap<String, String>> templateInfos = new ConcurrentHashMap<>();

    /**
     * Defaults to 100 unless config overrides it; a value of zero or less makes commit drop every
     * PV event before counting.
     */
    public static int pvMaxCount = 100;

    /**
     * Taken from the page instance of the latest PV event that had a non-empty biz code;
     * commitFalconPv sends it as is, and the non-PV path falls back to "unknown" when it is empty.
     */
    public String bizCode;

    /**
     * May be null; each send checks it and silently drops the data when it is null.
     */
    public final CPerformanceListener listener;

    //读取配置
    static {
        try {
            CKConfigHandler configHandler = CKConfigHandler.INSTANCE;
            String countStr = configHandler.getSingleConfig("falcon_pv_max_count");
            if (!TextUtils.isEmpty(countStr)) {
                // A non-numeric value throws NumberFormatException, which the catch below logs,
                // leaving pvMaxCount at 100.
                pvMaxCount = Integer.valueOf(countStr);
            }
            countStr = configHandler.getSingleConfig("falcon_render_time_count");
            if (!TextUtils.isEmpty(countStr)) {
                //解析结果未使用
                Integer.valueOf(countStr);
            }
        } catch (Throwable e) {
            // Any failure here is logged and swallowed, so loading the class never fails because
            // of bad config.
            CKLogUtil.e("CKFalconPerformance read config", e);
        }
    }

    /**
     * The listener receives every committed event; nothing is sent through any other route.
     */
    public CKFalconPerformanceHandler(CPerformanceListener listener) {
        this.listener = listener;
    }

    /**
     * Builds "templateId:…;supportJs:…;name:…;version:…;count:N" per template, with templates of
     * count zero or less skipped, and falls back to "unknown" when no info is stored. The batch
     * sends it as template_counts.
     */
    public final String reportCounts() {
        String counts = "";
        boolean firstSegmentCount = true;
        // ConcurrentHashMap gives no iteration order, so segment order may differ between reports.
        for (Map.Entry<String, AtomicInteger> entry : templateCounts.entrySet()) {
            String templateId = entry.getKey();
            int count = entry.getValue().get();
            // Counters created by a time-cost -1 event are never incremented and stay at zero, so
            // they are left out here.
            if (count <= 0) continue;
            if (firstSegmentCount) {
                firstSegmentCount = false;
            } else {
                // Segments are split by ";;" and fields by ";", e.g. A counted 2 and B counted 1
                // give "templateId:A;…;count:2;;templateId:B;…;count:1".
                counts = StringConcat.concat(counts, ";;");
            }
            ConcurrentHashMap<String, String> infos = templateInfos.get(templateId);
            String supportJs = "unknown";
            String name = "unknown";
            String version = "unknown";
            if (infos != null) {
                // A stored map lacking a key yields null, which the concatenation below renders as
                // the text "null".
                supportJs = infos.get("supportJs");
                name = infos.get("name");
                version = infos.get("version");
            }

            counts = counts + "templateId:" + templateId + ";";
            counts = counts + "supportJs:" + supportJs + ";";
            counts = counts + "name:" + name + ";";
            counts = counts + "version:" + version + ";";
            counts = counts + "count:" + count;
        }
        return counts;
    }

    @Override
    public final void commit(ICKPerformanceHandler.PerformanceType performanceType, final CKPerformance ckPerformance, final Map<String, String> userInfo) {
        //信息太多，这里先过滤。
        int value = performanceType.getValue();
        // Only these seven type values pass; every other event is dropped here before any lookup
        // or send.
        if (!(value == 100
                || value == 101
                || value == 103
                || value == 110
                || value == 113
                || value == 300
                || value == 301
                ) ) {
            return;
        }
        // The PV type is compared by its numeric value, like the filter above.
        if (performanceType.getValue() == PerformanceType.CKAnalyzerFalconPV.getValue()) {
            if (pvMaxCount <= 0) {
                return;
            }

            //获取模板信息
            String supportJs;
            String templateName;
            String version;
            // Stays empty unless the page instance supplies an id containing '@', and an empty id
            // ends the call at the check below.
            String templateId = "";
            if (!TextUtils.isEmpty(ckPerformance.getPageInstanceId())) {
                CKPageInstance pageInstance = CKPageInstanceManger.getInstance().getPageInstance(ckPerformance.getPageInstanceId());
                if (pageInstance != null) {
                    if (!TextUtils.isEmpty(pageInstance.getBizCode())) {
                        bizCode = pageInstance.getBizCode();
                    }
                    if (!TextUtils.isEmpty(pageInstance.getTemplateId()) && pageInstance.getTemplateId().contains("@")) {
                        templateId = pageInstance.getTemplateId().substring(0, pageInstance.getTemplateId().indexOf("@"));
                    }
                    supportJs = pageInstance.isSupportJs() ? "true" : "false";
                    templateName = pageInstance.getTemplateName();
                    version = pageInstance.getTemplateVersion();
                    if (templateName == null) {
                        templateName = "unknown";
                    }
                    if (version == null) {
                        version = "unknown";
                    }
                } else {
                    supportJs = "unknown";
                    templateName = "unknown";
                    version = "unknown";
                }
            } else {
                supportJs = "unknown";
                templateName = "unknown";
                version = "unknown";
            }

            if (TextUtils.isEmpty(templateId)) {
                return;
            }

            try {
                final String finalTemplateId = templateId;

                // Creates the counter before anything else so the increment below finds it; the
                // flush path leaves it at zero.
                if (templateCounts.get(finalTemplateId) == null) {
                    templateCounts.put(finalTemplateId, new AtomicInteger(0));
                }

                //更新模板当前信息
                ConcurrentHashMap<String, String> infos = templateInfos.get(finalTemplateId);
                // Holds the latest values seen for the template, so a report shows the name and
                // version of the most recent event, not the first.
                if (infos == null) {
                    infos = new ConcurrentHashMap<>();
                    templateInfos.put(finalTemplateId, infos);
                }
                final String oldSupportJs = infos.get("supportJs");
                if (oldSupportJs == null || !TextUtils.equals(oldSupportJs, supportJs)) {
                    infos.put("supportJs", supportJs);
                }
                final String oldTemplateName = infos.get("name");
                if (oldTemplateName == null || !TextUtils.equals(oldTemplateName, templateName)) {
                    infos.put("name", templateName);
                }
                final String oldVersion = infos.get("version");
                if (oldVersion == null || !TextUtils.equals(oldVersion, version)) {
                    infos.put("version", version);
                }

                final long timeCost = ckPerformance.getTimeCost();
                // A time cost of -1 acts as a flush signal: it sends what has been counted so far
                // and is not itself counted.
                if (timeCost == -1) {
                    // getAndSet reads and resets in one step, so an increment from another thread
                    // between the read and the reset is not lost.
                    final int count = pvCounter.getAndSet(0);
                    // With nothing pending no batch is sent and the maps are not cleared, so this
                    // event's info and zero counter remain.
                    if (count > 0) {
                        String counts = reportCounts();
                        // Cleared only after reportCounts has read them, so the summary still
                        // covers the whole batch.
                        templateInfos.clear();
                        templateCounts.clear();
                        // The batch count covers all templates, but only this event's template
                        // fields go with it; template_counts carries each template's own count.
                        commitFalconPv(performanceType, finalTemplateId, supportJs, count, templateName, version, counts);
                    }
                    return;
                }
                //单次pv结果汇总
                final int count = pvCounter.incrementAndGet();
                templateCounts.get(finalTemplateId).incrementAndGet();

                //上传结果
                if (count >= pvMaxCount) {
                    // Reset before the report so counting starts afresh for the next batch.
                    pvCounter.set(0);
                    String counts = reportCounts();
                    templateInfos.clear();
                    templateCounts.clear();
                    commitFalconPv(performanceType, finalTemplateId, supportJs, count, templateName, version, counts);
                }
            } catch (Throwable e) {
                // Errors are logged and swallowed so performance reporting never breaks the
                // caller.
                CKLogUtil.e("CKFalconPerformance", e);
            }
        } else {
            // Non-PV types that pass the filter are sent one by one, with no batching.
            String contextString = "";
            Map performanceContext = ckPerformance.getContext();
            if (performanceContext != null) {
                contextString = JSON.toJSONString(performanceContext);
            }

            HashMap<String, String> userInfoMap = new HashMap<>();
            userInfoMap.put("version", CubeKit.getVersion());
            userInfoMap.put("performance_type", String.valueOf(performanceType.getValue()));
            userInfoMap.put("message", ckPerformance.toString());
            if (!TextUtils.isEmpty(contextString)) {
                userInfoMap.put("context", contextString);
            }
            userInfoMap.put("cost_time", String.valueOf(ckPerformance.getTimeCost()));
            // Uses the bizCode of the last PV event, because these events carry none of their own.
            String bizCodeMap = bizCode;
            if (TextUtils.isEmpty(bizCodeMap)) {
                bizCodeMap = "unknown";
            }
            String templateIdMap = "unknown";
            String nameMap = "unknown";
            String versionMap = "unknown";
            String supportJsMap = "unknown";
            // A key that is present but mapped to null puts null into the map, not "unknown".
            if (userInfo != null) {
                templateIdMap = userInfo.containsKey("template_id") ? userInfo.get("template_id") : "unknown";
                nameMap = userInfo.containsKey("template_name") ? userInfo.get("template_name") : "unknown";
                versionMap = userInfo.containsKey("template_version") ? userInfo.get("template_version") : "unknown";
            }
            String templateId = "";
            // The page instance, when found, overrides the userInfo values; unlike the PV path,
            // name and version may be null here.
            if (!TextUtils.isEmpty(ckPerformance.getPageInstanceId())) {
                CKPageInstance pageInstance = CKPageInstanceManger.getInstance().getPageInstance(ckPerformance.getPageInstanceId());
                if (pageInstance != null) {
                    if (!TextUtils.isEmpty(pageInstance.getBizCode())) {
                        bizCodeMap = pageInstance.getBizCode();
                    }
                    if (!TextUtils.isEmpty(pageInstance.getTemplateId()) && pageInstance.getTemplateId().contains("@")) {
                        templateIdMap = pageInstance.getTemplateId().substring(0, pageInstance.getTemplateId().indexOf("@"));
                    }
                    // supportJs stays "unknown" when there is no page instance, since userInfo
                    // does not supply it.
                    supportJsMap = !pageInstance.isSupportJs() ? "false" : "true";
                    nameMap = pageInstance.getTemplateName();
                    versionMap = pageInstance.getTemplateVersion();
                    // The listener's id argument is the outer card uid, or empty when no page
                    // instance is found.
                    templateId = pageInstance.getOutterCardUid();
                }
            }
            userInfoMap.put("biz_code", bizCodeMap);
            userInfoMap.put("template_id", templateIdMap);
            userInfoMap.put("support_js", supportJsMap);
            userInfoMap.put("template_name", nameMap);
            userInfoMap.put("template_version", versionMap);
            if (listener != null) {
                listener.commit(CPerformanceType.convertFromInt(performanceType.getValue()), templateId, userInfoMap);
            }
        }
    }

    /**
     * Builds a fixed-shape batch record: template id goes to both template_id and biz_name,
     * bizCode to both biz_code and action, and count is the total for the batch.
     */
    public final void commitFalconPv(ICKPerformanceHandler.PerformanceType performanceType,
                                String templateId,
                                String supportJs,
                                int count,
                                String templateName,
                                String version,
                                String counts
                                ) {

        HashMap<String, String> userInfoMap = new HashMap<>();
        userInfoMap.put("version", CubeVersion.getVersion());
        userInfoMap.put("performance_type", String.valueOf(performanceType.getValue()));
        userInfoMap.put("message", "FalconPV_Android");//fixed
        userInfoMap.put("context", "");//fixed
        userInfoMap.put("cost_time", "0");//fixed
        userInfoMap.put("biz_code", bizCode);
        userInfoMap.put("action", bizCode);
        userInfoMap.put("template_id", templateId);
        userInfoMap.put("template_name", templateName);
        userInfoMap.put("template_version", version);
        userInfoMap.put("biz_name", templateId);
        userInfoMap.put("support_js", supportJs);
        userInfoMap.put("count", String.valueOf(count));
        userInfoMap.put("template_counts", counts);

        if (listener != null) {
            // Sent with an empty id, unlike the direct path, which passes the card uid.
            listener.commit(CPerformanceType.CKAnalyzerFalconPV, "", userInfoMap);
        }
    }

    /**
     * Does nothing, so counts and template info outlive the page instances that produced them.
     */
    @Override
    public final void onInstanceRecycle(String instanceId) {

    }
}
