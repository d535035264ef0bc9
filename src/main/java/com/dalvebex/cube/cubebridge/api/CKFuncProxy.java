/*
 * Provides a single process-wide proxy for platform calls. Most lookups take a scene id, resolve
 * it through CKSceneManager to that scene's engine, and use the engine's component or handler
 * manager. When the scene or engine is absent, they fall back to the global singleton managers.
 * The remaining calls pass straight through to CKComponentManager, CKJSBridge and CKModuleManager.
 */
package com.dalvebex.cube.cubebridge.api;

import android.text.TextUtils;

import com.dalvebex.cube.cubebridge.JSRuntime.CKComponentManager;
import com.dalvebex.cube.cubebridge.JSRuntime.CKJSBridge;
import com.dalvebex.cube.cubebridge.JSRuntime.CKModuleManager;
import com.dalvebex.cube.cubebridge.api.engine.CKBaseEngine;
import com.dalvebex.cube.cubebridge.api.engine.CKEngine;
import com.dalvebex.cube.cubecore.api.CKPageInstance;
import com.dalvebex.cube.cubecore.api.CKPageInstanceManger;
import com.dalvebex.cube.cubecore.api.CKSceneManager;
import com.dalvebex.cube.cubecore.api.ICKEngine;
import com.dalvebex.cube.cubecore.jni.CKScene;
import com.dalvebex.cube.platform.api.CKHandlerManager;
import com.dalvebex.cube.platform.component.ICKComponentProtocol;
import com.dalvebex.cube.platform.proxy.CKFuncProxyManager;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.HashMap;
import java.util.Map;

public class CKFuncProxy implements CKFuncProxyManager.ICKFuncProxy {

    /**
     * Created eagerly, so the synchronized getInstance only guards a read of an already-built
     * object.
     */
    private static CKFuncProxy sInstance = new CKFuncProxy();
    private CKFuncProxy(){
    }

    public static synchronized CKFuncProxy getInstance(){
        return sInstance;
    }

    @Override
    public ICKComponentProtocol createWidget(String id, String type,long lID){
        CKLogUtil.d("CKComponentFactory", "createWidget: tag:" + id + " instanceId:" + type + " viewID:" + lID);
        return CKComponentManager.getInstance().createComponent(id,type,lID);
    }

    /**
     * Adds the page's template id under KEY_UNIQUE_ID when the page instance exists and has a
     * non-empty template id, creating the map if param is null. Otherwise param is returned
     * unchanged, which may still be null.
     */
    @Override
    public Map<String, Object> fillErrorParameter(String instanceID, Map<String, Object> param) {
        CKPageInstance pageInstance = CKPageInstanceManger.getInstance().getPageInstance(instanceID);
        if(pageInstance != null && !TextUtils.isEmpty(pageInstance.getTemplateId())){
            if(param == null){
                param = new HashMap<>();
            }
            param.put("KEY_UNIQUE_ID",pageInstance.getTemplateId());
        }
        return param;
    }

    /**
     * Uses the scene engine's component mapping when there is one, so per-engine registrations
     * take effect. A scene without an engine uses the global CKComponentManager.
     */
    @Override
    public String getClassNameWithType(String type, String sceneID) {
        CKEngine mEngine = null;
        CKScene scene = CKSceneManager.get(sceneID);
        if(scene != null)
            mEngine = (CKEngine) scene.getEngine();
        if(mEngine != null)
            return mEngine.getComponentManager().getClassNameWithType(type);
        else
            return CKComponentManager.getInstance().getClassNameWithType(type);
    }

    /**
     * Unlike the other lookups there is no global fallback here: a missing scene or engine returns
     * null.
     */
    @Override
    public Map<String, Float> getCustomUnit(String sceneID) {
        ICKEngine mEngine = null;
        CKScene scene = CKSceneManager.get(sceneID);
        if(scene != null)
            mEngine = (CKEngine) scene.getEngine();
        if(mEngine != null)
            return mEngine.getCustomUnitRadio();

        return null;
    }

    /**
     * Recognizes only the two listed type names, and any other string returns null. The unchecked
     * cast means the caller's T must match the handler's real type, or a ClassCastException
     * appears at the call site.
     */
    @Override
    public <T> T getHandler(String sceneID, String type) {
        CKHandlerManager handlerManager = CKHandlerManager.getInstance();
        CKEngine engine = null;
        CKScene scene = CKSceneManager.get(sceneID);
        if(scene != null)
            engine = (CKEngine) scene.getEngine();
        if(engine != null)
            handlerManager = engine.getHandlerManager();

        switch (type){
            case "ICKImageHandler":
                return (T) handlerManager.getImageLoaderHandler();
            case "ICKUriRedirectHandler":
                return (T) handlerManager.getUriRedirectHandler();
            default:
                break;
        }
        return null;
    }

    /**
     * Tries the scene's engine first, then CKBaseEngine.getEngine with the same id, and uses the
     * global CKHandlerManager as the last fallback.
     */
    @Override
    public CKHandlerManager getHandlerManager(String sceneID) {
        CKEngine engine = null;
        CKScene scene = CKSceneManager.get(sceneID);
        if(scene != null)
            engine = (CKEngine) scene.getEngine();
        if(engine != null)
            return  engine.getHandlerManager();
        engine = CKBaseEngine.getEngine(sceneID);
        if(engine != null)
            return engine.getHandlerManager();
        return CKHandlerManager.getInstance();
    }

    /**
     * Passes false for both trailing flags of CKJSBridge.callback, while invokeAndKeepAlive passes
     * true and the caller's keepAlive.
     */
    @Override
    public void invoke(String jsEngineID, String method, Object args) {
        CKJSBridge.getInstance().callback(jsEngineID,method,args,false,false);
    }

    @Override
    public void invokeAndKeepAlive(String jsEngineID, String method, Object args, boolean keepAlive) {
        CKJSBridge.getInstance().callback(jsEngineID,method,args,true,keepAlive);
    }

    /**
     * Removes the module from the global module manager, not from any per-scene manager.
     */
    @Override
    public void unregisterModule(String module) {
        CKModuleManager.getIstance().unregisterModule(module);
    }
}
