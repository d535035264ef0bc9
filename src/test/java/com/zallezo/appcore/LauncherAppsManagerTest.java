/*
 * Drives the LauncherAppsManager singleton's package callbacks and checks both the listener codes
 * and the resulting app list. A listener registered through the Kotlin extension
 * addAppsChangedCallback records each event as code and title, with - when no app comes with it. A
 * full reload of two apps is followed by an add, a replace and a remove. The main looper is idled
 * after each batch because the events reach listeners through it.
 */
package com.zallezo.appcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.ComponentName;
import android.graphics.drawable.Icon;

import com.zallezo.appcore.ext.AppsChangedCallback;
import com.zallezo.appcore.ext.LauncherAppsManagerExtKt;
import com.zallezo.appcore.mode.AppMetaData;
import com.zallezo.appcore.mode.AppType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;

/** The launchable-app list and the change codes its listeners get: 0 add, 1 remove, 2 reload, 3 replace. */
@RunWith(RobolectricTestRunner.class)
public class LauncherAppsManagerTest {

    /**
     * Equality of AppMetaData goes by component, as AppMetaDataTest shows. A fresh entry built
     * from the same package therefore stands for the same app, and the replace and remove below
     * rely on this.
     */
    private static AppMetaData app(String pkg, String title) {
        return new AppMetaData(new ComponentName(pkg, pkg + ".Main"), title,
                Icon.createWithData(new byte[0], 0, 0), false, 0, AppType.APPLICATION);
    }

    @Test
    public void packageChangesReachListenersWithTheirCodes() {
        List<String> seen = new ArrayList<>();
        LauncherAppsManagerExtKt.addAppsChangedCallback(LauncherAppsManager.INSTANCE, callback -> {
            callback.setChangeListener((data, code) -> {
                seen.add(code + ":" + (data == null ? "-" : data.getTitle()));
                // The listener is a Kotlin function type that returns Unit, so a Java lambda must
                // return Unit.INSTANCE.
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });

        LinkedHashSet<AppMetaData> all = new LinkedHashSet<>();
        all.add(app("com.example.nav", "Nav"));
        all.add(app("com.example.music", "Music"));
        // A whole-set change is reported as code 2 with no app, which gives the first recorded
        // entry, 2:-.
        LauncherAppsManager.INSTANCE.onPackageChange(all);
        ShadowLooper.idleMainLooper();
        assertEquals(2, LauncherAppsManager.INSTANCE.getLaunchableApps().size());

        LauncherAppsManager.INSTANCE.onPackageAdd(app("com.example.radio", "Radio"));
        // The replacing entry shares Nav's component, so it takes that entry's place rather than
        // adding a third app; its new title shows up in the list.
        LauncherAppsManager.INSTANCE.onPackageReplace(app("com.example.nav", "Nav 2"));
        // Removal is matched by component, so a freshly built Music entry removes the one loaded
        // earlier.
        LauncherAppsManager.INSTANCE.onPackageRemove(app("com.example.music", "Music"));
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("2:-", "0:Radio", "3:Nav 2", "1:Music"), seen);
        List<AppMetaData> apps = LauncherAppsManager.INSTANCE.getLaunchableApps();
        assertEquals(2, apps.size());
        // The expected order, Radio before Nav 2, pins the order the manager produces for this
        // exact sequence of add, replace and remove.
        assertEquals("Radio", apps.get(0).getTitle());
        assertEquals("Nav 2", apps.get(1).getTitle());
    }
}
