/*
 * Sets up the SDK, with full setup done only while sCubeIsInitiated is false. A first call
 * registers the activity classes with RKWrapperDispatch. On a background thread it then builds the
 * default config, calls CubeLibrary.loadMainLibs, starts ACKDMonitorUtils, sets the flag,
 * schedules the mini environment and runs CubeDebug.init before the callback. Later calls go
 * straight to the mini step and call the callback on the caller's thread.
 */
package com.dalvebex.cube.cubedebug.api;

import android.app.Application;
import android.util.Log;

import com.dalvebex.cube.cubebridge.CubeKit;
import com.dalvebex.cube.cubedebug.CubeDebug;
import com.dalvebex.cube.cubedebug.activities.CaptureActivity;
import com.dalvebex.cube.cubedebug.activities.RubikActivity;
import com.dalvebex.cube.cubedebug.activities.RubikAppActivity;
import com.dalvebex.cube.cubedebug.activities.RubikFalconActivity;
import com.dalvebex.cube.cubedebug.activities.RubikFalconListActivity;
import com.dalvebex.cube.cubedebug.activities.RubikMainActivity;
import com.dalvebex.cube.cubedebug.rubik.RKWrapperDispatch;
import com.dalvebex.cube.cubedebug.utils.ACKDMonitorUtils;
import com.dalvebex.cube.platform.lib.CubeLibrary;

import java.util.concurrent.Executors;

/**
 * cube 全体初始化工具
 * 
 */
public class CubeDebugInitUtil {
    /**
     * Set once libraries and monitoring are up; read by initCubeSdk and isCubeIsInitiated.
     */
    private static volatile boolean sCubeIsInitiated;

    private static volatile boolean sCubeIsInittialedMini;

    /**
     * cube 初始化
     * 
     * @param application
     */
    public static void initCubeSdk(final Application application, final InitFinishCallback callback) {
        if (!sCubeIsInitiated) {
            RKWrapperDispatch.setRootActivityClass(RubikMainActivity.class.getName());
            RKWrapperDispatch.setSingleActivityClass(RubikActivity.class.getName());
            RKWrapperDispatch.setFalconActivityClass(RubikFalconActivity.class.getName());
            RKWrapperDispatch.setFalconListActivityClass(RubikFalconListActivity.class.getName());
            RKWrapperDispatch.setAppActivityClass(RubikAppActivity.class.getName());
            RKWrapperDispatch.setCaptureActivityClass(CaptureActivity.class.getName());
            // A new single-thread executor runs this work, so the callback fires on that worker
            // thread, not the caller's.
            Executors.newSingleThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // This comes before loadMiniIfNeed because the mini task reads the config
                    // through getsCubeInitConfig.
                    CubeDebug.setsCubeInitConfig(CubeDebug.getDeFaultInitConfig().build());
                    try {
                        CubeLibrary.loadMainLibs(application);
                        ACKDMonitorUtils.getInstance();
                        ACKDMonitorUtils.init(application);
                        sCubeIsInitiated = true;
                        loadMiniIfNeed(application);
                        CubeDebug.init(application, "");
                        if (null != callback) {
                            callback.onInitFinish();
                        }
                    } catch (Throwable e) {
                        // Any failure is only logged and the callback is skipped. If the throw
                        // comes before the flag is set, the next call runs the whole setup again.
                        Log.e("rk_error", "init error", e);
                    }
                }
            });
        } else {
            loadMiniIfNeed(application);
            if (null != callback) {
                callback.onInitFinish();
            }
        }
    }

    public static boolean isCubeIsInitiated() {
        return sCubeIsInitiated;
    }

    private static void loadMiniIfNeed(final Application application) {
        if (sCubeIsInittialedMini) {
            return;
        }
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
            	// mini initialized
        		sCubeIsInittialedMini = true;
        		// The flag is already true here, so if initMiniEnv fails, later calls will not run
        		// it again.
        		CubeKit.initMiniEnv(application, CubeDebug.getsCubeInitConfig());
            }
        });
    }

    public interface InitFinishCallback {
        void onInitFinish();
    }
}
