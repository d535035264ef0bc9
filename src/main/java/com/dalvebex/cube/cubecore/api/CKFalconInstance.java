/*
 * Wraps one native Falcon scene that renders a card template into a CKFalconView. The constructor
 * reads template, data, env and meta from the config, creates the scene and a CKPageInstance and,
 * unless lazy loading is set, lays the scene out to get its size. renderView binds a view,
 * unbinding whatever either side held before, and asks the scene to render under a
 * timestamp-tagged render id; the scene's UI updates come back through onPreUpdateUI, which
 * reports render-finished state, page timing and flash-white checks. Refresh, query, JS and
 * component calls are forwarded to the scene, and with the memory strategy on they are queued on
 * one worker looper that first re-lays out a scene that release may have destroyed during
 * scrolling. recycle tears everything down for good, while a nested recorder counts live scenes
 * per biz code to flag suspected leaks.
 */
package com.dalvebex.cube.cubecore.api;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.cubecore.CKInstanceAction;
import com.dalvebex.cube.cubecore.component.CKComponentFactory;
import com.dalvebex.cube.cubecore.component.CKComponentUtils;
import com.dalvebex.cube.cubecore.component.container.CKContainerView;
import com.dalvebex.cube.cubecore.jni.CKFalconScene;
import com.dalvebex.cube.cubecore.jni.CKScene;
import com.dalvebex.cube.cubecore.proxy.CKFalconFuncProxyManager;
import com.dalvebex.cube.cubecore.thread.CKFalconHandlerThread;
import com.dalvebex.cube.cubecore.thread.CKFalconThreadManager;
import com.dalvebex.cube.cubecore.util.CKFalconFlashWhite;
import com.dalvebex.cube.cubecore.util.CKFalconPageT2;
import com.dalvebex.cube.platform.api.CKFalconFontManager;
import com.dalvebex.cube.platform.api.CKHandlerManager;
import com.dalvebex.cube.platform.component.ICKComponentProtocol;
import com.dalvebex.cube.platform.draw.CSFont;
import com.dalvebex.cube.platform.handler.CKErrorType;
import com.dalvebex.cube.platform.handler.ICKHandlerLifeCircleListener;
import com.dalvebex.cube.platform.handler.ICKPerformanceHandler;
import com.dalvebex.cube.platform.handler.ICKThemeModeHandler;
import com.dalvebex.cube.platform.systeminfo.MFSystemInfo;
import com.dalvebex.cube.platform.threadmanager.CKThreadManager;
import com.dalvebex.cube.platform.util.CKConfigUtil;
import com.dalvebex.cube.platform.util.CKEventUtil;
import com.dalvebex.cube.platform.util.CKLogUtil;
import com.dalvebex.cube.platform.util.CKMemoryUtils;
import com.dalvebex.cube.platform.util.CKMonitorUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the mutable state shared by all paths: the current scene (replaced after a release), the
 * bound view, the last bound data/env and their hashes, and the isRecycled/isRelease flags that
 * the public entry points check before touching the scene.
 */
public class CKFalconInstance implements CKInstance {

    /**
     * Taken from the config's template unique id, or the Arrays.hashCode of the template bytes
     * when that id is empty; it is passed to every new scene.
     */
    private String uniqueId;

    /**
     * Compiled template bytes; also the source of meta info when the config supplies none.
     */
    private byte[] template;

    /**
     * Card data JSON last stored; refreshInner replaces it on refresh/replace and getDiffData
     * replaces it with the merged object on a non-JS update.
     */
    private String data;
    
    /**
     * Starts empty and is filled only by the JS data dump in release; once non-empty in JS mode,
     * getData returns it instead of data and getEnv returns "{}".
     */
    private String fullData;

    private String env;

    /**
     * Set once to the id of the first scene; initScene(true) keeps it, so getId stays stable while
     * scene.getId() changes after a release.
     */
    private String instanceId;

    private String pageId;

    /**
     * Laid-out size of the scene; null until layout, getSize or a refresh sets it, and getSize
     * lays out lazily while it is null.
     */
    private Rect size;

    /**
     * Replaced by a new CKFalconScene each time initScene runs; queued tasks that read this field
     * at run time see the newest scene.
     */
    private CKFalconScene scene;

    private String sceneCode;

    /**
     * Result of the last layout: true only when initFalconLayout returned a positive value.
     */
    private boolean valid = true;

    /**
     * Hash of the bound data; prepareView and needResetView compare it with the view's hash, and
     * equals treats instances with matching data and env hashes as equal.
     */
    private int bindDataHash;

    private int bindEnvHash;

    /**
     * The view currently bound through bind; unbind and recycle set it back to null.
     */
    private CKFalconView view;

    /**
     * Root frame width; the constructor clamps negative config values to 0, while setRootFrameSize
     * stores Integer.MAX_VALUE for any non-positive value.
     */
    private int width;

    private int height;

    /**
     * Created once in the constructor and kept across scene re-creation; recycle destroys it and
     * sets it to null.
     */
    private CKPageInstance pageInstance;

    /**
     * True when the meta's compilerType is 1; switches data handling to full JS dumps and loads JS
     * proxies for the biz code.
     */
    private boolean jsMode;

    private boolean immutable;

    private boolean jsDebug;

    private String name;

    private boolean actDebug;

    /**
     * Parsed template meta; the source of jsMode, immutable, jsDebug and actDebug.
     */
    private JSONObject metaData;

    private boolean mSupportDarkMode;

    /**
     * Screen size cached once for all instances by whichever of getScreenWidth or getScreenHeight
     * runs first.
     */
    private static Point sPoint;

    /**
     * Posts listener callbacks and teardown work onto the main thread.
     */
    private static Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Stays -1 unless a worker thread is acquired in the constructor or in configUseMemStrategy.
     */
    private int threadId = -1;

    private CKFalconEventListener eventListener;

    private CKFalconStateListener stateListener;

    private String bizCode;
    
    private CKInstanceConfig instanceConfig;

    private ICKEngine engine;

    private boolean useMemStrategy;

    private boolean currentMemStrategy;

    private CKFalconHandlerThread ckFalconHandlerThread;

    /**
     * Handler on the acquired worker looper; null unless the memory strategy was enabled when the
     * constructor or configUseMemStrategy ran, so only code that first checks enableMemStrategy
     * posts to it.
     */
    private Handler workHandler = null;

    /**
     * Set once by recycle; after that renderView, the refreshes and the queries return early or
     * report an error.
     */
    private boolean isRecycled = false;

    /**
     * Set by release once the scene has been destroyed and cleared by initScene, which renderView
     * calls to recreate the scene.
     */
    private boolean isRelease = false;

    /**
     * Cleared by release in JS mode until the dump callback sets it again; while it is false,
     * runInOrderForLayout posts its tasks by way of the native thread.
     */
    private boolean isJsDataDumped = true;

    /**
     * Encoded id of the latest render; it stays empty until the first render, which is the window
     * in which configUseMemStrategy accepts changes.
     */
    private String mRenderId = "";

    /**
     * Process-wide cache of the "ck_falcon_t2_opt" switch; hasReadEnableNewT2 makes the config
     * read happen once.
     */
    private static boolean enableNewT2 = false;

    private static boolean hasReadEnableNewT2 = false;

    /**
     * First non-empty render id seen by onPreUpdateUI; only updates carrying this id trigger the
     * page timing check.
     */
    private String firstRenderId = null;

    /**
     * Last render id whose render-finished record was committed, so each render commits at most
     * once.
     */
    private String invalidRenderId = "";

    private long bridgeThreadId = -1;

    private CKFalconFlashWhite  flashWhiteItem = null;

    /**
     * Set after every renderView and cleared by the first later UI update whose render id carries
     * RID_FALG, so each render runs at most one flash-white check.
     */
    private boolean isNeedInvokeCheckFlashWhite = false;

    /**
     * Registered on pageInstance; it hides the bound view's placeholder and then forwards the
     * update to onPreUpdateUI.
     */
    CKPageInstance.UIContentChangeListener uiContentChangeListener;

    /**
     * Separator that encodeRenderId puts between a timestamp and the caller's render id, and that
     * decodeRenderId searches for.
     */
    static final String RID_FALG = "_CKRID_";

    /**
     * Installed on every scene by initScene, so native events from any scene this instance creates
     * reach onEvent.
     */
    private CKScene.FalconEventHandler eventHandler = new CKScene.FalconEventHandler() {
        @Override
        public boolean handleEvent(final String name, final Map<String, Object> dic) {
            return onEvent(name, dic);
        }
    };

    private static final String falconInstanceLogTag = "FalconInstance";

    /**
     * True only after a JS-mode release has dumped non-empty data into fullData.
     */
    public boolean getCurrentMemStrategy() {
        return currentMemStrategy;
    }

    public boolean getActDebug() {
        return actDebug;
    }

    /**
     * Rebinds the root frame and, once the scene finishes measuring, posts to the bound view to
     * read the new size, re-render and report the frame change. Non-positive width or height
     * becomes Integer.MAX_VALUE, so that side is unbounded. If no view is bound when measuring
     * ends, size is not updated and nothing is rendered.
     */
    public void setRootFrameSize(int width, int height) {
        MFSystemInfo.resetScreenInfo();
        this.width = width > 0 ? width : Integer.MAX_VALUE;
        this.height = height > 0 ? height : Integer.MAX_VALUE;
        scene.changeRootFrame(new RectF(0,0, this.width, this.height), new CKFalconScene.MeasureFinishCallback() {
            @Override
            public void onMeasureFinish() {
                final CKView v = getBindView();
                // The measure callback may arrive with no bound view; then size keeps its old
                // value.
                if (v == null) {
                    return;
                }
                v.post(new Runnable() {
                    @Override
                    public void run() {
                        int[] curSize = scene.getFalconLayoutSize();
                        // One pixel is added to the layout height: a layout of 300x120 gives a
                        // 300x121 rect.
                        CKFalconInstance.this.size = new Rect(0, 0, curSize[0], curSize[1] + 1);
                        CKLogUtil.i("falcon instance measure height change to " + size.width() + " - " + size.height()
                                + " sceneId " + (scene == null ? "" : scene.getId()));
                        renderView(v, "");
                        // Called after renderView so listeners see the size that was just
                        // rendered; it fires onLayout only if the size differs from the stored
                        // one.
                        notifyFalconFrameChanged();
                    }
                });
            }
        });
    }

    /**
     * Render states passed to CKFalconStateListener; onPreUpdateUI only ever sends
     * CKFalconStateRenderFinish.
     */
    public enum CKFalconState {
        /**
         * 渲染完成
         */
        CKFalconStateRenderFinish,
    }

    /**
     * Receives render completion for renders whose caller-supplied id is non-empty; extraInfo
     * carries the "renderType" key set to one of the constants below.
     */
    public interface CKFalconStateListener {
        /**
         * render状态
         */
        String RENDER_TYPE_RENDER = "0";
        /**
         * Image方式
         */
        String RENDER_TYPE_IMAGE = "1";
        void onRenderState(CKFalconState state, String renderId, Map<String, String> extraInfo);
    }

    /**
     * Callbacks for scene events, run on the main thread: onEvent dispatches template events,
     * onEventLog receives events flagged for logging, and onLayout fires from
     * notifyFalconFrameChanged when the laid-out size changes.
     */
    public interface CKFalconEventListener {
        boolean onEvent(CKFalconEvent event, CKInstance instance);
        void onEventLog(CKFalconEvent event, CKInstance instance);
        void onLayout(Rect size, CKInstance instance);
    }

    /**
     * Built by onEvent from the native event map: the private keys become these fields and the map
     * that remains becomes elementParams.
     */
    public static class CKFalconEvent {
        public static final String CK_MINI_EVENT_NAME_CLICK = "click";
        public static final String CK_MINI_EVENT_NAME_DOUBLE_CLICK = "doubleclick";
        public static final String CK_MINI_EVENT_NAME_LINK_CLICK = "clicklink";
        public static final String CK_MINI_EVENT_NAME_LONG_PRESS = "longpress";

        public String elementRef;
        @Deprecated
        public String elementId;
        public String eventName;
        public String bindData;
        public Map<String, Object> elementParams;
        private CKNode node;
        private CKFalconInstance instance;

        public CKFalconEvent(String elementRef, String elementId, String eventName, String bindData,
                             Map<String, Object> elementParams, CKNode node, CKFalconInstance instance) {
            this.elementRef = elementRef;
            this.elementId = elementId;
            this.eventName = eventName;
            this.bindData = bindData;
            this.elementParams = elementParams;
            this.node = node;
            this.instance = instance;
        }

        public String getBindData() {
            return bindData;
        }

        @Deprecated
        public String getElementId() {
            return elementId;
        }

        public Map<String, Object> getElementParams() {
            return elementParams;
        }

        public String getElementRef() {
            return elementRef;
        }

        public String getEventName() {
            return eventName;
        }

        public CKFalconInstance getInstance() {
            return instance;
        }

        public CKNode getNode() {
            return node;
        }
    }

    public interface OnRefreshListener {
        /**
         * 刷新完成后的回调方法
         *
         * @param result 刷新结果
         */
        void onRefreshFinish(CKResult result);

        /**
         * 更新完成后的回调方法
         *
         * @param result CKResult 更新结果
         */
        void onUpdateFinish(CKResult result);

        /**
         * 替换完成后的回调方法
         *
         * @param result CKResult 替换结果
         */
        void onReplaceFinish(CKResult result);
    }

    public interface WidgetMethodCallback {
        void invokeResult(WidgetMethodResult result);
    }

    /**
     * Result handed to WidgetMethodCallback; notifyComponentMethodError fills only resultCode and
     * resultMsg and leaves result null.
     */
    public static class WidgetMethodResult {
        public static int RESULT_CODE_SUCCEED = 0;
        public static int RESULT_COMPONENT_NOT_FOUND = 1;
        public static int RESULT_METHOD_NOT_FOUND = 2;
        public static int RESULT_OTHER_ERROR = 3;

        public int resultCode;
        public String resultMsg;
        public JSONObject result;
    }

    /**
     * Called on the main thread by queryNodeBatch with one CKNode per requested key the scene
     * returned; an empty map means no result.
     */
    public interface CKNodeQueryListener {
        void onQueryFinish(HashMap<String, CKNode> nodeMap);
    }

    /**
     * Called on the main thread by queryNodesByNames with a list of nodes per name; an empty map
     * is passed when the instance is released or the scene returned nothing.
     */
    public interface CKNodeQueryResultListener {
        void onQueryResult(HashMap<String, ArrayList<CKNode>> nodeMap);
    }

    /**
     * Steps run in a fixed order: config fields, dark mode, meta flags, worker thread, scene, page
     * instance, fonts and finally the optional layout. The scene must exist before the page
     * instance and font registration, because both are keyed by its id. Time and memory are
     * sampled at the start, so the init record covers everything up to the layout.
     */
    public CKFalconInstance(CKInstanceConfig instanceConfig, ICKEngine engine, boolean useMemStrategy) {
        long time = SystemClock.elapsedRealtime();
        float memory = CKMemoryUtils.getCurrentMemoryKBSize();
        this.useMemStrategy = useMemStrategy;
        this.instanceConfig = instanceConfig;
        this.engine = engine;
        bizCode = instanceConfig.getBizType();
        template = instanceConfig.getFalconTemplate();
        bridgeThreadId = instanceConfig.getBridgeThreadId();
        data = instanceConfig.getFalconData();
        fullData = "";
        env = instanceConfig.getFalconLocalEnv();
        // Example: with an empty template unique id, a template whose bytes hash to 12345 gets the
        // uniqueId "12345".
        uniqueId = TextUtils.isEmpty(instanceConfig.getTemplateUniqeId()) ? String.valueOf(Arrays.hashCode(template)) : instanceConfig.getTemplateUniqeId();
        bindDataHash = instanceConfig.getDataHash();
        bindEnvHash = instanceConfig.getEnvHash();
        // Negative config sizes become 0, which initScene treats as unbounded.
        width = Math.max(instanceConfig.getWidth(), 0);
        height = Math.max(instanceConfig.getHeight(), 0);

        //获取暗黑模式支持状态
        if (!CKConfigUtil.getEnableDarkMode()) {
            mSupportDarkMode = false;
            CKLogUtil.i(falconInstanceLogTag, "dark_mode: global disable dark mode");
        } else if (!instanceConfig.hasSetSupportDarkMode()) {
            ICKThemeModeHandler themeModeHandler = CKHandlerManager.getInstance().getThemeModeHandler();
            if (themeModeHandler != null) {
                mSupportDarkMode = themeModeHandler.isSupportDarkMode();
            }
            CKLogUtil.i(falconInstanceLogTag, " dark_mode：config has not set. mSupportDarkMode = " + mSupportDarkMode);
        } else {
            mSupportDarkMode = instanceConfig.isSupportDarkMode();
            CKLogUtil.i(falconInstanceLogTag, " dark_mode：config has set. mSupportDarkMode = " + mSupportDarkMode);
        }

        this.pageId = instanceConfig.getPageid();
        this.currentMemStrategy = false;
        this.sceneCode = instanceConfig.getSceneCode();

        // Missing data or template is only logged; construction goes on with the null values.
        if (data == null) {
            CKLogUtil.ne(falconInstanceLogTag, 20002, "card data is nil" ,"templateId:"+uniqueId);
        }
        if (template == null) {
            CKLogUtil.ne(falconInstanceLogTag, 20001, "card data is nil" ,"templateId:"+uniqueId);
        }
        String meta = instanceConfig.getMeta();
        // Meta that is empty or exactly "{}" is rebuilt from the template bytes before parsing.
        if(TextUtils.isEmpty(meta) || TextUtils.equals("{}", meta)) {
            CKLogUtil.e("CKFalconInstance", "create CKFalconInstance " + instanceConfig.getTemplateUniqeId() + " with empty meta");
            meta = CKFalconScene.getMetaInfo(template);
        }
        metaData = JSON.parseObject(meta);

        // compilerType 1 selects JS mode; the other flags default to false when absent.
        jsMode = metaData.getIntValue("compilerType") == 1;
        immutable = metaData.getBooleanValue("immutable");
        jsDebug = metaData.getBooleanValue("__jsdebug");
        actDebug = metaData.getBooleanValue("__debug");

        name = instanceConfig.getTemplateName();


        // The biz code's JS proxies are loaded before the scene is created in JS mode.
        if (jsMode) {
            CKFalconFuncProxyManager.getInstance().loadFalconJs(bizCode);
        }

        // The worker thread and handler exist only when the memory strategy is on at construction
        // or enabled later through configUseMemStrategy; otherwise threadId stays -1.
        if (enableMemStrategy()) {
            ckFalconHandlerThread = CKFalconThreadManager.getInstance().acquireThread(this);
            threadId = ckFalconHandlerThread.getThreadId();
            workHandler = new Handler(ckFalconHandlerThread.getLooper());
        }

        // Creates the first scene and fixes instanceId to its id; reuse is false, so the page
        // instance is not told about a reuse.
        initScene(false);
        // Records the page timing start with the time sampled on entry, not the current time.
        CKFalconPageT2.instance().record(pageId, this.scene.getId(), instanceConfig.getTemplateUniqeId(), engine.getEngineId(), CKFalconPageT2.CKFalconRecordType.CK_FALCON_T2_CREATE_START, time);

        pageInstance = new CKPageInstance(this.instanceConfig.getmContext(), this.scene.getId());
        pageInstance.setBizCode(this.instanceConfig.getBizType());
        pageInstance.setTemplateId(this.instanceConfig.getTemplateUniqeId());
        pageInstance.setSupportJs(this.jsMode);
        pageInstance.setExtOption(this.instanceConfig.getExtOption());
        pageInstance.setTemplateName(this.instanceConfig.getTemplateName());
        pageInstance.setTemplateVersion(this.instanceConfig.getTemplateVersion());
        pageInstance.setUseMemStrategy(useMemStrategy);
        pageInstance.setOutterCardUid(instanceConfig.getOutterCardUid());

        uiContentChangeListener = new CKPageInstance.UIContentChangeListener() {
            @Override
            public void onPreUpdateUI(final String invalidatedRenderId, final int ignoreType, final int flags) {
                //ensure placeholder state
                if (view != null) {
                    view.changePlaceHolderState(false);
                }

                CKFalconInstance.this.onPreUpdateUI(invalidatedRenderId, ignoreType, flags);
            }
        };

        pageInstance.setUIChangeListener(uiContentChangeListener);
        // onCreate runs after every setter and after the UI listener is registered, so the page
        // instance starts fully configured.
        pageInstance.onCreate();

        // Fonts are registered under the current scene id; recycle removes them under the same id.
        this.loadFont(engine, this.scene.getId(), instanceConfig.getFontInfos());
        long elapsedTime;
        // With lazy loading no layout happens here; the first getSize call lays the scene out and
        // the init performance record is skipped.
        if(!instanceConfig.isLazyLoad()) {
            size = getSize();
            elapsedTime = SystemClock.elapsedRealtime() - time;
            // Memory cost is the KB difference between now and the sample taken on entry.
            Float memoryCost = CKMemoryUtils.getCurrentMemoryKBSize() - memory;
            HashMap<String, String> info = new HashMap<String, String>();
            info.put("memorySize", memoryCost.toString());
            if (sceneCode != null) {
                info.put("sceneCode", sceneCode);
            }
            CKMonitorUtil.applyPerformance(ICKPerformanceHandler.PerformanceType.CKAnalyzerFalconInstanceInit, "", getId(), info, elapsedTime);
        } else {
            elapsedTime = SystemClock.elapsedRealtime() - time;
        }

        // Counts this scene as live for its biz code; release and recycle record the matching
        // decrement.
        CKFalconSceneRecorder.instance().record(this.scene.getId(), bizCode, true);
        CKLogUtil.fi(this.scene.getId(), falconInstanceLogTag, "CreateInstance", "biz:" + bizCode + ", templateId:" + instanceConfig.getTemplateUniqeId()
                + " cost:" + elapsedTime + ", lazy:" + instanceConfig.isLazyLoad() + ",width:" + instanceConfig.getWidth() + ",height:"
                + instanceConfig.getHeight() + ",js:" + (jsMode ? "true" : "false") + " ,mem:" + useMemStrategy);
    }

    /**
     * Links view and instance both ways, gives the page instance the view's context and attaches
     * the scene's output to the view. Called only from prepareView, after any previous bindings on
     * either side have been undone.
     */
    private void bind(CKView view) {
        this.view = (CKFalconView)view;
        this.view.bindInstance(this);
        if(pageInstance != null) {
            pageInstance.setContext(this.view.getContext());
        }else {
            CKLogUtil.e(falconInstanceLogTag,"bind err. pageinstance null");
        }
        this.scene.attachView(this.view, scene.getId());
    }

    /**
     * Returns the caller's part of an encoded render id: "123_CKRID_abc" gives "abc", an id
     * without the separator is returned unchanged, and an empty id or one ending right after the
     * separator gives "".
     */
    private String decodeRenderId(String renderId) {
        try {
            if (TextUtils.isEmpty(renderId)) {
                return "";
            }
            int index = renderId.indexOf(RID_FALG);
            if (index < 0) {
                return renderId;
            }

            index += RID_FALG.length();

            if (index >= renderId.length()) {
                return "";
            }
            return renderId.substring(index);
        } catch(Exception e) {
            CKLogUtil.e("CKFalconInstance", "renderId error:" + renderId + " sceneId " + (scene == null ? "" : scene.getId()));
        }
        return "";
    }

    /**
     * Both the per-instance flag and the global factory switch must be on; every
     * queued-versus-direct choice in this class goes through this check.
     */
    private boolean enableMemStrategy() {
        return useMemStrategy && CKComponentFactory.falcomMemoryStrategy();
    }

    /**
     * Prefixes the current time in milliseconds, so each render gets a distinct id even when
     * callers reuse one: "abc" at 123 ms becomes "123_CKRID_abc".
     */
    private String encodeRenderId(String renderId) {
        return String.valueOf(System.currentTimeMillis()) + RID_FALG + renderId;
    }

    /**
     * Merges the top-level keys of the new JSON into the old object, stores the merged JSON and
     * its hash as the current data or env, and returns the scene's diff between the merged JSON
     * and the value stored before. Example: old {"a":1,"b":2} and new {"b":3} store {"a":1,"b":3}
     * and return the scene's diff of that against the previous value. Empty or "{}" input returns
     * "" and leaves the state alone; a parse or merge error is logged and also returns "".
     */
    private String getDiffData(final String data, String oldData, boolean isEnv) {
        String newJson = "";
        if(TextUtils.isEmpty(data) || TextUtils.equals("{}", data)) {
            CKLogUtil.i("CKFalconInstance", "merge data origin data is null, type:" + ( isEnv ? "env" : "data"));
            return "";
        }
        try {
            JSONObject newObject = JSON.parseObject(data);
            JSONObject oldObject = JSON.parseObject(oldData);
            Map<String, Object> newObjectMap = newObject.getInnerMap();
            Map<String, Object> oldObjectMap = oldObject.getInnerMap();
            // New values overwrite old values key by key; keys missing from the new object keep
            // their old values.
            for(Map.Entry<String, Object> entry : newObjectMap.entrySet()) {
                oldObjectMap.put(entry.getKey(), entry.getValue());
            }
            
            oldData = JSON.toJSONString(oldObjectMap);
            // The diff is taken against the field before it is overwritten below; swapping these
            // steps would diff the merged value against itself.
            newJson = scene.getJsonDiffString(oldData, isEnv ? this.env : this.data);
            if(isEnv) {
                this.env = oldData;
                this.bindEnvHash = oldData != null ? oldData.hashCode() : 0;
            }else {
                this.data = oldData;
                this.bindDataHash = oldData != null ? oldData.hashCode() : 0;
            }
        } catch (Throwable e) {
            CKLogUtil.e("CKFalconInstance", " merge data error:" + e.getMessage() + " type:" + (isEnv ? "env" : "data"));
        }

        return newJson;
    }

    /**
     * The config is read at most once per process; only the exact value "Y" turns the new page
     * timing mode on.
     */
    private boolean getEnableNewT2() {
        if (!hasReadEnableNewT2) {
            String desensitize = CKConfigUtil.getSingleConfig("ck_falcon_t2_opt");
            CKLogUtil.i("CKFalconPageT2", "ck_falcon_t2_opt " + desensitize);
            enableNewT2 = TextUtils.equals(desensitize, "Y");
            hasReadEnableNewT2 = true;
        }
        return enableNewT2;
    }

    /**
     * Returns the scene only while a view is bound, and null otherwise.
     */
    private CKScene getRenderScene() {
        if (view == null) {
            return null;
        }
        return scene;
    }

    /**
     * The first call fills the shared sPoint from the default display; later calls for any context
     * reuse it. Without a WindowManager the point stays at 0,0, and it is not filled again because
     * sPoint is already set.
     */
    public static int getScreenHeight(Context c){
        if (sPoint == null) {
            sPoint = new Point();
            WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
            if(wm != null) {
                wm.getDefaultDisplay().getSize(sPoint);
            }
        }
        return sPoint.y;
    }

    public static int getScreenWidth(Context c){
        if (sPoint == null) {
            sPoint = new Point();
            WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
            if(wm != null) {
                wm.getDefaultDisplay().getSize(sPoint);
            }
        }
        return sPoint.x;
    }

    /**
     * Builds a fresh scene for this instance, sets its root frame, installs the engine and event
     * handler and, on reuse, tells the page instance the new scene id. Clearing isRelease here is
     * what lets the memory-strategy path treat the instance as live again.
     */
    private void initScene(boolean reuse) {
        isRelease = false;
        String oldSceneId = scene == null ? "" : scene.getId();
        scene = new CKFalconScene(null, this, this.engine.getEngineId(), 1,
                2, jsMode, immutable, this.engine.getCustomUnitRadio(), "",bridgeThreadId,
                bizCode, this.uniqueId, name, mSupportDarkMode);

        // The root frame is set only if a dimension is positive; width 360 and height 0 give a 360
        // x Integer.MAX_VALUE frame, so the height is unbounded.
        if(this.width > 0 || this.height > 0) {
            scene.setRootFrame(new RectF(0, 0, width, this.height == 0 ? Integer.MAX_VALUE : height));
        }

        // instanceId is taken only from the first scene, so later reuse scenes keep the original
        // id.
        if (TextUtils.isEmpty(instanceId)) {
            instanceId = scene.getId();
        }
        this.scene.setEngine(this.engine);
        this.scene.setMiniEventHandler(eventHandler);

        if (reuse){
            CKLogUtil.i("CKFalconInstance", "reusing SceneId=" + this.scene.getId() + " id=" + getId() + " oldSceneId=" + oldSceneId);
            if(pageInstance != null) {
                pageInstance.onReuse(this.scene.getId());
            }else {
                CKLogUtil.w("CKFalconInstance", "reusing pageInstance null. SceneId=" + this.scene.getId() + " id=" + getId() + " oldSceneId=" + oldSceneId);
            }
        }

    }

    /**
     * Runs the scene's layout, marks the instance valid when the result is positive and stores the
     * laid-out size, then reports time and memory cost. On failure size becomes an empty rect,
     * which getSize then treats as set and does not retry.
     */
    private void layout(boolean reuse, String targetSceneId) {
        long time = SystemClock.elapsedRealtime();
        float memory = CKMemoryUtils.getCurrentMemoryKBSize();
        // calculate the scene size
        valid = scene.initFalconLayout(this, reuse) > 0 ;
        if (valid) {
            int[] layoutSize = scene.getFalconLayoutSize();
            // On reuse, a null size or a -1 in either dimension keeps the previous size instead of
            // overwriting it.
            if (reuse) {
                if(layoutSize != null && layoutSize[0] != -1 && layoutSize[1] != -1) {
                    size = new Rect(0, 0, layoutSize[0], layoutSize[1]);
                }else {
                    CKLogUtil.i("CKFalconInstance", "layout size ignore! sceneId=" + scene.getId() + "," + targetSceneId);
                }
            } else {
                size = new Rect(0, 0, layoutSize[0], layoutSize[1]);
            }
            long elapsedTime = SystemClock.elapsedRealtime() - time;
            float memoryCost = CKMemoryUtils.getCurrentMemoryKBSize() - memory;
            HashMap<String, String> info = new HashMap<String, String>();
            info.put("memorySize", ((Float)memoryCost).toString());
            if (sceneCode != null) {
                info.put("sceneCode", sceneCode);
            }
            CKMonitorUtil.applyPerformance(ICKPerformanceHandler.PerformanceType.CKAnalyzerFalconLayoutTime, "", getId(), info, elapsedTime);
            CKLogUtil.i(this + " calculate size cost " + elapsedTime + " result " + size
                    + " sceneId " + scene.getId() + " reuse:" + reuse + "," + targetSceneId +",templateId: " + uniqueId);
            CKFalconPageT2.instance().record(pageId, scene.getId(), instanceConfig.getTemplateUniqeId(), engine.getEngineId(), CKFalconPageT2.CKFalconRecordType.CK_FALCON_T2_CREATE_END, 0);
        }
        else {
            size = new Rect(0, 0, 0 ,0);
            CKLogUtil.i(this + " calculate invalid size sceneId "  + scene.getId() + " reuse:" + reuse + "," + targetSceneId);
        }
    }

    private void layoutForReuse(String targetSceneId) {
        layout(true, targetSceneId);
    }

    /**
     * Registers the engine's custom fonts under the given scene id; with no engine or no fonts
     * nothing happens, and font manager errors are only logged. The fontInfos argument is not
     * read.
     */
    private void loadFont(ICKEngine engine, String sceneId, HashMap<String, String> fontInfos) {

        HashMap<String, CSFont> fontMap = engine != null ? engine.getCustomFonts() : null;

        if(fontMap != null) {
            try {
                CKFalconFontManager.getInstance().setFonts(sceneId, fontMap);
            }catch (Throwable e) {
                CKLogUtil.e("CKFalconInstance", " loadFont error:" + e.getMessage());
            }
        }

    }

    /**
     * False when the view is already bound to this instance; otherwise true only if the view's
     * data or env hash differs from this instance's, which prepareView uses to show the
     * placeholder.
     */
    private boolean needResetView(CKFalconView  view) {
        CKInstance instance = view.getBindInstance();
        if(instance == this) {
            return false;
        }

        if (view.getDataHash() != this.getBindDataHash() || view.getEnvHash() != this.getBindEnvHash()) {
            return true;
        }

        return false;
    }

    /**
     * 在主线程回调组件方法调用的错误结果
     */
    public static void notifyComponentMethodError(final int errorCode, final String errorMsg, final WidgetMethodCallback callback) {
        if (callback == null) {
            return;
        }

        if (Looper.getMainLooper() != Looper.myLooper()) {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    notifyComponentMethodError(errorCode, errorMsg, callback);
                }
            });
            return ;
        }

        WidgetMethodResult widgetMethodResult = new WidgetMethodResult();
        widgetMethodResult.resultCode = errorCode;
        widgetMethodResult.resultMsg = errorMsg;
        callback.invokeResult(widgetMethodResult);
    }

    /**
     * Maps lifecycle actions to scene page states. Appear and disappear return right after
     * updating; background, foreground and created fall through to the end. An action with no
     * mapped state changes nothing.
     */
    private void notifyInner(CKInstanceAction.CKInstanceActionCode actionCode, CKScene scene) {
        CKLogUtil.i(this + " notify  " + actionCode + " sceneId " + (scene == null ? "" : scene.getId()));
        if (actionCode == CKInstanceAction.CKInstanceActionCode.CKInstanceActionAppear) {
            //补偿功能
            if (scene.getPageState() == CKScene.PAGE_STATE.STATE_DISAPPEAR) {
                if (CKComponentFactory.falconRenderCompensate()) {
                    this.renderView(view, "");
                    CKLogUtil.i("CKFalconInstance", "notify and render. sceneId " + scene.getId());
                }
            }

            scene.updateState(CKScene.PAGE_STATE.STATE_APPEAR);
            return;
        } else if (actionCode == CKInstanceAction.CKInstanceActionCode.CKInstanceActionDisappear) {
            scene.updateState(CKScene.PAGE_STATE.STATE_DISAPPEAR);
            return;
        } else if (actionCode == CKInstanceAction.CKInstanceActionCode.CKInstanceActionBackGround) {
            scene.updateState(CKScene.PAGE_STATE.STATE_BACKGROUND);
        } else if (actionCode == CKInstanceAction.CKInstanceActionCode.CKInstanceActionForeGround) {
            scene.updateState(CKScene.PAGE_STATE.STATE_FOREGROUND);
        } else if (actionCode == CKInstanceAction.CKInstanceActionCode.CKInstanceActionCreated) {
            scene.updateState(CKScene.PAGE_STATE.STATE_PREPARED);
        }
    }

    /**
     * Turns a native scene event into a CKFalconEvent and dispatches it on the main thread. Called
     * off the main thread, it reposts itself and returns false at once, so the caller never sees
     * the listener's answer. Without a listener, or with an empty name, it returns false and
     * dispatches nothing.
     */
    public boolean onEvent(final String name, final Map<String, Object> dic) {
        if(eventListener == null || TextUtils.isEmpty(name)) {
            return false;
        }

        if (Looper.getMainLooper() != Looper.myLooper()) {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onEvent(name, dic);
                }
            });
            return false;
        }

        // The private keys are removed from dic, so elementParams holds only the template's own
        // parameters.
        String ckPrivateEventKeyId = (String) dic.remove("ckPrivateEventKeyId");
        String ckPrivateEventKeyRef = (String) dic.remove("ckPrivateEventKeyRef");
        String ckPrivateEventKeyData = (String) dic.remove("ckPrivateEventKeyData");

        Object ckPrivateEventKeyAttr = dic.remove("ckPrivateEventKeyAttr");
        String ckPrivateEventKeyNodeId = (String) dic.remove("ckPrivateEventKeyNodeId");
        Object ckPrivateEventKeyAbsoluteFrame = dic.remove("ckPrivateEventKeyAbsoluteFrame");
        String ckPrivateEventKeyJSFMVersion = (String) dic.remove("ckPrivateEventKeyJSFMVersion");
        Boolean ckPrivateJsEventLog = (Boolean) dic.remove("ckPrivateJsEventLog");

        CKNode node = new CKNode();

        if (ckPrivateEventKeyAttr instanceof Map<?, ?>) {
            node.setAttributes((Map<String, Object>) ckPrivateEventKeyAttr);
        }

        // The absolute frame is turned into edges: x 10, y 20, width 100 and height 50 give
        // RectF(10, 20, 110, 70); missing keys count as 0.
        if (ckPrivateEventKeyAbsoluteFrame instanceof Map<?, ?>) {
            Map<String, Object> rect = (Map<String, Object>) ckPrivateEventKeyAbsoluteFrame;
            RectF frame = new RectF();
            frame.left = CKComponentUtils.getFloatValue("x", 0, rect);
            frame.top = CKComponentUtils.getFloatValue("y", 0, rect);
            frame.right = frame.left + CKComponentUtils.getFloatValue("width", 0, rect);
            frame.bottom = frame.top + CKComponentUtils.getFloatValue("height", 0, rect);
            node.setRect(frame);
        }
        node.setNodeId(ckPrivateEventKeyNodeId);

        CKFalconEvent event = new CKFalconEvent(ckPrivateEventKeyRef, ckPrivateEventKeyId, name, ckPrivateEventKeyData, dic, node, this);
        // Becomes true only for JS event-log events; they go to onEventLog and are not dispatched
        // to onEvent.
        boolean flag = false;
        try {
            long time = System.currentTimeMillis();
            // The version comparison ignores case, and this branch leaves flag false.
            if ("falconV1.0".equalsIgnoreCase(ckPrivateEventKeyJSFMVersion)) {
                // 记录日志后仍继续分发事件
                eventListener.onEventLog(event, this);
            } else if (ckPrivateJsEventLog != null && ckPrivateJsEventLog == true) {
                flag = true;
                eventListener.onEventLog(event, this);
            }
            time = System.currentTimeMillis() - time;
            // Only listener work slower than 10 ms is logged.
            if (time > 10) {
                CKLogUtil.i("CKFalconInstance", "eventListen onEventLog " + name + " cost:" + time);
            }
        } catch (Throwable e) {
            CKLogUtil.e("CKFalconInstance", name + "," + e.getMessage());
        }

        // A logged-only event reports itself as handled.
        if (flag) {
            return true;
        }

        try {
            return eventListener.onEvent(event, this);
        } catch (Throwable e) {
            CKLogUtil.e("CKFalconInstance", name + "," + e.getMessage());
        }

        // Reached only when onEvent threw; the event still counts as handled.
        return true;
    }

    /**
     * Records page timing render-end only while the bound view's top-left corner lies on screen; a
     * view starting off screen stops the page's timing record instead. Runs on the main thread,
     * posted from onPreUpdateUI.
     */
    private void onFalconT2Check() {
        if(view  == null) {
            return;
        }

        //是否位于主屏
        int[] position = new int[2];
        view.getLocationOnScreen(position);
        int width = getScreenWidth(view.getContext());
        int height = getScreenHeight(view.getContext());
        if(position[0] >= width || position[1] >= height) {
            CKFalconPageT2.instance().stopRecord(pageId);
            return;
        }

        CKFalconPageT2.instance().record(pageId, scene.getId(), instanceConfig.getTemplateUniqeId(), engine.getEngineId(), CKFalconPageT2.CKFalconRecordType.CK_FALCON_T2_RENDER_END, 0);


        if(position[0] +view.getHeight() > width || position[1]+ view.getWidth() >= height) {
            CKFalconPageT2.instance().stopRecord(pageId);
        }
    }

    /**
     * Handles each UI update the page instance reports: commits render-finished once per current
     * render, drives page timing for the first render, tells the state listener, and starts a
     * flash-white check after a render. flag packs three byte counts: 0x010203 gives 3 updates, 2
     * animations and 1 morph.
     */
    private void onPreUpdateUI(String renderId,int ignoreType,int flag) {
        int updateCount = flag & 0xFF;//update count
        int animationCount = (flag >> 8) & 0xFF;//animation count
        int morphCount = (flag >> 16) & 0xFF;//morph count

        // Commits only for the most recent render id and only once, because invalidRenderId
        // remembers the last id committed.
        if (TextUtils.equals(renderId, mRenderId) && !TextUtils.equals(renderId, invalidRenderId)) {
            invalidRenderId = renderId;
            CKMonitorUtil.commitJavaRecord(ICKPerformanceHandler.PerformanceType.CKAnalyzerFalconRenderFinished, "", getId());
        }

        //page trace
        if (pageId != null) {
            boolean newEnableT2 = getEnableNewT2();
            // In the old mode every update counts; in the new mode an update counts only if
            // something changed, and updates with all three counts at 0 are ignored.
            if (!newEnableT2 || (newEnableT2 && (updateCount > 0 || animationCount > 0 || morphCount > 0))) {
                if (firstRenderId == null && renderId != null && renderId.length() > 0) {
                    firstRenderId = renderId;
                }
                if (TextUtils.equals(renderId, firstRenderId)) {
                    sMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onFalconT2Check();
                        }
                    });
                }
            }
        }

        // The decoded id differs from the raw one only when the raw id carries RID_FALG.
        String tmpRenderId = decodeRenderId(renderId);

        //回调处理
        if (stateListener != null && !TextUtils.equals(renderId, tmpRenderId)
                && !TextUtils.isEmpty(tmpRenderId)) {
            Map<String, String> extra = new HashMap<String, String>();
            // The condition compares a constant with itself, so ignoreType 2 or 3 always reports
            // RENDER_TYPE_IMAGE and any other value reports RENDER_TYPE_RENDER.
            if (ignoreType == 3 || ignoreType == 2) {
                extra.put("renderType", CKFalconState.CKFalconStateRenderFinish ==
                        CKFalconState.CKFalconStateRenderFinish ? CKFalconStateListener
                        .RENDER_TYPE_IMAGE : CKFalconStateListener.RENDER_TYPE_RENDER);
            } else {
                extra.put("renderType", CKFalconStateListener.RENDER_TYPE_RENDER);
            }
            stateListener.onRenderState(CKFalconState.CKFalconStateRenderFinish, tmpRenderId, extra);
        }
        
        // Runs once after each renderView, on the first update that carries an encoded render id.
        if(flashWhiteItem != null && isNeedInvokeCheckFlashWhite && renderId.contains(RID_FALG)) {
            isNeedInvokeCheckFlashWhite = false;
            flashWhiteItem.checkFlashWhite(renderId);
        }

    }

    /**
     * Reads the scene's current layout size and, only when it differs from the stored size or none
     * is stored, stores it and calls onLayout. Listener errors are logged; calls over 5 ms are
     * logged as slow.
     */
    public void notifyFalconFrameChanged() {
        int[] size = scene.getFalconLayoutSize();
        if (this.size == null || this.size.width() != size[0] || this.size.height() != size[1]) {
            this.size = new Rect(0, 0, size[0], size[1]);
            CKLogUtil.i("CKFalconInstance",  "notifyFalconFrameChanged size:" + this.size);
            if (eventListener != null) {
                try {
                    long time = System.currentTimeMillis();
                    eventListener.onLayout(this.size, this);
                    time = System.currentTimeMillis() - time;
                    if (time > 5) {
                        CKLogUtil.i("CKFalconInstance", "eventListen onLayout cost:" + time);
                    }
                } catch (Throwable e) {
                    CKLogUtil.e("CKFalconInstance", "notifyFalconFrameChanged:" + e.getMessage());
                }
            }
        }
        return;
    }

    /**
     * Readies a view for rendering this instance and returns whether the render should be forced
     * synchronous. It starts the render performance records, which render or the queued task later
     * commits. A different view is unbound from its previous instance and cleared, and this
     * instance's old view is let go. forceSync is true only when the view came from another
     * instance with the same data and env hashes.
     */
    private boolean prepareView(CKView view, Drawable drawable, final String renderId) {

        boolean forceSync = false;
        CKFalconInstance oriInstance = (CKFalconInstance)((CKFalconView)view).getBindInstance();
        CKMonitorUtil.startJavaRecord(ICKPerformanceHandler.PerformanceType.CKAnalyzerFalconRenderTime, this.getId());
        CKMonitorUtil.startJavaRecord(ICKPerformanceHandler.PerformanceType.CKAnalyzerFalconRenderFinished, this.getId());
        CKMonitorUtil.startJavaRecord(ICKPerformanceHandler.PerformanceType.CKAnalyzerFalconPV, this.getId());

        // Binding a view that is still attached to a window is only logged, and binding goes
        // ahead.
        if (this.view != view) {
            if (view.isAttachedWindow()) {
                CKLogUtil.e(falconInstanceLogTag, "renderView attached view:" + (scene == null ? "" : scene.getId()) + "," + getId());
            }
            CKFalconView oldView = this.view;
            if (oldView != null) {
                // unbind(oldView, false) detaches the scene from the old view without closing it.
                this.unbind(oldView, false);
            }

            if (oriInstance != null) {
                oriInstance.unbind(view, true);
                CKFalconView v = (CKFalconView) view;
                v.cleanViews();

                // With the memory strategy on, the previous owner is asked to release its scene;
                // release itself acts only while scrolling.
                if (enableMemStrategy()) {
                    oriInstance.release();
                }

                // 说明数据没有变化
                if (this != oriInstance && this.getBindDataHash() == v.getDataHash()
                        && this.getBindEnvHash() == v.getEnvHash()) {
                    forceSync = true;
                }
            }

            // 判断是否需要重置View关联的Instance
            boolean isNeedResetView = needResetView((CKFalconView) view);
            bind(view);
            this.view.setPlaceHolderDrawable(drawable);
            if (isNeedResetView) {
                this.view.changePlaceHolderState(true);
            } else {
                this.view.changePlaceHolderState(false);
            }
        } else {
            this.view.setPlaceHolderDrawable(drawable);
            this.view.changePlaceHolderState(false);
        }

        return forceSync;
    }

    /**
     * Queries the scene by node names and converts the reply on the main thread into a list of
     * CKNode per name. A null reply gives an empty map, a value that is not a list gives an empty
     * list, and a list entry that is not a map still adds an empty CKNode. Offsets are copied only
     * when they are Float instances.
     */
    public void queryNodesByNamesInner(List<String> keys, CKNodeQueryResultListener listener, CKFalconScene targetScene) {
        targetScene.queryNodesByNames(keys, new CKScene.OnQueryNodeInfoListener() {
            @Override
            public void onQueryFinish(Map<String, Object> nodeInfos) {
                sMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        HashMap<String, ArrayList<CKNode>> map = new HashMap<String, ArrayList<CKNode>>();
                        if (nodeInfos == null) {
                            listener.onQueryResult(map);
                            return ;
                        }
                        Set<String> keyset = nodeInfos.keySet();
                        for (String key : keyset) {
                            ArrayList<CKNode> arrayList = new ArrayList<CKNode>();
                            map.put(key, arrayList);
                            Object value = nodeInfos.get(key);
                            if ((value instanceof List<?>)) {
                                List<?> nodes = (List<?>) value;
                                for (Object node_dic : nodes) {
                                    CKNode node = new CKNode();
                                    if (node_dic instanceof Map<?, ?>) {
                                        Map<String, Object> dic = (Map<String, Object>) node_dic;
                                        Object _attr = dic.get("attrs");
                                        Object _styles = dic.get("styles");
                                        Object _events = dic.get("events");
                                        Object _rect = dic.get("rect");
                                        Object _nodeId = dic.get("nodeId");
                                        Object _offsetX = dic.get("offsetX");
                                        Object _offsetY = dic.get("offsetY");

                                        if (_attr instanceof Map<?, ?>) {
                                            node.setAttributes((Map<String, Object>) _attr);
                                        }
                                        if (_styles instanceof Map<?, ?>) {
                                            node.setStyles((Map<String, Object>) _styles);
                                        }
                                        if (_events instanceof Map<?, ?>) {
                                            node.setEvents((java.util.Map<String, java.lang.Object>) _events);
                                        }
                                        if (_rect instanceof Map<?, ?>) {
                                            node.setRect((java.util.Map<String, java.lang.Object>) _rect);
                                        }
                                        if (_nodeId instanceof String) {
                                            node.setNodeId((String) _nodeId);
                                        }
                                        if (_offsetX instanceof Float) {
                                            node.setOffsetX((Float) _offsetX);
                                        }
                                        if (_offsetY instanceof Float) {
                                            node.setOffsetY((Float) _offsetY);
                                        }
                                    }
                                    arrayList.add(node);
                                }
                            }
                        }
                        listener.onQueryResult(map);
                    }
                });
            }
        });
    }

    /**
     * Queries the scene by refs and converts the reply on the main thread into one CKNode per key.
     * A null reply gives an empty map; a key whose value is not a map still maps to an empty
     * CKNode.
     */
    private void queryNodeBatchInner(List<String> keys, CKNodeQueryListener listener, CKFalconScene targetScene) {
        targetScene.queryNodeInfo(keys, new CKScene.OnQueryNodeInfoListener() {
            @Override
            public void onQueryFinish(Map<String, Object> nodeInfos) {
                sMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        HashMap<String, CKNode> map = new HashMap<String, CKNode>();
                        if (nodeInfos == null) {
                            listener.onQueryFinish(map);
                            return ;
                        }
                        Set<String> keyset = nodeInfos.keySet();
                        for (String key : keyset) {
                            CKNode node = new CKNode();
                            Object node_dic = nodeInfos.get(key);
                            if (node_dic instanceof Map<?, ?>) {
                                Map<String, Object> dic = (Map<String, Object>) node_dic;
                                Object _attr = dic.get("attrs");
                                Object _styles = dic.get("styles");
                                Object _events = dic.get("events");
                                Object _rect = dic.get("rect");
                                Object _nodeId = dic.get("nodeId");
                                if (_attr instanceof Map<?, ?>) {
                                    node.setAttributes((Map<String, Object>) _attr);
                                }
                                if (_styles instanceof Map<?, ?>) {
                                    node.setStyles((Map<String, Object>) _styles);
                                }
                                if (_events instanceof Map<?, ?>) {
                                    node.setEvents((java.util.Map<String, java.lang.Object>) _events);
                                }
                                if (_rect instanceof Map<?, ?>) {
                                    node.setRect((java.util.Map<String, java.lang.Object>) _rect);
                                }
                                if (_nodeId instanceof String) {
                                    node.setNodeId((String) _nodeId);
                                }
                            }
                            map.put(key, node);
                        }
                        listener.onQueryFinish(map);
                    }
                });
            }
        });
    }

    /**
     * Runs one refresh, replace or update on targetScene and reports the result to the listener.
     * On completion the size is reset from the reported width and height, and for refresh or
     * replace the new data, env and hashes become current. Update calls updateFalconLayout with
     * the old data and env; the other types call refreshFalconLayout with this instance.
     */
    private void refreshInner(final String data, final String env, final int data_hash, final int env_hash, final OnRefreshListener listener, final CKFalconScene targetScene, final REFRESH_TYPE refreshType) {
        CKScene.OnRefreshListener newListener = new CKScene.OnRefreshListener() {

            @Override
            public void onRefreshFinish(int errCode, String msg, float width, float height, int reuseSceneCount) {
                //刷新的组件view大小, 需要重新设置
                size = new Rect(0, 0, (int) width, (int) height);

                // Update does not overwrite the stored data and env here; in non-JS mode
                // getDiffData has already stored the merged values.
                if (refreshType != REFRESH_TYPE.UPDATE) {
                    CKFalconInstance.this.data = data;
                    CKFalconInstance.this.env = env;
                    CKFalconInstance.this.bindDataHash = data_hash;
                    CKFalconInstance.this.bindEnvHash = env_hash;
                }

                if(listener == null) {
                    return;
                }
                // errCode 0 maps to OK; every other code maps to an unknown error with msg as the
                // result.
                CKResult result = new CKResult.Builder().setResult(msg).setResultCode(errCode == 0 ? CKResult.CKResultCode.CKResultOK : CKResult.CKResultCode.CKResultUnknownError).build();
                // The callback is chosen by comparing reuseSceneCount with the REFRESH_TYPE
                // values; anything equal to neither refresh nor update goes to onReplaceFinish.
                if (reuseSceneCount == REFRESH_TYPE.REFRESH.getValue()) {
                    listener.onRefreshFinish(result);
                } else if (reuseSceneCount == REFRESH_TYPE.UPDATE.getValue()) {
                    listener.onUpdateFinish(result);
                } else {
                    listener.onReplaceFinish(result);
                }

            }
        };
        if (refreshType == REFRESH_TYPE.UPDATE) {
            targetScene.updateFalconLayout(data, env, this.data, this.env, newListener);
        } else {
            targetScene.refreshFalconLayout(this, data, env, newListener, refreshType);
        }
    }

    /**
     * Checks the inputs and state, then runs refreshInner directly or on the worker queue. Both
     * data and env empty, empty data for refresh or replace, or a recycled or released instance
     * each report an unknown error to the callback that matches refreshType and stop. Empty data
     * for update becomes "" with hash 0; empty env becomes "" for update and "{}" otherwise,
     * hashed with String.hashCode.
     */
    private void refreshImpl(final String data, final String env, int data_hash, int env_hash, final OnRefreshListener listener, final REFRESH_TYPE refreshType) {

        String newData = data;
        String newEnv = env;
        int newDataHash = data_hash;
        int newEnvHash = env_hash;

        if (TextUtils.isEmpty(newData) && TextUtils.isEmpty(newEnv)) {
            if (listener != null) {
                CKResult result = new CKResult.Builder().setResult(this.data).setResultCode(CKResult.CKResultCode.CKResultUnknownError).build();
                if (refreshType == REFRESH_TYPE.REPLACE) {
                    listener.onReplaceFinish(result);
                } else if (refreshType == REFRESH_TYPE.UPDATE) {
                    listener.onUpdateFinish(result);
                } else {
                    listener.onRefreshFinish(result);
                }
            }

            return ;
        }

        if(TextUtils.isEmpty(newData)) {
            if (refreshType != REFRESH_TYPE.UPDATE) {
                if (listener != null) {
                    CKResult result = new CKResult.Builder().setResult(data).setResultCode(CKResult.CKResultCode.CKResultUnknownError).build();
                    if (refreshType == REFRESH_TYPE.REPLACE) {
                        listener.onReplaceFinish(result);
                    } else {
                        listener.onRefreshFinish(result);
                    }
                }
                return;
            }else {
                newData = "";
                newDataHash = 0;
            }
        }

        if(TextUtils.isEmpty(newEnv)) {
            newEnv = refreshType == REFRESH_TYPE.UPDATE ? "" : "{}";
            newEnvHash = newEnv.hashCode();
        }

        // A released instance cannot refresh until renderView recreates its scene.
        if (this.isRecycled || isRelease) {
            //索引已经被释放
            if (listener != null) {
                CKResult result = new CKResult.Builder().setResult(newData).setResultCode(CKResult.CKResultCode.CKResultUnknownError).build();
                if (refreshType == REFRESH_TYPE.REPLACE) {
                    listener.onReplaceFinish(result);
                } else if (refreshType == REFRESH_TYPE.UPDATE) {
                    listener.onUpdateFinish(result);
                } else {
                    listener.onRefreshFinish(result);
                }
            }
            return;
        }

        CKLogUtil.i("CKFalconInstance", "refreshImpl sceneId:" + (scene == null ? "" : scene.getId()) + " id:" + getId() + " type:" + refreshType);

        // Final copies let the queued task capture the normalized values.
        final String finalData = newData;
        final String finalEnv = newEnv;
        final int finalData_hash = newDataHash;
        final int finalEnv_hash = newEnvHash;

        if (enableMemStrategy()) {
            runInOrderForLayout(new LayoutRunnable() {
                @Override
                public void run() {
                    // The task reads the scene field when it runs, so it uses whatever scene is
                    // current then.
                    refreshInner(finalData, finalEnv, finalData_hash, finalEnv_hash, listener, scene, refreshType);
                }
            });
        } else {
            refreshInner(newData, newEnv, newDataHash, newEnvHash, listener, scene, refreshType);
        }

    }

    /**
     * Task for the worker queue; the private constructor limits subclasses to code inside
     * CKFalconInstance, and beforeRun is a hook that runs ahead of the reuse layout.
     */
    public abstract static class LayoutRunnable implements Runnable {

        private LayoutRunnable() {
        }

        public void beforeRun() {

        }
    }

    /**
     * Every task under the memory strategy goes through this one worker looper, so tasks run in
     * the order they were posted. Each task first lays out the scene for reuse, then runs.
     * workHandler exists only when enableMemStrategy() held at construction or in
     * configUseMemStrategy, so every caller checks enableMemStrategy() before calling this.
     */
    private void runInOrderForLayout(final LayoutRunnable runnable) {
        // 先保存当前 sceneId，执行时 scene 可能已被替换
        final String targetSceneId = scene == null ? "" : scene.getId();
        Runnable newRunnable = new Runnable() {
            @Override
            public void run() {
                // beforeRun comes before the layout, so renderView's force-sync flag is in effect
                // during layoutForReuse and cleared in run.
                runnable.beforeRun();

                layoutForReuse(targetSceneId);

                runnable.run();
            }
        };
        // While a JS dump from release is still pending, the post is routed through native thread
        // 1 rather than going straight to the worker looper.
        if (isJsDataDumped) {
            workHandler.post(newRunnable);
        } else {
            CKLogUtil.i(falconInstanceLogTag, "runInOrderForLayout during dumping, id:" + getId() + " sceneId:" + targetSceneId);

            CKThreadManager.runOnNativeThread(1, new Runnable() {
                @Override
                public void run() {
                    workHandler.post(newRunnable);
                }
            });
        }
    }

    /**
     * Does nothing unless the given view is the one bound here. It clears the view's instance
     * link, resets its component views, drops the reference and detaches the scene; close is
     * passed to detachView.
     */
    private void unbind(CKView view, boolean close) {
        if (view == this.view) {
            this.view.bindInstance(null);
            resetView(view);
            this.view = null;
            scene.detachView(scene.getId(), close);
        }
    }

    /**
     * Clears container canvases and resets other component views, recursing only into children
     * that are ViewGroups; a child that is not a ViewGroup is not visited.
     */
    private void resetView(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof ICKComponentProtocol) {
            if (view instanceof CKContainerView) {
                ((CKContainerView)view).clearCanvas();
            } else {
                ((ICKComponentProtocol)view).reset();
            }
        }

        ViewGroup viewGroup = null;

        if (!(view instanceof ViewGroup)) {
            return;
        }
        viewGroup = (ViewGroup) view;

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View v = viewGroup.getChildAt(i);
            if (v instanceof ViewGroup) {
                resetView(v);
            }
        }
    }

    /**
     * Destroys the page instance only when its instance id still equals the id captured when the
     * release started; a null page instance, an empty id or a mismatch is only logged.
     */
    private void releasePageInstance(CKPageInstance pageInstance, String instanceId) {
        if (pageInstance == null || TextUtils.isEmpty(instanceId)) {
            CKLogUtil.i(falconInstanceLogTag, "releasePageInstance ignore:" + instanceId);
            return;
        }
        // ckPageInstance 中的instanceId即为scene中的id
        if (TextUtils.equals(pageInstance.getInstanceId(), instanceId)) {
            pageInstance.onDestroy();
        } else {
            CKLogUtil.i(falconInstanceLogTag, "releasePageInstance ignore:" + instanceId + " ," + pageInstance.getInstanceId());
        }
    }

    /**
     * Renders the current data under a newly encoded render id, with the factory's force-sync flag
     * set just for the scene.render call. It then commits the render-time and PV records that
     * prepareView started.
     */
    private void render(String renderId, boolean forceSync) {
        CKComponentFactory.setForeSync(forceSync);
        mRenderId = encodeRenderId(renderId);
        scene.render(mRenderId, getData());
        CKComponentFactory.setForeSync(false);
        HashMap<String, String> info = new HashMap<String, String>();
        // "sync" is "0" while the factory reports scrolling and "1" otherwise.
        info.put("sync", CKComponentFactory.isScrolling() ? "0" : "1");
        if (this.sceneCode != null) {
            info.put("sceneCode", this.sceneCode);
        }
        CKMonitorUtil.commitJavaRecord(ICKPerformanceHandler.PerformanceType.CKAnalyzerFalconRenderTime, "", getId(), info);
        CKMonitorUtil.commitJavaRecord(ICKPerformanceHandler.PerformanceType.CKAnalyzerFalconPV, "", getId(), info);
    }

    /**
     * Asks the current scene to preload its resources; with no scene it only logs.
     */
    public void preloadResource(){
        CKFalconScene scene = this.getScene();
        if (scene == null)  {
            CKLogUtil.w(falconInstanceLogTag, "preloadResource ignore:" + getId());
            return;
        }
        CKLogUtil.i(falconInstanceLogTag, "preloadResource:" + getId() + "_" + scene.getId());
        scene.preloadResource();
    }

    /**
     * Creates the flash-white checker on first use and refreshes its info, holding this instance
     * through a WeakReference. renderId is whatever mRenderId holds at this call.
     */
    public void prepareToCheckFlashWhite() {
        if (flashWhiteItem == null) {
            flashWhiteItem = new CKFalconFlashWhite();
        }
        CKFalconFlashWhite.CKFalconRenderExtraInfo info = new CKFalconFlashWhite.CKFalconRenderExtraInfo();
        info.instance = new WeakReference<CKFalconInstance>(this);
        info.engineId = engine.getEngineId();
        info.pageId = pageId;
        info.sceneId = scene.getId();
        info.renderId = mRenderId;
        info.templateId = instanceConfig.getTemplateUniqeId();
        flashWhiteItem.setExtraInfo(info);
    }

    /**
     * Dropping the checker stops further checks until the next renderView creates a new one.
     */
    public void checkFlashWhiteFinished() {
        flashWhiteItem = null;
    }

    public void tryToFindScrollViewUseToFlashWhite() {
        CKFalconFlashWhite item = this.flashWhiteItem;
        if (item != null) {
            item.tryToFindScrollView();
        }
    }

    /**
     * Returns the stored size, laying the scene out first if none is stored; after a failed layout
     * the empty rect is returned without another layout.
     */
    public Rect getSize() {
        if(size != null) {
            CKLogUtil.i("CKFalconInstance", "getSize size:" + size + ", isRecycle:" + isRecycled + ",release:" + isRelease + ", id=" + getId());
            return size;
        }

        layout(false, scene == null ? "" : scene.getId());
        CKLogUtil.i("CKFalconInstance", "getSize layout size:" + size + ", isRecycle:" + isRecycled + ",release:" + isRelease + ", id=" + getId());
        return size;
    }

    public CKFalconScene getScene() {
        return this.scene;
    }

    @Override
    public CKView getBindView() {
        return view;
    }

    public CKPageInstance getPageInstance() {
        return pageInstance;
    }

    public int getBindDataHash() {
        return bindDataHash;
    }

    public int getBindEnvHash() {
        return bindEnvHash;
    }

    public boolean getJsMode() {
        return jsMode;
    }

    public boolean getJsDebug() {
        return jsDebug;
    }

    public JSONObject getMetaData() {
        return metaData;
    }

    public byte[] getTemplate() {
        return template;
    }

    /**
     * In JS mode, dumped data from a release takes precedence over the bound data.
     */
    public String getData() {
        if(jsMode && fullData.length() > 0) {
            return fullData;
        }
        return data;
    }

    public String getEnv() {
        // Returns "{}" when a JS dump is present, because the dump replaces env as well.
        return (jsMode && fullData.length() > 0) ? "{}" : env;
    }

    public String getId() {
        return instanceId;
    }

    public String getBizCode() {
        return bizCode;
    }

    public String getUniqueId() {
        return uniqueId;
    }
    public int getThreadId() {
        return threadId;
    }

    public boolean isValid() {
        return valid;
    }

    public void setEventListener(CKFalconEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setStateListener(CKFalconStateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * Takes effect only before the first render, while mRenderId is still empty. Enabling it
     * acquires a worker thread if none exists yet; disabling it keeps any thread already acquired.
     */
    public void configUseMemStrategy(boolean memStrategy) {
        if(this.mRenderId != null && this.mRenderId.length() == 0) {
            this.useMemStrategy = memStrategy;
            if (enableMemStrategy() && workHandler == null) {
                ckFalconHandlerThread = CKFalconThreadManager.getInstance().acquireThread(this);
                threadId = ckFalconHandlerThread.getThreadId();
                workHandler = new Handler(ckFalconHandlerThread.getLooper());
            }
        }
    }

    /**
     * 通知实例状态变化
     */
    public void notify(CKInstanceAction action) {
        notifyState(action.actionCode);
    }

    /**
     * Captures the scene at call time, so a queued notification reaches that scene even if a later
     * renderView has replaced the field. With no scene it logs an error and does nothing.
     */
    public void notifyState(final CKInstanceAction.CKInstanceActionCode actionCode) {
        final CKFalconScene scene = getScene();
        if(scene == null) {
            CKLogUtil.ce(instanceId, 11009, "notify error. scene is null", "action:" + actionCode);
            return;
        }

        if (enableMemStrategy()) {
            runInOrderForLayout(new LayoutRunnable() {
                @Override
                public void run() {
                    notifyInner(actionCode, scene);
                }
            });
        } else {
            notifyInner(actionCode, scene);
        }
    }

    /**
     * Sets the root frame when the given width or the stored height is positive, reads the layout
     * size with one extra pixel of height, re-renders the bound view and returns that height.
     * Example: a layout of 300x120 returns 121. With no bound view, renderView only logs.
     */
    public int measureHeight(int width) {
        if(width > 0 || this.height > 0) {
            scene.setRootFrame(new RectF(0, 0, width, height == 0 ? Integer.MAX_VALUE : height));
        }
        int[] curSize = scene.getFalconLayoutSize();
        size = new Rect(0, 0, curSize[0], curSize[1] + 1);
        CKLogUtil.i("falcon instance measure height change to " + size.width() + " - " + size.height() + " sceneId " + (scene == null ? "" : scene.getId()));
        renderView(getBindView(), "");
        return size.height();

    }

    /**
     * Two instances are equal when they are the same object or when both their data and env hashes
     * match, whatever their templates.
     */
    @Override
    public boolean equals(Object instance) {
        if(instance == null || !(instance instanceof CKFalconInstance)) {
            return false;
        }

        CKFalconInstance inst = (CKFalconInstance)instance;

        if(instance == this) {
            return true;
        }

        if(inst.bindDataHash == this.bindDataHash
                && inst.bindEnvHash == this.bindEnvHash) {
            return true;
        }

        return false;
    }

    @Override
    public String toString() {
        return "CKFalconInstance{data:" + (data == null ? "null" : bindDataHash) + ", hash:" + hashCode()
                + ", view:" + (view != null ? view.hashCode() : "null") + "}";
    }

    /**
     * Renders with no placeholder drawable.
     */
    @Override
    public void renderView(CKView view, String renderId) {
        this.renderView(view, null, renderId);
    }

    /**
     * Validates the view and state, then renders directly or, for a released instance under the
     * memory strategy, recreates the scene and queues the layout. Errors are logged, not thrown.
     * The flash-white preparation after the try block runs even after an early return or an
     * exception.
     */
    @Override
    public void renderView(CKView view, Drawable drawable, final String renderId) {
        try {
            CKFalconPageT2.instance().record(pageId, this.scene.getId(), instanceConfig.getTemplateUniqeId(), engine.getEngineId(), CKFalconPageT2.CKFalconRecordType.CK_FALCON_T2_RENDER_START, 0);
            if (!(view instanceof CKFalconView)) {
                CKLogUtil.e("Falcon render view got a wrong type " + view + " sceneId " + (scene != null ? scene.getId() : ""));
                return;
            }
            if (isRecycled) {
                CKLogUtil.e("Falcon render view destroyed  sceneId " + (scene != null ? scene.getId() : ""));
                return;
            }
            // Only a released instance goes to the worker queue here; a live instance renders on
            // the calling thread even with the memory strategy on.
            if (enableMemStrategy()) {
                if (isRelease) {
                    // scene 已释放，重新创建后在工作线程中布局
                    initScene(true);
                    CKLogUtil.i(this + "render relesed instance " + renderId + " sceneId " + (scene != null ? scene.getId() : "")
                            + " attachedView:" + (view == null ? "0" : view.hashCode() + "_" + view.getPageInstanceId())
                            + " curView:" + (this.view != null ? this.view.hashCode() : "0"));
                    // The view is bound on the calling thread; only the layout and the completion
                    // bookkeeping run on the worker.
                    final boolean forceSync = prepareView(view, drawable, renderId);
                    runInOrderForLayout(new LayoutRunnable() {
                        @Override
                        public void beforeRun() {
                            super.beforeRun();
                            CKComponentFactory.setForeSync(forceSync);
                        }

                        @Override
                        public void run() {
                            mRenderId = encodeRenderId(renderId);
                            CKComponentFactory.setForeSync(false);
                            HashMap<String, String> info = new HashMap<String, String>();
                            info.put("sync", CKComponentFactory.isScrolling() ? "0" : "1");
                            if (sceneCode != null) {
                                info.put("sceneCode", sceneCode);
                            }
                            CKMonitorUtil.commitJavaRecord(ICKPerformanceHandler.PerformanceType.CKAnalyzerFalconRenderTime, "", getId(), info);
                            CKMonitorUtil.commitJavaRecord(ICKPerformanceHandler.PerformanceType.CKAnalyzerFalconPV, "", getId(), info);
                        }
                    });
                } else {
                    CKLogUtil.i(this + "render instance " + renderId + " sceneId " + (scene != null ? scene.getId() : "")
                            + " attachedView:" + (view == null ? "0" : view.hashCode() + "_" + view.getPageInstanceId())
                            + " curView:" + (this.view != null ? this.view.hashCode() : "0"));
                    render(renderId, prepareView(view, drawable, renderId));
                }
            } else {
                CKLogUtil.i(falconInstanceLogTag, "renderView  sceneId " + this.scene.getId()
                        + " attachedView:" + (view == null ? "0" : view.hashCode() + "_" + view.getPageInstanceId())
                        + " curView:" + (this.view != null ? this.view.hashCode() : "0")
                        + " bizCode:" + instanceConfig.getBizType());
                render(renderId, prepareView(view, drawable, renderId));
            }
        } catch (Exception e) {
            CKLogUtil.e("falcon instance renderView error", e);
        }
        prepareToCheckFlashWhite();
        isNeedInvokeCheckFlashWhite = true;
    }

    @Deprecated
    public void refreshData(String data, OnRefreshListener callback) {
        // Uses the two-argument refresh, so a null env becomes "{}".
        this.refresh(data, null, callback);
    }

    public void replace(String data, String env, int dataHash, int envHash, OnRefreshListener callback) {
        this.refreshImpl(data, env, dataHash, envHash, callback, REFRESH_TYPE.REPLACE);
    }

    /**
     * Replaces empty data or env with "{}" and hashes both with String.hashCode before refreshing.
     */
    @Deprecated
    public void refresh(String data, String env, OnRefreshListener callback) {
        String newData = TextUtils.isEmpty(data) ? "{}" : data;
        String newEnv = TextUtils.isEmpty(env) ? "{}" : env;
        this.refresh(newData, newEnv, newData.hashCode(), newEnv.hashCode(), callback);
    }

    public void refresh(String data, String env, int dataHash, int envHash, OnRefreshListener callback) {
        this.refreshImpl(data, env, dataHash, envHash, callback, REFRESH_TYPE.REFRESH);
    }

    /**
     * In non-JS mode the new values are merged into the stored data and env, and only the diffs go
     * to the scene, hashed with String.hashCode; if both diffs are empty, refreshImpl reports an
     * unknown error through onUpdateFinish. JS mode passes the arguments through unchanged.
     */
    public void update(String data, String env, int dataHash, int envHash, OnRefreshListener callback) {
        if (!jsMode) {
            String newData = getDiffData(data, this.data, false);
            String newEnv = getDiffData(env, this.env, true);
            
            this.refreshImpl(newData, newEnv, newData.hashCode(), newEnv.hashCode(), callback, REFRESH_TYPE.UPDATE);
        }else {
            this.refreshImpl(data, env, dataHash, envHash, callback, REFRESH_TYPE.UPDATE);
        }
    }

    /**
     * A null listener is logged and gets no callback; a recycled or released instance posts an
     * empty map to the main thread. Otherwise the query runs directly or on the worker queue.
     */
    public void queryNodesByNames(final List<String> names, final CKNodeQueryResultListener listener) {
        if(listener == null) {
            CKLogUtil.ne(instanceId, 20004, "getNodesByName error. listener is null" ,"");
            return;
        }

        if(this.isRecycled || isRelease) {
            CKLogUtil.ce(instanceId, 11010, "getNodesByName error. scene invalid", "name:" + names);
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onQueryResult(new HashMap<String, ArrayList<CKNode>>());
                }
            });
            return;
        }

        if (enableMemStrategy()) {
            runInOrderForLayout(new LayoutRunnable() {
                @Override
                public void run() {
                    queryNodesByNamesInner(names, listener, scene);
                }
            });
        } else {
            queryNodesByNamesInner(names, listener, scene);
        }
    }

    /**
     * Same flow as queryNodesByNames, keyed by refs and answering with one node per key.
     */
    public void queryNodeBatch(final List<String> refs, final CKNodeQueryListener listener) {
        if(listener == null) {
            CKLogUtil.ne(instanceId, 20003, "getNodesByRef error. listener is null" ,"");
            return;
        }

        if(this.isRecycled || isRelease) {
            //索引已经被释放
            CKLogUtil.ce(instanceId, 11011, "getNodesByRefs error. scene invalid", "ref:" + refs);
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onQueryFinish(new HashMap<String, CKNode>());
                }
            });
            return;
        }

        if (enableMemStrategy()) {
            runInOrderForLayout(new LayoutRunnable() {
                @Override
                public void run() {
                    queryNodeBatchInner(refs, listener, scene);
                }
            });
        } else {
            queryNodeBatchInner(refs, listener, scene);
        }
    }

    /**
     * 调用js的同名方法
     */
    @Override
    public Object callJsFunction(final String name, final Object... dic) {
        return this.callJsFunction(name, null, dic);
    }
    
    @Override
    public Object callJsFunction(final String name, final CKScene.OnJsFunctionListener cb, final Object... dic) {

        if(name == null) {
            CKLogUtil.ne(instanceId, 20006, "call js function error. method is null" ,"");
            return null;
        }

        CKScene.OnJsFunctionListener newCb = null;
        if (cb != null) {
            //回调时增加切换主线逻辑
            newCb = new CKScene.OnJsFunctionListener() {
                @Override
                public void onJsFunctionCallback(final Object result) {
                    sMainHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            cb.onJsFunctionCallback(result);
                        }
                    });
                }
            };
        }

        final CKScene.OnJsFunctionListener cb_ = newCb;

        if (enableMemStrategy()) {
            runInOrderForLayout(new LayoutRunnable() {
                @Override
                public void run() {
                    scene.callJsFunction(name, cb_, dic);
                }
            });
        } else {
            scene.callJsFunction(name, cb_, dic);
        }

        return null;
    }

    /**
     * 调用组件方法
     * @param ref 元素的ref
     */
    public void callComponent(final String ref, final String method, final WidgetMethodCallback cb, final Object... dic) {

        if (ref == null || method == null) {
            CKLogUtil.ne(this.instanceId, 20005, "call widget method. ref or method is null",
                    "ref:" + ref + ", method:" + method);
            return ;
        }

        if(this.isRecycled || isRelease) {
            CKLogUtil.ce(instanceId, 40001, "call widget method. scene is released",
                    "ref:" + ref + ", method:" + method);
            // callback that component does not exist
            notifyComponentMethodError(WidgetMethodResult.RESULT_COMPONENT_NOT_FOUND, "instance is recycled", cb);
            return;
        }

        CKLogUtil.i(falconInstanceLogTag, "callComponent method:" + method +
                "  sceneId=" + (scene == null ? "" : scene.getId()) + " id=" + getId());

        if (enableMemStrategy()) {
            runInOrderForLayout(new LayoutRunnable() {
                @Override
                public void run() {
                    scene.callComponentMethod(ref, method, dic, cb);
                }
            });
        } else {
            scene.callComponentMethod(ref, method, dic, cb);
        }
    }

    /**
     * 开启内存策略且正在滚动时释放 scene、pageInstance 和 view
     */
    public void release() {
        // Both the memory strategy and active scrolling are required; otherwise nothing is
        // released.
        if (!enableMemStrategy() || !CKComponentFactory.isScrolling()) {
            CKLogUtil.i(falconInstanceLogTag, "release no, sceneId:" + (scene == null ? "" : scene.getId()));
            return;
        }

        if (isRelease) {
            CKLogUtil.i(falconInstanceLogTag, "release already, sceneId:" + (scene == null ? "" : scene.getId()));
            return;
        }
        // The flags are set before any teardown, so calls that follow see a released instance and
        // queued tasks wait for a pending dump.
        isRelease = true;
        isJsDataDumped = false;
        // Locals capture the scene, page instance and view, so the teardown acts on them even
        // after renderView has swapped the fields.
        final CKFalconScene tempScene = scene;
        final CKPageInstance tempPageInstance = pageInstance;
        // This local pageId holds the page instance's id, not the page timing field of the same
        // name.
        String pageId = pageInstance == null ? "" : pageInstance.getInstanceId();
        final String tmpInstanceId = pageId;
        final CKFalconView tempView = this.view;
        CKLogUtil.i(falconInstanceLogTag, "Release SceneId " + (tempScene == null ? "" : tempScene.getId())
                + " id=" + getId() + " JS:" + jsMode);
        // In JS mode the JS state is dumped before anything is destroyed; the dump callback does
        // the teardown.
        if (jsMode) {
            tempScene.dumpJsData(new CKScene.OnDumpJsDataListener() {
                @Override
                public void onDumpFinished(String data) {
                    // Only a non-empty dump replaces fullData and marks the memory strategy as in
                    // effect.
                    if (data != null && data.length() > 0) {
                        fullData = data;
                        currentMemStrategy = true;
                    }
                    isJsDataDumped = true;
                    tempScene.updateState(CKScene.PAGE_STATE.STATE_DISAPPEAR);

                    if (Looper.getMainLooper() != Looper.myLooper()) {
                        sMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                releasePageInstance(tempPageInstance, tmpInstanceId);
                            }
                        });
                    } else {
                        releasePageInstance(tempPageInstance, tmpInstanceId);
                    }

                    if (tempView != null) {
                        tempView.onDestroy();
                    }

                    tempScene.destroy();
                    CKFalconSceneRecorder.instance().record(tempScene.getId(), bizCode, false);
                }
            });

        } else {
            // Without JS the scene is torn down at once.
            tempScene.updateState(CKScene.PAGE_STATE.STATE_DISAPPEAR);
            tempScene.destroy();
            CKFalconSceneRecorder.instance().record(tempScene.getId(), bizCode, false);

            // On the main thread the page instance is destroyed directly, without the id check;
            // off it, the check in releasePageInstance applies.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                if (tempPageInstance != null) {
                    tempPageInstance.onDestroy();
                }
            } else {
                sMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        releasePageInstance(tempPageInstance, tmpInstanceId);
                    }
                });
            }

            if (tempView != null) {
                tempView.onDestroy();
            }
        }
        
    }


    /**
     * 自己被回收时调用
     */
    public void recycle() {
        if(isRecycled) {
            return;
        }
        isRecycled = true;
        final String instanceId = getId();
        final CKFalconView tempView = this.view;

        // Shows both ids when the scene has been recreated since the instance got its id.
        String sceneState = TextUtils.equals(instanceId, scene.getId()) ? instanceId : (instanceId + " ," + scene.getId());

        CKLogUtil.i(this + " recycle biz:" + bizCode + " sceneId:" + sceneState
                + " attachedView:" + (tempView == null ? "0" : tempView.hashCode()));

        CKHandlerManager manager = CKHandlerManager.getInstance(instanceId);
        if (manager != null) {
            ICKPerformanceHandler performance = manager.getPerformanceHandler();
            if (performance instanceof ICKHandlerLifeCircleListener) {
                ((ICKHandlerLifeCircleListener)performance).onInstanceRecycle(instanceId);
            }
        }

        scene.updateState(CKScene.PAGE_STATE.STATE_DISAPPEAR);

        CKScene.OnJsFunctionListener listener = new CKScene.OnJsFunctionListener() {
            @Override
            public void onJsFunctionCallback(final Object value) {
                // The callback reads the scene field, so it destroys whatever scene is current
                // when the JS call returns.
                scene.destroy();

                // pageInstance 与 view 在主线程销毁
                sMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        pageInstance.onDestroy();
                        pageInstance = null;
                        if (view != null) {
                            view.onDestroy();
                            view.removeAllViews();
                            view = null;
                        }
                    }
                });

            }
        };

        scene.callJsFunction("onDestroyed", listener);

        CKFalconSceneRecorder.instance().record(scene.getId(), bizCode, false);
        CKFalconThreadManager.getInstance().releaseThread(this);
        CKMonitorUtil.clean(instanceId);

        CKFalconFontManager.getInstance().removeFont(scene.getId());
    }

    /**
     * Counts live scenes per biz code and in total, reporting a MEMORY_LEAK error each time a
     * count passes a further multiple of its limit. Creation adds one, and release and recycle
     * subtract one.
     */
    public static class CKFalconSceneRecorder {
        /**
         * A count together with how many leak reports it has already triggered; reportTimes raises
         * the threshold after each report.
         */
        public class CKInteger {
            public int value;
            public int reportTimes;

            @Override
            public String toString() {
                return String.valueOf(value);
            }
        }

        private ConcurrentHashMap<String,CKInteger> maps = new ConcurrentHashMap<String,CKInteger>();
        private CKInteger sum = new CKInteger();

        /**
         * Defaults used unless the CK_SCENE_LEAK_CONFIG map overrides them.
         */
        private int maxSingleBizCount = 50;
        private int maxAllBizCount = 100;

        private boolean enable = true;

        /**
         * Holder idiom: the recorder is built on the first instance() call, with JVM class
         * initialization providing one-time construction.
         */
        public static class InstanceHolder {

            private static final CKFalconSceneRecorder INSTANCE = new CKFalconSceneRecorder();

            private InstanceHolder() {
            }
        }

        /**
         * The total is checked first, and a report on it skips the per-biz check for that call.
         * With maxAllBizCount 100 the total reports when it reaches 101, then at 201, 301 and so
         * on; each per-biz count works the same way with maxSingleBizCount.
         */
        public void check(String sceneId, String bizCode, CKInteger value, CKInteger sum) {
            int total = sum.value;
            if (total > (sum.reportTimes + 1) * maxAllBizCount) {
                sum.reportTimes++;
                String msg = "all " + bizCode + " " + value + " " + sum + " " + maps.toString();
                CKEventUtil.onError(CKErrorType.MEMORY_LEAK, "TooManyScenes", msg, sceneId, null);
                return;
            }

            int subTotal = value.value;
            if (subTotal > (value.reportTimes + 1) * maxSingleBizCount) {
                value.reportTimes++;
                String msg = bizCode + " " + value + " " + sum + " " + maps.toString();
                CKEventUtil.onError(CKErrorType.MEMORY_LEAK, "TooManyScenes", msg, sceneId, null);
            }
        }

        public static CKFalconSceneRecorder instance() {
            return CKFalconSceneRecorder.InstanceHolder.INSTANCE;
        }

        /**
         * Reads enable, single and all from the config map; only "Y" enables, and blank numbers
         * keep the defaults. Anything thrown while reading is logged, and fields keep the values
         * assigned so far: enable stays true if the throw comes before it is set, and a bad
         * "single" number leaves "all" at its default.
         */
        public CKFalconSceneRecorder() {
            //读取配置
            try {
                Map singleMapConfig = CKConfigUtil.getSingleMapConfig("CK_SCENE_LEAK_CONFIG");
                String en = (String) singleMapConfig.get("enable");
                String bizCodeCount = (String) singleMapConfig.get("single");
                String totalCount = (String) singleMapConfig.get("all");
                enable = "Y".equals(en);
                if (bizCodeCount != null && bizCodeCount.length() > 0) {
                    maxSingleBizCount = Integer.parseInt(bizCodeCount);
                }
                if (totalCount != null && totalCount.length() > 0) {
                    maxAllBizCount = Integer.parseInt(totalCount);
                }

            } catch (Throwable e) {
                CKLogUtil.e("CKFalconSceneRecorder", " CKFalconSceneRecorder error:", e);
            }

            CKLogUtil.i("CKFalconSceneRecorder", "enable:" + enable + " maxAll:" + maxAllBizCount + " maxSingle:" + maxSingleBizCount);
        }

        /**
         * Does nothing while disabled. A null or empty biz code is counted under "unknown". Adding
         * runs the leak check; removing only decrements, with no floor at zero. Example: two
         * creations and one release for biz "a" leave a at 1 and sum at 1.
         */
        public void record(String sceneId, String bizCode, boolean add) {
            if(!enable) {
                return;
            }

            if(bizCode == null || bizCode.length() == 0) {
                bizCode = "unknown";
            }
            CKInteger n = maps.get(bizCode);
            if(n == null) {
                n = new CKInteger();
                maps.put(bizCode, n);
            }

            if(add) {
                n.value++;
                sum.value++;

                check(sceneId, bizCode, n, sum);
            }else {
                n.value--;
                sum.value--;
            }
        }
    }

}
