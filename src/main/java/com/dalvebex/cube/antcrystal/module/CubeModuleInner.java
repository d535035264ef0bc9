/*
 * One instance stands for a host module whose class is known only by name. buildInstance has to
 * run before invokeMethod, which forwards each call reflectively to the module it created. The two
 * static maps are shared by all cards.
 */
package com.dalvebex.cube.antcrystal.module;

import com.dalvebex.cube.antcrystal.api.CubeCard;
import com.dalvebex.cube.cubebridge.JSRuntime.common.CKModule;
import com.dalvebex.cube.platform.context.ContextHolder;
import com.dalvebex.cube.platform.util.CKClassUtils;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The delegate every host module registered through CubeEngine goes through: the module manager
 * builds this class, buildInstance makes the host's module of the named class, and invokeMethod
 * runs each JS call on it with the calling page. The maps tie an engine instance id to its card.
 */
public class CubeModuleInner extends CKModule {

    /** engine instance id to the card's uid */
    public static final ConcurrentHashMap<String, String> cardInstanceIdMap = new ConcurrentHashMap<>();
    /** engine instance id to the card */
    public static final ConcurrentHashMap<String, WeakReference<CubeCard>> cardObjectMap = new ConcurrentHashMap<>();

    private CKModule realModule;

    public CubeModuleInner() {
    }

    public void buildInstance(String className) throws Exception {
        Class<?> cls = CKClassUtils.getClass(className, ContextHolder.getApplicationContext());
        // An unknown class is only logged. realModule stays null, so later calls return null
        // instead of failing.
        if (cls == null) {
            CKLogUtil.e("CubeModuleInner", "module class not found " + className);
            return;
        }
        // newInstance needs an accessible no-argument constructor. A class that is not a CKModule
        // fails the cast with ClassCastException.
        realModule = (CKModule) cls.newInstance();
    }

    public Object invokeMethod(Method method, Object[] args) throws Exception {
        if (realModule == null) {
            return null;
        }
        // The page is set on the real module before every call, so the module sees the page of the
        // latest call.
        realModule.pageInstance = pageInstance;
        // method must belong to the real module's class; invoke wraps anything the method throws
        // in InvocationTargetException.
        return method.invoke(realModule, args);
    }
}
