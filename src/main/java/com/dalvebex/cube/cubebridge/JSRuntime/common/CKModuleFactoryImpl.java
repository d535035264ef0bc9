/*
 * Builds module instances and their JS method invokers from a class name, optionally through a
 * delegate class. On first use it resolves both classes and looks up the delegate's public
 * invokeMethod(Method, Object[]). It then maps each JsMethod-annotated method of the target class
 * to a CKInvoker that routes through that delegate method when one was found. buildInstance
 * instantiates the delegate if it resolved, otherwise the target class, and passes the target
 * class name to the delegate's buildInstance(String). Invokers therefore come from the target
 * class but run on the delegate instance.
 */
package com.dalvebex.cube.cubebridge.JSRuntime.common;

import android.text.TextUtils;

import com.dalvebex.cube.platform.api.JsMethod;
import com.dalvebex.cube.platform.context.ContextHolder;
import com.dalvebex.cube.platform.util.CKClassUtils;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class CKModuleFactoryImpl<T extends CKModule> implements ICKModuleFactory<T> {
    private String className;
    private String delegateClassName;
    private String[] methods;
    /**
     * Null until initInvokers runs; buildInstance and getMethodInvoker both trigger it.
     */
    private Map<String, Invoker> invokerMap;

    private Class<? extends T> cls;
    private Class<? extends T> delegateCls; //这里delegateClass的类型得是和clas一致，不然生成实例的时候会报错

    public CKModuleFactoryImpl(String className, String delegateClassName, String[] methods) {
        this.className = className;
        this.delegateClassName = delegateClassName;
        this.methods = methods;
    }


    private void initInvokers() {
        cls = CKClassUtils.getClass(className, ContextHolder.getApplicationContext());
        delegateCls = CKClassUtils.getClass(delegateClassName, ContextHolder.getApplicationContext());
        Method delegateMethod = null;
        // delegateMethod stays null when the name is empty, the class does not resolve, or
        // invokeMethod is missing; invokers then call the target method directly.
        if (!TextUtils.isEmpty(delegateClassName) && delegateCls != null) {
            try {
                delegateMethod = delegateCls.getMethod("invokeMethod", Method.class, Object[].class);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
        // The map is assigned before the cls check, so an unresolved target class leaves an empty
        // but initialized map and is not retried.
        invokerMap = new HashMap<>();
        if (cls == null) {
            return;
        }
        for (Method method : cls.getDeclaredMethods()) {
            JsMethod ckAnnotation = method.getAnnotation(JsMethod.class);
            if (ckAnnotation != null) {
                String methodName = method.getName();
                String methodKey = ckAnnotation.jsName();
                // Same key rule as CKInvoker.parseInvokers: "_" or an empty jsName falls back to
                // the Java method name.
                if ("_".equals(methodKey)) {
                    methodKey = method.getName();
                }
                if (!TextUtils.isEmpty(methodKey)) {
                    methodName = methodKey;
                }
                CKInvoker invoker = new CKInvoker(method, delegateMethod, ckAnnotation.uiThread());
                invokerMap.put(methodName, invoker);
            }
        }
    }


    public T buildInstance() {
        try {
            if (invokerMap == null) {
                initInvokers();
            }
            // If neither class resolved, realCls is null and the resulting exception is caught
            // below, giving null.
            Class<? extends T> realCls = this.delegateCls != null ? this.delegateCls : this.cls;
            // Requires an accessible no-argument constructor.
            T t = realCls.newInstance();
            if (delegateCls != null) {
                // Only a buildInstance(String) declared on the delegate class itself is found. If
                // it is missing, the already created instance is dropped and null is returned.
                Method buildInstanceMethod = delegateCls.getDeclaredMethod("buildInstance", String.class);
                buildInstanceMethod.invoke(t, this.className);
            }
            return t;
        } catch (Exception e) {
            CKLogUtil.e("BRIDGE:","CKModuleFactory build instance fail ", e);
        }
        return null;
    }

    public Invoker getMethodInvoker(String method) {
        if (invokerMap == null) {
            initInvokers();
        }
        // Gives null for names with no annotated method.
        return invokerMap.get(method);
    }


    @Override
    public String[] getMethods() {
        return methods;
    }

}
