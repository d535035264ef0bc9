/*
 * Base wrapper around a native scene identified by sceneId, which native init returns in the main
 * constructor; most instance methods pass that id to native code. Construction records the scene
 * with CKSceneManager, and destroy removes it before tearing down native state. updateState keeps
 * a Java-side page state and sends only stored changes to native code. The no-argument constructor
 * leaves sceneId unset, for subclasses that create their own native scene.
 */
package com.dalvebex.cube.cubecore.jni;

import android.graphics.RectF;
import android.view.View;

import com.dalvebex.cube.cubecore.api.CKAppImpl;
import com.dalvebex.cube.cubecore.api.CKSceneManager;
import com.dalvebex.cube.cubecore.api.CKView;
import com.dalvebex.cube.platform.proxy.CKFuncProxyManager;
import com.dalvebex.cube.platform.util.CKConfigUtil;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * CKScene 界面类
 */
public class CKScene {
    /**
     * Set by native init or by a subclass. It stays null until then and is passed unchanged to
     * each native call that uses it.
     */
    protected String sceneId;

    private String appInstanceId;

    /**
     * 设置 appInstance 对象
     */
    public void setAppInstanceId(String appInstanceId) {
        this.appInstanceId = appInstanceId;
    }

    /**
     * 获得 appInstanceId
     */
    public String getAppInstanceId() {
        return appInstanceId;
    }

    private String hostAppId;

    /**
     * 获得 hostAppId
     */
    public String getHostAppId() {
        return hostAppId;
    }

    private int mAppMode;

    /**
     * 设置 appMode
     */
    public void setAppMode(int appMode) {
        this.mAppMode = appMode;
    }

    private int mRuntimeFeatures;

    /**
     * Only stored here; destroy sets it back to null.
     */
    private Object engine;

    /**
     * 设置 ckViewClient
     */
    public void bindCKViewClient(CKView.CKViewClient client) {
        // Stored in a static field, so binding from any scene replaces the client for all scenes.
        // Only a weak reference is held.
        sCKViewClientRef = new WeakReference<>(client);
    }

    /**
     * 获得 id
     */
    public String getId() {
        return sceneId;
    }

    /**
     * 设置 engine
     */
    public void setEngine(Object engine) {
        this.engine = engine;
    }

    /**
     * 获得 engine
     */
    public Object getEngine() {
        return engine;
    }

    public CKScene() {
    }

    /**
     * 通过构造函数创建 Scene
     */
    public CKScene(View parentView, String appInstanceId, String templateString, int width, int appMode, int runtimeFeatures, String hostAppId) {
        this();
        mRuntimeFeatures = runtimeFeatures;
        sceneId = init(parentView, appInstanceId, templateString, width, appMode, runtimeFeatures, hostAppId);
        this.hostAppId = hostAppId;
        this.mAppMode = appMode;
        this.appInstanceId = appInstanceId;
        // Registered with the manager only after sceneId exists.
        CKSceneManager.record(this);
    }

    public int getRuntimeFeatures() {
        return mRuntimeFeatures;
    }

    /**
     * 返回是否是TPL模式
     */
    public boolean isTPLMode() {
        // Mode 2 is the only value treated as TPL; any other mode returns false.
        return this.mAppMode == 2;
    }

    public void loadSinglePage(Map<String, Object> launchOptions) {
        loadSinglePage(sceneId, launchOptions);
    }

    public void loadAppPage(String url, Map<String, Object> launchOptions, String appInstanceId) {
        nativeLoadAppPage(sceneId, url, launchOptions, appInstanceId);
    }

    private FalconEventHandler falconEventHandler;

    public void setMiniEventHandler(FalconEventHandler handler) {
        this.falconEventHandler = handler;
    }

    private PAGE_STATE pageState = PAGE_STATE.STATE_DEFAULT;

    /**
     * 设置 MFScene 的状态，如 appear、disappear
     *
     * @param state 状态信息
     * @see PAGE_STATE
     */
    public void updateState(PAGE_STATE state) {
        CKLogUtil.d("Scene " + sceneId + " change state " + state + "_" + pageState);

        // Repeats of the current state, and FOREGROUND, BACKGROUND and PREPARED, are neither
        // stored nor sent to native code. pageState therefore only holds DEFAULT, CREATED, APPEAR,
        // DISAPPEAR or DESTROY; for example, APPEAR after APPEAR returns here.
        if (state == pageState ||
                state == PAGE_STATE.STATE_FOREGROUND ||
                state == PAGE_STATE.STATE_BACKGROUND ||
                state == PAGE_STATE.STATE_PREPARED) {
            return;
        }
        pageState = state;

        // Native code receives the bit value, for example 4 for APPEAR and 16 for DESTROY.
        updatePageState(sceneId, state.getValue());
    }

    /**
     * 获得当前的 MFScene 的 state 值
     *
     * @see PAGE_STATE
     */
    public PAGE_STATE getPageState() {
        return pageState;
    }

    /**
     * 销毁当前的界面
     */
    public void destroy() {
        // First removed from the manager, then destroyed and unloaded natively with the same
        // sceneId. The engine reference is dropped after that.
        CKSceneManager.recycle(this);
        destroy(sceneId);
        nativeUnloadAppPage(sceneId);
        setEngine(null);//释放engine

        // Module unregistration, keyed by sceneId, is skipped when the rollback config read at
        // class load is true.
        if(!scene_destroy_rollback){
            CKFuncProxyManager.getInstance().unregisterModule(sceneId);
        }
    }


    /**
     * 设置 Scene 的 root frame
     *
     * @param rect root frame
     */
    public void setRootFrame(RectF rect) {
        // Only width and height are passed on; the origin is always 0,0.
        setRootFrame(sceneId, 0, 0, rect.width(), rect.height());
    }

    public static native Object snapShot(String id, int scale);

    /**
     * 忽略 node
     */
    public static native void ignoreProfileNodeId(String id, String nodeid);

    public static native void renderContainer(View containerView, String uniqueId, String resPath, long jsContainer, int width, int height, boolean useRenderTree);

    private static WeakReference<CKView.CKViewClient> sCKViewClientRef;


    /**
     * 渲染完成之后，回调此函数通知
     */
    public static void notifyCKViewPageRootFinished(String uniqueId) {
        // Does nothing when no client was ever bound or the bound client has been collected. The
        // uniqueId argument does not choose a client.
        if (sCKViewClientRef != null) {
            CKView.CKViewClient client = sCKViewClientRef.get();
            if (client != null) {
                CKLogUtil.i("notifyPageFinished");
                client.onPageFinished();
            }
        }
    }

    public interface OnQueryNodeInfoListener {
        void onQueryFinish(Map<String, Object> nodeInfo);
    }

    public interface OnDumpJsDataListener {
        void onDumpFinished(String json);
    }

    public interface OnJsFunctionListener {
        void onJsFunctionCallback(Object ret);
    }

    public interface OnRefreshListener {
        void onRefreshFinish(int code, String msg, float width, float height, int type);
    }

    /**
     * Each state other than DEFAULT is a separate bit: CREATED 2, APPEAR 4, DISAPPEAR 8, DESTROY
     * 16, BACKGROUND 32, FOREGROUND 64, PREPARED 128.
     */
    public enum PAGE_STATE {
        STATE_DEFAULT(0),
        STATE_CREATED(1 << 1),
        STATE_APPEAR(1 << 2),
        STATE_DISAPPEAR(1 << 3),
        STATE_DESTROY(1 << 4),
        STATE_BACKGROUND(1 << 5),
        STATE_FOREGROUND(1 << 6),
        STATE_PREPARED(1 << 7);

        public int value;

        PAGE_STATE(int i) {
            value = i;
        }

        public int getValue() {
            return value;
        }
    }

    public interface FalconEventHandler {
        boolean handleEvent(String handlerId, Map<String, Object> eventData);
    }


    private native String init(Object parentView, String appInstanceId, String templateString, int width, int appMode, int runtimeFeatures, String hostAppId);

    private native void destroy(String sceneId);

    private native void loadSinglePage(String sceneId, Map<String, Object> launchOptions);

    private native void updatePageState(String sceneId, int state);

    public native void queryEventNative(String sceneId, String eventName, Object data, CKAppImpl.Callback callback);

    public native void nativeLoadAppPage(String sceneId, String url, Map<String, Object> launchOptions, String appInstanceId);

    public native void nativeUnloadAppPage(String sceneId);

    /**
     * Read once from config at class load and defaults to false. When false, destroy also
     * unregisters the scene's module.
     */
    static boolean scene_destroy_rollback = CKConfigUtil.getSingleBooleanConfig("cb_scene_destroy_rollback", false);

    private native void setRootFrame(String sceneId, float x, float y, float width, float height);

    private native void nativeRecordMemoryBeginSize(String id, float size);

    /**
     * 注册首屏Batch信息
     */
    public native void registerHighAvailable(String sceneId, int index);


    /**
     * 记录开始时的内存值，记录内存增量
     */
    public void recordMemoryBeginSize(float size) {
        nativeRecordMemoryBeginSize(sceneId, size);
    }
}
