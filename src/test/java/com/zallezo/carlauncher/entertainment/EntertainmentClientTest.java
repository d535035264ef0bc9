/*
 * Tests the Launcher's EntertainmentClient. The client binds its overlay only after the user is
 * unlocked, which the tests stage with the UserManager shadow and an ACTION_USER_UNLOCKED
 * broadcast. Overlay callbacks record open and close in order. A home intent carrying
 * CATEGORY_HOME closes the overlay, while a bare ACTION_MAIN leaves it open. When nothing binds,
 * calls are dropped.
 */
package com.zallezo.carlauncher.entertainment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import jallatec.launcher3.Launcher;

@RunWith(RobolectricTestRunner.class)
public class EntertainmentClientTest {

    @Test
    public void homeBindsTheOverlayAndFollowsItsState() {
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        EntertainmentClient client = controller.get().entertainmentClient;
        // The home came up before the user unlocked: it binds once the user is unlocked.
        assertEquals(-1, client.getConnectState());
        // The unlocked state is set on the shadow and the broadcast is sent as well, so both are
        // in place when the broadcast is handled.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(UserManager.class)).setUserUnlocked(true);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_USER_UNLOCKED));
        // Idling runs the broadcast and the resulting bind before the connect state is read, which
        // is then expected to be 1.
        ShadowLooper.idleMainLooper();
        assertEquals(1, client.getConnectState());

        List<String> events = new ArrayList<>();
        client.getOverlayCallbacks().add(new IOverlayCallback() {
            @Override
            public void onOpened() {
                events.add("opened");
            }

            @Override
            public void onClosed() {
                events.add("closed");
            }
        });
        // The overlay is opened at index 0 and takes effect after the looper is idled.
        client.openOverlay(0);
        ShadowLooper.idleMainLooper();
        assertTrue(client.isOverlayOpen());

        // Pressing home closes the cinema overlay.
        controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        ShadowLooper.idleMainLooper();
        assertFalse(client.isOverlayOpen());
        // Each callback fired exactly once and in this order; an extra close or a missing open
        // would fail the comparison.
        assertEquals(List.of("opened", "closed"), events);
    }

    @Test
    public void aNewIntentWithoutCategoriesLeavesTheOverlayOpen() {
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        EntertainmentClient client = controller.get().entertainmentClient;
        // The same unlock steps as the first test, so the overlay is bound and open before the new
        // intent arrives.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(UserManager.class)).setUserUnlocked(true);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_USER_UNLOCKED));
        ShadowLooper.idleMainLooper();
        client.openOverlay(0);
        ShadowLooper.idleMainLooper();

        // An explicit start from another component carries no categories.
        controller.newIntent(new Intent(Intent.ACTION_MAIN));
        ShadowLooper.idleMainLooper();
        assertTrue(client.isOverlayOpen());
    }

    @Test
    public void callsWhileUnboundAreDropped() {
        // No overlay app installed: nothing binds, and the home keeps working without it.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(UserManager.class)).setUserUnlocked(true);
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        ShadowLooper.idleMainLooper();
        EntertainmentClient client = controller.get().entertainmentClient;
        assertEquals(-1, client.getConnectState());
        // Called while unbound and without idling: the call throws nothing and the overlay stays
        // closed.
        client.openOverlay(0);
        assertFalse(client.isOverlayOpen());
    }
}
