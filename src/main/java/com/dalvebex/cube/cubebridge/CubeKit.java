/*
 * Static entry point that runs the SDK's one-time startup and then builds apps, Falcon engines and
 * single views. initMiniEnv is the shared base step: it loads the main native libraries, then
 * initializes the platform, the core and the bridge. init, preInit and createEngineIfNecessary all
 * call it. init adds the synchronous V8 bridge load, while preInit adds a V8 preload whose success
 * lets a later init skip both heavy steps. Progress is kept in three static LOADING_STATUS fields
 * guarded by two locks, and listeners queued in static sets are fired once when each attempt ends.
 * Component and module registration only works after init has succeeded.
 */
package com.dalvebex.cube.cubebridge;

import android.app.Application;
import android.content.Context;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.dalvebex.cube.cubebridge.JSRuntime.CKJSBridge;
import com.dalvebex.cube.cubebridge.JSRuntime.common.CKComponentModel;
import com.dalvebex.cube.cubebridge.JSRuntime.common.CKModuleModel;
import com.dalvebex.cube.cubebridge.api.CKFalconFuncProxy;
import com.dalvebex.cube.cubebridge.api.CKFuncProxy;
import com.dalvebex.cube.cubebridge.api.CKJSContextProxy;
import com.dalvebex.cube.cubebridge.api.CubeBridge;
import com.dalvebex.cube.cubebridge.api.CubeInitConfig;
import com.dalvebex.cube.cubebridge.api.engine.CKBaseEngine;
import com.dalvebex.cube.cubebridge.api.engine.CKFalconEngine;
import com.dalvebex.cube.cubecore.api.CKApp;
import com.dalvebex.cube.cubecore.api.CKAppImpl;
import com.dalvebex.cube.cubecore.api.CKResult;
import com.dalvebex.cube.cubecore.api.CKSingleView;
import com.dalvebex.cube.cubecore.api.CKView;
import com.dalvebex.cube.cubecore.api.CubeCore;
import com.dalvebex.cube.cubecore.component.CKComponentFactory;
import com.dalvebex.cube.cubecore.proxy.CKFalconFuncProxyManager;
import com.dalvebex.cube.cubecore.util.CKThemeUtil;
import com.dalvebex.cube.platform.api.CKHandlerManager;
import com.dalvebex.cube.platform.api.CubePlatform;
import com.dalvebex.cube.platform.api.ICubeKitSDK;
import com.dalvebex.cube.platform.handler.CKErrorType;
import com.dalvebex.cube.platform.handler.CKException;
import com.dalvebex.cube.platform.handler.ICKPerformanceHandler;
import com.dalvebex.cube.platform.lib.CubeLibrary;
import com.dalvebex.cube.platform.lib.JSINativeManager;
import com.dalvebex.cube.platform.proxy.CKFuncProxyManager;
import com.dalvebex.cube.platform.util.BitmapManager;
import com.dalvebex.cube.platform.util.CKConvertUtils;
import com.dalvebex.cube.platform.util.CKDataUtil;
import com.dalvebex.cube.platform.util.CKEventUtil;
import com.dalvebex.cube.platform.util.CKLogUtil;
import com.dalvebex.cube.platform.util.CKMonitorUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class CubeKit implements ICubeKitSDK {
    /**
     * Only CKEngineTypeFalcon is handled by createEngineIfNecessary; CKEngineTypeApp gets a
     * CKResultInvalidData result and no engine is built.
     */
    public enum CKEngineType {
        CKEngineTypeApp,
        CKEngineTypeFalcon
    }

    /**
     * Listeners waiting for init. Access is guarded by synchronizing on the set itself, and the
     * set is emptied after every init attempt, so each listener fires at most once.
     */
    private static final HashSet<CubeKitLoadListener> sLoadListeners = new HashSet<>();
    /**
     * Listeners waiting for preInit. The set is only touched inside preInit while ENGINE_INIT_LOCK
     * is held, so it needs no monitor of its own.
     */
    private static final HashSet<CubeKitLoadListener> sPreInitListeners = new HashSet<>();
    /**
     * Shared by init and preInit and held for a whole attempt, including the blocking V8 wait, so
     * the two never run at the same time on different threads.
     */
    private static final Lock ENGINE_INIT_LOCK = new ReentrantLock();
    /**
     * Guards sMiniLoadingStatus so the library loading and platform/core/bridge setup in
     * initMiniEnv succeed at most once, even when init, preInit and engine creation race.
     */
    private static final Lock MINI_ENGINE_INIT_LOCK = new ReentrantLock();
    /**
     * Engine source used when the caller passes null or an empty string.
     */
    private static final String DEFAULT_SOURCE_CODE = "defaultSource";
    /**
     * Volatile so isInit and addInitListener can read it without the lock. It moves UNLOAD to
     * LOADING to LOADING_SUCCEED, or falls back to UNLOAD on failure so a later init retries.
     */
    private static volatile LOADING_STATUS sLoadingStatus = LOADING_STATUS.UNLOAD;
    private static volatile LOADING_STATUS sPreInitStatus = LOADING_STATUS.UNLOAD;
    /**
     * Not volatile; it is read and written only while MINI_ENGINE_INIT_LOCK is held.
     */
    private static LOADING_STATUS sMiniLoadingStatus = LOADING_STATUS.UNLOAD;


    /**
     * After a successful init the listener is called at once on the caller's thread. Otherwise it
     * is queued and fires when the next init attempt finishes, with success or error, even if init
     * has not been started yet.
     */
    public static void addInitListener(CubeKitLoadListener listener) {
        synchronized (sLoadListeners) {
            if (sLoadingStatus == LOADING_STATUS.LOADING_SUCCEED && listener != null) {
                listener.onCubeLoaded();
            } else {
                // 无论是加载中还是未加载，都先将listener放进集合里，等此次加载结束时统一回调
                sLoadListeners.add(listener);
            }
        }
    }

    /**
     * Does nothing unless releaseAbnormalMemoryWithNotice returns true. On the main thread the
     * work is moved to a new thread that re-enters this method, so the check runs a second time
     * there.
     */
    public static void cleanRenderGlobalCache() {
        if (CKComponentFactory.releaseAbnormalMemoryWithNotice()) {
            CKLogUtil.i("cleanRenderGlobalCache");
            // 不能放在主线程，得起线程
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The new thread has no main looper, so this re-entry reaches the cleanup
                        // branch if the check passes again.
                        cleanRenderGlobalCache();
                    }
                }).start();
            } else {
                // 开始清除缓存
                BitmapManager.getInstance().cleanCache();
                // The bitmap cache is cleared first, then the engine view cache.
                CKBaseEngine.cleanViewCache();
            }
        }
    }

    /**
     * 创建小程序
     *
     * @param source 小程序包地址
     * @param options
     * @return 小程序对象
     */
    public static CKApp createApp(String source, Bundle options) {
        ICKPerformanceHandler.PerformanceType createAppType = ICKPerformanceHandler.PerformanceType.CKAnalyzerAppCreateBlock;
        CKMonitorUtil.startJavaRecord(createAppType);
        CKLogUtil.i("init", "createApp options " + options);
        // The options Bundle is flattened to a map before it is handed over; the monitor record
        // around this call times only the app creation.
        CKApp app = CKAppImpl.createApp(source, CKDataUtil.bundle2Map(options));
        CKMonitorUtil.commitJavaRecord(createAppType, null, null);
        return app;
    }

    /**
     * 创建Engine
     *
     * @param type           engine类型
     * @param config         配置信息
     * @param source         engine的唯一标识，为空时使用默认值
     * @param applicationCtx application对象
     * @return CKResult
     */
    public static CKResult createEngineIfNecessary(CKEngineType type, CubeInitConfig config, String source, Application applicationCtx) {
        // The start time covers the whole method, so on the first call the reported engine init
        // cost includes the native library loading done by initMiniEnv.
        long start = SystemClock.elapsedRealtime();
        // The Falcon handler instance and the function proxy are set up before the type is
        // checked, so this happens even for an unsupported engine type.
        CKHandlerManager.initFalconGlobalInstance(config.getEnvInitConfig());
        CKFuncProxyManager.getInstance().setCkFuncProxy(CKFuncProxy.getInstance());
        CKLogUtil.i("createEngine " + type + " source: " + source + " version: " + getVersion());
        if (TextUtils.isEmpty(source)) {
            source = DEFAULT_SOURCE_CODE;
        }
        if (type == CKEngineType.CKEngineTypeFalcon) {
            // If the base environment is already loaded this returns OK at once, so only the first
            // engine pays for it. A failure result, with its throwable, is returned unchanged.
            CKResult miniResult = initMiniEnv(applicationCtx, config);
            if (miniResult.getResultCode() == CKResult.CKResultCode.CKResultOK) {
                CKResult.Builder resultBuilder = new CKResult.Builder().setResultCode(CKResult.CKResultCode.CKResultOK);
                // 进行bridge层的引擎初始化操作
                try {
                    // The Falcon JS bridge is only initialized when the config asks for it; the
                    // engine is still created when it does not.
                    if (config.isSupportFalconJs()) {
                        CubeBridge.initFalconBridge(config.getBizCode());
                    }
                    CKBaseEngine engine = new CKFalconEngine(source, config);
                    resultBuilder.setResult(engine);

                    long engineInitCost = SystemClock.elapsedRealtime() - start;
                    HashMap<String, String> args = new HashMap<>();
                    // Metrics need a non-null value, so a missing biz code is reported as "none".
                    args.put("bizCode", config.getBizCode() != null ? config.getBizCode() : "none");
                    CKMonitorUtil.applyPerformance(ICKPerformanceHandler.PerformanceType.CKAnalyzerFalconEngineInitTime, "", engine.getEngineId(), args, engineInitCost);
                } catch (Throwable throwable) {
                    CKLogUtil.e("createEngine fail", throwable);
                    resultBuilder.setResultCode(CKResult.CKResultCode.CKResultUnknownError).setResultDesc("createEngine fail:" + throwable.getMessage());
                }
                // 最后生成result
                return resultBuilder.build();
            } else {
                return miniResult;
            }
        }
        // Reached for CKEngineTypeApp; no environment init is attempted.
        return new CKResult.Builder().setResultCode(CKResult.CKResultCode.CKResultInvalidData).setResultDesc("不支持的engineType").build();
    }

    public static CKView createSingleView(Context context, String source, int width, int height, Bundle options) {
        CKLogUtil.i("init", "createSingleView options " + options);
        long start = SystemClock.elapsedRealtime();
        // A fresh Bundle is used when none is given. Otherwise the caller's Bundle is written to
        // ("fullPageUrl" below) and bound to the view.
        if (options == null) {
            options = new Bundle();
        }
        int protocol = 0;
        // A protocol value that cannot be parsed falls back to 0, as does a missing key.
        if (options.containsKey("protocol")) {
            protocol = CKConvertUtils.parseInt(String.valueOf(options.get("protocol")), 0);
        }
        String pageId = options.getString("documentUrl");
        // Without a documentUrl each view gets a distinct random id of the form "unKnownUrl:" plus
        // a UUID, which is also stored as fullPageUrl.
        if (TextUtils.isEmpty(pageId)) {
            pageId = "unKnownUrl:" + UUID.randomUUID().toString();
        }
        options.putString("fullPageUrl", pageId);

        // 功能开关全部配置在Option中
        boolean enableStyleSheet = false;
        boolean enableInlineText = false;
        boolean enableGif = false;
        boolean enableFlowLayeredAdjust = false;
        // Style sheet and inline text each need their own "Y" and also enableBlinkLayout "Y"; the
        // gif switch does not depend on blink layout.
        boolean enableBlinkLayout = "Y".equals(options.getString("enableBlinkLayout"));
        if ("Y".equals(options.getString("CubeKitPreferStyleSheet")) && enableBlinkLayout) {
            enableStyleSheet = true;
        }
        if ("Y".equals(options.getString("CubeKitPreferInlineText")) && enableBlinkLayout) {
            enableInlineText = true;
        }
        if ("Y".equals(options.getString("CubeKitPreferGif"))) {
            enableGif = true;
        }
        // FlowAdjust的优先级配置比较特殊（如果用户没有手动配置，以StyleSheet开关的值为准):
        //    特殊情况：只要用户配置了"N"，不论StyleSheet开关取什么值，它都不会工作
        if ("N".equals(options.get("CubeKitPreferFlowLayeredAdjust"))) {
            enableFlowLayeredAdjust = false;
        } else if ("Y".equals(options.get("CubeKitPreferFlowLayeredAdjust"))) {
            enableFlowLayeredAdjust = true;
        } else {
            enableFlowLayeredAdjust = enableStyleSheet;
        }
        // Example: enableBlinkLayout=Y and CubeKitPreferStyleSheet=Y, with no flow key, gives
        // blink 4 + style sheet 2 + flow adjust 8 (it inherits the style sheet value) = 14.
        int runtimeFeatures = getRuntimeFeatures(enableGif, enableStyleSheet, enableInlineText, enableFlowLayeredAdjust, enableBlinkLayout);
        CKSingleView view = new CKSingleView(context, protocol, 1, runtimeFeatures);
        // The view is bound to its page id and options before the frame is set and onCreate runs.
        view.bind(pageId, options);

        String tinyAppId = "unknownAppTag";
        // If the key is present with a null value, getString returns null and that null becomes
        // the holder tag.
        if (options.containsKey("CubeKitTinyAppId")) {
            tinyAppId = options.getString("CubeKitTinyAppId");
        }
        view.setHolderAppTag(tinyAppId);
        // The initial frame starts at the origin with the requested width and height.
        RectF initRect = new RectF(0, 0, width, height);
        view.setFrame(initRect);
        view.onCreate();
        // Only a source that starts exactly with "<!DOCTYPE html>" (case-sensitive, no leading
        // whitespace) is treated as HTML and preloaded. Anything else, including null or empty, is
        // passed as JS source.
        if (!TextUtils.isEmpty(source) && source.startsWith("<!DOCTYPE html>")) {
            view.setHtmlSource(source);
            view.preloadHtml();
        } else {
            view.setJsSource(source);
        }
        long end = SystemClock.elapsedRealtime();
        long cost = end - start;
        // The recorded cost covers everything from option parsing to source setup, keyed by the
        // view's app and page instance ids.
        CKMonitorUtil.applyPerformance(ICKPerformanceHandler.PerformanceType.CKAnalyzerPageCreateBlock, view.getAppInstanceId(), view.getPageInstanceId(), null, cost);
        return view;
    }

    // 各开关对应运行时特性位标志
    private static int getRuntimeFeatures(boolean enableGif, boolean enableStyleSheet, boolean enableInlineText, boolean enableFlowLayeredAdjust, boolean enableBlinkLayout) {
        // Each switch owns a distinct bit, so adding equals OR-ing. With every switch on the
        // result is 1+2+4+8+0x100 = 0x10F (271).
        int runtimeFeatures = 0;
        if (enableBlinkLayout) {
            runtimeFeatures += 4;
        }
        if (enableStyleSheet) {
            runtimeFeatures += 2;
        }
        if (enableInlineText) {
            runtimeFeatures += 0x100;
        }
        if (enableGif) {
            runtimeFeatures += 1;
        }
        if (enableFlowLayeredAdjust) {
            runtimeFeatures += 8;
        }
        return runtimeFeatures;
    }

    public static String getMainVersion() {
        return "2021.0.1";
    }

    /**
     * This string is written into the createEngine and init log lines.
     */
    public static String getVersion() {
        return "1.0.0.[\uff08\u5206\u79bb\u81ea]:7ffd1c3\uff09";
    }

    /**
     * 初始化
     *
     * @param application 全局application
     * @param config      配置参数
     * @param listener    初始化回调
     */
    public static void init(final Application application, CubeInitConfig config, CubeKitLoadListener listener) {
        // Because the lock spans the whole attempt, a second thread calling init waits here and
        // then takes the already-succeeded or retry path, rather than seeing LOADING.
        ENGINE_INIT_LOCK.lock();
        try {
        // Nothing is re-run after success; the listener is called synchronously while the lock is
        // held.
        if (sLoadingStatus == LOADING_STATUS.LOADING_SUCCEED) {
            CKLogUtil.i("init", "Cube load already succeed , callback success directly");
            if (listener != null) {
                listener.onCubeLoaded();
            }
        } else if (sLoadingStatus == LOADING_STATUS.LOADING && listener != null) {
            CKLogUtil.w("init", "Cube load occurs while loading");
            synchronized (sLoadListeners) {
                sLoadListeners.add(listener);
            }
        } else if (sLoadingStatus == LOADING_STATUS.UNLOAD) {
            // The status is marked LOADING before any work, so a queued listener waits for this
            // attempt's outcome.
            sLoadingStatus = LOADING_STATUS.LOADING;
            if (listener != null) {
                synchronized (sLoadListeners) {
                    sLoadListeners.add(listener);
                }
            }

            // The result starts as OK so the preInit-succeeded branch, which never reassigns it,
            // counts as success.
            CKResult result = new CKResult.Builder().setResultCode(CKResult.CKResultCode.CKResultOK).build();
            CKMonitorUtil.startJavaRecord(ICKPerformanceHandler.PerformanceType.CKAnalyzerSDKInitBlock);
            try {
                CKFuncProxyManager.getInstance().setCkFuncProxy(CKFuncProxy.getInstance());
                CKHandlerManager.initGlobalInstance(config.getEnvInitConfig());
                // A successful preInit has already loaded the base environment and preloaded the
                // V8 bridge, so only the preset script is evaluated here; initMiniEnv and
                // loadV8BridgeSync are skipped.
                if (sPreInitStatus == LOADING_STATUS.LOADING_SUCCEED) {
                    CKJSBridge.evalScript(config.getJsFrameworkVersion(), config.getPresetScript());
                    Log.i("cb_cubekit", "skip cube init.");
                } else {
                    result = initMiniEnv(application, config);
                    // The V8 load is attempted only on a healthy base environment; a failed mini
                    // result, with its throwable, flows straight to the failure callbacks.
                    if (result.getResultCode() == CKResult.CKResultCode.CKResultOK) {
                        boolean v8Loaded = loadV8BridgeSync(application, config);
                        CKLogUtil.i("init", "CubeKit common engine init end " + getVersion());
                        if (v8Loaded) {
                            result = new CKResult.Builder().setResultCode(CKResult.CKResultCode.CKResultOK).build();
                        } else {
                            // No throwable is set on this result, so the CKException passed to
                            // listeners gets whatever getThrowable returns for a bare builder.
                            result = new CKResult.Builder().setResultCode(CKResult.CKResultCode.CKResultUnknownError).build();
                        }
                    }
                }
            } catch (Throwable th) {
                // Any throwable from the steps above is kept so it can be reported and wrapped for
                // listeners.
                result = new CKResult.Builder().setResultCode(CKResult.CKResultCode.CKResultUnknownError).setThrowable(th).build();
            }

            // 初始化结束回调
            synchronized (sLoadListeners) {
            // Listeners run synchronously on the init thread while it holds both ENGINE_INIT_LOCK
            // and the sLoadListeners monitor.
            if (result.getResultCode() == CKResult.CKResultCode.CKResultOK) {
                sLoadingStatus = LOADING_STATUS.LOADING_SUCCEED;
                for (CubeKitLoadListener l : sLoadListeners) {
                    l.onCubeLoaded();
                }
            } else {
                CKLogUtil.e("init", "CubeKit init error: " + getVersion());
                // Resetting to UNLOAD lets a later init start over. If initMiniEnv succeeded, its
                // own status stays set, so the retry skips library loading.
                sLoadingStatus = LOADING_STATUS.UNLOAD;
                // The error is reported once through the event util; then every listener receives
                // the same CKException.
                CKEventUtil.onError(CKErrorType.COMMON_EXCEPTION, "CubeInitError", result.getThrowable());
                CKException e = new CKException(CKErrorType.ASSERT_EXCEPTION, "CubeInitError", result.getThrowable());
                for (CubeKitLoadListener l : sLoadListeners) {
                    l.onCubeLoadError(e);
                    CKLogUtil.i("init", "CubeKit init fire listener.");
                }
            }
            // Emptied so each listener fires only for this attempt.
            sLoadListeners.clear();
            }
            CKMonitorUtil.commitJavaRecord(ICKPerformanceHandler.PerformanceType.CKAnalyzerSDKInitBlock, null, null);
        }
        } finally {
            ENGINE_INIT_LOCK.unlock();
        }
    }

    /**
     * Blocks the caller until the library loader's callback runs. The outcome goes through an
     * AtomicBoolean because the callback may run on another thread, and it is true only when the
     * load result is 0 and initV8Bridge does not throw.
     */
    private static boolean loadV8BridgeSync(final Application application, final CubeInitConfig config) {
        CKLogUtil.i("init", "loadV8BridgeSync start");
        final AtomicBoolean v8BridgeInitSuccess = new AtomicBoolean(false);
        try {
            final CountDownLatch waitLatch = new CountDownLatch(1);
            CubeLibrary.loadV8BridgeLibs(application, config.getJsiSoDir(), new JSINativeManager.LoadCallback() {
                @Override
                public void onLoadResult(int result) {
                    try {
                        if (result == 0) {
                            try {
                                CubeBridge.initV8Bridge(application, config.getJsFrameworkVersion(), config.getFramework(), config.getFrameworkBytes());
                                v8BridgeInitSuccess.set(true);
                            } catch (Throwable th) {
                                CKLogUtil.e("init", "initV8Bridge failed: " + th.getMessage());
                            }
                        }
                    } finally {
                        // Counting down in finally lets await return whatever happens inside the
                        // callback.
                        waitLatch.countDown();
                    }
                }
            });
            // There is no timeout, so this returns only after the callback counts down or the
            // thread is interrupted.
            waitLatch.await();
        } catch (Throwable th) {
            CKLogUtil.e("init", "loadV8BridgeSync " + th.getMessage());
        }
        // The preset script is evaluated even when the bridge failed to load.
        CKJSBridge.evalScript(config.getJsFrameworkVersion(), config.getPresetScript());
        CKLogUtil.i("init", "loadV8BridgeSync end.");
        return v8BridgeInitSuccess.get();
    }

    public static boolean isInit() {
        return sLoadingStatus == LOADING_STATUS.LOADING_SUCCEED;
    }

    public static boolean isPreInit() {
        return sPreInitStatus == LOADING_STATUS.LOADING_SUCCEED;
    }

    /**
     * Callable from init, preInit and engine creation on any thread. The monitor record starts
     * before the lock, so time spent waiting for another caller is included.
     */
    public static CKResult initMiniEnv(final Application application, final CubeInitConfig config) {
        CKLogUtil.i("initMiniEnv start ....");
        CKResult.Builder resultBuilder = new CKResult.Builder();
        CKMonitorUtil.startJavaRecord(ICKPerformanceHandler.PerformanceType.FalconEnvInit);
        MINI_ENGINE_INIT_LOCK.lock();
        if (sMiniLoadingStatus == LOADING_STATUS.LOADING_SUCCEED) {
            CKLogUtil.i("miniEnv already loaded, return ");
            MINI_ENGINE_INIT_LOCK.unlock();
            return resultBuilder.setResultCode(CKResult.CKResultCode.CKResultOK).build();
        }
        try {
            // A new Falcon function proxy is installed on every attempt that gets past the fast
            // path.
            CKFalconFuncProxyManager.getInstance().setCkFuncProxy(new CKFalconFuncProxy());

            // Main library load time is measured separately and stored on CKBaseEngine.
            long startCostLoad = SystemClock.elapsedRealtime();
            CubeLibrary.loadMainLibs(application);
            long costLoad = SystemClock.elapsedRealtime() - startCostLoad;
            CKBaseEngine.setEngineLoadLibsCost(costLoad);

            // Order matters: platform (with screen info), then core, then bridge. The status is
            // set only after all of them succeed, so a failure anywhere leaves it unset and the
            // next call repeats everything from the library load.
            CubePlatform.init(application, config.getScreenInfo());

            CubeCore.init();
            CubeBridge.init();

            resultBuilder.setResultCode(CKResult.CKResultCode.CKResultOK);
            sMiniLoadingStatus = LOADING_STATUS.LOADING_SUCCEED;
        } catch (Throwable th) {
            CKLogUtil.e("initMiniEnvError ", th);
            // The throwable travels in the result so callers can report or wrap it.
            resultBuilder.setResultCode(CKResult.CKResultCode.CKResultUnknownError).setThrowable(th);
        }
        MINI_ENGINE_INIT_LOCK.unlock();
        CKMonitorUtil.commitJavaRecord(ICKPerformanceHandler.PerformanceType.FalconEnvInit, null, null);
        CKLogUtil.i("initMiniEnv finished " + resultBuilder.getResultCode());
        return resultBuilder.build();
    }

    /**
     * Mirrors init but with its own status, listener set, global preinit handler and
     * preloadV8BridgeSync. Only its success lets a later init skip the heavy steps. It shares
     * ENGINE_INIT_LOCK with init, so the two never overlap.
     */
    public static void preInit(final Application application, final CubeInitConfig config, CubeKitLoadListener listener) {
        ENGINE_INIT_LOCK.lock();
        try {
        if (sPreInitStatus == LOADING_STATUS.LOADING_SUCCEED) {
            CKLogUtil.i("init", "Cube load already succeed , callback success directly");
            if (listener != null) {
                listener.onCubeLoaded();
            }
        } else if (sPreInitStatus == LOADING_STATUS.LOADING && listener != null) {
            CKLogUtil.w("init", "Cube load occurs while loading");
            // Safe without extra sync only because every touch of this set is under
            // ENGINE_INIT_LOCK.
            sPreInitListeners.add(listener);
        } else if (sPreInitStatus == LOADING_STATUS.UNLOAD) {
            sPreInitStatus = LOADING_STATUS.LOADING;
            if (listener != null) {
                sPreInitListeners.add(listener);
            }

            CKResult result;
            CKMonitorUtil.startJavaRecord(ICKPerformanceHandler.PerformanceType.CKAnalyzerSDKPreInitBlock);
            try {
                CKFuncProxyManager.getInstance().setCkFuncProxy(CKFuncProxy.getInstance());
                CKHandlerManager.preInitGlobalInstance(config.getEnvInitConfig());
                CKLogUtil.i("init", "CubeKit common engine init start " + getVersion());
                // Shares the mini-environment status with init and engine creation, so whichever
                // runs first does the library loading.
                result = initMiniEnv(application, config);
                if (result.getResultCode() == CKResult.CKResultCode.CKResultOK) {
                    boolean preloadSuccess = preloadV8BridgeSync(application, config);
                    CKLogUtil.i("init", "CubeKit common engine init end " + getVersion());
                    if (preloadSuccess) {
                        result = new CKResult.Builder().setResultCode(CKResult.CKResultCode.CKResultOK).build();
                    } else {
                        result = new CKResult.Builder().setResultCode(CKResult.CKResultCode.CKResultUnknownError).build();
                    }
                }
            } catch (Throwable th) {
                result = new CKResult.Builder().setResultCode(CKResult.CKResultCode.CKResultUnknownError).setThrowable(th).build();
            }

            // 初始化结束回调
            if (result.getResultCode() == CKResult.CKResultCode.CKResultOK) {
                sPreInitStatus = LOADING_STATUS.LOADING_SUCCEED;
                for (CubeKitLoadListener l : sPreInitListeners) {
                    l.onCubeLoaded();
                }
            } else {
                // Back to UNLOAD so preInit can be retried; init then falls back to its full path.
                sPreInitStatus = LOADING_STATUS.UNLOAD;
                CKEventUtil.onError(CKErrorType.COMMON_EXCEPTION, "CubeInitError", result.getThrowable());
                CKException e = new CKException(CKErrorType.ASSERT_EXCEPTION, "CubeInitError", result.getThrowable());
                for (CubeKitLoadListener l : sPreInitListeners) {
                    l.onCubeLoadError(e);
                }
            }
            // Emptied so each listener fires only for this attempt.
            sPreInitListeners.clear();
            CKMonitorUtil.commitJavaRecord(ICKPerformanceHandler.PerformanceType.CKAnalyzerSDKPreInitBlock, null, null);
        }
        } finally {
            ENGINE_INIT_LOCK.unlock();
        }
    }

    /**
     * Unlike loadV8BridgeSync, the bridge preload runs even when the library result is non-zero.
     * Success requires result 0 and no exception. The end trace is skipped if the wait throws, and
     * the call has no timeout.
     */
    public static boolean preloadV8BridgeSync(final Application application, final CubeInitConfig initConfig) {
        CKLogUtil.i("init", "preloadV8BridgeSync.");
        final AtomicBoolean v8BridgePreloadSuccess = new AtomicBoolean(false);
        try {
            CKBaseEngine.engineTrace(ICKPerformanceHandler.EngineTraceType.PreloadV8BridgeStart, true, null);
            final CountDownLatch waitLatch = new CountDownLatch(1);
            CubeLibrary.preloadV8BridgeLibs(application, initConfig.getJsiSoDir(), new JSINativeManager.LoadCallback() {
                @Override
                public void onLoadResult(int result) {
                    try {
                        try {
                            // Called before the result code is checked, so a failed library load
                            // still attempts the preload.
                            CubeBridge.preloadV8Bridge(application, initConfig.getJsFrameworkVersion(), initConfig.getFrameworkBytes());
                            // loadLib 成功时 result 为 0
                            v8BridgePreloadSuccess.set(result == 0);
                        } catch (Throwable th) {
                            CKLogUtil.e("init", "preloadV8Bridge failed: " + th.getMessage());
                        }
                    } finally {
                        waitLatch.countDown();
                    }
                }
            });
            waitLatch.await();
            CKBaseEngine.engineTrace(ICKPerformanceHandler.EngineTraceType.PreloadV8BridgeEnd, true, null);
        } catch (Throwable th) {
            CKLogUtil.e("init", "preloadV8BridgeSync " + th.getMessage());
        }
        CKLogUtil.i("init", "preloadV8BridgeSync end.");
        return v8BridgePreloadSuccess.get();
    }

    /**
     * Before init succeeds the call is only logged and dropped; a successful preInit alone is not
     * enough. Components go to every framework context proxy and to the JS bridge.
     */
    public static void registerComponents(Collection<CKComponentModel> components) {
        if(!isInit()) {
            CKLogUtil.e("init", "registerComponents before bridge ready");
            return;
        }
        CKJSContextProxy.RegisterComponentAllFrameWork(components);
        CKJSBridge.registerComponents(components);
    }

    /**
     * Same gating as registerComponents, with modules scoped to the given framework.
     */
    public static void registerModule(String frameWork, Collection<CKModuleModel> modules) {
        if(!isInit()) {
            CKLogUtil.e("init", "registerModule before bridge ready");
            return;
        }
        CKJSContextProxy.RegisterModuleAllFrameWork(frameWork, modules);
        CKJSBridge.registerModule(frameWork, modules);
    }

    public static void setThemeTokenMap(Map<String, Integer> colorMap, Map<String, Integer> sizeMap, Map<String, String> fontMap, boolean isDarkMode) {
        // No init check here, so theme tokens can be set before the SDK is loaded.
        CKThemeUtil.setThemeTokenMap(colorMap, sizeMap, fontMap, isDarkMode);
    }

    public static void updateThemeToken(Map<String, Integer> map, boolean isDarkMode) {
        // Plain pass-through to CKThemeUtil with the dark-mode flag.
        CKThemeUtil.updateThemeToken(map, isDarkMode);
    }

    /**
     * UNLOAD is both the initial state and the state after a failed attempt; LOADING only lasts
     * while an attempt is in progress.
     */
    public enum LOADING_STATUS {
        UNLOAD, LOADING, LOADING_SUCCEED
    }
}
