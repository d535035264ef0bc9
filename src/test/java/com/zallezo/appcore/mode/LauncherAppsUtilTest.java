/*
 * Robolectric test that launchApp, given only the Application context, starts an activity for the
 * component. The shadow application records the started intent, and the test checks that one
 * exists and targets that component.
 */
package com.zallezo.appcore.mode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Launching an app from a context without a display, as the new-task flag allows. */
@RunWith(RobolectricTestRunner.class)
public class LauncherAppsUtilTest {

    @Test
    public void theApplicationContextLaunchesTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName nav = new ComponentName("com.example.nav", "com.example.nav.Main");

        LauncherAppsUtil.launchApp(app, nav);

        // getNextStartedActivity gives null if nothing was started, which assertNotNull catches
        // before the component is compared.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(nav, started.getComponent());
    }
}
