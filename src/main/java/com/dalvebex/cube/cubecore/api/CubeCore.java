/*
 * Starts the native core once per process, registers accessibility support and times the work with
 * a performance record. destroy tears down only the accessibility part.
 */
package com.dalvebex.cube.cubecore.api;

import com.dalvebex.cube.cubecore.context.CKManager;
import com.dalvebex.cube.platform.handler.ICKPerformanceHandler;
import com.dalvebex.cube.platform.util.CKLogUtil;
import com.dalvebex.cube.platform.util.CKMonitorUtil;

public class CubeCore {

    public static void destroy(){
        CKManager.destroyAccessibility();
    }

    private static volatile boolean mIsInit = false;

    public static void init() {
        if (mIsInit) {
            return;
        }
        ICKPerformanceHandler.PerformanceType type = ICKPerformanceHandler.PerformanceType.CKAnalyzerInitCoreBlock;
        CKMonitorUtil.startJavaRecord(type);
        initCoreNative();
        CKLogUtil.i("init","CubeCoreSdk init");
        CKManager.initAccessibility();

        // Set only after native init and accessibility setup return, so an exception in either
        // leaves it false and a later call tries again.
        mIsInit = true;

        CKMonitorUtil.commitJavaRecord(type,null,null);
    }

    private static native void initCoreNative();
}
