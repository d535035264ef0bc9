/*
 * Creates a native app instance from an options map and wraps its instance id, so pages, JS
 * evaluation and bridge queries can reach that native instance. createApp fills default JSFM keys
 * into the options, derives feature flags, calls the native constructor, optionally attaches to an
 * existing JS worker thread, and stores the flags and app tag. Pages made by createPage share this
 * object, and their bridge calls go through callJsBridge. callJsBridge blocks the calling thread
 * until the native callback fires or a timeout passes. The JS API timeout is a process-wide
 * static, read from config once.
 */
package com.dalvebex.cube.cubecore.api;

import android.app.Activity;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.platform.handler.CKErrorType;
import com.dalvebex.cube.platform.handler.ICKPerformanceHandler;
import com.dalvebex.cube.platform.util.CKConfigUtil;
import com.dalvebex.cube.platform.util.CKConvertUtils;
import com.dalvebex.cube.platform.util.CKEventUtil;
import com.dalvebex.cube.platform.util.CKLogUtil;
import com.dalvebex.cube.platform.util.CKMemoryUtils;
import com.dalvebex.cube.platform.util.CKMonitorUtil;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class CKAppImpl implements CKApp {
    /**
     * Set on the first getTimeoutConfig call so the config is read only once per process.
     */
    private static boolean sHasGetConfig;

    private static int sJsApiTimeout;

    /**
     * Milliseconds to wait for a firePullToRefresh bridge call, instead of the configured JS API
     * timeout.
     */
    private static int sPullToRefreshTimeout = 2000;
    private final String appInstanceID;
    private String holderAppTag;
    private String jsfm;
    private final String jsfmError;
    private String jsfmVersion;
    private int protocol;
    private int runtimeFeatures = 0;

    /**
     * Holds the result that native code hands back for one bridge query; callJsBridge only checks
     * result, not isSuccess.
     */
    public static class Callback {
        public boolean isSuccess;
        public String result;

        public void invoke(boolean success, String resultJson) {
            this.isSuccess = success;
            this.result = resultJson;
        }
    }

    private CKAppImpl(String instanceId, int protocolVersion, String jsfmContent, String jsfmVersionName, String jsfmErrorMessage) {
        this.appInstanceID = instanceId;
        this.protocol = protocolVersion;
        this.jsfm = jsfmContent;
        this.jsfmVersion = jsfmVersionName;
        this.jsfmError = jsfmErrorMessage;
    }

    private void setAppTag(String appTag) {
        this.holderAppTag = appTag;
    }

    private static native void destroyAppNative(String str);

    private native void evalJsNative(String str, String str2);

    /**
     * Returns true when the options carry no thread id, since there is nothing to attach. Returns
     * false for a negative thread id or a missing or null external instance id. Otherwise it
     * returns the native attach result. The thread id value must be a Long, or the cast throws.
     */
    private static boolean attachToJSIWorkerIfNeeded(String instanceId, Map<String, Object> map) {
        if (!map.containsKey("kCubeKitJSThreadID")) {
            CKLogUtil.i("init", "attachToJSIWorkerIfNeeded end without threadID.");
            return true;
        }
        long longValue = ((Long) map.get("kCubeKitJSThreadID")).longValue();
        if (longValue < 0) {
            CKLogUtil.i("init", "attachToJSIWorkerIfNeeded end without threadID < 0.");
            return false;
        } else if (!map.containsKey("kCubKitJSAppInstanceID")) {
            CKLogUtil.i("init", "attachToJSIWorkerIfNeeded end without externalInstanceID.");
            return false;
        } else {
            String externalInstanceId = (String) map.get("kCubKitJSAppInstanceID");
            if (externalInstanceId == null) {
                CKLogUtil.i("init", "attachToJSIWorkerIfNeeded end with null externalInstanceID.");
                return false;
            }
            CKLogUtil.i("init", "attachToJSIWorkerIfNeeded appInstanceID = " + instanceId + " externalInstanceID = " + externalInstanceId + " threadID = " + longValue);
            return nativeAttachToJSIWorkerThread(externalInstanceId, instanceId, longValue);
        }
    }

    private native void queryEventNative(String str, String str2, Object obj, Callback callback);

    /**
     * If no external instance id is given, this forces the proxy flag to false in the caller's
     * map. Otherwise the map is left as is, and the proxy value is only logged. A present proxy
     * value must be a Boolean.
     */
    private static void checkAppOptions(Map<String, Object> map) {
        String externalInstanceId;
        boolean enableProxy = false;
        boolean booleanValue = map.containsKey("kCubeKitEnableJSContextProxy") ? ((Boolean) map.get("kCubeKitEnableJSContextProxy")).booleanValue() : false;
        if (!map.containsKey("kCubKitJSAppInstanceID")) {
            map.put("kCubeKitEnableJSContextProxy", false);
            externalInstanceId = "";
        } else {
            externalInstanceId = (String) map.get("kCubKitJSAppInstanceID");
            enableProxy = booleanValue;
        }
        CKLogUtil.i("init", " patchAppOptions enableJSContextProxy = " + enableProxy + " externalInstanceID = " + externalInstanceId);
    }

    private static int getTimeoutConfig() {
        if (!sHasGetConfig) {
            sHasGetConfig = true;
            sJsApiTimeout = 50;
            // 50 is passed as the fallback when the config key gives no value.
            sJsApiTimeout = CKConfigUtil.getIntConfig("cubekit_jsapi_timeout", 50);
        }
        return sJsApiTimeout;
    }

    private static native String[] createAppNative(String str, Map<String, Object> map, int i);

    private static native boolean nativeAttachToJSIWorkerThread(String str, String str2, long j);

    /** Builds the runtime feature flags from the app options. */
    private static int parseAppFeatures(Map<String, Object> map) {
        // Worked example for an empty map: 262|1 = 263, plus 64 = 327, plus 8 = 335, plus 32 =
        // 367. Devtools "Y" swaps 262 for 278, and CanvasPicture "Y" adds 128. The CanvasV2,
        // FlowLayeredAdjust and ForceRemFontSize flags are on unless the option is exactly "N".
        boolean equals = "Y".equals(map.get("CubeKitPreferDevtools"));
        boolean flowLayeredAdjust = !"N".equals(map.get("CubeKitPreferFlowLayeredAdjust"));
        boolean forceRemFontSize = !"N".equals(map.get("CubeKitPreferForceRemFontSize"));
        boolean canvasPicture = "Y".equals(map.get("CubeKitPreferCanvasPicture"));
        int base = (equals ? 278 : 262) | 1;
        int features = "N".equals(map.get("CubeKitPreferCanvasV2")) ? base : base | 64;
        if (flowLayeredAdjust) {
            features |= 8;
        }
        if (forceRemFontSize) {
            features |= 32;
        }
        return canvasPicture ? features | 128 : features;
    }

    public static CKApp createApp(String url, Map<String, Object> map) {
        // The options map is changed in place, so callers must pass a mutable map. These empty
        // JSFM entries are what the native call sees.
        map.put("kCubeKitAppJSFMContentKey", "");
        map.put("kCubeKitAppJSFMVersionKey", "");
        checkAppOptions(map);
        int features = parseAppFeatures(map);
        String[] createAppNative = createAppNative(url, map, features);
        // The native result holds the instance id at index 0 and the JSFM error text at index 1.
        String instanceId = createAppNative[0];
        String jsfmErrorMessage = createAppNative[1];
        CKLogUtil.d("init", "createApp appInstanceID = " + instanceId + " jsfw = " + jsfmErrorMessage);
        int protocolVersion = 0;
        if (map.containsKey("protocol")) {
            // String.valueOf accepts both numeric and string protocol values. An unparsable value
            // falls back to 0.
            protocolVersion = CKConvertUtils.parseInt(String.valueOf(map.get("protocol")), 0);
        }
        CKAppImpl cKAppImpl = new CKAppImpl(instanceId, protocolVersion, "", "", jsfmErrorMessage);
        Object obj = map.get("CubeKitTinyAppId");
        String appTag = obj instanceof String ? (String) obj : "unknownAppTag";
        cKAppImpl.setAppTag(appTag);
        cKAppImpl.runtimeFeatures = features;
        // A failed attach is only logged, and the app is still returned.
        if (!attachToJSIWorkerIfNeeded(instanceId, map)) {
            CKLogUtil.e("init", "attachToBridgeThread failed: appInstanceID = " + instanceId);
        }
        return cKAppImpl;
    }

    @Override
    public JSONObject callJsBridge(String method, JSONObject params) {
        // The latch with count 1 is released by the callback, so await returns as soon as native
        // code answers.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        Callback callback = new Callback() {
            @Override
            public void invoke(boolean success, String resultJson) {
                super.invoke(success, resultJson);
                countDownLatch.countDown();
            }
        };
        try {
            queryEventNative(this.appInstanceID, method, params, callback);
            int timeout = getTimeoutConfig();
            // For example, with the config at 50, a firePullToRefresh call waits up to 2000 ms and
            // any other method waits up to 50 ms.
            if (!TextUtils.isEmpty(method) && method.equals("firePullToRefresh")) {
                timeout = sPullToRefreshTimeout;
            }
            countDownLatch.await((long) timeout, TimeUnit.MILLISECONDS);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // A null result covers a timeout, a thrown exception, or a callback given null. Each of
        // these yields an empty object plus an error event.
        if (callback.result == null) {
            CKLogUtil.e("callJsBridge countdownlatch timeout and return {}");
            CKEventUtil.onError(CKErrorType.COMMON_EXCEPTION, "callJsBridgeReturnNull", new Throwable("callJsBridge countdownlatch timeout and return {}"));
            return new JSONObject();
        }
        return JSON.parseObject(callback.result);
    }

    @Override
    public CKView createPage(Activity activity, String url, int width, int height, Bundle bundle) {
        CKLogUtil.i("init", "createPage url = " + url + " width = " + width + " height= " + height);
        ICKPerformanceHandler.PerformanceType performanceType = ICKPerformanceHandler.PerformanceType.CKAnalyzerPageCreateBlock;
        CKMonitorUtil.startJavaRecord(performanceType);
        RectF rectF = new RectF(0.0f, 0.0f, (float) width, (float) height);
        // Memory is sampled before the view is built, so the view can record its starting size.
        float currentMemoryKBSize = CKMemoryUtils.getCurrentMemoryKBSize();
        CKAppView cKAppView = new CKAppView(activity, this, this.protocol, this.runtimeFeatures, getHolderAppTag());
        cKAppView.setMemBeginSize(currentMemoryKBSize);
        // bind runs before setFrame and inside the monitored block, so the page-create timing
        // covers construction, binding and framing.
        cKAppView.bind(url, bundle);
        cKAppView.setFrame(rectF);
        CKMonitorUtil.commitJavaRecord(performanceType, null, null);
        return cKAppView;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        // Releases the native app by its instance id. The page views created from this app are not
        // touched here.
        destroyAppNative(getAppInstanceId());
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void evalJs(String script) {
        evalJsNative(this.appInstanceID, script);
    }

    @Override
    public String getAppInstanceId() {
        return this.appInstanceID;
    }

    public String getHolderAppTag() {
        return this.holderAppTag;
    }

    public String getJsfm() {
        return this.jsfm;
    }

    @Override
    public String getJsfmError() {
        return this.jsfmError;
    }

    public String getJsfmVersion() {
        return this.jsfmVersion;
    }
}
