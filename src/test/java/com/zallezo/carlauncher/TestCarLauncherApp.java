/*
 * Application used under Robolectric that installs the out-of-app hosts and runs the
 * androidx.startup provider during attach, so both are in place before the launcher's onCreate,
 * the order the class comment gives.
 */
package com.zallezo.carlauncher;

import android.content.Context;
import android.content.pm.ProviderInfo;

import androidx.startup.InitializationProvider;

import jallatec.launcher3.Hosts;

/**
 * The manifest's Application as Robolectric runs it (Robolectric takes the class named "Test" +
 * the manifest's): the hosts outside the app (core service, partner apps) are there before the
 * app starts, as on the car.
 */
public class TestCarLauncherApp extends CarLauncherApp {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The hosts are installed before the startup provider below runs its initializers, so the
        // initializers find them.
        Hosts.install(this);
        // As on the car, the manifest's startup provider (androidx.startup's initializers) runs
        // after attach and before the Application's onCreate.
        ProviderInfo info = new ProviderInfo();
        // ".androidx-startup" after the package name is the authority androidx.startup's provider
        // is declared with.
        info.authority = getPackageName() + ".androidx-startup";
        new InitializationProvider().attachInfo(this, info);
    }

    /**
     * The application context is this Application; Android hands it out once attach is done,
     * which the hosts installed above need already.
     */
    @Override
    public Context getApplicationContext() {
        Context context = super.getApplicationContext();
        // During attach the platform may not have an application context yet and can return null;
        // this then falls back to the Application itself.
        return context != null ? context : this;
    }
}
