/*
 * Wraps one reflected method as an Invoker that the bridge calls by JS name. parseInvokers builds
 * these wrappers from a class's JsMethod-annotated methods, with no delegate. invoke either calls
 * the method at once or, when the annotation asks for the UI thread, posts the call through
 * CBBridgeSdkManager and returns null immediately, so results of UI-thread methods never reach the
 * caller. When a delegate method is set, the call goes through it, passing the target Method and
 * the argument array, instead of calling the target directly.
 */
package com.dalvebex.cube.cubebridge.JSRuntime.common;

import android.text.TextUtils;

import com.dalvebex.cube.cubebridge.api.CBBridgeSdkManager;
import com.dalvebex.cube.platform.api.JsMethod;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class CKInvoker implements Invoker {
    private final Method mMethod;
    private final Method delegateMethod;
    /**
     * Filled in by the constructor; getParameterTypes refills it only if it has become null.
     */
    private Type[] mParam;
    private final boolean mRunOnUIThread;

    public CKInvoker(Method method, Method delegateMethod, boolean runOnUIThread) {
        mMethod = method;
        this.delegateMethod = delegateMethod;
        mParam = mMethod.getGenericParameterTypes();
        this.mRunOnUIThread = runOnUIThread;
    }


    /**
     * The delegate runs on the same instance with the signature (Method, Object[]). Reflective
     * exceptions are printed and give null, so a failed call looks the same as a method that
     * returned null or void.
     */
    private Object invokeMethod(Object instance, Object[] args) {
        try {
            if (delegateMethod != null) {
                return delegateMethod.invoke(instance, mMethod, args);
            } else {
                return mMethod.invoke(instance, args);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Map<String, Invoker> parseInvokers(Class cls) {
        Map<String, Invoker> invokers = new HashMap<>();
        if (cls != null) {
            // Only methods declared on cls itself are scanned; inherited methods are not
            // registered.
            for (Method method : cls.getDeclaredMethods()) {
                JsMethod ckAnnotation = method.getAnnotation(JsMethod.class);
                if (ckAnnotation != null) {
                    String methodName = method.getName();
                    String methodKey = ckAnnotation.jsName();
                    // Key examples: jsName "_" on setText gives "setText", jsName "set_text" gives
                    // "set_text", and an empty jsName keeps the Java name "setText".
                    if ("_".equals(methodKey)) {
                        methodKey = method.getName();
                    }
                    if (!TextUtils.isEmpty(methodKey)) {
                        methodName = methodKey;
                    }
                    CKInvoker invoker = new CKInvoker(method, null, ckAnnotation.uiThread());
                    // Two methods that map to the same key overwrite each other, and because
                    // getDeclaredMethods has no fixed order, which one survives is not defined.
                    invokers.put(methodName, invoker);
                }
            }
        }
        return invokers;
    }

    public Type[] getParameterTypes() {
        if (mParam == null) {
            mParam = mMethod.getGenericParameterTypes();
        }
        return mParam;
    }


    @Override
    public Object invoke(Object receiver, Object... args) {
        try {
            if (mRunOnUIThread) {
                // receiver and args are captured and used later on the UI thread; exceptions there
                // are only printed.
                CBBridgeSdkManager.getInstance().postOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            invokeMethod(receiver, args);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
                return null;
            } else {
                return invokeMethod(receiver, args);
            }

        } catch (Exception e) {
            // Also catches failures while posting the Runnable; the caller gets null either way.
            CKLogUtil.e("invoke js method error ", e);
        }
        return null;
    }

    @Override
    public boolean isRunOnUIThread() {
        return mRunOnUIThread;
    }

    @Override
    public String toString() {
        return mMethod.getName();
    }
}
