/*
 * Checks that both list screens of the engine's debug kit start and stay open once the kit's
 * asynchronous setup has finished.
 */
package com.dalvebex.cube.cubedebug.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalvebex.cube.cubedebug.CubeDebug;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The engine's debug list screens, started by their components once the app, as it starts, has set the
 * debug kit up (on a worker thread). The engine's native libraries do nothing here (instrumented packages).
 */
@RunWith(RobolectricTestRunner.class)
public class RubikFalconListActivityTest {

    @Test
    public void bothFalconListScreensOpenOnceTheAppHasSetTheKitUp() throws InterruptedException {
        // Polls every 10 ms for up to 10 s of wall time, because the setup runs on a worker thread
        // with no callback to wait on. The assertion after the loop fails if setup never finishes.
        long end = System.currentTimeMillis() + 10_000;
        while (!CubeDebug.isIsInited() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertTrue(CubeDebug.isIsInited());

        // Each screen is taken through create, start and resume. A screen that finishes itself
        // during setup fails here.
        assertFalse(Robolectric.buildActivity(RubikFalconListActivity.class).setup().get().isFinishing());
        assertFalse(Robolectric.buildActivity(RubikFalconListNotReuseActivity.class).setup().get().isFinishing());
    }
}
