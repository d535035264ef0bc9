/*
 * Checks that the float debug service is declared in the manifest. Given the overlay permission,
 * it must add its root view as a window titled launcher_debug_window, whose info text ends with a
 * fixed suffix.
 */
package com.zallezo.carlauncher.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class FloatDebugViewServiceTest {

    /** With the overlay permission, the declared service opens its debug window: the time and the debug info. */
    @Test
    public void opensTheDebugWindow() {
        ShadowSettings.setCanDrawOverlays(true);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FloatDebugViewService.class);
        // resolveService returns null for an undeclared service, so this proves the manifest entry
        // before the service is built.
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().resolveService(start, 0) != null);
        FloatDebugViewService service = Robolectric.buildService(FloatDebugViewService.class, start).create().get();
        assertTrue(service.rootView.isAttachedToWindow());
        assertEquals("launcher_debug_window", service.layoutParams.getTitle().toString());
        // Only the suffix is matched, so the rest of the text may vary between runs.
        assertTrue(service.infoView.getText().toString().endsWith("@0705226c3"));
    }
}
