/*
 * Keeps a process-wide registry of component holders, keyed by type or tag string, and uses it to
 * create native components and call their methods from script. Each call looks up the holder by
 * tag and asks it for an Invoker by method name. It then converts the script-side argument list
 * into a typed array with wrapParams and invokes the method on the target view or widget.
 * createComponent attaches a CKComponentInfo to each component it builds, carrying the page
 * instance id and the node ref. A type must be registered through registerComponent before it can
 * be created or invoked, and CKModuleManager also uses wrapParams for module calls.
 */
package com.dalvebex.cube.cubebridge.JSRuntime;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.cubebridge.JSRuntime.common.ICKComponentHolder;
import com.dalvebex.cube.cubebridge.JSRuntime.common.Invoker;
import com.dalvebex.cube.cubecore.api.CKFalconInstance;
import com.dalvebex.cube.cubecore.api.CKPageInstance;
import com.dalvebex.cube.cubecore.api.CKPageInstanceManger;
import com.dalvebex.cube.cubecore.api.JSCallback;
import com.dalvebex.cube.cubecore.api.SimpleJSCallback;
import com.dalvebex.cube.cubecore.component.utils.CKComponentHelper;
import com.dalvebex.cube.platform.component.CKComponentInfo;
import com.dalvebex.cube.platform.component.ICKComponentProtocol;
import com.dalvebex.cube.platform.context.ContextHolder;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CKComponentManager {

    /**
     * Single shared manager, created when the class loads; the static entry point and getInstance
     * both go through it.
     */
    private static CKComponentManager sManager = new CKComponentManager();

    /**
     * Maps a component type or widget tag to its holder. It is concurrent so that registrations
     * and lookups from different threads don't corrupt it.
     */
    private Map<String, ICKComponentHolder> componentHolderMap = new ConcurrentHashMap<>();

    /**
     * Static entry for view calls. The private overload it delegates to passes no method callback,
     * so callback-typed parameters can only be built from a callback id given as a string
     * argument.
     */
    public static Object invokeViewMethod(String instanceId, String widgetRef, View view, String method, List<Object> parameters) {
        return sManager.invokeViewMethodInner(instanceId, widgetRef, view, method, parameters);
    }

    public static CKComponentManager getInstance() {
        return sManager;
    }

    /**
     * Returns null when no holder is registered for widgetRef, but throws when the holder exists
     * and lacks the method. That throw happens outside the try, so it reaches the caller, while
     * failures during conversion or invocation are printed and yield null.
     */
    private Object invokeViewMethodInner(String instanceId, String widgetRef, View view, String method, List<Object> params) {
        Object returnValue = null;
        ICKComponentHolder holder = componentHolderMap.get(widgetRef);
        if (holder == null) {
            return returnValue;
        }

        Invoker invoker = holder.getMethodInvoker(method);
        if (invoker == null) {
            throw new RuntimeException("no view method with name:" + method + " in view :" + widgetRef);
        }

        try {
            // wrapParams always returns an Object[] sized to the invoker's parameter types, so
            // this cast holds; slots it could not fill stay null.
            Object[] objectParams = (Object[]) wrapParams(params, invoker.getParameterTypes(), instanceId, null);
            returnValue = invoker.invoke(view, objectParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return returnValue;
    }

    /**
     * Callback-aware variant. Each failure path reports through notifyComponentMethodError with
     * its own result code (component not found, method not found, other error) and returns null,
     * so the caller learns the outcome through widgetMethodCallback rather than an exception.
     */
    public Object invokeViewMethodInner(String instanceId, String widgetRef, Object widget, String methodName, List<Object> parameters, CKFalconInstance.WidgetMethodCallback widgetMethodCallback) {
        try {
            ICKComponentHolder holder = componentHolderMap.get(widgetRef);
            if (holder == null) {
                String msg = "invoke component method error. holder not found";
                CKLogUtil.ce(instanceId, 40003, msg, "tag:" + widgetRef + ", method:" + methodName);
                CKFalconInstance.notifyComponentMethodError(CKFalconInstance.WidgetMethodResult.RESULT_COMPONENT_NOT_FOUND, "cannot find holder",
                        widgetMethodCallback);
                return null;
            }

            Invoker invoker = holder.getMethodInvoker(methodName);
            if (invoker == null) {
                String msg = "invoke component method error. invoke not found";
                CKLogUtil.ce(instanceId, 40003, msg, "tag:" + widgetRef + ", method:" + methodName);
                CKFalconInstance.notifyComponentMethodError(CKFalconInstance.WidgetMethodResult.RESULT_METHOD_NOT_FOUND,
                        "cannot find method " + methodName, widgetMethodCallback);

                CKLogUtil.e("no view method with name:" + methodName + " in view :" + widgetRef);
                return null;
            }

            // The callback is forwarded so that any JSCallback or SimpleJSCallback parameter is
            // wrapped around it. Exceptions from conversion or from the invoked method land in the
            // Throwable handler below.
            return invoker.invoke(widget, (Object[]) wrapParams(parameters, invoker.getParameterTypes(), instanceId, widgetMethodCallback));
        } catch (Throwable e) {
            CKFalconInstance.notifyComponentMethodError(CKFalconInstance.WidgetMethodResult.RESULT_OTHER_ERROR, "invokeMethod error:" + e.getMessage(), widgetMethodCallback);
            CKLogUtil.e("invoke component method error ", e);
        }

        return null;
    }

    /**
     * Builds a component of a registered type for a page, or returns null when the type has no
     * holder.
     */
    public ICKComponentProtocol createComponent(String type, String instanceId, long ref) {
        ICKComponentHolder holder = componentHolderMap.get(type);
        if (holder != null) {
            ICKComponentProtocol component = null;
            // Prefers the page's own context. If no page instance is found for the id, it falls
            // back to the application context and logs a warning instead of failing.
            CKPageInstance pageInstance = CKPageInstanceManger.getInstance().getPageInstance(instanceId);
            if (pageInstance != null) {
                component = holder.createComponent(pageInstance.getContext(), (int) ref);
            } else {
                component = holder.createComponent(ContextHolder.getApplicationContext(), (int) ref);
                CKLogUtil.i("CKComponentManager", "warn: createComponent without context");
            }
            // The holder receives ref narrowed to int, while the node id stored here is the
            // decimal text of the full long, e.g. ref 42 gives node id "42".
            CKComponentInfo componentInfo = new CKComponentInfo();
            componentInfo.setInstanceId(instanceId);
            componentInfo.setNodeId(String.valueOf(ref));
            CKComponentHelper.setComponentInfo(component, componentInfo);
            return component;

        }
        return null;
    }

    public String getClassNameWithType(String type) {
        ICKComponentHolder holder = componentHolderMap.get(type);
        if (holder != null) {
            return holder.className();
        }
        return null;
    }

    public boolean isComponentRegistered(String type) {
        return componentHolderMap.containsKey(type);
    }

    /**
     * An unregistered type reports false, the same as a holder that does not wrap its size.
     */
    public boolean isWrapSize(String type) {
        ICKComponentHolder holder = componentHolderMap.get(type);
        if (holder != null) {
            return holder.isWrapSize();
        }
        return false;
    }

    /**
     * The last registration wins: the new holder replaces any existing one for the type, and the
     * displaced holder's class name is logged as an error.
     */
    public void registerComponent(String type, ICKComponentHolder holder) {
        ICKComponentHolder old = componentHolderMap.put(type, holder);
        if (old != null) {
            CKLogUtil.e("init", "component type:" + type + " already exists, by:" + old.className());
        }
    }

    /**
     * Converts script arguments into an array with one slot per declared parameter, trying the
     * rules in order so that the first match wins. Arguments beyond paramTypes are ignored. Any
     * Throwable, such as a parse failure or a null params list, is logged and the partly filled
     * array is returned, so the invoker may receive nulls instead of an error.
     */
    public Object wrapParams(List<Object> params, Type[] paramTypes, String instanceId, CKFalconInstance.WidgetMethodCallback callback) {
        Object[] objectParamsCache = new Object[paramTypes.length];
        try {
            for (int i = 0; i < paramTypes.length; i++) {
                Type paramType = paramTypes[i];
                boolean isCallback = false;
                if (paramType == JSCallback.class || paramType == SimpleJSCallback.class) {
                    isCallback = true;
                }
                // A missing trailing argument is allowed only for a callback parameter, which is
                // filled from callback when one is given. A missing non-callback argument stops
                // conversion at once, leaving this slot and all later slots null.
                if (i >= params.size()) {
                    if (isCallback) {
                        if (callback != null) {
                            SimpleJSCallback simpleJSCallback = new SimpleJSCallback(instanceId, callback);
                            objectParamsCache[i] = simpleJSCallback;
                        }
                    } else {
                        CKLogUtil.e("CORE:", "invoke widget method args error");
                        return objectParamsCache;
                    }
                } else if (params.get(i) == null) {
                    if (isCallback && callback != null) {
                        objectParamsCache[i] = new SimpleJSCallback(instanceId, callback);
                    }
                } else if (params.get(i).getClass() == paramType) {
                    objectParamsCache[i] = params.get(i);
                } else if (paramType instanceof Class && ((Class) paramType).isAssignableFrom(params.get(i).getClass())) {
                    objectParamsCache[i] = params.get(i);
                } else if (paramType == String.class) {
                    objectParamsCache[i] = params.get(i);
                } else if (paramType == Integer.class || paramType == int.class) {
                    if (params.get(i) instanceof String) { //防止传入string 变成int
                        objectParamsCache[i] = Integer.parseInt(((String) params.get(i)));
                    } else if (params.get(i) instanceof Double) {
                        objectParamsCache[i] = ((Double) params.get(i)).intValue();
                    } else {
                        objectParamsCache[i] = params.get(i);
                    }
                } else if (paramType == JSCallback.class || paramType == SimpleJSCallback.class) {
                    if (callback != null) {
                        SimpleJSCallback simpleJSCallback = new SimpleJSCallback(instanceId, callback);
                        objectParamsCache[i] = simpleJSCallback;
                    } else {
                        SimpleJSCallback simpleJSCallback = new SimpleJSCallback(instanceId, (String) params.get(i));
                        objectParamsCache[i] = simpleJSCallback;
                    }
                } else if (paramType == JSONObject.class) {
                    objectParamsCache[i] = JSON.toJSON(params.get(i));
                } else if (paramType == Map.class || paramType == HashMap.class) {
                    objectParamsCache[i] = JSON.toJSON(params.get(i));
                } else if (paramType == JSONArray.class || paramType == List.class) {
                    if (params.get(i) instanceof String) {
                        objectParamsCache[i] = JSON.parseArray((String) params.get(i));
                    } else {
                        objectParamsCache[i] = JSON.toJSON(params.get(i));
                    }
                } else if (paramType == Boolean.class || paramType == boolean.class) {
                    if (params.get(i) instanceof String) { //防止传入string 变成bool
                        objectParamsCache[i] = Boolean.parseBoolean((String) params.get(i));
                    } else {
                        objectParamsCache[i] = params.get(i);
                    }
                } else if (paramType == Float.class || paramType == float.class) {
                    if (params.get(i) instanceof String) { //防止传入string 变成float
                        objectParamsCache[i] = Float.parseFloat((String) params.get(i));
                    } else {
                        objectParamsCache[i] = params.get(i);
                    }
                } else if (paramType == Double.class || paramType == double.class) {
                    if (params.get(i) instanceof String) { //防止传入string 变成double
                        objectParamsCache[i] = Double.parseDouble((String) params.get(i));
                    } else {
                        objectParamsCache[i] = params.get(i);
                    }
                } else if (paramType == Long.class || paramType == long.class) {
                    if (params.get(i) instanceof String) { //防止传入string 变成long
                        objectParamsCache[i] = Long.parseLong((String) params.get(i));
                    } else if (params.get(i) instanceof Double) {
                        objectParamsCache[i] = ((Double) params.get(i)).longValue();
                    } else {
                        objectParamsCache[i] = params.get(i);
                    }
                } else if (paramType.toString().equals("class com.dalvebex.cube.antcrystal.api.CubeJSCallback")) {
                    Class clazz = null;
                    String className = paramType.toString().substring(paramType.toString().indexOf(" ") + 1);
                    try {
                        clazz = Class.forName(className);
                        // This needs a public no-argument constructor. The instance id and the
                        // argument, cast to String as the callback id, are set through the class's
                        // declared setters. Any reflection failure is printed and leaves the slot
                        // null.
                        Object object = clazz.newInstance();
                        Method setInstanceIdMethod = clazz.getDeclaredMethod("setInstanceId", new Class[]{String.class});
                        Method setCallbackIdMethod = clazz.getDeclaredMethod("setCallbackId", new Class[]{String.class});
                        setInstanceIdMethod.setAccessible(true);
                        setCallbackIdMethod.setAccessible(true);
                        setInstanceIdMethod.invoke(object, instanceId);// 给实例属性赋值
                        setCallbackIdMethod.invoke(object, (String) params.get(i));
                        objectParamsCache[i] = object;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (paramType == Object.class) {
                    objectParamsCache[i] = params.get(i);
                } else if (!TextUtils.isEmpty(params.get(i) instanceof String ? (String) params.get(i) : JSON.toJSONString(params.get(i)))) {
                    String text = params.get(i) instanceof String ? (String) params.get(i) : JSON.toJSONString(params.get(i));
                    Object temp = JSON.parseObject(text, paramType);
                    objectParamsCache[i] = temp;
                }
            }
        } catch (Throwable e) {
            CKLogUtil.e("wrap param error ", e);
        }

        return objectParamsCache;
    }


}
