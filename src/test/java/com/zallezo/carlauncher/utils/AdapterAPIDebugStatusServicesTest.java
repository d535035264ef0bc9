/*
 * Tests the service that floats a draggable debug tip window over other apps. Without the overlay
 * permission, onCreate opens the system overlay-permission screen for this package and leaves
 * debugView null. With the permission, the window is added at a fixed start position, moves with
 * the finger by the touch deltas, and is removed when the service is destroyed.
 */
package com.zallezo.carlauncher.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class AdapterAPIDebugStatusServicesTest {

    @Test
    public void withoutOverlayPermissionItAsksForIt() {
        // With this set, Settings.canDrawOverlays reports no permission, which sends the service
        // down the branch that asks for it.
        ShadowSettings.setCanDrawOverlays(false);
        AdapterAPIDebugStatusServices service = Robolectric.buildService(AdapterAPIDebugStatusServices.class).create().get();
        Intent asked = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", asked.getAction());
        // The request names this package in a package: URI, so the settings screen opens on this
        // app.
        assertEquals("package:" + service.getPackageName(), asked.getDataString());
        assertNull(service.debugView);
    }

    @Test
    public void tipWindowFollowsTheFinger() {
        ShadowSettings.setCanDrawOverlays(true);
        AdapterAPIDebugStatusServices service = Robolectric.buildService(AdapterAPIDebugStatusServices.class).create().get();
        // 1372 is the window's starting x as the service sets it.
        assertEquals(1372, service.layoutParams.x);
        long t = SystemClock.uptimeMillis();
        // DOWN at (10, 10) then MOVE to (40, 30) is a drag of 30 px across and 20 px down. The
        // window moves by the same deltas, so x becomes 1402 and y goes from its start of 20 to
        // 40.
        service.debugView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        service.debugView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 40, 30, 0));
        assertEquals(1372 + 30, service.layoutParams.x);
        assertEquals(20 + 20, service.layoutParams.y);
    }

    @Test
    public void stoppingTheServiceTakesTheTipWindowDown() {
        ShadowSettings.setCanDrawOverlays(true);
        ServiceController<AdapterAPIDebugStatusServices> controller = Robolectric.buildService(AdapterAPIDebugStatusServices.class).create();
        AdapterAPIDebugStatusServices service = controller.get();
        // isAttachedToWindow shows that the view was added through the window manager; destroy()
        // must take it off again.
        assertTrue(service.debugView.isAttachedToWindow());
        controller.destroy();
        assertFalse(service.debugView.isAttachedToWindow());
    }
}
