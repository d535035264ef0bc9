/*
 * Describes one native component type by class name and JS method names, and resolves the class
 * and its JsMethod invokers lazily on the first call to createComponent or getMethodInvoker. Every
 * successful createComponent call builds a new instance through the class's Context constructor.
 * If that instance is a View, it also receives the node id as its view id. getMethodInvoker looks
 * up the map built by CKInvoker.parseInvokers by JS name, and the remaining accessors only report
 * constructor values.
 */
package com.dalvebex.cube.cubebridge.JSRuntime.common;

import android.content.Context;
import android.view.View;

import com.dalvebex.cube.platform.component.ICKComponentProtocol;
import com.dalvebex.cube.platform.context.ContextHolder;
import com.dalvebex.cube.platform.util.CKClassUtils;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.lang.reflect.Constructor;
import java.util.Map;

/**
 * 没有缓存component，所以component复用的业务需要业务方自行实现
 */
public class CKComponentHolderImpl implements ICKComponentHolder {
    private String className;
    private String[] methods;
    /**
     * A null map is the "not yet resolved" marker that both lazy entry points check before use.
     */
    private Map<String, Invoker> invokerMap;
    private Class<? extends ICKComponentProtocol> cls;
    private boolean isWrapSize;

    public CKComponentHolderImpl(String className, String[] methods) {
        this.className = className;
        this.methods = methods;
    }


    public CKComponentHolderImpl(String className, String[] methods, boolean isWrapSize) {
        this(className, methods);
        this.isWrapSize = isWrapSize;
    }


    /**
     * The class is resolved first because the map is built from it. parseInvokers returns an empty
     * map for a null class, so a class that fails to resolve still counts as initialized and is
     * not looked up again.
     */
    private void initInvokers() {
        cls = CKClassUtils.getClass(className, ContextHolder.getApplicationContext());
        invokerMap = CKInvoker.parseInvokers(cls);
    }


    public String className() {
        return className;
    }


    @Override
    public ICKComponentProtocol createComponent(Context context, int nodeId) {
        if (invokerMap == null) {
            initInvokers();
        }
        try {
            // The class needs a public constructor taking exactly one Context. A missing
            // constructor, or a null cls, throws here and ends in the catch below.
            Constructor constructor = cls.getConstructor(Context.class);
            ICKComponentProtocol component = (ICKComponentProtocol) constructor.newInstance(context);
            // Components that are not Views are returned without any id being set.
            if (component instanceof View) {
                ((View)component).setId(nodeId);
            }
            return component;
        } catch (Exception e) {
            CKLogUtil.e("BRIDGE:","createComponent fail ", e);
            return null;
        }
    }


    public Invoker getMethodInvoker(String method) {
        if (invokerMap == null) {
            initInvokers();
        }
        // Gives null for a name that has no annotated method or when the class could not be
        // resolved.
        return invokerMap.get(method);
    }


    @Override
    public String[] getMethods() {
        return methods;
    }


    @Override
    public boolean isWrapSize() {
        return isWrapSize;
    }


    @Override
    public String toString() {
        // Before the first lazy call, both cls and invokerMap print as null.
        return "CKComponentHolder{" +
                "cls=" + cls +
                ", mMethodInvokers=" + invokerMap +
                '}';
    }
}
