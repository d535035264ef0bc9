/*
 * Records performance timings and hands them to a pluggable performance handler. Native timings go
 * straight to JNI entry points, keyed by the type's getValue() result. Java timings keep a start
 * timestamp per page instance in a shared concurrent map; on commit they compute elapsed time and
 * memory, then clear the slot. Every committed sample, native or Java, ends in onPreference, which
 * finds the handler registered for the sample's page instance and forwards it. A Java commit needs
 * a matching earlier startJavaRecord for the same type and key; otherwise it logs an error and
 * reports nothing.
 */
package com.dalvebex.cube.platform.util;

import android.os.SystemClock;
import android.text.TextUtils;

import com.dalvebex.cube.platform.api.CKHandlerManager;
import com.dalvebex.cube.platform.common.CKPerformance;
import com.dalvebex.cube.platform.common.CKPerformanceInfo;
import com.dalvebex.cube.platform.handler.ICKPerformanceHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CKMonitorUtil {

    /**
     * Map key for samples not tied to a page. The single-argument startJavaRecord always stores
     * here, and commitJavaRecord falls back to it when its page instance id is empty.
     */
    private static final String GLOBAL_PAGE_ID = "_MONITOR_GLOBAL_PAGE_ID_";

    private static native void startNative(int perfType,
                                          String contextStr,
                                          Object timeObj,
                                          String pageId,
                                          String viewId);
    
    private native static void endBlockInternal();
    private native static void beginNoScopedBlockInternal(String desc);
    private native static void dumpBlocksToFile(String filePath);

    private static native void commitNative(int perfType,
                                            String contextStr,
                                            Object timeObj,
                                            String pageId,
                                            String viewId);

    private static native void commitNativeEnd(int perfType, String start, long end,
                                               Object endObject,
                                               String pageId,
                                               String viewId);

    /**
     * Maps a page instance id, or GLOBAL_PAGE_ID, to its record of per-type start times and a
     * start memory reading. It is static, so records outlive pages until clean removes them.
     */
    private static ConcurrentHashMap<String, CKPerformanceInfo> sPerformanceRecords = new ConcurrentHashMap<>();

    ///////////////////////////////////////////////////////
    //native绘制性能打点
    ///////////////////////////////////////////////////////
    public static void start(ICKPerformanceHandler.PerformanceType perfType,
                             String contextStr,
                             Object timeObj,
                             String pageId,
                             String viewId) {
        // A null type is dropped silently; otherwise the native side sees only the type's
        // getValue() result.
        if (perfType == null) {
            return;
        }
        try {
            startNative(perfType.getValue(), contextStr, timeObj, pageId, viewId);
        } catch (Exception e) {
            CKLogUtil.e("PLATFORM:CKMonitorUtil", "", e);
        }
    }

    public static void commit(ICKPerformanceHandler.PerformanceType perfType,
                              String contextStr,
                              Object timeObj,
                              String pageId,
                              String viewId) {
        if (perfType == null) {
            return;
        }
        try {
            commitNative(perfType.getValue(), contextStr, timeObj, pageId, viewId);
        } catch (Exception e) {
            CKLogUtil.e("PLATFORM:CKMonitorUtil", "", e);
        }

    }

    /**
     * Passes a duration the caller already measured, plus an end object, instead of letting the
     * native side time it.
     */
    public static void commit(ICKPerformanceHandler.PerformanceType iCKPerformanceType, String contextStr, long timeCost, Object endParam, String pageInstanceId, String viewId) {
        if (iCKPerformanceType == null) {
            return;
        }
        try {
            commitNativeEnd(iCKPerformanceType.getValue(), contextStr, timeCost, endParam, pageInstanceId, viewId);
        } catch (Exception e) {
            CKLogUtil.e("PLATFORM:CKMonitorUtil", "", e);
        }
    }

    public static void clean(String pageId) {
        try {
            // Only drops the Java-side record and leaves native timings untouched; an empty id is
            // ignored.
            if (TextUtils.isEmpty(pageId)) {
                return;
            }
            sPerformanceRecords.remove(pageId);
        } catch (Exception e) {
            CKLogUtil.e("PLATFORM:CKMonitorUtil", "", e);
        }
        
    }

    public static void beginNoScopedBlock(String desc) {
    }

    public static void endBlock() {
    }

    public static void dumpProfileResult() {
    }

    ///////////////////////////////////////////////////////
    //Java绘制性能打点
    ///////////////////////////////////////////////////////
    public static void startJavaRecord(ICKPerformanceHandler.PerformanceType perfType) {
        // Stores the current elapsedRealtime under the global key, overwriting any pending start
        // of the same type.
        if (perfType == null) return;
        try {
            CKPerformanceInfo performance = createPerformanceRecord(GLOBAL_PAGE_ID);
            if(performance == null) return;

            performance.setValue(perfType, SystemClock.elapsedRealtime());

            // Render-time samples also snapshot current memory in KB so the commit can report the
            // growth.
            if (perfType == ICKPerformanceHandler.PerformanceType.CKAnalyzerFalconRenderTime) {
                performance.setMemory(CKMemoryUtils.getCurrentMemoryKBSize());
            }
        } catch (Throwable e) {
            CKLogUtil.e("CKMonitorUtil", "startForOnlyPlatform error", e);
        }
    }

    public static void startJavaRecord(ICKPerformanceHandler.PerformanceType perfType, String pageInstanceId) {
        if (perfType == null) return;
        try {
            // The timestamp is taken before the record lookup so the lookup cost is not counted.
            // Unlike commitJavaRecord, an empty id does not fall back to the global key:
            // createPerformanceRecord returns null and nothing is recorded.
            long time = SystemClock.elapsedRealtime();
            CKPerformanceInfo performance = createPerformanceRecord(pageInstanceId);
            if(performance == null) return;

            performance.setValue(perfType, time);

            if (perfType == ICKPerformanceHandler.PerformanceType.CKAnalyzerFalconRenderTime) {
                performance.setMemory(CKMemoryUtils.getCurrentMemoryKBSize());
            }
        } catch (Throwable e) {
            CKLogUtil.e("CKMonitorUtil", "startForOnlyPlatform error", e);
        }
    }

    public static void commitJavaRecord(ICKPerformanceHandler.PerformanceType perfType, String contextStr, String pageInstanceId) {
        commitJavaRecord(perfType, contextStr, pageInstanceId, null);
    }

    public static void commitJavaRecord(ICKPerformanceHandler.PerformanceType perfType, String contextStr, String pageInstanceId, Map<String, String> extraInfo) {
        if (perfType == null) return;
        try {
            // Uses get rather than create, so a commit for a key that was never started finds no
            // record and returns quietly.
            CKPerformanceInfo performance = getPerformanceRecord(TextUtils.isEmpty(pageInstanceId) ? GLOBAL_PAGE_ID : pageInstanceId);
            if(performance == null) return;

            long startTime = performance.getValue(perfType);
            // This method writes -1 after each commit, so a second commit without a fresh start
            // lands here and is logged.
            if(startTime == -1) {
                CKLogUtil.e("CKMonitorUtil", "commitForPlatform error: no start record. " + perfType + "," + pageInstanceId);
                return;
            }

            // A caller-supplied map is reused, so the memorySize entry is added to the caller's
            // own map.
            Map<String, String> extraMap = extraInfo;
            if (extraInfo == null) {
                extraMap = new HashMap<>();
            }

            // elapsedRealtime is monotonic, so wall-clock changes do not affect the cost; e.g. a
            // start at 10000 ms and a commit at 10350 ms gives 350.
            long timeCost = SystemClock.elapsedRealtime() - startTime;
            CKLogUtil.debugOnline("CKMonitorUtil", "Performance commit " + perfType + " cost " + timeCost);

            float memoryCost = 0;
            // RenderFinished reports absolute current memory. RenderTime reports growth since its
            // start, e.g. 215000 KB now minus 200000 KB at start gives 15000. A start reading of 0
            // or less leaves 0, and any other type reports 0.
            if (perfType == ICKPerformanceHandler.PerformanceType.CKAnalyzerFalconRenderFinished) {
                memoryCost = CKMemoryUtils.getCurrentMemoryKBSize();
            } else if (perfType == ICKPerformanceHandler.PerformanceType.CKAnalyzerFalconRenderTime) {
                float startMemory = performance.getMemory();
                if (startMemory > 0) {
                    memoryCost = CKMemoryUtils.getCurrentMemoryKBSize() - startMemory;
                }
            }
            extraMap.put("memorySize", String.valueOf(memoryCost));
            // The sample carries the id as passed, even when the record was found under the global
            // key. It also carries a wall-clock timestamp alongside the monotonic cost.
            onPreference(perfType, new CKPerformance(contextStr,
                            pageInstanceId,
                            timeCost,
                            System.currentTimeMillis(),
                            extraMap),
                    new HashMap<String, String>());

            // Resetting the slot turns the next commit of this type into the no-start case until
            // startJavaRecord runs again.
            performance.setValue(perfType, -1L);
            performance.setMemory(0.0F);

        } catch (Throwable e) {
            CKLogUtil.e("CKMonitorUtil", "commitForPlatform error, " + perfType + "," + pageInstanceId);
        }

    }

    /**
     * Reports a cost measured elsewhere without reading or changing any stored record; extraInfo
     * is passed on as is, including null.
     */
    public static void applyPerformance(ICKPerformanceHandler.PerformanceType perfType, String contextStr, String pageInstanceId, Map<String, String> extraInfo, long timeCost) {
        if (perfType == null) return;
        try {
            onPreference(perfType, new CKPerformance(contextStr,
                            pageInstanceId,
                            timeCost,
                            System.currentTimeMillis(),
                            extraInfo),
                    new HashMap<String, String>());

        } catch (Throwable e) {
            CKLogUtil.e("CKMonitorUtil", "commitForPlatform error", e);
        }
    }


    /**
     * Returns the existing record for the id, or creates and stores an empty one; an empty id is
     * logged and yields null.
     */
    private static CKPerformanceInfo createPerformanceRecord(String pageInstanceId) {
        if(TextUtils.isEmpty(pageInstanceId)) {
            CKLogUtil.e("CKMonitorUtil", "createPerformanceRecord key null. ");
            return null;
        }
        CKPerformanceInfo performance = sPerformanceRecords.get(pageInstanceId);
        if (performance == null) {
            performance = new CKPerformanceInfo();
            sPerformanceRecords.put(pageInstanceId, performance);
        }
        return performance;
    }

    private static CKPerformanceInfo getPerformanceRecord(String pageInstanceId) {
        if(TextUtils.isEmpty(pageInstanceId)) {
            CKLogUtil.e("CKMonitorUtil", "getPerformanceRecord key null. ");
            return null;
        }
        return sPerformanceRecords.get(pageInstanceId);
    }
    ///////////////////////////////////////////////////////
    //打点统一回调
    ///////////////////////////////////////////////////////
    private static void onNativePerformance(int eventId, CKPerformance performance, Map<String, String> params) {
        // Converts the native event id back to a PerformanceType so native samples share the Java
        // dispatch path.
        onPreference(ICKPerformanceHandler.PerformanceType.convertFromInt(eventId), performance, params);
    }

    public static void onPreference(ICKPerformanceHandler.PerformanceType type, CKPerformance performance, Map<String, String> params) {
        // These two types get an extra info log before dispatch.
        if (type == ICKPerformanceHandler.PerformanceType.CKAnalyzerFsRenderTime) {
            CKLogUtil.i("CKMonitorUtil", "Performance commit cubeScreen: " + performance.getContext());
        } else if (type == ICKPerformanceHandler.PerformanceType.CKAnalyzerPageRenderFirstScreenTime) {
            CKLogUtil.i("CKMonitorUtil", "Performance commit cubeT2: " + performance.getTimeCost());
        }

        try {
            // The handler manager is chosen by the sample's page instance id, so each page can
            // route to its own handler. When no handler is registered, the sample is only logged.
            CKHandlerManager handlerManager = CKHandlerManager.getInstance(performance.getPageInstanceId());
            ICKPerformanceHandler monitorHandler = handlerManager.getPerformanceHandler();
            CKLogUtil.i("PLATFORM:CKMonitorUtil", "CKMonitorUtil onPerformance " + type);

            if (monitorHandler != null) {
                monitorHandler.commit(type,
                        performance,
                        params);
            }
        } catch (Throwable e) {
            CKLogUtil.e("CKMonitorUtil onPreference error", e);
        }
    }
}
