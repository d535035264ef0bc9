/*
 * Holds one long value per metric, selected by the ICKPerformanceHandler.PerformanceType enum,
 * plus a separate float memory value. Callers write a metric with setValue and read it back with
 * getValue. Both methods map each enum constant to its field through matching switch statements.
 * Each of the 46 long fields has a case in both switches. Adding a metric therefore needs a new
 * field and a case in each switch, or writes are dropped and reads stay at -1. Every field is
 * volatile, so a value written on one thread is visible to a later read on another. Reads of
 * several metrics are still separate reads, not one consistent snapshot.
 */
package com.dalvebex.cube.platform.common;

import com.dalvebex.cube.platform.handler.ICKPerformanceHandler;

public class CKPerformanceInfo {
    /**
     * Each long metric starts at -1, which getValue returns until something is stored. Because
     * setValue accepts any long, a stored -1 cannot be told apart from a metric that was never
     * set.
     */
    private volatile long libInitTime = -1;
    private volatile long loadCPlus = -1;
    private volatile long loadNativeBitmap = -1;
    private volatile long loadPlatform = -1;
    private volatile long loadCore = -1;
    private volatile long loadBridge = -1;
    private volatile long preload = -1;
    private volatile long falconEnvInit = -1;
    private volatile long loadMerged = -1;
    private volatile long loadV8Bridge = -1;
    private volatile long v8LoadTime = -1;
    private volatile long SDKInitExecuteTime = -1;


    private volatile long jsfmInitTime = -1;

    private volatile long bridgeReadyTime = -1;

    private volatile long appCreateTime = -1;

    private volatile long jsNodeCreateTime = -1;

    private volatile long pageRenderFirstScreenTime = -1;

    private volatile long pageRenderFirstElementTime = -1;


    private volatile long initPlatformBlock = -1;

    private volatile long initBridgeBlock = -1;

    private volatile long initCoreBlock = -1;

    private volatile long SDKInitBlock = -1;

    private volatile long appCreateBlock = -1;

    private volatile long pageCreateBlock = -1;

    private volatile long fsRenderTime = -1;

    private volatile long SDKPreInitBlock = -1;

    private volatile long falconTriggerRender = -1;

    private volatile long loadPage = -1;

    private volatile long loadAppPage = -1;

    private volatile long falconEngineInitTime = -1;

    private volatile long falconInstanceInit = -1;

    private volatile long falconRenderFinished = -1;

    private volatile long falconRenderSyncWaitingTime = -1;

    private volatile long falconRenderActualTime = -1;

    private volatile long falconRenderActualTimeOld = -1;

    private volatile long falconRefreshDataTime = -1;

    private volatile long falconFireEventTime = -1;

    private volatile long falconLayoutTime = -1;

    private volatile long falconPV = -1;

    private volatile long falconUpdateDataTime = -1;

    private volatile long falconBase64OverSize = -1;

    private volatile long customWidgetUpdateDataTime = -1;

    private volatile long customWidgetCreateViewTime = -1;

    private volatile long customWidgetSizeOfTime = -1;

    private volatile long falconRenderTime = -1;

    private volatile long crystalTapEvent = -1;

    /**
     * Unlike the long metrics, memory defaults to 0 and is reached only through getMemory and
     * setMemory, never through the PerformanceType switches.
     */
    private volatile float memory = 0;


    /**
     * Returns 0 until setMemory has been called.
     */
    public float getMemory() {
        return memory;
    }

    /**
     * Returns the stored value for the given type with a single volatile read of the matching
     * field. For example, on a new instance getValue(CKAnalyzerLoadCore) yields -1; after
     * setValue(CKAnalyzerLoadCore, 120) it yields 120.
     */
    public long getValue(ICKPerformanceHandler.PerformanceType type) {
        // Starting at -1 means any type without a case falls through the default branch and
        // reports the same sentinel as an unset metric.
        long retVal = -1;
        // Switching on a null enum throws NullPointerException here, before any case is tried, so
        // callers must pass a non-null type.
        switch (type) {
            case CKAnalyzerLibInitTime:
                retVal = libInitTime;
                break;
            case CKAnalyzerLoadCPlus:
                retVal = loadCPlus;
                break;
            case CKAnalyzerLoadNativeBitmap:
                retVal = loadNativeBitmap;
                break;
            case CKAnalyzerLoadPlatform:
                retVal = loadPlatform;
                break;
            case CKAnalyzerLoadCore:
                retVal = loadCore;
                break;
            case CKAnalyzerLoadBridge:
                retVal = loadBridge;
                break;
            case CKAnalyzerPreload:
                retVal = preload;
                break;
            case FalconEnvInit:
                retVal = falconEnvInit;
                break;
            case CKAnalyzerLoadMerged:
                retVal = loadMerged;
                break;
            case CKAnalyzerLoadV8Bridge:
                retVal = loadV8Bridge;
                break;
            case CKAnalyzerV8LoadTime:
                retVal = v8LoadTime;
                break;
            case CKAnalyzerSDKInitExecuteTime:
                retVal = SDKInitExecuteTime;
                break;
            case CKAnalyzerJSFMInitTime:
                retVal = jsfmInitTime;
                break;
            case CKAnalyzerBridgeReadyTime:
                retVal = bridgeReadyTime;
                break;
            case CKAnalyzerAppCreateTime:
                retVal = appCreateTime;
                break;
            case CKAnalyzerJSNodeCreateTime:
                retVal = jsNodeCreateTime;
                break;

            // These cases mirror setValue's cases in the same order, which makes it easier to
            // check that each field is read under the same constant it is written under.
            case CKAnalyzerPageRenderFirstScreenTime:
                retVal = pageRenderFirstScreenTime;
                break;
            case CKAnalyzerPageRenderFirstElementTime:
                retVal = pageRenderFirstElementTime;
                break;
            case CKAnalyzerInitPlatformBlock:
                retVal = initPlatformBlock;
                break;
            case CKAnalyzerInitBridgeBlock:
                retVal = initBridgeBlock;
                break;
            case CKAnalyzerInitCoreBlock:
                retVal = initCoreBlock;
                break;
            case CKAnalyzerSDKInitBlock:
                retVal = SDKInitBlock;
                break;
            case CKAnalyzerAppCreateBlock:
                retVal = appCreateBlock;
                break;
            case CKAnalyzerPageCreateBlock:
                retVal = pageCreateBlock;
                break;
            case CKAnalyzerFsRenderTime:
                retVal = fsRenderTime;
                break;
            case CKAnalyzerSDKPreInitBlock:
                retVal = SDKPreInitBlock;
                break;
            case CKAnalyzerFalconTriggerRender:
                retVal = falconTriggerRender;
                break;
            case CKAnalyzerLoadPage:
                retVal = loadPage;
                break;
            case CKAnalyzerLoadAppPage:
                retVal = loadAppPage;
                break;
            case CKAnalyzerFalconEngineInitTime:
                retVal = falconEngineInitTime;
                break;
            case CKAnalyzerFalconInstanceInit:
                retVal = falconInstanceInit;
                break;
            case CKAnalyzerFalconRenderFinished:
                retVal = falconRenderFinished;
                break;
            case CKAnalyzerFalconRenderSyncWaitingTime:
                retVal = falconRenderSyncWaitingTime;
                break;
            case CKAnalyzerFalconRenderActualTime:
                retVal = falconRenderActualTime;
                break;
            case CKAnalyzerFalconRenderActualTimeOld:
                retVal = falconRenderActualTimeOld;
                break;
            case CKAnalyzerFalconRefreshDataTime:
                retVal = falconRefreshDataTime;
                break;
            case CKAnalyzerFalconFireEventTime:
                retVal = falconFireEventTime;
                break;
            case CKAnalyzerFalconLayoutTime:
                retVal = falconLayoutTime;
                break;
            case CKAnalyzerFalconPV:
                retVal = falconPV;
                break;
            case CKAnalyzerFalconUpdateDataTime:
                retVal = falconUpdateDataTime;
                break;

            case CKAnalyzerFalconBase64OverSize:
                retVal = falconBase64OverSize;
                break;

            case CKAnalyzerCustomWidgetUpdateDataTime:
                retVal = customWidgetUpdateDataTime;
                break;

            case CKAnalyzerCustomWidgetCreateViewTime:
                retVal = customWidgetCreateViewTime;
                break;

            case CKAnalyzerCustomWidgetSizeOfTime:
                retVal = customWidgetSizeOfTime;
                break;

            case CKAnalyzerFalconRenderTime:
                retVal = falconRenderTime;
                break;

            case CKAnalyzerCrystalTapEvent:
                retVal = crystalTapEvent;
                break;

            // An enum constant with no case here returns -1, indistinguishable from a metric that
            // has simply not been recorded yet.
            default:
                break;
        }

        // A setValue running at the same moment on another thread may or may not be seen, but the
        // value returned is always one complete long, never a torn mix of two writes, because the
        // field is volatile.
        return retVal;
    }

    /**
     * No range check is made, so negative or NaN values are stored as given.
     */
    public void setMemory(float memory) {
        this.memory = memory;
    }

    /**
     * Overwrites the field for the given type; repeated calls for the same type keep only the last
     * value and do not accumulate. Passing -1 makes the metric read as unset again.
     */
    public void setValue(ICKPerformanceHandler.PerformanceType type, long value) {
        // As in getValue, a null type throws NullPointerException here and nothing is stored.
        switch (type) {
            case CKAnalyzerLibInitTime:
                libInitTime = value;
                break;
            case CKAnalyzerLoadCPlus:
                loadCPlus = value;
                break;
            case CKAnalyzerLoadNativeBitmap:
                loadNativeBitmap = value;
                break;
            case CKAnalyzerLoadPlatform:
                loadPlatform = value;
                break;
            case CKAnalyzerLoadCore:
                loadCore = value;
                break;
            case CKAnalyzerLoadBridge:
                loadBridge = value;
                break;
            case CKAnalyzerPreload:
                preload = value;
                break;
            case FalconEnvInit:
                falconEnvInit = value;
                break;
            case CKAnalyzerLoadMerged:
                loadMerged = value;
                break;
            case CKAnalyzerLoadV8Bridge:
                loadV8Bridge = value;
                break;
            case CKAnalyzerV8LoadTime:
                v8LoadTime = value;
                break;
            case CKAnalyzerSDKInitExecuteTime:
                SDKInitExecuteTime = value;
                break;
            case CKAnalyzerJSFMInitTime:
                jsfmInitTime = value;
                break;
            case CKAnalyzerBridgeReadyTime:
                bridgeReadyTime = value;
                break;
            case CKAnalyzerAppCreateTime:
                appCreateTime = value;
                break;
            case CKAnalyzerJSNodeCreateTime:
                jsNodeCreateTime = value;
                break;

            case CKAnalyzerPageRenderFirstScreenTime:
                pageRenderFirstScreenTime = value;
                break;
            case CKAnalyzerPageRenderFirstElementTime:
                pageRenderFirstElementTime = value;
                break;
            case CKAnalyzerInitPlatformBlock:
                initPlatformBlock = value;
                break;
            case CKAnalyzerInitBridgeBlock:
                initBridgeBlock = value;
                break;
            case CKAnalyzerInitCoreBlock:
                initCoreBlock = value;
                break;
            case CKAnalyzerSDKInitBlock:
                SDKInitBlock = value;
                break;
            case CKAnalyzerAppCreateBlock:
                appCreateBlock = value;
                break;
            case CKAnalyzerPageCreateBlock:
                pageCreateBlock = value;
                break;
            case CKAnalyzerFsRenderTime:
                fsRenderTime = value;
                break;
            case CKAnalyzerSDKPreInitBlock:
                SDKPreInitBlock = value;
                break;
            case CKAnalyzerFalconTriggerRender:
                falconTriggerRender = value;
                break;
            case CKAnalyzerLoadPage:
                loadPage = value;
                break;
            case CKAnalyzerLoadAppPage:
                loadAppPage = value;
                break;
            case CKAnalyzerFalconEngineInitTime:
                falconEngineInitTime = value;
                break;
            case CKAnalyzerFalconInstanceInit:
                falconInstanceInit = value;
                break;
            case CKAnalyzerFalconRenderFinished:
                falconRenderFinished = value;
                break;
            case CKAnalyzerFalconRenderSyncWaitingTime:
                falconRenderSyncWaitingTime = value;
                break;
            case CKAnalyzerFalconRenderActualTime:
                falconRenderActualTime = value;
                break;
            case CKAnalyzerFalconRenderActualTimeOld:
                falconRenderActualTimeOld = value;
                break;
            case CKAnalyzerFalconRefreshDataTime:
                falconRefreshDataTime = value;
                break;
            case CKAnalyzerFalconFireEventTime:
                falconFireEventTime = value;
                break;
            case CKAnalyzerFalconLayoutTime:
                falconLayoutTime = value;
                break;
            case CKAnalyzerFalconPV:
                falconPV = value;
                break;
            case CKAnalyzerFalconUpdateDataTime:
                falconUpdateDataTime = value;
                break;
            case CKAnalyzerFalconBase64OverSize:
                falconBase64OverSize = value;
                break;
            case CKAnalyzerCustomWidgetUpdateDataTime:
                customWidgetUpdateDataTime = value;
                break;
            case CKAnalyzerCustomWidgetCreateViewTime:
                customWidgetCreateViewTime = value;
                break;
            case CKAnalyzerCustomWidgetSizeOfTime:
                customWidgetSizeOfTime = value;
                break;
            case CKAnalyzerFalconRenderTime:
                falconRenderTime = value;
                break;
            case CKAnalyzerCrystalTapEvent:
                crystalTapEvent = value;
                break;
            // A type without a case is ignored silently: no field changes and no error is raised,
            // so a later getValue for it still returns -1.
            default:
                break;
        }


    }
}
