/*
 * Runs CubeCardDebug.init with a callback that counts down a latch and waits for the worker thread
 * to report back. It then fires the scan request and checks which activity the application was
 * asked to start.
 */
package com.dalvebex.cube.cubedebug.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.dalvebex.cube.cubedebug.activities.CaptureActivity;
import com.dalvebex.cube.cubedebug.rubik.RKWrapperDispatch;
import com.dalvebex.cube.cubedebug.utils.ACKDMonitorUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The card debugger's init: it sets the engine and the debugger up on a worker thread, then reports
 * back; the debug socket's scan request then opens the QR scanner. The engine's native libraries do
 * nothing here (instrumented packages).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.dalvebex.cube"})
public class CubeCardDebugTest {

    @Test
    public void initReportsBackAndTheScanRequestOpensTheScanner() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CountDownLatch done = new CountDownLatch(1);

        // init returns true when it accepts the call. The callback only counts the latch down, so
        // the wait below sees when the setup work has ended.
        assertTrue(CubeCardDebug.init(app, done::countDown));

        // Waits at most 10 s. A false result means the callback never ran.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertTrue(ACKDMonitorUtils.getInstance() != null);
        // The started intent is read back from the application's shadow rather than from a window.
        RKWrapperDispatch.showScanPage(false);
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), started.getComponent().getClassName());
    }
}
