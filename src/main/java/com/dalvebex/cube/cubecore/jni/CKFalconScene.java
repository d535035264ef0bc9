/*
 * Wraps one native scene that can run JavaScript, addressed by the id that initWithInstance
 * returns in the constructor. Callers must run initFalconLayout before refreshFalconLayout or
 * updateFalconLayout. Until init stores a nonzero result in inited, both report failure to their
 * listener at once and never reach native code. A ReentrantLock makes initialization, refresh and
 * update run one at a time. In js mode, page-state changes also call JavaScript lifecycle
 * functions, and layout size comes back from native code as integers.
 */
package com.dalvebex.cube.cubecore.jni;

import android.graphics.RectF;
import android.view.View;

import com.dalvebex.cube.cubecore.api.CKFalconInstance;
import com.dalvebex.cube.cubecore.api.CKSceneManager;
import com.dalvebex.cube.cubecore.api.REFRESH_TYPE;
import com.dalvebex.cube.platform.common.CKJNIObjectAllocate;
import com.dalvebex.cube.platform.util.CKConfigUtil;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class CKFalconScene extends CKScene {

    public static native void queryNodeInfoNative(String sceneId, List<String> mNodeNames, CKScene.OnQueryNodeInfoListener listener);

    public static native void queryNodeInfoNativeByNames(String sceneId, List<String> nodeName, CKScene.OnQueryNodeInfoListener listener);

    public native float[] nativeGetSize(String id);

    public native void attachView(Object parentView, String id);

    public native void detachView(String id, boolean sceneDestroy);

    public native void nativeCallComponentMethod(String sceneId, String name, String method, Object[] args, Object callback);

    private native void nativePreloadResource(String sceneId);

    private native void setSceneLayoutFlag(String sceneId, boolean flag);

    private native String initWithInstance(Object engine, Object instance, String appInstanceId, String appId, int appMode, int runtimeFeatures,
                                           boolean isJSMode, boolean displayListEnabled, Map<String, Float> screenSize, String url, long startTime, String bizCode, String popStyle, String atlas, boolean timerJankCheck);


    private native String nativeGetJsonDiffString(String currentJsonString, String newJsonString);

    private native void nativeUpdateFalconLayout(String callerId, String newTemplate, String newData, String extType, String uniqueId, OnRefreshListener listener);

    private native void nativeCallJsFunction(String sceneId, String functionName, OnJsFunctionListener listener, Object... args);

    private native int nativeInitMiniLayout(String mSceneId, byte[] templateByte, String templateUrl, String initData,
                                            String uniqueId, long libVersion, long kernelVersion,  boolean memCache, boolean enableJs, boolean reuseLayout, String bizCode, boolean jsDebug, boolean actDebug);

    private native void nativeRefreshFalconLayout(String sceneId, String newData, String extType, OnRefreshListener refreshListener, int updateType);

    private native void changeRootFrame(String id, float x, float y, float width, float height, MeasureFinishCallback callback);

    private native int nativeRenderMiniMode(String sceneId, String template, String data, String env);

    public native void nativeDumpJsData(String sceneId, OnDumpJsDataListener listener);

    public interface MeasureFinishCallback {
        void onMeasureFinish();
    }

    /**
     * Read once when the class loads. When true, getFalconLayoutSize truncates sizes instead of
     * rounding them.
     */
    private static boolean ck_layout_size_rollback = CKConfigUtil.getSingleBooleanConfig("ck_size_round_rollback", false);

    /**
     * Per-scene lock guarding inited; it makes native init, refresh and update run one at a time.
     */
    private Lock sInitFalconLock = new ReentrantLock();

    /**
     * Holds the value that nativeInitMiniLayout returned. 0 means not yet initialized, so an init
     * that returns 0 can be tried again. volatile lets the unlocked checks see a value that was
     * written under the lock.
     */
    private volatile int inited = 0;

    private AtomicBoolean isLayout = new AtomicBoolean(false);

    private boolean jsMode;

    public CKFalconScene(View parentView, CKFalconInstance instance, String appInstanceId, int appMode, int runtimeFeatures, boolean jsMode, boolean displayListEnabled, Map<String, Float> screenSize, String url, long loadTime, String bizCode, String popStyle, String atlas, boolean timerJankCheck) {
        this.jsMode = jsMode;
        // The instance goes through CKJNIObjectAllocate.alloc and the app id argument is an empty
        // string. The returned string becomes sceneId, which the scene's later native calls use.
        sceneId = initWithInstance(parentView, CKJNIObjectAllocate.alloc(instance), appInstanceId,"",
                appMode, runtimeFeatures, jsMode, displayListEnabled, screenSize, url, loadTime, bizCode, popStyle, atlas, timerJankCheck);
        setAppInstanceId(appInstanceId);
        setAppMode(appMode);
        CKSceneManager.record(this);
    }

    public void refreshFalconLayout(CKFalconInstance instance, String newData, String extType, OnRefreshListener listener, REFRESH_TYPE type) {
        // Before init, the listener is called on the caller's thread with code -1, an empty
        // message, zero width and height, and the requested type value. Native code is not
        // reached.
        if (inited == 0) {
            CKLogUtil.e("refreshFalconLayout before init ");
            listener.onRefreshFinish(-1, "", 0, 0, type.getValue());
            return;
        }

        // Holding the lock makes a refresh wait for an initFalconLayout running on another thread.
        // The listener is passed on to native code.
        sInitFalconLock.lock();

        nativeRefreshFalconLayout(sceneId, newData, extType, listener, type.getValue());

        sInitFalconLock.unlock();
    }

    public int render(String page, String data) {
        return nativeRenderMiniMode(sceneId, page, data, null);

    }

    public void dumpJsData(OnDumpJsDataListener listener) {
        nativeDumpJsData(getId(), listener);
    }

    public void preloadResource() {
        nativePreloadResource(sceneId);
    }

    public void callComponentMethod(String name, String method, Object[] args, Object callback) {
        nativeCallComponentMethod(getId(), name, method, args, callback);
    }

    /*********************
     * falcon scene appear state *
     *********************/
    @Override
    public void updateState(PAGE_STATE state) {
        // Read before super.updateState, because the base class may store the new state.
        PAGE_STATE oldState = getPageState();

        super.updateState(state);

        // The base class never stores FOREGROUND, BACKGROUND or PREPARED, so for those oldState
        // differs on every call and the JS hook runs each time. A repeated APPEAR or DISAPPEAR
        // compares equal and calls nothing.
        if (jsMode && (oldState != state)) {
            // Each case calls one JS function with no listener and an empty argument list.
            // CREATED, DESTROY and DEFAULT call nothing.
            if (state == PAGE_STATE.STATE_APPEAR) {
                callJsFunction("didAppear", null);
            } else if (state == PAGE_STATE.STATE_DISAPPEAR) {
                callJsFunction("didDisappear", null);
            } else if (state == PAGE_STATE.STATE_BACKGROUND) {
                callJsFunction("onBackground", null);
            } else if (state == PAGE_STATE.STATE_FOREGROUND) {
                callJsFunction("onForeground", null);
            } else if (state == PAGE_STATE.STATE_PREPARED) {
                callJsFunction("onCreated", null);
            }
        }
    }

    /*********************
     * Get falcon view size *
     *********************/
    public int[] getFalconLayoutSize() {
        int[] size;
        try {
            float[] mSize = nativeGetSize(sceneId);

            // With the rollback flag the fraction is cut off, so 99.6 gives 99. Otherwise
            // Math.round gives 100. A value of 99.4 gives 99 either way.
            if (ck_layout_size_rollback) {
                size = new int[2];
                size[0] = (int) mSize[0];
                size[1] = (int) mSize[1];
                return size;
            }

            size = new int[2];
            size[0] = Math.round(mSize[0]);
            size[1] = Math.round(mSize[1]);
        } catch (Exception e) {
            size = new int[2];
            size[0] = -1;
            size[1] = -1;

            CKLogUtil.e("FalconScene", "getFalconLayoutSize ERROR," + getId() + " msg:" + e.getMessage());
        }

        return size;
    }

    public void updateFalconLayout(String data, String extType, String dId, String uniqueId, final OnRefreshListener listener) {
        // Same pre-init result as refreshFalconLayout, but the reported type is always UPDATE's
        // value.
        if(inited == 0){
            listener.onRefreshFinish(-1, "", 0, 0, REFRESH_TYPE.UPDATE.getValue());
            CKLogUtil.e("updateFalconLayout before init ");
            return;
        }

        // Runs under the lock so it cannot overlap with initialization.
        sInitFalconLock.lock();

        nativeUpdateFalconLayout(sceneId, data, extType, dId, uniqueId, listener);

        sInitFalconLock.unlock();
    }

    public void queryNodeInfo(List<String> nodeName, OnQueryNodeInfoListener listener) {
        queryNodeInfoNative(getId(), nodeName, listener);
    }

    public void queryNodesByNames(List<String> nodeName, OnQueryNodeInfoListener listener) {
        queryNodeInfoNativeByNames(getId(), nodeName, listener);
    }

    public String getJsonDiffString(String currentJsonString, String newJsonString) {
        return nativeGetJsonDiffString(currentJsonString, newJsonString);
    }

    /**
     * call the js function by given functionName
     *
     * @param functionName
     * @param args
     */
    public void callJsFunction(String functionName, OnJsFunctionListener listener, Object... args) {
        // The varargs arrive as an Object array, which is empty when no arguments are given, and
        // are passed with sceneId to native code.
        nativeCallJsFunction(sceneId, functionName, listener, args);
    }

    /**
     * change view size
     */
    public void changeRootFrame(RectF frame, MeasureFinishCallback callback) {
        // Only the frame's size is used. A frame at (50, 20) sized 300 by 400 is sent as (0, 0,
        // 300, 400).
        changeRootFrame(sceneId, 0, 0, frame.width(), frame.height(), callback);
    }


    public int initFalconLayout(CKFalconInstance ckInstance, boolean reuseLayout) {
        // Fast path without the lock: once inited is nonzero it is returned without calling native
        // code.
        if (inited != 0) {
            CKLogUtil.e("FalconScene", " Layout is already inited +" + getId());
            return inited;
        }

        sInitFalconLock.lock();
        try {
        // Checked again under the lock so that two threads racing past the fast path run native
        // init only once.
        if(inited == 0){
            // js_lib defaults to 0 and js_kernel to 127 when the metadata or its key is missing. A
            // value that is present replaces the default.
            long jslib = 0;
            if(ckInstance.getMetaData() != null){
                Long jslibLong = ckInstance.getMetaData().getLong("js_lib");

                if (jslibLong != null) {
                    jslib = jslibLong.longValue();
                }
            }

            long jskernel = 127;

            if(ckInstance.getMetaData() != null){
                Long jskernelLong = ckInstance.getMetaData().getLong("js_kernel");
                if (jskernelLong != null) {
                    jskernel = jskernelLong.longValue();
                }
            }

            boolean memCache = ckInstance.getCurrentMemStrategy();

            // The native result is stored directly. A nonzero value lets refresh and update
            // through, while 0 leaves the scene open for another init attempt.
            inited = nativeInitMiniLayout(sceneId, ckInstance.getTemplate(), ckInstance.getData(), ckInstance.getEnv(),
                    ckInstance.getUniqueId(), jslib, jskernel, memCache, ckInstance.getJsMode(), reuseLayout, ckInstance.getBizCode(), ckInstance.getJsDebug(), ckInstance.getActDebug());
        }
        } finally {
            // Released in finally, so an exception from metadata or native code cannot leave later
            // refresh and update calls blocked.
            sInitFalconLock.unlock();
        }

        return inited;
    }

    public native static String getMetaInfo(byte[] data) throws IllegalStateException;
}
