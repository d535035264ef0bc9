/*
 * Connects JS contexts to the bridge. onAttachJSContext records each external instance's thread
 * handler, engine id and context id, storing an AppX context in sFWJSContextIDMap and a business
 * context in sBizJSContextMap, then attaches it through CKJSBridge. A business context needs its
 * instance's AppX context to be recorded first. After an AppX script is evaluated, the default
 * components and modules are registered into that context, followed by every stored external
 * registration. The RegisterXAllFrameWork methods store external registrations for later AppX
 * contexts and, once sAppxExecuted is set, also push them to live AppX contexts on the bridge
 * thread.
 */
package com.dalvebex.cube.cubebridge.api;

import com.alibaba.fastjson.JSON;
import android.os.Handler;
import android.os.HandlerThread;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.jsi.standard.JSContext;
import com.alibaba.jsi.standard.JSEngine;
import com.dalvebex.cube.cubebridge.CubeKit;
import com.dalvebex.cube.cubebridge.JSRuntime.CKComponentManager;
import com.dalvebex.cube.cubebridge.JSRuntime.CKJSBridge;
import com.dalvebex.cube.cubebridge.JSRuntime.common.CKComponentHolderImpl;
import com.dalvebex.cube.cubebridge.JSRuntime.common.CKComponentModel;
import com.dalvebex.cube.cubebridge.JSRuntime.common.CKModuleModel;
import com.dalvebex.cube.platform.threadmanager.CKTask;
import com.dalvebex.cube.platform.threadmanager.CKThreadManager;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class CKJSContextProxy {
    /**
     * The maps below are all keyed by externalInstanceID and filled in onAttachJSContext. This one
     * holds a Handler on the thread that runs the instance's JS context.
     */
    private static Map<String, Handler> sThreadHandlerMap = new ConcurrentHashMap<>();
    /**
     * Holds the JSEngine embedder name, which CKJSBridge uses as the engine id.
     */
    private static Map<String, String> sJSEngineIDMap = new ConcurrentHashMap<>();
    /**
     * Holds AppX context ids, with one per instance because a later put replaces the earlier one.
     */
    private static Map<String, Long> sFWJSContextIDMap = new ConcurrentHashMap<>();
    private static Map<String, Long> sBizJSContextMap = new ConcurrentHashMap<>();
    private static Map<String, Map<String, Object>> sOptionsMap = new ConcurrentHashMap<>();

    /**
     * Each element is the batch from one RegisterComponentAllFrameWork call. Batches are replayed
     * in insertion order into each newly evaluated AppX context.
     */
    private static Vector<JSONArray> sExternalComponentsJson = new Vector<>();
    /**
     * Maps component type to class name and is used only to skip types already registered here, so
     * the first registration of a type wins.
     */
    private static Map<String, String> sExternalRegisterComponents = new ConcurrentHashMap<>();
    /**
     * Each element holds one RegisterModuleAllFrameWork call's modules. Unlike components, module
     * types are not deduplicated across calls.
     */
    private static Vector<JSONObject> sExternalModules = new Vector<>();
    private static Map<String, String> sExternalRegisterModules = new ConcurrentHashMap<>();

    /**
     * True from the end of an AppX script evaluation until the last AppX context detaches; while true, new
     * registrations are pushed to live contexts as well as stored.
     */
    static boolean sAppxExecuted = false;

    /**
     * Builds one JSON entry with type and methods for each new component type. Types already known
     * to CKComponentManager or registered here earlier are skipped. A Throwable affects only its
     * own component, but the type has already been recorded by then, so a type whose holder failed
     * is still skipped later.
     */
    public static void RegisterComponentAllFrameWork(Collection<CKComponentModel> components) {
        if (components == null || components.isEmpty()) {
            return;
        }

        final JSONArray jsonArray = new JSONArray();
        for (CKComponentModel component : components){

            try {
                String type = component.type;

                CKLogUtil.i("init", "registerComponent " + type + " class " + component.fullClsName);

                if (CKComponentManager.getInstance().isComponentRegistered(type)) {
                    CKLogUtil.e("Component duplicate register " + type);
                    continue;
                }

                if (sExternalRegisterComponents.containsKey(type)) {
                    continue;
                }

                sExternalRegisterComponents.put(type, component.fullClsName);

                CKComponentHolderImpl componentHolder = new CKComponentHolderImpl(component.fullClsName, component.methods);

                CKLogUtil.i("init", "registerComponent " + type + " componentHolder "
                        + componentHolder);

                JSONObject jsonObject = new JSONObject();
                jsonObject.fluentPut("type", type);

                String[] methodNameList = componentHolder.getMethods();
                // A null method list becomes an empty array, so every entry carries a methods
                // array.
                JSONArray methods = methodNameList == null? new JSONArray() : new JSONArray(Arrays.asList(methodNameList));
                jsonObject.fluentPut("methods", methods);
                jsonArray.add(jsonObject);

            } catch (Throwable e) {
                CKLogUtil.e("registerComponents error ", e);
            }
        }
        // Pushes this batch to each instance that has both an engine id and an AppX context id.
        // The push runs on that context's bridge thread with zero delay and an empty modules
        // object.
        if (sAppxExecuted) {
            for (Map.Entry<String, String> entry : sJSEngineIDMap.entrySet()) {
                if (sFWJSContextIDMap.containsKey(entry.getKey())) {
                    final long appxContextId = sFWJSContextIDMap.get(entry.getKey());
                    final String jsEngineID = entry.getValue();
                    CKJSBridge.runOnBridgeThread(appxContextId, new CKTask() {
                        @Override
                        public void run() {
                            CKJSBridge.registerComponentsAndModules(jsEngineID, appxContextId, jsonArray, new JSONObject());
                        }
                    }, 0);
                }
            }
        }
        // Stored even when it was pushed or is empty, so AppX contexts evaluated later receive it
        // too.
        sExternalComponentsJson.add(jsonArray);
    }

    /**
     * Stops without storing anything when CubeKit is not initialized, so those modules are never
     * replayed. Each module's methods are put under its type in one object, so a type repeated
     * within one call keeps the last methods.
     */
    public static void RegisterModuleAllFrameWork(final String currentEngine, Collection<CKModuleModel> modules) {
        if (modules == null || modules.isEmpty()) {
            return;
        }

        if (!CubeKit.isInit()) {
            CKLogUtil.e("init", "registerModule failed.");
            return;
        }

        final JSONObject registerInfo = new JSONObject();
        for (CKModuleModel module : modules){
            String type = module.type;
            registerInfo.fluentPut(type, module.methods);
        }
        if (sAppxExecuted) {
            for (Map.Entry<String, String> entry : sJSEngineIDMap.entrySet()) {

                if (sFWJSContextIDMap.containsKey(entry.getKey())) {
                    final long appxContextId = sFWJSContextIDMap.get(entry.getKey());
                    final String jsEngineID = entry.getValue();

                    CKJSBridge.runOnBridgeThread(appxContextId, new CKTask() {
                        @Override
                        public void run() {
                            CKJSBridge.registerComponentsAndModules(jsEngineID, appxContextId, new JSONArray(), registerInfo);
                        }
                    }, 0);
                }

            }
        }
        sExternalModules.add(registerInfo);
    }

    /**
     * Links a business context to its instance's AppX context id through the bridge, failing early
     * on a null engine id. jsContext must be non-null, because its id is read for the log before
     * any check.
     */
    private static boolean attachAppJSContext(String externalInstanceID, String jsEngineID, long appXContextID, JSContext jsContext) {
        CKLogUtil.i("init", "attachAppJSContext " + " externalInstanceID = " + externalInstanceID
                + "jsEngineID = " + jsEngineID + " contextID = " + jsContext.getId());

        if (jsEngineID == null) {
            CKLogUtil.e("init", "attachAppJSContext: jSEngineID is null.");
            return false;
        }

        return CKJSBridge.attachAppJSContext(externalInstanceID, jsEngineID, appXContextID, jsContext.getId());
    }

    private static boolean attachAppXJSContext(String externalInstanceID, String jsEngineID, JSContext jsContext, long threadID){
        CKLogUtil.i("init", "attachAppXJSContext " + "externalInstanceID = " + externalInstanceID
                + " jsEngineID = " + jsEngineID + " contextID = " + jsContext.getId());

        if (jsEngineID == null) {
            CKLogUtil.e("init", "attachAppXJSContext: jSEngineID is null.");
            return false;
        }

        if (jsContext.globalObject() == null) {
            CKLogUtil.e("init", "attachAppXJSContext: globalObject is null.");
            return false;
        }

        // The bridge's default options are serialized to JSON and parsed by a script that defines
        // WXEnvironment, aliased as mqEnvironment. This script runs in the context before the
        // native attach.
        final String sysProp = JSON.toJSONString(CKJSBridge.getInstance().assembleDefaultOptions());
        if(sysProp == null){
            CKLogUtil.e("init", "attachAppXJSContext: sysProp is null.");
            return false;
        }

        final String preScript = "var WXEnvironment = JSON.parse('"+ sysProp +"');var mqEnvironment=WXEnvironment;";
        try {
            // A null result from executeJS counts as failure, as does any thrown Exception, and
            // the native attach is then not attempted.
            if(jsContext.executeJS(preScript,"WXEnvironment.js") == null){
                CKLogUtil.e("init", "attachAppXJSContext: executeJS failed");
                return false;
            }
        }catch (Exception e){
            CKLogUtil.e("init", "attachAppXJSContext: executeJS failed - " + e.toString());
            return false;
        }

        return CKJSBridge.attachAppXJSContext(externalInstanceID, jsEngineID, jsContext.getId(), threadID);
    }

    /**
     * Returns -1 when the instance has no AppX context, and onAttachJSContext treats any negative
     * value as missing.
     */
    public static long getAppXJSContextID(String externalInstanceID) {
        if (sFWJSContextIDMap.containsKey(externalInstanceID)) {
            return sFWJSContextIDMap.get(externalInstanceID);
        }

        CKLogUtil.e("init", "getAppXJSContextID error: externalInstanceID = " + externalInstanceID);
        return -1;
    }

    /**
     * Returns null for an instance that never attached.
     */
    public static String getJSEngineID(String externalInstanceID) {
        String jsEngineID = sJSEngineIDMap.get(externalInstanceID);

        if (jsEngineID != null) {
            CKLogUtil.i("init", "getJSEngineID externalInstanceID = " + externalInstanceID);

            return jsEngineID;
        }

        CKLogUtil.e("init", "getJSEngineID error: externalInstanceID = " + externalInstanceID);
        return null;
    }

    /**
     * Only AppX evaluations register anything: the defaults first, then every stored external
     * batch in order. The flag is set before the replay, so registrations arriving from now on are
     * also pushed to live contexts.
     */
    public static void onAfterEvaluateScript(JSEngine jsEngine, JSContext jsContext, boolean isAppX) {
        CKLogUtil.i("init", "onAfterEvaluateScript jsEngineID = " + jsEngine.getEmbedderName()
                + " contextID = " + jsContext.getId() + " isAppX = " + isAppX);
        if (isAppX) {
            sAppxExecuted = true;
            registerDefaultComponentsAndModules(jsEngine.getEmbedderName(), jsContext.getId());
            registerExternalComponentsAndModules(jsEngine.getEmbedderName(), jsContext.getId());
        }
    }

    /**
     * Order matters because the thread mapping and the maps are filled before attaching.
     * attachAppXJSContext reads the engine id back through getJSEngineID, and a business context
     * finds its AppX id through getAppXJSContextID. For example, attaching instance A's business
     * context before A's AppX context gets -1 and returns false. Map entries stay in place even
     * when the attach fails.
     */
    public static boolean onAttachJSContext(String externalInstanceID, HandlerThread jsContextThread, JSEngine jsEngine,
                                            JSContext jsContext, boolean isAppX) {
        Handler handler = new Handler(jsContextThread.getLooper());
        long tid = jsContextThread.getThreadId();

        CKThreadManager.setJSIPoster(tid, handler);
        CKThreadManager.setJSContext(jsContext.getId(), tid);

        //缓存所需信息
        sThreadHandlerMap.put(externalInstanceID, handler);
        sJSEngineIDMap.put(externalInstanceID, jsEngine.getEmbedderName());
        if (isAppX) {
            sFWJSContextIDMap.put(externalInstanceID, jsContext.getId());
        } else {
            sBizJSContextMap.put(externalInstanceID, jsContext.getId());
        }

        CKLogUtil.i("init", "onAttachJSContext externalInstanceID = " + externalInstanceID
                + " tid = " + tid + " contextID = " + jsContext.getId() + " isAppX = " + isAppX);

        if (isAppX) {
            if (!attachAppXJSContext(externalInstanceID, getJSEngineID(externalInstanceID), jsContext, tid)) {
                CKLogUtil.e("init", "attachAppXJSContext failed.");
                return false;
            }
        } else {
            long appxContextID = getAppXJSContextID(externalInstanceID);
            if (appxContextID < 0) {
                CKLogUtil.e("init", "getAppXJSContextID failed.");
                return false;
            }

            if (!attachAppJSContext(externalInstanceID, getJSEngineID(externalInstanceID), appxContextID, jsContext)) {
                CKLogUtil.e("init", "attachAppJSContext failed.");
                return false;
            }
        }

        CKLogUtil.i("init", "onAttachJSContext OK");
        return true;
    }

    public static void onBeforeEvaluateScript(JSEngine jsEngine, JSContext jsContext, boolean isAppX) {
        if (jsContext == null || jsEngine == null) {
            CKLogUtil.e("init", "onBeforeEvaluateScript jsEngine or jsContext is null");
            return;
        }

        CKLogUtil.i("init", "onBeforeEvaluateScript jsEngineID = " + jsEngine.getEmbedderName()
                + " contextID = " + jsContext.getId() + " isAppX = " + isAppX);
    }

    /**
     * The AppX entry is removed only if its stored id equals this context's id, since the map's
     * Long is unboxed and compared by value. The business entry is removed by instance id alone.
     * The local isAppX becomes true if either entry was removed and only decides whether the error
     * is logged.
     */
    public static void onDetachJSContext(String externalInstanceID, JSContext jsContext) {
        boolean isAppX = false;

        if (sFWJSContextIDMap.containsKey(externalInstanceID)
                && sFWJSContextIDMap.get(externalInstanceID) == jsContext.getId()) {
            sFWJSContextIDMap.remove(externalInstanceID);
            isAppX = true;
            // Detaching the last AppX context clears the flag, so later
            // registrations are only stored until the next AppX evaluation.
            if (sFWJSContextIDMap.isEmpty()) {
                sAppxExecuted = false;
            }
        }
        if (sBizJSContextMap.containsKey(externalInstanceID)) {
            sBizJSContextMap.remove(externalInstanceID);
            isAppX = true;
        }

        if (isAppX == false) {
            CKLogUtil.e("init", "onDetachJSContext: missing jsContext.");
        }

        if (sFWJSContextIDMap.isEmpty()) {
            sBizJSContextMap.isEmpty();
        }

        CKLogUtil.i("init", "onDetachJSContext externalInstanceID = " + externalInstanceID
                + " contextID = " + jsContext.getId());
    }

    /**
     * Registers CKJSBridge's built-in component list and module object into the given AppX
     * context.
     */
    private static boolean registerDefaultComponentsAndModules(String jsEngineID, long appxContextID){
        return CKJSBridge.registerComponentsAndModules(jsEngineID, appxContextID,
                CKJSBridge.getInstance().getDefaultComponents(), CKJSBridge.getInstance().getDefaultModules());
    }

    /**
     * Replays each stored batch separately: component batches go with an empty modules object, and
     * module batches go with an empty component array.
     */
    private static void registerExternalComponentsAndModules(String jsEngineID, long appxContextID) {
        for (int i = 0; i < sExternalComponentsJson.size(); i++) {
            CKJSBridge.registerComponentsAndModules(jsEngineID, appxContextID,
                    sExternalComponentsJson.get(i), new JSONObject());
        }

        for (int i = 0; i < sExternalModules.size(); i++) {
            CKJSBridge.registerComponentsAndModules(jsEngineID, appxContextID,
                    new JSONArray(), sExternalModules.get(i));
        }
    }

}
