/*
 * Sends the home's external broadcasts through the application context and checks that each
 * arrives on LiveEventBus under its key. The click-home action forwards its int "type" extra to
 * key_back_to_home. The scene action forwards the action string itself to key_enter_scene_mode.
 * Observers are added with observeForever, so no lifecycle owner is needed, and the main looper is
 * idled so delivery happens before the lists are checked.
 */
package com.zallezo.carlauncher.manager;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.robolectric.RuntimeEnvironment;

import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExtBroadcastManagerTest {

    /**
     * Nothing is registered here; the method only hands back the application context to send from.
     */
    private Context register() {
        // CarLauncherApp registers the receiver as it starts.
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void clickHomeBroadcastReachesTheHomeAsBackToHome() {
        Context context = register();
        List<Integer> received = new ArrayList<>();
        LiveEventBus.get("key_back_to_home", Integer.class).observeForever(received::add);

        context.sendBroadcast(new Intent("jallatec.launcher3.action.CLICK_HOME").putExtra("type", 7));
        ShadowLooper.idleMainLooper();

        // Exactly one delivery of 7 is expected: a second registration of the receiver would make
        // the list [7, 7].
        assertEquals(List.of(7), received);
    }

    @Test
    public void sceneBroadcastIsHandedOnWithItsAction() {
        Context context = register();
        List<String> received = new ArrayList<>();
        LiveEventBus.get("key_enter_scene_mode", String.class).observeForever(received::add);

        context.sendBroadcast(new Intent("jallatec.launcher3.action.ENTER_PET_SCENE"));
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("jallatec.launcher3.action.ENTER_PET_SCENE"), received);
    }
}
