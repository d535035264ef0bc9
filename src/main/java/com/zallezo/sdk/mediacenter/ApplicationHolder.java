/*
 * Supplies an application Context without an explicit init call. The first getContext call looks
 * up the running Application by reflection through the framework's ActivityThread and stores it in
 * a static field. Later calls reuse that stored instance.
 */
package com.zallezo.sdk.mediacenter;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import java.lang.reflect.InvocationTargetException;

public final class ApplicationHolder {
    /**
     * Null until the first getContext call; the lint suppression covers keeping an Application in
     * a static field.
     */
    @SuppressLint("StaticFieldLeak")
    private static Application application = null;

    // Resolves the current Application through ActivityThread via reflection
    private static Application fetchApplication() {
        Application app = null;
        try {
            Class ac = Class.forName("android.app.ActivityThread");
            Object object = ac.getMethod("currentActivityThread").invoke(null);
            app = (Application) ac.getMethod("getApplication").invoke(object);
            // A lookup that succeeds but yields null is raised as an exception rather than being
            // stored.
            if (app == null) {
                throw new NullPointerException("u should init first");
            }

            return app;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // Reached only when a reflection step fails; that exception's stack trace is printed, then
        // this one is thrown in its place.
        throw new NullPointerException("u should init first");
    }

    public static Context getContext() {
        if (application == null) {
            Application app = fetchApplication();
            if (application == null) {
                application = app;
            }
        }

        return application.getApplicationContext();
    }
}
