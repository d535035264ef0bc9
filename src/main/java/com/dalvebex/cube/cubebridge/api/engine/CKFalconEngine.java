/*
 * Creates and manages Falcon template instances for one engine, and gives static entry points that
 * reach the native container for template metadata, custom events, widget resizing, font loading
 * and page timing. Instances are built synchronously by createInstancesSync. createInstances runs
 * that same method on a lazily started background handler thread, and destroy stops that thread.
 * Per-engine state consists of custom unit ratios, a key/value memory cache, the fonts loaded
 * through loadFontsR and the last scroll state. Module and widget registration merges the caller's
 * entries with those in CKGlobalObjectManager. Most failures are logged or returned as CKResult
 * codes rather than thrown.
 */
package com.dalvebex.cube.cubebridge.api.engine;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dalvebex.cube.cubebridge.JSRuntime.common.CKModuleModel;
import com.dalvebex.cube.cubebridge.api.CKWidgetInfo;
import com.dalvebex.cube.cubebridge.api.CubeInitConfig;
import com.dalvebex.cube.cubecore.api.CKFalconInstance;
import com.dalvebex.cube.cubecore.api.CKFalconView;
import com.dalvebex.cube.cubecore.api.CKInstanceConfig;
import com.dalvebex.cube.cubecore.api.CKResult;
import com.dalvebex.cube.cubecore.api.CKView;
import com.dalvebex.cube.cubecore.component.CKComponentFactory;
import com.dalvebex.cube.cubecore.component.widget.CKPView;
import com.dalvebex.cube.cubecore.jni.CKContainerJNI;
import com.dalvebex.cube.cubecore.jni.CKFalconScene;
import com.dalvebex.cube.cubecore.util.CKFalconPageT2;
import com.dalvebex.cube.platform.api.CKFontManager;
import com.dalvebex.cube.platform.context.ContextHolder;
import com.dalvebex.cube.platform.draw.CSFont;
import com.dalvebex.cube.platform.threadmanager.CKThreadManager;
import com.dalvebex.cube.platform.util.CKConfigUtil;
import com.dalvebex.cube.platform.util.CKEventUtil;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

public class CKFalconEngine extends CKBaseEngine {
    private static String LogTag = "FalconEngine";
    private Handler instanceCreateHandler;
    private HandlerThread instanceCreateThread;
    /**
     * Last action code passed to notifyScrollingState; it starts as idle so that the first
     * non-idle action counts as a change.
     */
    private CKEngineAction.CKEngineActionCode scrollState;
    private ConcurrentHashMap<String, Float> customUnitMap;
    private ConcurrentHashMap<String, Object> jsTemplateMemoryCache;
    private HashMap<String, CSFont> fontMap;
    private String source;
    /**
     * Stays -1 unless multiple bridge threads are enabled when the engine is built; it is copied
     * into every instance config and released in destroy.
     */
    private long bridgeThreadId = -1;
    /**
     * Read once from the init config and handed to every CKFalconInstance this engine creates.
     */
    private boolean useMemStrategy;

    public CKFalconEngine(String source, CubeInitConfig config) {
        super(config);
        this.scrollState = CKEngineAction.CKEngineActionCode.ActionCodeIdle;
        this.customUnitMap = new ConcurrentHashMap();
        this.jsTemplateMemoryCache = new ConcurrentHashMap();
        this.fontMap = new HashMap();
        this.source = source;
        if (CKConfigUtil.enableFalconMutilBridgeThread()) {
            this.bridgeThreadId = CKThreadManager.randomBridgeThread();
        }
        this.useMemStrategy = config.isUseMemStrategy();

    }

    public static void endT2(String pageName) {
        CKFalconPageT2.instance().endPage(pageName);
    }

    /**
     * A null or zero-length array returns CKResultInvalidTemplate with "empty template" without
     * reaching native code; a parse exception gives the same code with the exception message.
     */
    public static CKResult getMeta(byte[] data) {
        CKResult.Builder resultBuilder = new CKResult.Builder();
        if (data != null && data.length != 0) {
            try {
                resultBuilder.setResult(CKFalconScene.getMetaInfo(data));
                resultBuilder.setResultCode(CKResult.CKResultCode.CKResultOK);
            } catch (Exception e) {
                CKLogUtil.e("getMeta error, input:" + data.length);
                resultBuilder.setResultCode(CKResult.CKResultCode.CKResultInvalidTemplate).setResultDesc(e.getMessage());
            }

            return resultBuilder.build();
        } else {
            resultBuilder.setResultCode(CKResult.CKResultCode.CKResultInvalidTemplate).setResultDesc("empty template");
            return resultBuilder.build();
        }
    }

    /**
     * Loads only the fonts that CKFontManager lacks or reports as unavailable, so repeated calls
     * do not reload fonts already usable. Entries with an empty family or URL are skipped. Unlike
     * loadFontsR, the loaded fonts are not stored in any engine's font map.
     */
    public static void loadFont(HashMap<String, String> fonts) {
        Iterator iterator = fonts.entrySet().iterator();

        while(iterator.hasNext()) {
            Entry<String, String> entry = (Entry)iterator.next();
            final String family = entry.getKey();
            String url = entry.getValue();
            if (!TextUtils.isEmpty(family) && !TextUtils.isEmpty(url)) {
                CSFont font = CKFontManager.getFont(null, family);
                if (font == null || !font.isAviable()) {
                    final CSFont csFont = new CSFont(family, url);
                    CKFontManager.loadFont(ContextHolder.getApplicationContext(), csFont, null, new CKFontManager.LoadFontListener() {
                        @Override
                        public void onLoadFont(CSFont font) {
                            CKLogUtil.i("CKFalconEngine", "onLoadFont:" + font.getFamilyName() + "->" + font.getTypeface());
                        }
                    });
                }
            }
        }

    }

    /**
     * With a null listener nothing is scheduled, because the results would have no receiver. The
     * handler thread is created on first use and reused afterwards, so batches queued by repeated
     * calls run one after another in post order.
     */
    private void postInstanceCreate(final List<CKInstanceConfig> CKInstanceConfigs, final InstanceCreateListener listener) {
        if (listener == null) {
            CKLogUtil.e("create batch instance async but got null listener, return ");
        } else {
            if (this.instanceCreateHandler == null) {
                this.instanceCreateThread = new HandlerThread("instanceCreateThread");
                this.instanceCreateThread.start();
                instanceCreateHandler = new Handler(this.instanceCreateThread.getLooper());
            }

            this.instanceCreateHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The listener is called on the background thread, not on the caller's thread.
                    ArrayList<CKResult> results = CKFalconEngine.this.createInstancesSync(CKInstanceConfigs, null);
                    listener.onCreateFinished(results);
                }
            });
        }
    }

    /**
     * The node and instance ids come from the "ext" map inside widgetData. If "ext" is missing, or
     * a value has the wrong type, the exception is caught by the Throwable handler and only
     * logged.
     */
    public static void sendEvent(Map<String, Object> widgetData, String eventName, @Nullable Map<String,Object> data) {
        if (widgetData == null) {
            CKLogUtil.ne(LogTag, 10002, "custom event error. widgetData is nil", "");
            return;
        }

        if (TextUtils.isEmpty(eventName)) {
            CKLogUtil.ne(LogTag, 10002, "custom event error. eventName is nil", "");
            return;
        }

        try {
            Map<String, Object> pcode = (Map)widgetData.get("ext");
            final String nodeId = (String)pcode.get("vNodeId");
            String instanceId = (String)pcode.get("instanceId");
            CKContainerJNI.fireEvent(eventName, nodeId, instanceId, data, null, true);
        } catch (Throwable e) {
            CKLogUtil.e("fireEvent Error  ", e);
        }

    }

    public static void startT2(String pageName) {
        CKFalconPageT2.instance().startPage(pageName);
    }

    /**
     * Unlike sendEvent, this checks that both ids are present before calling native code. The
     * optional "cube_change_size_extra_param" value is forwarded as-is, including when it is null.
     */
    public static void widgetSizeChanged(Map<String, Object> widgetData) {
        if (widgetData == null) {
            CKLogUtil.ne(LogTag, 10003, "widget size changed error. widget data is nil", "");
            return;
        }

        try {
            Map<String, Object> pcode = (Map)widgetData.get("ext");
            final String nodeId = (String)pcode.get("vNodeId");
            String instanceId = (String)pcode.get("instanceId");
            if (nodeId == null || instanceId == null) {
                 CKLogUtil.ne(LogTag, 10003, "widget size changed error. nodeId or instanceId is nil", "");
                 return;
            }

            Object sizeExtraParam = widgetData.get("cube_change_size_extra_param");
            CKContainerJNI.widgetSizeChanged(instanceId, nodeId, sizeExtraParam);
        } catch (Throwable e) {
            CKLogUtil.e("fireEvent Error  ", e);
        }

    }

    /**
     * The bundle is ignored. Results arrive later through listener.onCreateFinished.
     */
    public void createInstances(List<CKInstanceConfig> instancesConfig, Bundle bundle, InstanceCreateListener listener) {
        CKLogUtil.i(this + " createInstancesASync " + (instancesConfig == null ?  " null config " : instancesConfig.size() + " configs"));
        postInstanceCreate(instancesConfig, listener);
    }

    /**
     * A null list returns an empty list. Null configs and configs without a Falcon template are
     * skipped without a result entry, so the output can be shorter than the input and its indices
     * may not match the input's. For example, three configs whose second lacks a template produce
     * two results.
     */
    public ArrayList<CKResult> createInstancesSync(List<CKInstanceConfig> CKInstanceConfigs, Bundle bundle) {
        CKLogUtil.i(this + " createInstancesSync " + (CKInstanceConfigs == null ? " null config " : CKInstanceConfigs.size() + " configs"));
        ArrayList<CKResult> results = new ArrayList();
        if (CKInstanceConfigs == null) {
            return results;
        }
        Iterator iterator = CKInstanceConfigs.iterator();

        while(iterator.hasNext()) {
            CKInstanceConfig config = (CKInstanceConfig)iterator.next();
            if (config != null && config.getFalconTemplate() != null) {
                // When this check returns true the config is rejected with
                // CKResultErrorTemplateId, and no instance is built.
                if (CKConfigUtil.checkTemplateId(config.getTemplateUniqeId())) {

                    CKResult.CKResultCode code = CKResult.CKResultCode.CKResultErrorTemplateId;
                    CKResult.Builder resultBuilder = new CKResult.Builder();
                    resultBuilder.setResultCode(code).setResult((Object)null);
                    results.add(resultBuilder.build());
                } else {

                    // Paired with the call below that passes 1, so the crash info brackets
                    // instance construction for this template id.
                    CKEventUtil.onCrashInfo("","",config.getTemplateUniqeId(),0);
                    CKFalconInstance instance = null;
                    boolean useMemStrategy = this.useMemStrategy;
                    CKResult.CKResultCode code = CKResult.CKResultCode.CKResultOK;
                    CKResult.Builder resultBuilder = new CKResult.Builder();
                    // Every instance of this engine shares the same bridge thread id, or -1 when
                    // multi-thread bridging is off.
                    config.setBridgeThreadId(bridgeThreadId);
                    try {
                        instance = new CKFalconInstance(config, this, useMemStrategy);
                    } catch (Exception e) {
                        CKLogUtil.e(this + " create instance fail!", e);
                        code = CKResult.CKResultCode.CKResultUnknownError;
                        resultBuilder.setResultDesc(e.getMessage());
                    }

                    // an invalid instance is not handed out when the config asks for it
                    if (CKConfigUtil.enableFalconInstanceNull() && (instance == null || !instance.isValid())) {
                        code = CKResult.CKResultCode.CKResultUnknownError;
                        instance = null;
                    }
                    CKEventUtil.onCrashInfo("","",config.getTemplateUniqeId(),1);
                    resultBuilder.setResultCode(code).setResult(instance);
                    results.add(resultBuilder.build());
                }
            }
        }

        return results;
    }

    public CKView createView(Context context) {
        CKLogUtil.i(this + " createView ");
        return new CKFalconView(context, this);
    }

    /**
     * The bridge thread is released only when multi-thread bridging is enabled. quitSafely lets
     * creation tasks that are already due finish. Clearing the handler means a later
     * createInstances would start a fresh thread, and clean() from the base engine runs last.
     */
    public void destroy() {
        CKLogUtil.i(this + " destroy");
        if (CKConfigUtil.enableFalconMutilBridgeThread()) {
            CKThreadManager.exitBridgeThread(bridgeThreadId);
        }
        if (this.instanceCreateThread != null) {
            this.instanceCreateThread.quitSafely();
            this.instanceCreateThread = null;
            this.instanceCreateHandler = null;
        }
        this.clean();
    }

    @Override
    public HashMap<String, CSFont> getCustomFonts() {
        // Returns the live map filled by loadFontsR callbacks, not a copy.
        return this.fontMap;
    }

    @Override
    public Map<String, Float> getCustomUnitRadio() {
        // Returns the live concurrent map, so units added later through setCustomUnit are visible
        // to callers holding it.
        return this.customUnitMap;
    }

    @Override
    public CKEngine.ENGINE_TYPE getEngineType() {
        return CKEngine.ENGINE_TYPE.TYPE_MINI;
    }

    public Object getMemoryCache(String key) {
        return this.jsTemplateMemoryCache.get(key);
    }

    public void loadFonts(HashMap<String, String> fonts) {
        if (fonts == null) {
            return;
        }
        // Guards the null case, which loadFontsR does not check itself.
        loadFontsR(fonts);
    }

    /**
     * Unlike the static loadFont, this always asks CKFontManager to load each entry and records
     * every loaded font under its family in fontMap. A font with the same family replaces the
     * earlier one. Any exception for one entry is logged, and the loop continues with the next
     * entry.
     */
    public void loadFontsR(HashMap<String, String> fonts) {
        Iterator iterator = fonts.entrySet().iterator();

        while(iterator.hasNext()) {
            Entry<String, String> entry = (Entry)iterator.next();
            final String family = entry.getKey();
            String url = entry.getValue();
            if (!TextUtils.isEmpty(family) && !TextUtils.isEmpty(url)) {
                try {
                    final CSFont csFont = new CSFont(family, url);
                    CKFontManager.loadFontR(ContextHolder.getApplicationContext(), csFont, null, new CKFontManager.LoadFontListener() {
                        @Override
                        public void onLoadFont(CSFont font) {
                            CKLogUtil.i("CKFalconEngine", "onLoadFont:" + font.getFamilyName() + "->" + font.getTypeface());
                            fontMap.put(family, font);
                        }
                    });
                } catch (Throwable e) {
                    CKLogUtil.e("CKFalconEngine", " loadFont error:" + e.getMessage());
                }
            }
        }

    }

    public void notify(CKEngineAction action) {
        this.notifyScrollingState(action.actionCode);
    }

    /**
     * Repeated codes are ignored. The global factory is switched to scrolling on a non-idle code,
     * or stopped on idle, only when its own flag disagrees; stopping also notifies CKPView of idle
     * for this engine. For example, going from idle to a non-idle code while the factory is not
     * scrolling calls scrolling(). A later return to idle calls stopped() and onFalconIdle.
     */
    public void notifyScrollingState(CKEngineAction.CKEngineActionCode actionCode) {
        CKLogUtil.i(this + " notify " + actionCode.name());
        if (this.scrollState != actionCode) {
            if (actionCode != CKEngineAction.CKEngineActionCode.ActionCodeIdle && !CKComponentFactory.isScrolling()) {
                CKComponentFactory.scrolling();
            } else if (actionCode == CKEngineAction.CKEngineActionCode.ActionCodeIdle && CKComponentFactory.isScrolling()) {
                CKComponentFactory.stopped();
                CKPView.onFalconIdle(this);

            }

            // The stored state changes on every new code, even when neither factory branch ran.
            this.scrollState = actionCode;
        }
    }

    @Override
    public void registerEmotions(Map<String, String> emotions) {
        CKLogUtil.i(this + " registerEmotions " + emotions.toString());
        // Emotions are stored under this engine's id, so they stay separate from other engines'
        // emotions.
        this.registerEmotionMap(this.getEngineId(), emotions);
    }

    @Override
    public void registerModule(Collection<CKModuleModel> modules, Bundle bundle) {
        // The caller's modules are registered first and the global ones second. The bundle is not
        // used.
        this.registerModulesToManager(modules);
        this.registerModulesToManager(CKGlobalObjectManager.getGlobalModules());
    }

    @Override
    public void registerWidgets(Collection<CKWidgetInfo> widgets) {
        this.registerComponentsToManager(widgets);
        this.registerComponentsToManager(CKGlobalObjectManager.getGlobalWidgetInfos());
    }

    /**
     * Names that clash with the built-in units, and the empty name, are rejected, as is any ratio
     * at or below zero. Only a valid pair is stored, replacing any earlier ratio for that unit.
     */
    public CKResult setCustomUnit(String unit, float radio) {
        CKLogUtil.i(this + " setCustomizedUnit " + unit + " - " + radio);
        int errorNo = 0;
        CKResult.Builder resultBuilder = new CKResult.Builder();
        if ("px".equals(unit) || "rpx".equals(unit) || "vh".equals(unit) || "vw".equals(unit) || "%".equals(unit) || "".equals(unit)) {
            errorNo = -1;
            String errorMsg = "unit:" + unit + ", ratio:" + radio;
            CKLogUtil.ne(LogTag, 10001, "register unit error. the same unit name", errorMsg);
        }

        // Runs after the name check, so when both fail the ratio error wins. For example, "px"
        // with 0 sets errorNo to -1 and then -2, and the result describes the ratio.
        if (radio <= 0.0F) {
            errorNo = -2;
            String errorMsg = "unit:" + unit + ", ratio:" + radio;
            CKLogUtil.ne(LogTag, 10001, "register unit error. invalid ratio", errorMsg);
        }

        if (errorNo == -1) {
            resultBuilder.setResultCode(CKResult.CKResultCode.CKResultInvalidData).setResultDesc("不合法的单位注册" + unit);
        } else if (errorNo == -2) {
            resultBuilder.setResultCode(CKResult.CKResultCode.CKResultInvalidData).setResultDesc("不合法的换算比例 " + radio);
        } else {
            this.customUnitMap.put(unit, radio);
            resultBuilder.setResultCode(CKResult.CKResultCode.CKResultOK);
        }

        return resultBuilder.build();
    }

    /**
     * A null value removes the key, because ConcurrentHashMap rejects null values.
     */
    public void setMemoryCache(String key, Object value) {
        if (value != null) {
            this.jsTemplateMemoryCache.put(key, value);
        } else {
            this.jsTemplateMemoryCache.remove(key);
        }

    }

    @Override
    public String toString() {
        // Used as the prefix of this engine's log lines. The hash is printed in hex to tell
        // engines with the same source apart, and a formatting failure yields an empty name.
        String name = "";

        try {
            name = String.format("CKFalconEngine ( %s , %x) ", this.source, this.hashCode());
        } catch (Exception e) {
            CKLogUtil.e("FalconEngine", e);
        }

        return name;
    }
}
