/*
 * Static entry point for the debug runtime. Either init path registers the bridge SDK, loads the
 * "cubedebug" native library, starts the RK plugin, opens a socket connection and installs theme
 * token maps in CubeKit. Both paths share the isInited flag, so only the first successful pass
 * does any work. getDeFaultInitConfig builds the handler set that forwards JS API calls to the
 * foreground activity when that activity implements CoreModuleAdapter. The other statics are plain
 * holders with getters and setters, such as the init config that CubeDebugInitializer stores
 * before it triggers setup.
 */
package com.dalvebex.cube.cubedebug;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.cubebridge.CubeKit;
import com.dalvebex.cube.cubebridge.JSRuntime.common.CKComponentModel;
import com.dalvebex.cube.cubebridge.JSRuntime.handler.CKHttpHandler;
import com.dalvebex.cube.cubebridge.JSRuntime.handler.CKStorageHandler;
import com.dalvebex.cube.cubebridge.api.CBBridgeSdkManager;
import com.dalvebex.cube.cubebridge.api.CubeInitConfig;
import com.dalvebex.cube.cubedebug.handler.ACKDLogHandler;
import com.dalvebex.cube.cubedebug.handler.ACKDPerformanceHandler;
import com.dalvebex.cube.cubedebug.handler.AppClassHandler;
import com.dalvebex.cube.cubedebug.handler.AppImageHandler;
import com.dalvebex.cube.cubedebug.handler.AppNavigatorHandler;
import com.dalvebex.cube.cubedebug.rubik.RKApplication;
import com.dalvebex.cube.cubedebug.rubik.RKSocket;
import com.dalvebex.cube.platform.context.ContextHolder;
import com.dalvebex.cube.platform.handler.ICKJsApiHandler;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.HashMap;

public class CubeDebug {
    /**
     * Either init path sets this only after the native and plugin steps. Once it is true, both
     * paths return at once, so a second call with another ip does not reconnect.
     */
    private static boolean isInited = false;
    /**
     * Only init(Application, String) assigns this directly; otherwise getApplicationContext fills
     * it lazily from ContextHolder.
     */
    private static Application sApplication;
    private static boolean sReplaceConfigs = false;
    private static CubeInitConfig sCubeInitConfig;
    private static Runnable sBeforeInitializeListener;

    @Deprecated
    public static void initApplicationContext() {
        // A null ip makes the later TextUtils.isEmpty check true, so this variant always takes the
        // connectLastIp branch.
        CubeDebug.initApplicationContext(null);
    }

    @Deprecated
    public static void initApplicationContext(String ip) {

        if (isInited) {return;}
        // No Application is passed in here, so this relies on getApplicationContext finding one
        // through sApplication or ContextHolder; the returned Context is cast to Application.
        CBBridgeSdkManager.getInstance().init((Application) CubeDebug.getApplicationContext());

        // The library must be loaded before initNative runs, because calling a native method that
        // has no loaded implementation throws UnsatisfiedLinkError.
        System.loadLibrary("cubedebug");
        CubeDebug.initNative();

        RKApplication.initPlugin();

        // The flag goes up only after the native and plugin steps; if either throws, isInited
        // stays false and a later call repeats the whole setup.
        isInited = true;

        // TextUtils.isEmpty treats both null and "" as empty. A non-empty ip goes to globalConnect
        // with the fixed port string "9001"; otherwise the last ip is used.
        if (!TextUtils.isEmpty(ip)) {
            RKSocket.globalConnect(ip, "9001");
        } else {
            RKSocket.connectLastIp();
        }

        // The dark and light maps built below have the same keys and the same ARGB values, each
        // with full alpha.
        HashMap<String, Integer> dark = new HashMap<>();
        dark.put("COLOR_TEXT_SECONDARY", 0xFF666666);
        dark.put("COLOR_BORDER", 0xFFEEEEEE);
        dark.put("COLOR_BRAND2", 0xFF1677FF);
        dark.put("COLOR_CARD", 0xFFFFFFFF);
        dark.put("COLOR_BRAND1", 0xFF1677FF);
        dark.put("COLOR_CARD_PRESS", 0xFFD9D9D9);
        dark.put("COLOR_RED", 0xFFFF3141);
        dark.put("COLOR_WHITE_CHANGE", 0xFFFFFFFF);
        dark.put("COLOR_YELLOW", 0xFFFF9F18);
        dark.put("COLOR_TEXT_PRIMARY", 0xFF333333);
        dark.put("COLOR_BLACK", 0xFF000000);
        dark.put("COLOR_TEXT_WEAK", 0xFFCCCCCC);
        dark.put("COLOR_WHITE", 0xFFFFFFFF);
        dark.put("COLOR_BLACK_CHANGE", 0xFF000000);
        dark.put("COLOR_STATUS_BAR", 0xFFFFFFFF);
        dark.put("COLOR_GREEN", 0xFF22B35E);
        dark.put("COLOR_TEXT_ASSIST", 0xFF999999);
        dark.put("COLOR_BACKGROUND", 0xFFF5F5F5);

        HashMap<String, Integer> light = new HashMap<>();
        light.put("COLOR_TEXT_SECONDARY", 0xFF666666);
        light.put("COLOR_BORDER", 0xFFEEEEEE);
        light.put("COLOR_BRAND2", 0xFF1677FF);
        light.put("COLOR_CARD", 0xFFFFFFFF);
        light.put("COLOR_BRAND1", 0xFF1677FF);
        light.put("COLOR_CARD_PRESS", 0xFFD9D9D9);
        light.put("COLOR_RED", 0xFFFF3141);
        light.put("COLOR_WHITE_CHANGE", 0xFFFFFFFF);
        light.put("COLOR_YELLOW", 0xFFFF9F18);
        light.put("COLOR_TEXT_PRIMARY", 0xFF333333);
        light.put("COLOR_BLACK", 0xFF000000);
        light.put("COLOR_TEXT_WEAK", 0xFFCCCCCC);
        light.put("COLOR_WHITE", 0xFFFFFFFF);
        light.put("COLOR_BLACK_CHANGE", 0xFF000000);
        light.put("COLOR_STATUS_BAR", 0xFFFFFFFF);
        light.put("COLOR_GREEN", 0xFF22B35E);
        light.put("COLOR_TEXT_ASSIST", 0xFF999999);
        light.put("COLOR_BACKGROUND", 0xFFF5F5F5);

        // Keys are "#AARRGGBB" strings. Every light-map value except 0xFF000000 appears here as a
        // key, paired with another colour string.
        HashMap<String, String> darkLight = new HashMap<>();
        darkLight.put("#FF999999", "#FF808080");
        darkLight.put("#FFF5F5F5", "#FF0A0A0A");
        darkLight.put("#FFFFFFFF", "#FF000000");
        darkLight.put("#FFCCCCCC", "#FF4D4D4D");
        darkLight.put("#FF22B35E", "#FF34B368");
        darkLight.put("#FF1677FF", "#FF3086FF");
        darkLight.put("#FFFF3141", "#FFFF4A58");
        darkLight.put("#FF666666", "#FFB3B3B3");
        darkLight.put("#FFD9D9D9", "#FF2B2B2B");
        darkLight.put("#FF333333", "#FFE6E6E6");
        darkLight.put("#FFFF9F18", "#FFFFA930");
        darkLight.put("#FFEEEEEE", "#FF2B2B2B");

        CubeKit.setThemeTokenMap(dark, light, darkLight, false);
    }

    /**
     * Resolves the context lazily. On the first call with sApplication unset, it logs and copies
     * ContextHolder's context into sApplication, so later calls skip that lookup. If neither
     * source has a context, it logs again and returns null, so callers must handle a null context.
     */
    public static Context getApplicationContext() {
        if (sApplication == null) {
            CKLogUtil.e("CubeDebug", "application is null. try getting from cubekit.");
            sApplication = (Application) ContextHolder.getApplicationContext();
        }
        if (sApplication != null) {
            return sApplication.getApplicationContext();
        } else {
            CKLogUtil.e("CubeDebug", "application is null.");
            return null;
        }
    }

    /**
     * Returns an unbuilt Builder so callers can replace any handler before build(). Each call
     * makes new handler instances, except the log and performance handlers, which come from
     * getInstance.
     */
    public static CubeInitConfig.Builder getDeFaultInitConfig() {

        CubeInitConfig.Builder config = new CubeInitConfig.Builder();
        config.setFrameworkVersion("");
        config.setImageLoaderHandler(new AppImageHandler()).setJsApiHandler(new ICKJsApiHandler() {
            @Override
            public void callJsApi(String callbackToken, String instanceToken, JsApiContext jsApiContext) {

                if (CBBridgeSdkManager.getInstance().getActivityManager() == null) {
                    CKLogUtil.e("CubeDebug", "callJsApi FAIL: ActivityManager is null.");
                    return;
                }
                Reference currentActivity = CBBridgeSdkManager.getInstance().getActivityManager().getCurrentActivity();

                if (currentActivity != null && (currentActivity.get() instanceof CoreModuleAdapter)) {
                    CoreModuleAdapter adapter = (CoreModuleAdapter) currentActivity.get();
                    try {
                        adapter.call(jsApiContext.getJsMethodName(), jsApiContext.getJsParams());
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // This line sits after the try/catch, so every forwarded call gets exactly one
                    // empty result, even when call() threw.
                    jsApiContext.getJsApiCallback().handleJsResult(new JsApiResult(new JSONObject()));
                }
            }

            @Override
            public JsApiResult callJsApiSync(String callbackToken, String instanceToken, JsApiContext jsApiContext) {
                if (CBBridgeSdkManager.getInstance().getActivityManager() == null) {
                    CKLogUtil.e("CubeDebug", "callJsApiSync FAIL: ActivityManager is null.");
                    return new JsApiResult(new JSONObject());
                }
                Reference currentActivity = CBBridgeSdkManager.getInstance().getActivityManager().getCurrentActivity();
                if (currentActivity != null && (currentActivity.get() instanceof CoreModuleAdapter)) {
                    CoreModuleAdapter adapter = (CoreModuleAdapter) currentActivity.get();
                    try {
                        return new JsApiResult(adapter.callSync(jsApiContext.getJsMethodName(), jsApiContext.getJsParams()));
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                return new JsApiResult(new JSONObject());
            }
        })
                .setNavigatorHandler(new AppNavigatorHandler()).setClassLoaderHandler(new AppClassHandler())
                .setRequestHandler(new CKHttpHandler()).setStorageHandler(new CKStorageHandler())
                .setLogHandler(ACKDLogHandler.getInstance())
                .setPerformanceHandler(ACKDPerformanceHandler.getInstance());
        return config;
    }

    /**
     * Returns whatever setsCubeInitConfig stored last, or null if nothing has been set.
     */
    public static CubeInitConfig getsCubeInitConfig() {
        return CubeDebug.sCubeInitConfig;
    }

    /**
     * Runs the same sequence as initApplicationContext(String), but stores the given Application
     * first and hands it straight to the bridge SDK. With a non-null application,
     * getApplicationContext then never needs the ContextHolder fallback.
     */
    public static void init(Application application, String ip) {
        if (isInited) {return;}
        CubeDebug.sApplication = application;
        CBBridgeSdkManager.getInstance().init(application);

        System.loadLibrary("cubedebug");
        CubeDebug.initNative();

        RKApplication.initPlugin();

        isInited = true;

        if (!TextUtils.isEmpty(ip)) {
            RKSocket.globalConnect(ip, "9001");
        } else {
            RKSocket.connectLastIp();
        }

        HashMap<String, Integer> dark = new HashMap<>();
        dark.put("COLOR_TEXT_SECONDARY", 0xFF666666);
        dark.put("COLOR_BORDER", 0xFFEEEEEE);
        dark.put("COLOR_BRAND2", 0xFF1677FF);
        dark.put("COLOR_CARD", 0xFFFFFFFF);
        dark.put("COLOR_BRAND1", 0xFF1677FF);
        dark.put("COLOR_CARD_PRESS", 0xFFD9D9D9);
        dark.put("COLOR_RED", 0xFFFF3141);
        dark.put("COLOR_WHITE_CHANGE", 0xFFFFFFFF);
        dark.put("COLOR_YELLOW", 0xFFFF9F18);
        dark.put("COLOR_TEXT_PRIMARY", 0xFF333333);
        dark.put("COLOR_BLACK", 0xFF000000);
        dark.put("COLOR_TEXT_WEAK", 0xFFCCCCCC);
        dark.put("COLOR_WHITE", 0xFFFFFFFF);
        dark.put("COLOR_BLACK_CHANGE", 0xFF000000);
        dark.put("COLOR_STATUS_BAR", 0xFFFFFFFF);
        dark.put("COLOR_GREEN", 0xFF22B35E);
        dark.put("COLOR_TEXT_ASSIST", 0xFF999999);
        dark.put("COLOR_BACKGROUND", 0xFFF5F5F5);

        HashMap<String, Integer> light = new HashMap<>();
        light.put("COLOR_TEXT_SECONDARY", 0xFF666666);
        light.put("COLOR_BORDER", 0xFFEEEEEE);
        light.put("COLOR_BRAND2", 0xFF1677FF);
        light.put("COLOR_CARD", 0xFFFFFFFF);
        light.put("COLOR_BRAND1", 0xFF1677FF);
        light.put("COLOR_CARD_PRESS", 0xFFD9D9D9);
        light.put("COLOR_RED", 0xFFFF3141);
        light.put("COLOR_WHITE_CHANGE", 0xFFFFFFFF);
        light.put("COLOR_YELLOW", 0xFFFF9F18);
        light.put("COLOR_TEXT_PRIMARY", 0xFF333333);
        light.put("COLOR_BLACK", 0xFF000000);
        light.put("COLOR_TEXT_WEAK", 0xFFCCCCCC);
        light.put("COLOR_WHITE", 0xFFFFFFFF);
        light.put("COLOR_BLACK_CHANGE", 0xFF000000);
        light.put("COLOR_STATUS_BAR", 0xFFFFFFFF);
        light.put("COLOR_GREEN", 0xFF22B35E);
        light.put("COLOR_TEXT_ASSIST", 0xFF999999);
        light.put("COLOR_BACKGROUND", 0xFFF5F5F5);

        HashMap<String, String> darkLight = new HashMap<>();
        darkLight.put("#FF999999", "#FF808080");
        darkLight.put("#FFF5F5F5", "#FF0A0A0A");
        darkLight.put("#FFFFFFFF", "#FF000000");
        darkLight.put("#FFCCCCCC", "#FF4D4D4D");
        darkLight.put("#FF22B35E", "#FF34B368");
        darkLight.put("#FF1677FF", "#FF3086FF");
        darkLight.put("#FFFF3141", "#FFFF4A58");
        darkLight.put("#FF666666", "#FFB3B3B3");
        darkLight.put("#FFD9D9D9", "#FF2B2B2B");
        darkLight.put("#FF333333", "#FFE6E6E6");
        darkLight.put("#FFFF9F18", "#FFFFA930");
        darkLight.put("#FFEEEEEE", "#FF2B2B2B");

        CubeKit.setThemeTokenMap(dark, light, darkLight, false);
    }

    /**
     * Implemented in the "cubedebug" library, which is loaded just before each call.
     */
    private static native void initNative();

    public static boolean isIsInited() {
        return isInited;
    }

    /**
     * A plain flag set through setReplaceConfigs.
     */
    public static boolean isReplaceConfigs() {
        return sReplaceConfigs;
    }

    /**
     * Maps the tags "rubik-image" and "rubik-seekbar" to widget class names given as strings, so
     * this class holds no compile-time reference to those widgets.
     */
    public static void loadDefaultComponent() {
        ArrayList<CKComponentModel> list = new ArrayList<>(1);
        list.add(new CKComponentModel("rubik-image", "com.dalvebex.component.RKWidgetImageView"));
        list.add(new CKComponentModel("rubik-seekbar", "com.dalvebex.component.RkSeekbar"));
        CubeKit.registerComponents(list);
    }

    public static void setBeforeInitializeListener(Runnable runnable) {
        sBeforeInitializeListener = runnable;
    }

    public static void setReplaceConfigs(boolean b) {
        sReplaceConfigs = b;
    }

    /**
     * CubeDebugInitializer calls this before initApplicationContext, so the config is already
     * stored when setup runs.
     */
    public static void setsCubeInitConfig(CubeInitConfig cubeInitConfig) {
        CubeDebug.sCubeInitConfig = cubeInitConfig;
    }
}
