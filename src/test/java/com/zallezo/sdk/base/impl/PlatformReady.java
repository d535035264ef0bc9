/*
 * Test support for readiness. Both init overloads start an init with a callback that stores the
 * reported readiness in an AtomicReference. await then polls that reference while draining the
 * main looper, so each test gets the answer synchronously. Other tests also call await directly
 * for any value set from another thread.
 */
package com.zallezo.sdk.base.impl;

import android.app.Application;
import android.os.Looper;

import com.zallezo.sdk.base.ApiReadyCallback;
import com.zallezo.sdk.base.ZallezoAPIBase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.concurrent.atomic.AtomicReference;


/**
 * Test support: inits an SDK API the way the app does and runs the main looper until the API reports
 * its state (the core service answers on the SDK's own threads). The hosts are there already: the
 * Application installs them as it attaches.
 */
public final class PlatformReady {
    private PlatformReady() {
    }

    public static Application app() {
        Application app = RuntimeEnvironment.getApplication();
        return app;
    }

    /**
     * @return the readiness the API reported, or null when it reported nothing in time
     */
    public static Boolean init(ZallezoAPIBase api) {
        // An AtomicReference because the callback may run on a thread other than the test's.
        AtomicReference<Boolean> ready = new AtomicReference<>();
        api.init(app(), recorder(ready));
        return await(ready);
    }

    /**
     * Inits a service alias straight through the platform client, as every API's init does.
     */
    public static Boolean init(String alias) {
        AtomicReference<Boolean> ready = new AtomicReference<>();
        ZallezoPlatformApiClient.getInstance().init(app(), alias, recorder(ready));
        return await(ready);
    }

    private static ApiReadyCallback recorder(AtomicReference<Boolean> ready) {
        return new ApiReadyCallback() {
            @Override
            public void onAPIReady(boolean isAPIReady, String data) {
                // Boxing makes the reference non-null after any report, false included, which ends
                // the wait.
                ready.set(isAPIReady);
            }
        };
    }

    public static <T> T await(AtomicReference<T> value) {
        // Each pass runs queued main-looper work, then sleeps 10 ms, for up to 5 seconds. An
        // interrupt restores the flag and stops waiting early.
        long end = System.currentTimeMillis() + 5000;
        while (value.get() == null && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        // Null on timeout, so callers can tell "no report" from false.
        return value.get();
    }
}
