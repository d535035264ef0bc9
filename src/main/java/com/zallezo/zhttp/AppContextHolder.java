/*
 * Supplies the application context. It uses the static Application field when it is set, and
 * otherwise asks the framework's ActivityThread, through reflection, for the running Application.
 * That Application is then stored in the field so later calls skip reflection.
 */
package com.zallezo.zhttp;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AppContextHolder {
    @SuppressLint("StaticFieldLeak")
    public static Application application;

    public static Context getAppContext() {
        Context context = application;
        if (context == null) {
            Application currentApplication;
            try {
                // Fall back to the running application obtained via ActivityThread reflection
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                Method currentActivityThreadMethod =
                        activityThread.getMethod("currentActivityThread");
                // currentActivityThread is a static method, so it is invoked with a null receiver.
                Object currentActivityThread = currentActivityThreadMethod.invoke(null);
                Method getApplicationMethod = activityThread.getMethod("getApplication");
                Object app = getApplicationMethod.invoke(currentActivityThread);
                if (app != null) {
                    currentApplication = (Application) app;
                } else {
                    // Neither a null Application nor a failed reflection call returns null; both
                    // end in a NullPointerException.
                    throw new NullPointerException("u should init first");
                }
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | ClassNotFoundException e) {
                e.printStackTrace();
                throw new NullPointerException("u should init first");
            }
            // Only fills the field if nothing assigned it since the check above, so a value set
            // elsewhere is kept.
            if (application == null) {
                application = currentApplication;
            }
            context = currentApplication;
        }
        // Callers get getApplicationContext() of the found Application, not the Application object
        // itself.
        return context.getApplicationContext();
    }
}
