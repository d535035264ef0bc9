/*
 * Forwards Falcon engine calls to a single pluggable handler held by a process-wide singleton:
 * view method calls, module calls, a per-instance memory cache, JS log output and JS loading.
 * Until setCkFuncProxy installs a handler, every forwarding method does nothing. The methods that
 * return a value give null in that case, so callers must treat null as meaning either no handler
 * or no result. The handler can be swapped or cleared at any time through the setter.
 */
package com.dalvebex.cube.cubecore.proxy;

import com.dalvebex.cube.cubecore.api.CKFalconInstance;

import java.util.List;

public class CKFalconFuncProxyManager {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static CKFalconFuncProxyManager sFuncProxyManager = new CKFalconFuncProxyManager();
    /**
     * The one handler every forwarding method delegates to; null means none is installed.
     */
    private ICKFalconFuncProxy ckFuncProxy;

    public static CKFalconFuncProxyManager getInstance() {
        return sFuncProxyManager;
    }

    public Object getMemoryCache(CKFalconInstance ckFalconInstance, String key) {
        if (ckFuncProxy != null) {
            return ckFuncProxy.getMemoryCache(ckFalconInstance, key);
        }
        return null;
    }

    /**
     * All six arguments pass through unchanged. Whether and when the callback fires depends on the
     * handler, and with no handler it is never invoked.
     */
    public Object invokeFalconViewMethod(CKFalconInstance ckFalconInstance, String method, Object param, String id, List<Object> viewArgs, CKFalconInstance.WidgetMethodCallback callback) {
        if (ckFuncProxy != null) {
            return ckFuncProxy.invokeFalconViewMethod(ckFalconInstance, method, param, id, viewArgs, callback);
        }
        return null;
    }

    public Object invokeModule(CKFalconInstance ckFalconInstance, String module, String method, Object param) {
        if (ckFuncProxy != null) {
            return ckFuncProxy.invokeModule(ckFalconInstance, module, method, param);
        }
        return null;
    }

    public void loadFalconJs(String jsUrl) {
        if (ckFuncProxy != null) {
            ckFuncProxy.loadFalconJs(jsUrl);
        }
    }

    public void onFalconJsLog(CKFalconInstance inst, String log) {
        if (ckFuncProxy != null) {
            ckFuncProxy.onFalconJsLog(inst, log);
        }
    }

    /**
     * Replaces any earlier handler; passing null turns every forwarding method back into a no-op.
     */
    public void setCkFuncProxy(ICKFalconFuncProxy ckFuncProxy) {
        this.ckFuncProxy = ckFuncProxy;
    }

    public void setMemoryCache(CKFalconInstance ckFalconInstance, String key, Object value) {
        if (ckFuncProxy != null) {
            ckFuncProxy.setMemoryCache(ckFalconInstance, key, value);
        }
    }


    /**
     * Contract an embedding layer implements to receive the forwarded calls; the manager adds no
     * behaviour around them.
     */
    public static interface ICKFalconFuncProxy {
        Object invokeFalconViewMethod(CKFalconInstance inst, String method, Object param, String id, List<Object> viewArgs, CKFalconInstance.WidgetMethodCallback callback);

        Object invokeModule(CKFalconInstance inst, String module, String method, Object param);

        Object getMemoryCache(CKFalconInstance inst, String key);

        void setMemoryCache(CKFalconInstance inst, String key, Object obj);

        void onFalconJsLog(CKFalconInstance inst, String log);

        void loadFalconJs(String jsUrl);
    }
}
