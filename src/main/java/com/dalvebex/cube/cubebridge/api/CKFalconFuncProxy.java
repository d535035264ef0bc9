/*
 * Serves Falcon-side calls by resolving each CKFalconInstance to its scene's engine, cast to
 * CKFalconEngine. Memory-cache reads and writes, component method calls, module calls and JS log
 * output are then forwarded to that engine or its managers. Each method returns null or does
 * nothing when the instance, scene or engine is missing. Component and module calls also log error
 * code 40002 or 50001 when that happens, and loadFalconJs goes straight to CubeBridge.
 */
package com.dalvebex.cube.cubebridge.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.dalvebex.cube.cubebridge.api.engine.CKBaseEngine;
import com.dalvebex.cube.cubebridge.api.engine.CKFalconEngine;
import com.dalvebex.cube.cubecore.api.CKFalconInstance;
import com.dalvebex.cube.cubecore.jni.CKScene;
import com.dalvebex.cube.cubecore.proxy.CKFalconFuncProxyManager;
import com.dalvebex.cube.platform.context.ContextHolder;
import com.dalvebex.cube.platform.handler.ICKLogHandler;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.ArrayList;
import java.util.List;

public class CKFalconFuncProxy implements CKFalconFuncProxyManager.ICKFalconFuncProxy{
    @Override
    public Object getMemoryCache(CKFalconInstance instance, String key) {
        if(instance == null || instance.getScene() == null){
            return null;
        }
        CKFalconEngine engine = (CKFalconEngine)instance.getScene().getEngine();
        if(engine == null){
            return null;
        }
        return engine.getMemoryCache(key);
    }

    /**
     * A missing scene or engine notifies the callback with RESULT_COMPONENT_NOT_FOUND and returns
     * null. Any Throwable from the lookup or from the component call is logged and also yields
     * null.
     */
    @Override
    public Object invokeFalconViewMethod(CKFalconInstance falconInstance, String componentId, Object pageComponent, String func, List<Object> params, CKFalconInstance.WidgetMethodCallback callback) {
        if(falconInstance == null){
            return null;
        }

        try{
            if(falconInstance.getScene() == null){
                CKLogUtil.ce(falconInstance.getId(), 40002, "invoke component method error. scene not found",
                        "tag:" + componentId + ", method:" + func);
                CKFalconInstance.notifyComponentMethodError(CKFalconInstance.WidgetMethodResult.RESULT_COMPONENT_NOT_FOUND, "cannot find page", callback);
                return null;
            }
            CKScene falconScene = falconInstance.getScene();
            if(falconScene == null){
                CKLogUtil.ce(falconInstance.getId(), 40002, "invoke component method error. falconScene not found",
                        "tag:" + componentId + ", method:" + func);
                return null;
            }

            CKFalconEngine engine = (CKFalconEngine) falconScene.getEngine();
            if(engine == null){
                CKLogUtil.ce(falconInstance.getId(), 40002, "invoke component method error. engine not found",
                        "tag:" + componentId + ", method:" + func);
                CKFalconInstance.notifyComponentMethodError(CKFalconInstance.WidgetMethodResult.RESULT_COMPONENT_NOT_FOUND, "cannot find engine", callback);
                return null;
            }

            // The component manager is given the scene id, not the instance id, to find the page
            // that owns componentId.
            return engine.getComponentManager().invokeViewMethodInner(falconScene.getId(), componentId, pageComponent, func, params, callback);
        } catch (Throwable e) {
            CKLogUtil.e("invokeFalconViewMethod error ", e);
        }
        return null;
    }

    @Override
    public Object invokeModule(CKFalconInstance falconInstance, String module, String method, Object args) {
        if(falconInstance == null){
            CKLogUtil.e("CKFalconFuncProxy", "invokeModule, instance not find ");
            return null;
        }
        // The scene is read outside the try block, so a missing scene gives a null engine here and
        // takes the 50001 log path.
        CKBaseEngine engine = falconInstance.getScene() == null ? null : (CKFalconEngine)falconInstance.getScene().getEngine();
        if(engine == null){
            CKLogUtil.ce(falconInstance.getId(), 50001, "call js api error. engine not found",
                    "name:" + module + "method:" + method);
            return null;
        }

        Object result = null;
        ArrayList<Object> argsList = null;
        try{
            CKScene scene = falconInstance.getScene();
            if(scene == null){
                CKLogUtil.ce(falconInstance.getId(), 50001, "call js api error. falconScene not found",
                        "name:" + module + "method:" + method);
                return null;
            }

            // Arguments arrive either as an ArrayList passed through unchanged or as a JSON array
            // string parsed by fastjson, for example a string holding 1 and "a" becomes a
            // two-element list. Any other type leaves result null and invokes nothing.
            if(args instanceof ArrayList){
                ArrayList argsIn = (ArrayList)args;
                result = engine.getModuleManager().invokeModuleMethod(scene.getId(), module, method, argsIn);
            }else if(args instanceof String){
                String argsStr = (String)args;
                JSONArray jsArray = JSON.parseArray(argsStr);
                argsList = new ArrayList<>();
                // An empty JSON array invokes the module method with an empty argument list.
                if(jsArray.size() > 0){
                    for (int i = 0; i < jsArray.size(); i++) {
                        argsList.add(jsArray.get(i));
                    }
                }
                result = engine.getModuleManager().invokeModuleMethod(scene.getId(), module, method, argsList);
            }
        }catch (Exception e){
            CKLogUtil.e("invokeFalconModule error ", e);
        }
        return result;
    }

    /**
     * The script text is handed to CubeBridge.initFalconBridge, which performs the Falcon setup.
     */
    @Override
    public void loadFalconJs(String babelJS) {
        //falcon初始化逻辑
        CubeBridge.initFalconBridge(babelJS);
    }

    /**
     * js 打印日志
     * @param falconInstance
     * @param jsonData
     */
    @Override
    public void onFalconJsLog(CKFalconInstance falconInstance, String jsonData) {
        // Log text goes to the engine's log handler together with the application context. Without
        // an instance, scene, engine or handler the message is dropped without any log.
        if(falconInstance == null || falconInstance.getScene() == null){
            return;
        }
        CKFalconEngine engine = (CKFalconEngine)falconInstance.getScene().getEngine();
        if(engine == null){
            return;
        }
        ICKLogHandler logHandler = engine.getHandlerManager().getLogHandler();
        if(logHandler != null){
            logHandler.jsLog(ContextHolder.getApplicationContext(), jsonData);
        }

    }

    /**
     * Counterpart of getMemoryCache that stores the value on the same engine. The write is dropped
     * when no engine can be reached.
     */
    @Override
    public void setMemoryCache(CKFalconInstance falconInstance, String key, Object value) {
        if(falconInstance == null || falconInstance.getScene() == null){
            return;
        }
        CKFalconEngine engine = (CKFalconEngine)falconInstance.getScene().getEngine();
        if(engine == null){
            return;
        }
        engine.setMemoryCache(key,value);
    }
}
