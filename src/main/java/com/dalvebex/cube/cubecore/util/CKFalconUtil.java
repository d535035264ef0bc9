/*
 * Static entry points that take a platform object and an integer reference. Each method resolves a
 * CKFalconInstance from them through CKSDKUtils.getPlatformObject and then forwards the call.
 * Cache, module, view-method and log calls go through the CKFalconFuncProxyManager singleton,
 * while data, env and frame-change calls go to the instance itself. Most methods do nothing, or
 * return a default, when no instance is resolved.
 */
package com.dalvebex.cube.cubecore.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.dalvebex.cube.cubecore.api.CKFalconInstance;
import com.dalvebex.cube.cubecore.proxy.CKFalconFuncProxyManager;
import com.dalvebex.cube.platform.util.CKLogUtil;
import com.dalvebex.cube.platform.util.CKSDKUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class CKFalconUtil {
    /**
     * Returns null when no instance is resolved, which looks the same to the caller as a missing
     * key.
     */
    public static Object falconGetMemoryCache(Object platformObj, int nativeRef, String key) {
        CKFalconInstance instance = (CKFalconInstance)CKSDKUtils.getPlatformObject(platformObj, nativeRef);
        if (instance != null) {
            return CKFalconFuncProxyManager.getInstance().getMemoryCache(instance, key);
        }
        return null;
    }

    /**
     * When no instance is resolved, the value is dropped without any error.
     */
    public static void falconSetMemoryCache(Object platformObj, int nativeRef, String key, Object obj) {
        CKFalconInstance instance = (CKFalconInstance)CKSDKUtils.getPlatformObject(platformObj, nativeRef);
        if (instance != null) {
            CKFalconFuncProxyManager.getInstance().setMemoryCache(instance, key, obj);
        }
    }

    /**
     * Falls back to "{}" when platformObj is null or no instance is found. Otherwise the
     * instance's own value is returned, whatever it is.
     */
    public static String getFalconData(Object platformObj, int nativeRef) {
        String data = "{}";
        if (platformObj != null) {
            CKFalconInstance instance = (CKFalconInstance)CKSDKUtils.getPlatformObject(platformObj, nativeRef);
            if (instance != null) {
                data = instance.getData();
            }
        }
        return data;
    }

    /**
     * Same fallback as getFalconData, applied to the environment string.
     */
    public static String getFalconEnv(Object platformObj, int nativeRef) {
        String env = "{}";
        if (platformObj != null) {
            CKFalconInstance instance = (CKFalconInstance)CKSDKUtils.getPlatformObject(platformObj, nativeRef);
            if (instance != null) {
                env = instance.getEnv();
            }
        }
        return env;
    }

    //invokeModule
    public static Object invokeFalconModule(Object platformObj, int nativeRef, String moduleName, String methodName, Object params) {
        // No null check here: an unresolved instance is passed to the manager as null.
        CKFalconInstance instance = (CKFalconInstance)CKSDKUtils.getPlatformObject(platformObj, nativeRef);
        return CKFalconFuncProxyManager.getInstance().invokeModule(instance, moduleName, methodName, params);
    }

    //invokeViewMethod
    public static Object invokeFalconViewMethod(Object platformObj, int nativeRef, String viewId, Object element, String method, Object[] args,
                                                CKFalconInstance.WidgetMethodCallback callback) {
        // Null args become an empty list. Otherwise Arrays.asList gives a fixed-size list that
        // wraps the same array.
        CKFalconInstance instance = (CKFalconInstance)CKSDKUtils.getPlatformObject(platformObj, nativeRef);
        return CKFalconFuncProxyManager.getInstance().invokeFalconViewMethod(instance, viewId, element, method,
                        args == null ? new ArrayList<>() : Arrays.asList(args), callback);
    }

    //invokeViewMethodV2
    public static Object invokeFalconViewMethodV2(Object platformObj, int nativeRef, String viewId, Object element, String method, String arguments) {
        // Takes the arguments as a JSON array string and copies its elements into a list. A null
        // result or an empty array gives an empty list.
        ArrayList<Object> argList = new ArrayList<>();
        try {
            JSONArray argArray = JSON.parseArray(arguments);
            if (argArray != null && argArray.size() > 0) {
                for (int i = 0; i < argArray.size(); i++) {
                    argList.add(argArray.get(i));
                }
            }
        } catch (Exception e) {
            // A parse failure is logged and returns null before any instance lookup. No callback
            // is passed on this path.
            CKLogUtil.e("CKFalcon", "invokeFalconViewMethodV2 args:" + arguments + " err:" + e.getMessage());
            return null;
        }
        CKFalconInstance instance = (CKFalconInstance)CKSDKUtils.getPlatformObject(platformObj, nativeRef);
        return CKFalconFuncProxyManager.getInstance().invokeFalconViewMethod(instance, viewId, element, method, argList, null);
    }

    //notifyFrameChanged
    public static void notifyFalconFrameChanged(Object platformObj, int nativeRef) {
        // No-op when the instance cannot be resolved.
        CKFalconInstance instance = (CKFalconInstance)CKSDKUtils.getPlatformObject(platformObj, nativeRef);
        if (instance != null) {
            instance.notifyFalconFrameChanged();
        }
    }

    //onJSLog
    public static void onFalconJsLog(Object platformObj, int nativeRef, String log) {
        // Log lines for an unresolved instance are discarded.
        CKFalconInstance instance = (CKFalconInstance)CKSDKUtils.getPlatformObject(platformObj, nativeRef);
        if (instance != null) {
            CKFalconFuncProxyManager.getInstance().onFalconJsLog(instance, log);
        }
    }
}
