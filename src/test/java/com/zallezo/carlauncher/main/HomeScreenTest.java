package com.zallezo.carlauncher.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import androidx.startup.InitializationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import com.zallezo.taskviewcompat.TaskViewCompatS;

import jallatec.launcher3.Launcher;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Before
    public void startup() {
        // As on a device, the manifest's startup provider runs the initializers before the home
        // comes up (the car connection and the car-settings remote the cards use).
        Robolectric.setupContentProvider(InitializationProvider.class);
    }

    @Test
    public void homeComesUpWithItsWindowAndTheLoadingOverlay() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        assertTrue(launcher.binding.getRoot().isAttachedToWindow());
        assertEquals(launcher.binding.getRoot(), launcher.binding.rootLayout);
        // First launch: the loading overlay covers the home until the scenes are up.
        assertTrue(launcher.firstLaunchFlag);
        assertEquals(View.VISIBLE, launcher.binding.loadingView.getVisibility());
    }

    @Test
    public void taskViewsAreInflatedAsThisReleasesVariant() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // SDK 35 is above S: the map, 3D and NZP task views are the S variant.
        assertTrue(launcher.binding.mapActivityView instanceof TaskViewCompatS);
        assertTrue(launcher.binding.launcher3d instanceof TaskViewCompatS);
        assertTrue(launcher.binding.nzpActivityView instanceof TaskViewCompatS);
    }

    @Test
    public void dockMaskFollowsTheSceneInFront() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        launcher.refreshMaskView();
        assertEquals(View.VISIBLE, launcher.binding.dockBarMaskMap.getVisibility());
        assertEquals(View.GONE, launcher.binding.dockBarMask.getVisibility());

        launcher.binding.mapActivityView.setTranslationX(-launcher.binding.mapActivityView.getWidth() - 1f);
        launcher.refreshMaskView();
        assertEquals(View.GONE, launcher.binding.dockBarMaskMap.getVisibility());
        assertEquals(View.VISIBLE, launcher.binding.dockBarMask.getVisibility());
    }

    @Test
    public void testActivityStartsTheHome() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        activity.onStartBtnClicked(null);
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
