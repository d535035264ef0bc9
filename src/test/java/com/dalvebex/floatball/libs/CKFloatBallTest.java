/*
 * Starts the debug float ball through HandleActionActivity and checks its UI through the
 * FloatBallManager held by the CKFloatBall singleton. The ball must be added and its menu must
 * hold four entries. A tap on the ball adds the menu, and the second entry removes the menu and
 * starts the settings screen. The test waits for the debug kit first, because the kit's setup runs
 * on a worker thread as the app starts.
 */
package com.dalvebex.floatball.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.dalvebex.cube.cubedebug.CubeDebug;
import com.dalvebex.cube.cubedebug.activities.HandleActionActivity;
import com.dalvebex.cube.cubedebug.activities.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

/**
 * The debug float ball as its entry starts it (HandleActionActivity with action "floatball"): it comes
 * up over the app's resumed screens with its four entries, a tap on it opens its menu, and an entry
 * runs. The engine's native debug library does nothing here (instrumented packages).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.dalvebex.cube", "com.dalvebex.floatball"})
public class CKFloatBallTest {

    @Test
    public void theFloatballActionBringsUpTheBallWhoseMenuOpensTheSettings() throws InterruptedException {
        // Overlay permission is granted up front because the ball is drawn in an overlay window.
        ShadowSettings.setCanDrawOverlays(true);
        // the app sets the engine's debug kit up as it starts, on a worker thread
        long end = System.currentTimeMillis() + 10_000;
        // Polls every 10 ms for up to 10 s. No assertion follows the loop, so a kit that is still
        // not set up shows only through the checks below.
        while (!CubeDebug.isIsInited() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // The intent's action names the entry to run, and setup takes the activity through to
        // resumed.
        Robolectric.buildActivity(HandleActionActivity.class, new Intent("floatball")).setup();
        // Runs the work posted to the main thread, so the ball is added and its menu is built
        // before the checks.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        FloatBallManager manager = CKFloatBall.getInstance().manager;
        assertTrue(manager.floatBall.isAdded);
        // The menu's four entries are its children, so the click below picks an entry by position.
        assertEquals(4, manager.floatMenu.menuLayout.getChildCount());

        manager.floatBall.performClick();
        assertTrue(manager.floatMenu.isAdded);
        // 设置
        ((ViewGroup) manager.floatMenu.menuLayout).getChildAt(1).performClick();

        // Running an entry also removes the menu.
        assertFalse(manager.floatMenu.isAdded);
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
    }
}
