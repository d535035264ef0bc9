/*
 * Each engine gets an id from native code, registers itself in a static id-to-engine map, and owns
 * its own handler, component and module managers. The constructor builds the managers, records the
 * engine under its id, then runs init. init configures handlers and bizCode from the config,
 * registers the built-in widget classes with the component manager, and finally calls native init
 * with the engine id. Static helpers forward trace events and library load cost to native code,
 * and log instead of throwing when those calls fail.
 */
package com.dalvebex.cube.cubebridge.api.engine;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.cubebridge.JSRuntime.CKComponentManager;
import com.dalvebex.cube.cubebridge.JSRuntime.CKFalconModuleManager;
import com.dalvebex.cube.cubebridge.JSRuntime.CKModuleManager;
import com.dalvebex.cube.cubebridge.JSRuntime.common.CKComponentHolderImpl;
import com.dalvebex.cube.cubebridge.JSRuntime.common.CKModuleModel;
import com.dalvebex.cube.cubebridge.api.CKWidgetInfo;
import com.dalvebex.cube.cubebridge.api.CubeInitConfig;
import com.dalvebex.cube.cubecore.api.CKResult;
import com.dalvebex.cube.cubecore.common.emoji.CKEmotionUtil;
import com.dalvebex.cube.cubecore.component.CKComponentFactory;
import com.dalvebex.cube.cubecore.component.CKComponentProxy;
import com.dalvebex.cube.cubecore.context.CKActivityLifecycle;
import com.dalvebex.cube.platform.api.CKHandlerManager;
import com.dalvebex.cube.platform.handler.ICKPerformanceHandler;
import com.dalvebex.cube.platform.util.CKLogUtil;
import com.dalvebex.cube.platform.util.WeakValueHashMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Map;

public abstract class CKBaseEngine implements CKEngine {
    protected String bizCode;
    private CKComponentManager mComponentManager;
    private CKModuleManager mModuleManager;
    private CKHandlerManager mHandlerManager;
    /**
     * getEngine looks engines up here by id. The map is synchronized so construction and lookups
     * on different threads can share it.
     */
    private static Map<String, CKEngine> sEngines = Collections.synchronizedMap(new WeakValueHashMap());

    private native static String generateId();

    private native static void init(String engineId);

    private native static void clean(String engineId);

    private native static void cleanAllViewCache();

    public static void cleanViewCache() {
        cleanAllViewCache();
    }

    public static void engineTrace(ICKPerformanceHandler.EngineTraceType traceType, boolean atBegin, Object obj) {
        // A null trace type is ignored. Otherwise its integer value goes to native code, and any
        // Exception is logged rather than thrown.
        if (traceType == null) {
            return;
        }

        try {
            engineTraceNative(traceType.getValue(), atBegin, obj);
        } catch (Exception e) {
            CKLogUtil.e("PLATFORM:CKEngineTrace", "", e);
        }
    }

    private native static void engineTraceNative(int traceType, boolean atBegin, Object obj);

    private String engineId;

    public CKBaseEngine(CubeInitConfig config) {
        // The managers must exist before init(config) runs, because init uses the handler manager
        // and registers widgets into the component manager.
        this.mHandlerManager = new CKHandlerManager();
        this.mComponentManager = new CKComponentManager();
        this.mModuleManager = new CKFalconModuleManager();
        // getEngineId creates the id here on first use, so getEngine can find the engine before
        // init runs. init is overridable and called from the constructor, so a subclass override
        // runs before that subclass's own fields are initialized.
        sEngines.put(getEngineId(), this);
        init(config);
    }

    public static CKEngine getEngine(String engineId) {
        if (TextUtils.isEmpty(engineId)) {
            return null;
        }
        return sEngines.get(engineId);
    }

    public void init(CubeInitConfig config) {
        // With a null config the handler manager is not initialized and bizCode stays null, but
        // widgets are still registered and native init still runs.
        if (config != null) {
            mHandlerManager.init(config.getEnvInitConfig());
            bizCode = config.getBizCode();
        }

        LinkedList<CKWidgetInfo> widgetInfoList = new LinkedList<>();
        widgetInfoList.add(new CKWidgetInfo("input", "com.dalvebex.cube.cubecore.component.widget.CKInputView", new String[] {"focus", "setSelectionRange", "blur"}, false));
        widgetInfoList.add(new CKWidgetInfo("slider", "com.dalvebex.cube.cubecore.component.slider.CKSlider"));
        widgetInfoList.add(new CKWidgetInfo("list", "com.dalvebex.cube.cubecore.component.list.view.CKPullComponent"));
        widgetInfoList.add(new CKWidgetInfo("waterfall", "com.dalvebex.cube.cubecore.component.recycler.view.CKRefreshLayout"));
        widgetInfoList.add(new CKWidgetInfo("external-canvas", "com.dalvebex.cube.cubecore.component.widget.canvas.CKCanvasComponentView"));
        widgetInfoList.add(new CKContainerViewInfo("", "com.dalvebex.cube.cubecore.component.container.CKContainerView"));
        // Both choices use the tag "scroller" and the same three methods; only the view class
        // depends on the factory setting.
        if (CKComponentFactory.useNewScrollView()) {
            widgetInfoList.add(new CKWidgetInfo("scroller", "com.dalvebex.cube.cubecore.component.widget.ScrollView.CKScrollView", new String[]{"scrollLeft", "scrollTop", "scrollToElement"}, false));
        } else {
            widgetInfoList.add(new CKWidgetInfo("scroller", "com.dalvebex.cube.cubecore.component.widget.CRScrollView", new String[] { "scrollLeft", "scrollTop", "scrollToElement" }, false));
        }
        registerComponentsToManager(widgetInfoList);
        CKActivityLifecycle.getInstance();
        // Because the argument is a String, this resolves to the static native init(String), not
        // this method. It runs only after all widgets are registered.
        init(getEngineId());
    }

    public void clean() {
        clean(getEngineId());
    }

    public CKHandlerManager getHandlerManager() {
        return mHandlerManager;
    }

    public CKComponentManager getComponentManager() {
        return mComponentManager;
    }

    public CKModuleManager getModuleManager() {
        return mModuleManager;
    }

    public void registerComponentsToManager(Collection<CKWidgetInfo> widgets) {
        // A null collection is treated as empty, so nothing is registered.
        if (widgets == null) {
            widgets = new ArrayList<>();
        }

        for (CKWidgetInfo info : widgets) {
            // Each entry has its own try, so a failing entry is logged and the loop moves on to
            // the next widget.
            try {
                String tag = info.getTag();
                // Entries with a null or empty class name are logged and skipped.
                if (TextUtils.isEmpty(info.getClassName())) {
                    CKLogUtil.e(
                            "register component tag "
                                    + tag
                                    + " error className is "
                                    + info.getClassName());
                    continue;
                }
                String className = info.getClassName();
                CKLogUtil.i("init", "registerComponent " + tag + " class " + className);
                CKComponentHolderImpl holder = new CKComponentHolderImpl(info.getClassName(), info.getMethods(), info.isWrapSize());
                CKComponentProxy.getInstance().initializeConstructor(className, info.getConstructor());
                getComponentManager().registerComponent(tag, holder);
            } catch (Throwable e) {
                CKLogUtil.e("registerComponents error ", e);
            }
        }
    }

    public void registerEmotionMap(String platform, Map<String, String> emotionMap) {
        CKEmotionUtil.registerEmotion(platform, emotionMap);
    }

    public void registerModulesToManager(Collection<CKModuleModel> modules) {
        // Null or empty input returns without touching the module manager.
        if (modules == null || modules.isEmpty()) {
            return;
        }
        JSONObject moduleToMethods = new JSONObject();
        for (CKModuleModel model : modules) {
            String name = model.type;
            String methods[] = model.methods;
            // Each module is registered with its type as the name. Its methods are recorded under
            // that name only when registerModule returns non-null.
            if (getModuleManager()
                    .registerModule(
                            name,
                            model.fullClsName,
                            model.delegateClsName,
                            methods,
                            model.global) != null) {
                moduleToMethods.fluentPut(name, methods);
            }
        }
    }

    public String getEngineId() {
        // The id is created lazily on the first call and then cached. A null or empty id is
        // generated again from native code.
        if (engineId == null || engineId.isEmpty()) {
            engineId = generateId();
        }
        return engineId;
    }

    public static void setEngineLoadLibsCost(long cost) {
        // Forwards the library load cost to native code. An Exception there is logged, not
        // rethrown.
        try {
            setEngineLoadLibsCostNative(cost);
        } catch (Exception e) {
            CKLogUtil.e("PLATFORM:CKEngineTrace", "", e);
        }
    }

    private native static void setEngineLoadLibsCostNative(long cost);

    public interface InstanceCreateListener {
        void onCreateFinished(ArrayList<CKResult> result);
    }
}
