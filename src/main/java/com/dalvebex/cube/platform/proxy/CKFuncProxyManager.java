/*
 * Holds one process-wide delegate and forwards widget creation, handler lookup, unit lookup,
 * module invocation and unregistration to it, so callers reach that functionality through the
 * shared instance. Until a delegate is installed with setCkFuncProxy, the object-returning methods
 * give null (fillErrorParameter gives back its input map) and the void methods do nothing. The
 * nested interface lists the operations a delegate must implement.
 */
package com.dalvebex.cube.platform.proxy;

import com.dalvebex.cube.platform.api.CKHandlerManager;
import com.dalvebex.cube.platform.component.ICKComponentProtocol;

import java.util.Map;

public class CKFuncProxyManager {

    /**
     * Created eagerly when the class loads, so getInstance always returns this same object.
     */
    private static CKFuncProxyManager sFuncProxyManager = new CKFuncProxyManager();
    /**
     * Null until setCkFuncProxy is called; every forwarding method checks it before delegating.
     */
    private ICKFuncProxy ckFuncProxy;


    private CKFuncProxyManager() {

    }

    public static CKFuncProxyManager getInstance(){
        return sFuncProxyManager;
    }

    public ICKComponentProtocol createWidget(String s, String s1, long l) {
        return ckFuncProxy != null?ckFuncProxy.createWidget(s,s1,l):null;
    }

    /**
     * With no delegate the caller's map comes back as given rather than null.
     */
    public Map<String, Object>  fillErrorParameter(String s, Map<String, Object> map) {
        return ckFuncProxy != null?ckFuncProxy.fillErrorParameter(s,map):map;
    }

    public String getClassNameWithType(String s, String s1) {
        return ckFuncProxy != null? ckFuncProxy.getClassNameWithType(s,s1) : null;
    }

    public Map<String, Float> getCustomUnit(String s) {
        return ckFuncProxy != null? ckFuncProxy.getCustomUnit(s) : null;
    }

    /**
     * The cast to T is unchecked, so a type mismatch only surfaces as a ClassCastException where
     * the caller uses the result.
     */
    public <T> T getHandler(String s, String s1) {
        return ckFuncProxy != null? (T) ckFuncProxy.getHandler(s,s1) : null;
    }

    public CKHandlerManager getHandlerManager(String s) {
        return ckFuncProxy != null? ckFuncProxy.getHandlerManager(s) : null;
    }

    public void invoke(String moduleName, String method, Object args) {
        if (ckFuncProxy != null)
            ckFuncProxy.invoke(moduleName, method, args);
    }

    public void invokeAndKeepAlive(String s, String s1, Object o, boolean b) {
        if (ckFuncProxy != null)
            ckFuncProxy.invokeAndKeepAlive(s,s1,o,b);
    }

    /**
     * Replaces any earlier delegate; passing null puts the manager back into its no-op behaviour.
     */
    public void setCkFuncProxy(ICKFuncProxy ckFuncProxy) {
        this.ckFuncProxy = ckFuncProxy;
    }

    public void unregisterModule(String s) {
        if (ckFuncProxy != null)
            ckFuncProxy.unregisterModule(s);
    }

    public interface ICKFuncProxy {

        ICKComponentProtocol createWidget(String location, String modulePath, long pageId);

        Map<String, Object>  fillErrorParameter(String errorCode, Map<String, Object> args);

        String getClassNameWithType(String moduleName, String type);

        Map<String, Float> getCustomUnit(String moduleName);

        <T> T getHandler(String moduleName, String type);

        CKHandlerManager getHandlerManager(String moduleName);

        void invoke(String moduleName, String method, Object args);

        void invokeAndKeepAlive(String moduleName, String method, Object args, boolean keepAlive);

        void unregisterModule(String moduleName);
    }

}
