/*
 * Tests the race-mode card that leads the left side column. A system property naming the vehicle
 * type decides whether the card is built. Each test sets that property before building Launcher,
 * because the column is put together during setup. Once the card is there, it follows a
 * LiveEventBus boolean. The manager, taken from the Launcher's extra functions, drives two
 * helpers: a runnable that hides or shows the card, and a click listener that starts one of two
 * race apps depending on its index.
 */
package com.zallezo.carlauncher.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zallezo.carlauncher.view.RaceModeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemProperties;

import jallatec.launcher3.Launcher;

@RunWith(RobolectricTestRunner.class)
public class RaceModeCardManagerTest {

    @Before
    public void hosts() {
    }

    @Test
    public void raceCardHeadsTheColumnAndFollowsTheOpenEvent() {
        // Must come before buildActivity, because the card is chosen while the home is being set
        // up.
        ShadowSystemProperties.override("persist.adaptapi.vehicle_type", "cs1e-a1");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        View card = launcher.binding.leftSideLayout.getChildAt(0);
        assertTrue(card instanceof RaceModeView);
        // The one race card: the column holds none of its own.
        assertNull(launcher.binding.dragCardsLayout.findViewWithTag("race"));

        // Posting false hides the card and posting true shows it again. Idling the main looper
        // delivers each event before the check.
        LiveEventBus.get("key_open_racing_mode", Boolean.class).post(false);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, card.getVisibility());
        LiveEventBus.get("key_open_racing_mode", Boolean.class).post(true);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, card.getVisibility());
    }

    @Test
    public void otherVehiclesGetNoRaceCard() {
        ShadowSystemProperties.override("persist.adaptapi.vehicle_type", "EF1E-A1");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        assertFalse(launcher.binding.leftSideLayout.getChildAt(0) instanceof RaceModeView);
    }

    @Test
    public void theRunnableHidesAndShowsTheRaceCard() {
        ShadowSystemProperties.override("persist.adaptapi.vehicle_type", "cs1e-a1");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // For a vehicle type that gets the race card, the manager is the first entry of
        // extraFunctions.
        RaceModeCardManager manager = (RaceModeCardManager) launcher.extraFunctions.get(0);
        View card = launcher.binding.leftSideLayout.getChildAt(0);
        // Index 1 hides the card and index 0 shows it. The assertions follow without any idling,
        // so run() changes the visibility at once.
        new RaceModeRunnable(manager, 1).run();
        assertEquals(View.GONE, card.getVisibility());
        new RaceModeRunnable(manager, 0).run();
        assertEquals(View.VISIBLE, card.getVisibility());
    }

    @Test
    public void theClickListenerStartsTheRaceApps() {
        ShadowSystemProperties.override("persist.adaptapi.vehicle_type", "cs1e-a1");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        RaceModeCardManager manager = (RaceModeCardManager) launcher.extraFunctions.get(0);
        View card = launcher.binding.leftSideLayout.getChildAt(0);
        ShadowActivity shadow = Shadows.shadowOf(launcher);
        // Reads and discards the intents recorded during setup, so the next read returns the
        // intent the click started.
        while (shadow.getNextStartedActivity() != null) { }
        // Index 0 and index 1 start apps in two different packages.
        new RaceModeClickListener(manager, 0).onClick(card);
        assertEquals("com.zeekrc.racingmode", shadow.getNextStartedActivity().getComponent().getPackageName());
        new RaceModeClickListener(manager, 1).onClick(card);
        assertEquals("com.jallaza.pma.dc1e.trackmode", shadow.getNextStartedActivity().getComponent().getPackageName());
    }
}
