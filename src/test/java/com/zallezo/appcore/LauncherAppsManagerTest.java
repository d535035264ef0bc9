/*
 * Robolectric tests of the shared LauncherAppsManager singleton and of RecentModel. The first test
 * registers a change listener through the Kotlin extension, recording each call as code:title with
 * a dash for null data. It feeds a full package list, then an add, a replace and a remove, idling
 * the main looper after each batch. The second test seeds the MMKV "launcher" store's recently key
 * with one component, adds a recent app, and uses Loopers.runUntil to wait until the stored JSON
 * array changes.
 */
package com.zallezo.appcore;

import static com.zallezo.appcore.Loopers.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.ComponentName;
import android.graphics.drawable.Icon;

import com.tencent.mmkv.MMKV;
import com.zallezo.appcore.ext.AppsChangedCallback;
import com.zallezo.appcore.ext.LauncherAppsManagerExtKt;
import com.zallezo.appcore.mode.AppMetaData;
import com.zallezo.appcore.mode.AppType;
import com.zallezo.appcore.viewmodel.RecentModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;

/**
 * The launchable-app list and the change codes its listeners get: 0 add, 1 remove, 2 reload, 3
 * replace; the recent apps that launches add, as the launcher store keeps them.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherAppsManagerTest {

    /**
     * Each test app's component is pkg/pkg.Main, the form in which the recents store lists it; the
     * icon is built from an empty byte array.
     */
    private static AppMetaData app(String pkg, String title) {
        return new AppMetaData(new ComponentName(pkg, pkg + ".Main"), title,
                Icon.createWithData(new byte[0], 0, 0), false, 0, AppType.APPLICATION);
    }

    @Test
    public void packageChangesReachListenersWithTheirCodes() {
        List<String> seen = new ArrayList<>();
        // Both lambdas return Unit.INSTANCE because, called from Java, they implement Kotlin
        // function types.
        LauncherAppsManagerExtKt.addAppsChangedCallback(LauncherAppsManager.INSTANCE, callback -> {
            callback.setChangeListener((data, code) -> {
                seen.add(code + ":" + (data == null ? "-" : data.getTitle()));
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });

        // A LinkedHashSet keeps the order in which the apps are handed to onPackageChange.
        LinkedHashSet<AppMetaData> all = new LinkedHashSet<>();
        all.add(app("com.example.nav", "Nav"));
        all.add(app("com.example.music", "Music"));
        // A full package change reaches listeners as code 2 with null data, hence the first
        // recorded entry "2:-".
        LauncherAppsManager.INSTANCE.onPackageChange(all);
        ShadowLooper.idleMainLooper();
        assertEquals(2, LauncherAppsManager.INSTANCE.getLaunchableApps().size());

        // The three calls are checked only after a single idle, and the listener sees them in call
        // order.
        LauncherAppsManager.INSTANCE.onPackageAdd(app("com.example.radio", "Radio"));
        LauncherAppsManager.INSTANCE.onPackageReplace(app("com.example.nav", "Nav 2"));
        LauncherAppsManager.INSTANCE.onPackageRemove(app("com.example.music", "Music"));
        ShadowLooper.idleMainLooper();

        // Worked trace: starting from Nav and Music, adding Radio, replacing Nav with Nav 2 and
        // removing Music leaves two apps, with Radio first and Nav 2 second.
        assertEquals(List.of("2:-", "0:Radio", "3:Nav 2", "1:Music"), seen);
        List<AppMetaData> apps = LauncherAppsManager.INSTANCE.getLaunchableApps();
        assertEquals(2, apps.size());
        assertEquals("Radio", apps.get(0).getTitle());
        assertEquals("Nav 2", apps.get(1).getTitle());
    }

    @Test
    public void aLaunchedAppLeadsTheRecentsKeptInTheLauncherStore() {
        Application context = RuntimeEnvironment.getApplication();
        MMKV.initialize(context);
        // The test writes and reads the same store id, "launcher", and the same key, "recently".
        MMKV launcher = MMKV.mmkvWithID("launcher", MMKV.MULTI_PROCESS_MODE);
        launcher.encode("recently", "[\"com.example.nav/com.example.nav.Main\"]");

        // addRecentApp's write may land later, so the store is polled until the new package shows
        // up.
        new RecentModel(context).addRecentApp(app("com.example.radio", "Radio"));
        runUntil(() -> launcher.decodeString("recently", "").contains("radio"));
        // The new component is placed before the existing entry, not after it.
        assertEquals("[\"com.example.radio/com.example.radio.Main\",\"com.example.nav/com.example.nav.Main\"]",
                launcher.decodeString("recently", ""));
    }
}
