/*
 * Obtains the process's Application object by reflection on the hidden android.app.ActivityThread
 * class. It tries currentApplication first and getInitialApplication second, and returns null when
 * both lookups fail or yield nothing.
 */
package com.zallezo.sdk.policy;

import android.annotation.SuppressLint;
import android.app.Application;

import java.lang.reflect.Method;

public final class ApplicationProvider {
    @SuppressLint({"PrivateApi"})
    public static Application getApplication() {
        Application application = null;
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("currentApplication");
            method.setAccessible(true);
            application = (Application) method.invoke(null);
            // A null result is turned into an exception so that the catch below logs it and the
            // second lookup runs.
            if (application == null) {
                throw new RuntimeException("application is null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (application == null) {
            try {
                Method method2 = Class.forName("android.app.ActivityThread").getDeclaredMethod("getInitialApplication");
                method2.setAccessible(true);
                return (Application) method2.invoke(null);
            } catch (Exception e2) {
                e2.printStackTrace();
                return application;
            }
        }
        return application;
    }
}
