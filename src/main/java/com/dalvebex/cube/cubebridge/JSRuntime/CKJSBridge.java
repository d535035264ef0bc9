/*
 * The static register methods fill two process-wide maps. getDefaultComponents and
 * getDefaultModules turn those maps into the fastjson shapes the JS framework reads.
 * assembleDefaultOptions bundles both under "components" and "modules" in a map of the type
 * createGlobalJsContext takes as options.
 */
package com.dalvebex.cube.cubebridge.JSRuntime;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.cubebridge.JSRuntime.common.CKComponentModel;
import com.dalvebex.cube.cubebridge.JSRuntime.common.CKModuleModel;
import com.dalvebex.cube.cubecore.api.JSCallback;
import com.dalvebex.cube.platform.threadmanager.CKTask;
import com.dalvebex.cube.platform.threadmanager.CKThreadManager;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The bridge to the JS runtime in the engine's native library. The Java side keeps the
 * components and modules registered for the JS framework; the natives run script and animation.
 */
public class CKJSBridge {
    /**
     * Eager singleton with no state of its own; all registrations live in the static maps.
     */
    private static final CKJSBridge sInstance = new CKJSBridge();

    /**
     * Keyed by component type, so registering the same type again replaces the earlier model.
     */
    private static final Map<String, CKComponentModel> sComponents = new ConcurrentHashMap<>();
    /**
     * Maps framework name to a map of module type to model.
     */
    private static final Map<String, Map<String, CKModuleModel>> sModules = new ConcurrentHashMap<>();

    public static CKJSBridge getInstance() {
        return sInstance;
    }

    public static void registerComponents(Collection<CKComponentModel> components) {
        if (components == null) {
            return;
        }
        // Null entries and entries without a type are skipped silently.
        for (CKComponentModel component : components) {
            if (component != null && component.type != null) {
                sComponents.put(component.type, component);
            }
        }
    }

    public static void registerModule(String frameWork, Collection<CKModuleModel> modules) {
        if (modules == null) {
            return;
        }
        // A null framework is stored under the empty string.
        String key = frameWork == null ? "" : frameWork;
        Map<String, CKModuleModel> map = sModules.get(key);
        // The per-framework map is created on the first registration for that framework and reused
        // afterwards.
        if (map == null) {
            map = new ConcurrentHashMap<>();
            sModules.put(key, map);
        }
        for (CKModuleModel module : modules) {
            if (module != null && module.type != null) {
                map.put(module.type, module);
            }
        }
    }

    /** The registered components as the JS framework reads them: [{type, methods}]. */
    public JSONArray getDefaultComponents() {
        JSONArray array = new JSONArray();
        for (CKComponentModel component : sComponents.values()) {
            JSONObject json = new JSONObject();
            json.put("type", component.type);
            // Null methods become an empty array so the JS side always sees a list.
            // JSONArray.toJSON turns the Java methods value into JSON.
            json.put("methods", component.methods == null ? new JSONArray() : JSONArray.toJSON(component.methods));
            array.add(json);
        }
        return array;
    }

    /** The registered modules as the JS framework reads them: {name: [methods]}. */
    public JSONObject getDefaultModules() {
        JSONObject json = new JSONObject();
        // Modules of all frameworks are merged into one object. When two frameworks register the
        // same type, the one visited last wins, and ConcurrentHashMap does not fix the visiting
        // order.
        for (Map<String, CKModuleModel> map : sModules.values()) {
            for (CKModuleModel module : map.values()) {
                json.put(module.type, module.methods == null ? new JSONArray() : JSONArray.toJSON(module.methods));
            }
        }
        return json;
    }

    public Map<String, Object> assembleDefaultOptions() {
        // ConcurrentHashMap accepts no null values, and both values here are always non-null.
        Map<String, Object> options = new ConcurrentHashMap<>();
        options.put("components", getDefaultComponents());
        options.put("modules", getDefaultModules());
        return options;
    }

    /**
     * Hands the task, its context id and its delay straight to CKThreadManager and returns that
     * call's result.
     */
    public static boolean runOnBridgeThread(long jsContextId, CKTask task, int delay) {
        return CKThreadManager.runOnBridgeThreadAsync(jsContextId, task, delay);
    }

    /**
     * The native methods need the engine's native library loaded before their first call;
     * otherwise they throw UnsatisfiedLinkError.
     */
    public native String getViewControllerID(String instanceId);

    public native void callback(String jsEngineId, String method, Object args, boolean keep, boolean keepAlive);

    public static native void createGlobalJsContext(String version, String frameworkCode, byte[] frameworkBytes, Map<String, Object> options);

    public static native void evalScript(String version, String script);

    public static native boolean attachAppJSContext(String externalInstanceId, String jsEngineId, long appContextId, long contextId);

    public static native boolean attachAppXJSContext(String externalInstanceId, String jsEngineId, long contextId, long threadId);

    public static native boolean registerComponentsAndModules(String jsEngineId, long appxContextId, JSONArray components, JSONObject modules);

    public static native void invokeAnimation(String nodeId, String instanceId, JSONObject animation, JSCallback callback);

    public static native void invokeAnimations(String nodeId, String instanceId, List animations, JSCallback callback);

    public static native void loadKeyframes(String instanceId, JSONObject keyframes);

    public static native void selectorQuery(String instanceId, JSONArray pieces, JSCallback callback);
}
