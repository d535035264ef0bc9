/*
 * Wraps Android platform calls that are reached by reflection or through Application. Reading a
 * system property calls the static SystemProperties.get(String). The current Application is found
 * by trying ActivityThread.currentApplication first and AppGlobals.getInitialApplication second.
 * The first non-null Application found is kept in a static field that the later calls share.
 */
package com.zallezo.sdk.multidisplay.window.utils;

import android.annotation.SuppressLint;
import android.app.Application;

import com.zallezo.sdk.multidisplay.utils.MDLogUtil;

import java.lang.reflect.Method;

/**
 * 工具类
 */
public class CommonUtils {
    /**
     * Set only by getApplication; once it is non-null, later calls return it without any
     * reflection.
     */
    private static Application application;

    /**
     * 获取系统属性值
     * @param key key
     * @return value
     * @throws Exception 异常
     */
    @SuppressLint("PrivateApi")
    public static String getSystemProperty(String key) throws Exception {
        Class<?> systemProperties = Class.forName("android.os.SystemProperties");
        // SystemProperties.get is static, so the Class object passed as the receiver is ignored;
        // any reflection failure is thrown to the caller.
        return (String) systemProperties.getMethod("get", String.class).invoke(systemProperties, key);
    }

    /**
     * 通过反射获取当前 Application，先尝试 ActivityThread，再尝试 AppGlobals
     * @return Application，获取失败时为 null
     */
    public static Application getApplication() {
        if (application != null) {
            return application;
        }
        try {
            Class<?> invoke = Class.forName("android.app.ActivityThread");
            Method getApplication = invoke.getDeclaredMethod("currentApplication");
            getApplication.setAccessible(true);
            application = (Application) getApplication.invoke(null);
            MDLogUtil.logDebug("CommonUtils", "getApplication by ActivityThread.currentApplication=" + application);
        } catch (Exception e) {
            // The failure is only printed, so the AppGlobals lookup below still runs.
            e.printStackTrace();
        }
        if (application != null) {
            return application;
        }
        try {
            Class<?> invoke = Class.forName("android.app.AppGlobals");
            Method getApplication = invoke.getDeclaredMethod("getInitialApplication");
            getApplication.setAccessible(true);
            application = (Application) getApplication.invoke(null);
            MDLogUtil.logDebug("CommonUtils", "getApplication by AppGlobals.getInitialApplication=" + application);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is null when both lookups fail; a null result is not cached, so the next call tries
        // both lookups again.
        return application;
    }

    public static String getProcessName() {
        return Application.getProcessName();
    }
}
