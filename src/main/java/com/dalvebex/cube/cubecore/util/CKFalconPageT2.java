/*
 * Collects, for each page, the times at which its scenes are created and rendered, and reports one
 * performance record per page. A page is registered with startPage, which takes its base time from
 * SystemClock.elapsedRealtime. Then record and recordCreateInstance add create and render
 * intervals per scene id. The first render start of a page posts a stopRecord to the main thread,
 * and after that the page accepts only end events. endPage, tryUpload and onBackground turn the
 * stored intervals into offsets from the page start and hand them to CKMonitorUtil. The config
 * value "ck_falcon_t2" is read once, in the singleton constructor, and turns the whole tracker on
 * or off.
 */
package com.dalvebex.cube.cubecore.util;

import android.car.StringConcat;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dalvebex.cube.platform.handler.ICKPerformanceHandler;
import com.dalvebex.cube.platform.util.CKConfigUtil;
import com.dalvebex.cube.platform.util.CKLogUtil;
import com.dalvebex.cube.platform.util.CKMonitorUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class CKFalconPageT2 {
    /**
     * Fixed when the singleton is built. When false, every public method except removeSceneInfo
     * returns at once.
     */
    private boolean enable = false;
    /**
     * The events record accepts. Start events open a scene interval and end events close it.
     */
    public enum CKFalconRecordType {
        CK_FALCON_T2_CREATE_START,
        CK_FALCON_T2_CREATE_END,
        CK_FALCON_T2_RENDER_START,
        CK_FALCON_T2_RENDER_END
    }

    // String pageId -> PageInfo
    private ConcurrentHashMap<String, CKFalconPageInfo> pageMap = new ConcurrentHashMap<>();

    /**
     * Holder idiom: INSTANCE is built the first time instance() touches this class, so the config
     * is read lazily and only once.
     */
    public static class InstanceHolder {
        private static final CKFalconPageT2 INSTANCE = new CKFalconPageT2();

        private InstanceHolder() {}
    }

    /**
     * Bound to the main looper, so the posted stopRecord runs on the main thread after the
     * messages already queued there.
     */
    private static Handler sMainHandler = new Handler(Looper.getMainLooper());

    private CKFalconPageT2() {
        String value = CKConfigUtil.getSingleConfig("ck_falcon_t2");
        CKLogUtil.i("CKFalconPageT2", "init " + value);
        // Only the exact string "Y" turns tracking on. TextUtils.equals treats a null config value
        // as not equal, so null disables it.
        enable = TextUtils.equals(value, "Y");
    }

    public static CKFalconPageT2 instance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Times are elapsedRealtime milliseconds or the caller's own values. An end of 0 means the
     * interval was never closed.
     */
    public class CKSceneInfo {
        public String templateId;
        public long start = 0;
        public long end = 0;
    }

    /**
     * Its own enable flag is the per-page gate: once it is false, new start events are ignored but
     * end events still close intervals that are already open. start is the base that upload
     * subtracts from every scene time.
     */
    public class CKFalconPageInfo {
        public boolean enable = true;
        public long start = 0;
        public String pageId;
        public String engineId;

        // String scene.id -> CKSceneInfo
        private ConcurrentHashMap<String, CKSceneInfo> createMap = new ConcurrentHashMap<>();
        /**
         * Keyed by scene id. A scene keeps its first render start, while a new CREATE_START
         * replaces the create entry.
         */
        private ConcurrentHashMap<String, CKSceneInfo> renderMap = new ConcurrentHashMap<>();
    }

    /**
     * pageId   页面id
     */
    public void endPage(String pageId) {
        if (!enable) {
            return;
        }
        CKLogUtil.i("CKFalconPageT2", "end " + pageId);
        if (pageId == null) {
            return;
        }
        // 先停止记录
        stopRecord(pageId);

        // 上报数据
        CKFalconPageInfo pageInfo = pageMap.get(pageId);
        // The entry is removed even when upload returns early, for example when there is no
        // engineId or no render, so that page's data is dropped.
        if (pageInfo != null) {
            upload(pageInfo);

            // 清理数据
            pageMap.remove(pageId);
        }

    }
    public void startPage(String pageId) {
        if (!enable) {
            return;
        }
        CKLogUtil.i("CKFalconPageT2", "start " + pageId);
        if (pageId == null) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        CKFalconPageInfo pageInfo = pageMap.get(pageId);
        // Calling this again for a page that is still registered keeps the first start time.
        // Entries are created only here.
        if (pageInfo == null) {
            pageInfo = new CKFalconPageInfo();
            pageInfo.start = now;
            pageInfo.pageId = pageId;
            pageMap.put(pageId, pageInfo);
        }
    }

    public void stopRecord(String pageId) {
        if (!enable) {
            return;
        }
        CKLogUtil.d("CKFalconPageT2", "stop " + pageId);
        if (pageId == null) {
            return;
        }
        CKFalconPageInfo pageInfo = pageMap.get(pageId);
        if (pageInfo != null) {
            // Stopped pages are what tryUpload looks for.
            pageInfo.enable = false;
        }
    }

    public void stopRecordAll() {
        if (!enable) {
            return;
        }
        CKLogUtil.d("CKFalconPageT2", "stopAll ");
        for (CKFalconPageInfo pageInfo : pageMap.values()) {
            pageInfo.enable = false;
        }

    }

    public void removeSceneInfo(String pageId, String sceneId) {
        if (pageId == null || sceneId == null) {
            return;
        }
        CKFalconPageInfo pageInfo = pageMap.get(pageId);
        if (pageInfo == null) {
            return;
        }
        // Only the render interval is dropped, and the scene's create entry stays. There is no
        // global enable check here.
        pageInfo.renderMap.remove(sceneId);
    }

    public void record(String pageId, String sceneId, String templateId, String engineId, CKFalconRecordType record, long time) {
        if (!enable) {
            return;
        }
        CKLogUtil.d("CKFalconPageT2", "record " + pageId + " " + sceneId + " " + record.ordinal());
        if (pageId == null || sceneId == null) {
            return;
        }
        long now = time;
        // A time of 0 means "now".
        if (now == 0) {
            now = SystemClock.elapsedRealtime();
        }
        CKFalconPageInfo pageInfo = pageMap.get(pageId);
        if (pageInfo == null) {
            return;
        }

        // The first RENDER_START for a page id posts one stopRecord. Recording therefore stops
        // when the main looper reaches that task, not at once. pages is never cleared, so this
        // happens once per page id for the life of the singleton, even if the page is later ended
        // and started again.
        if (record == CKFalconRecordType.CK_FALCON_T2_RENDER_START && !pages.contains(pageId)) {
            pages.add(pageId);
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    CKLogUtil.i("CKFalconPageT2", "a batch end Stop!!!!!");
                    stopRecord(pageId);
                }
            });
        }

        // After a stop, only CREATE_END and RENDER_END are taken, so intervals opened earlier can
        // still get their end.
        if (!pageInfo.enable) {
            if (record == CKFalconRecordType.CK_FALCON_T2_CREATE_START
                ||  record == CKFalconRecordType.CK_FALCON_T2_RENDER_START) {
                return;
            }

        }

        // The last recorded engineId wins, and upload reports nothing while it is null.
        pageInfo.engineId = engineId;
        switch (record) {
            case CK_FALCON_T2_CREATE_START: {
                CKSceneInfo sceneInfo = new CKSceneInfo();
                sceneInfo.templateId = templateId;
                sceneInfo.start = now;
                pageInfo.createMap.put(sceneId, sceneInfo);
                break;
            }
            case CK_FALCON_T2_CREATE_END: {
                CKSceneInfo sceneInfo = pageInfo.createMap.get(sceneId);
                if (sceneInfo != null) {
                    sceneInfo.end = now;
                }
                break;
            }
            case CK_FALCON_T2_RENDER_START: {
                CKSceneInfo sceneInfo = pageInfo.renderMap.get(sceneId);
                if (sceneInfo == null) {
                    sceneInfo = new CKSceneInfo();
                    sceneInfo.templateId = templateId;
                    sceneInfo.start = now;
                    pageInfo.renderMap.put(sceneId, sceneInfo);
                }

                break;
            }
            // Each RENDER_END overwrites the end, so the latest one counts. An end with no
            // matching start is ignored.
            case CK_FALCON_T2_RENDER_END: {
                CKSceneInfo sceneInfo = pageInfo.renderMap.get(sceneId);
                if (sceneInfo != null){
                    sceneInfo.end = now;
                }
                break;
            }
        }
    }

    /**
     * Stores a whole create interval in one call. Unlike record, 0 times are kept as given, and a
     * stopped page rejects the call.
     */
    public void recordCreateInstance(String pageId, String sceneId, String templateId, String engineId, long start, long end) {
        if (!enable) {
            return;
        }
        CKLogUtil.d("CKFalconPageT2", "recordCreate " + pageId + " " + sceneId);
        if (pageId == null || sceneId == null) {
            return;
        }
        CKFalconPageInfo pageInfo = pageMap.get(pageId);
        if (pageInfo == null) {
            return;
        }

        if (!pageInfo.enable) {
            return;
        }

        pageInfo.engineId = engineId;

        CKSceneInfo sceneInfo = new CKSceneInfo();
        sceneInfo.templateId = templateId;
        sceneInfo.start = start;
        sceneInfo.end = end;

        pageInfo.createMap.put(sceneId, sceneInfo);
    }

    /**
     * Page ids that have already scheduled their stop.
     */
    private Set<String> pages = new HashSet<>();

    public void onBackground() {
        if (!enable) {
            return;
        }
        stopRecordAll();
        // Pages are stopped first, so tryUpload reports every registered page.
        tryUpload();
    }

    public void tryUpload() {
        if (!enable) {
            return;
        }
        // A stopped page is uploaded and its scene maps are cleared, but the page stays
        // registered. A second call then finds an empty renderMap and reports nothing.
        for (CKFalconPageInfo pageInfo : pageMap.values()) {
            if (!pageInfo.enable) {
                upload(pageInfo);
                pageInfo.createMap.clear();
                pageInfo.renderMap.clear();
            }
        }
    }

    /**
     * Needs a non-null engineId and at least one render. Each key is built from the scene's index
     * and a suffix: cs/ce/ct for create and rs/re/rt for render.
     */
    public void upload(CKFalconPageInfo pageInfo) {
        if (!enable) {
            return;
        }
        CKLogUtil.d("CKFalconPageT2", "upload " + pageInfo);
        if (pageInfo == null) {
            return;
        }

        if (pageInfo.engineId == null) {
            return;
        }

        if (pageInfo.renderMap.isEmpty()) {
            return;
        }


        Map<String, String> map = new HashMap<>();

        int count = 0;
        long pageCreateEnd = 0;
        long pageCreateStart = 0;
        for (CKSceneInfo sceneInfo : pageInfo.createMap.values()) {
            long s  = (sceneInfo.start - pageInfo.start);
            long  e = (sceneInfo.end - pageInfo.start);
            String cs = StringConcat.concatIntText("P", count, "cs");
            String ce = StringConcat.concatIntText("P", count, "ce");
            String templateKey = StringConcat.concatIntText("P", count, "ct");

            map.put(cs , String.valueOf(s));
            map.put(ce, String.valueOf(e));
            if (sceneInfo.templateId != null) {
                map.put(templateKey, sceneInfo.templateId);
            }
            // pageCreateEnd is the largest create end offset. pageCreateStart tracks the smallest
            // start, with 0 read as "not yet set".
            if (pageCreateEnd <= e) {
                pageCreateEnd = e;
            }

            if (pageCreateStart == 0) {
                pageCreateStart = s;
            }

            if (pageCreateStart > s) {
                pageCreateStart = s;
            }

            count++;
        }

        int renderCount = 0;
        long firstRender =0;
        long pageRenderEnd = 0;
        for (CKSceneInfo sceneInfo : pageInfo.renderMap.values()) {
            long s = (sceneInfo.start - pageInfo.start);
            long e = (sceneInfo.end - pageInfo.start);
            String rs = StringConcat.concatIntText("P", renderCount, "rs");
            String re = StringConcat.concatIntText("P", renderCount, "re");
            String templateKey = StringConcat.concatIntText("P", renderCount, "rt");

            // An unclosed scene (end 0) gives a negative offset, for example 0 - 1000 = -1000. It
            // is skipped but still uses up an index, so render keys can have gaps and RC counts
            // it.
            if (e <= 0) {
                renderCount++;
                continue;
            }
            if (e > pageRenderEnd) {
                pageRenderEnd = e;
            }

            map.put(rs, String.valueOf(s));
            map.put(re, String.valueOf(e));
            if (sceneInfo.templateId != null) {
                map.put(templateKey, sceneInfo.templateId);
            }
            // firstRender becomes the smallest start offset among the closed render scenes.
            if (firstRender == 0) {
                firstRender = s;
            }
            if (firstRender > s) {
                firstRender = s;
            }
            renderCount++;
        }

        // With no closed render there is no T2, so nothing is reported.
        if (pageRenderEnd <= 0) {
            return;
        }

        // T2
        map.put("page", pageInfo.pageId);
        // T2 is the latest render end. FC and FR are the earliest create and render starts, and CC
        // and RC are the scene counts. C-R is the first render start minus the last create end:
        // with creates ending at 120 and the first render at 100 it is -20, which marks an
        // overlap.
        map.put("T2", String.valueOf(pageRenderEnd));
        map.put("FC", String.valueOf(pageCreateStart));
        map.put("FR", String.valueOf(firstRender));
        map.put("CC", String.valueOf(count));
        map.put("RC", String.valueOf(renderCount));
        map.put("C-R", String.valueOf(firstRender - pageCreateEnd));





        CKLogUtil.i("CKFalconPageT2", "upload " + map);
        CKMonitorUtil.applyPerformance(ICKPerformanceHandler.PerformanceType.CKAnalyzerFalconT2, "", pageInfo.engineId, map, -1);
    }
}
