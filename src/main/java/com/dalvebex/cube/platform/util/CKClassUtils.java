/*
 * Loads native libraries and classes, handing library loading to a class loader handler from
 * CKHandlerManager when one is registered and otherwise using System.loadLibrary.
 */
package com.dalvebex.cube.platform.util;

import android.content.Context;
import android.text.TextUtils;

import com.dalvebex.cube.platform.api.CKHandlerManager;
import com.dalvebex.cube.platform.handler.ICKClassLoaderHandler;
import com.dalvebex.cube.platform.handler.ICKPerformanceHandler;

public class CKClassUtils {

    private static final String TAG = "PLATFORM:CKClassUtils";

    private static ICKClassLoaderHandler getClassHandler() {
        return CKHandlerManager.getInstance().getClassLoaderHandler();
    }

    /**
     * 加载so命令
     */
    public static void loadLibrary(Context context, String libName, boolean ignoreLoadFail) throws Throwable {
        // The handler is fetched again on each use; failures are logged, then rethrown unless
        // ignoreLoadFail is set.
        try {
            if (getClassHandler() != null) {
                CKLogUtil.i("init", "load so library " + libName + " by " + getClassHandler());
                getClassHandler().doLoadLibrary(context, libName);
            } else {
                CKLogUtil.i("init", "load so library " + libName);
                System.loadLibrary(libName);
            }
        } catch (Throwable e) {
            CKLogUtil.e("init", "load so library fail " + libName, e);
            if (!ignoreLoadFail) {
                throw e;
            }
        }
    }

    public static void loadLibrary(Context context, String libName, boolean ignoreLoadFail, ICKPerformanceHandler.PerformanceType performanceType) throws Throwable {
        // The record is committed only when loadLibrary returns normally; a rethrown failure skips
        // the commit.
        if (performanceType != null) {
            CKMonitorUtil.startJavaRecord(performanceType);
        }
        loadLibrary(context, libName, ignoreLoadFail);
        if (performanceType != null) {
            CKMonitorUtil.commitJavaRecord(performanceType, null, null);
        }
    }

    /**
     * 返回class对象
     */
    public static <T> Class<? extends T> getClass(String name, Context context) {
        // Null or empty names return null without touching the context. The cast is unchecked, so
        // a wrong T shows up only where the class is used; load failures and a null context are
        // logged and return null.
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        try {
            ClassLoader classLoader = context.getClassLoader();
            return (Class<? extends T>) classLoader.loadClass(name);
        } catch (Exception exception) {
            CKLogUtil.e(TAG, "loadClass fail " + name, exception);
            return null;
        }

    }
}
