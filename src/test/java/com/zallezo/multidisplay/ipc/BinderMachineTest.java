/*
 * Registers a plain Binder with the application shadow as the service for a test component, so
 * binding to it connects at once, then builds a BinderMachine for that component. A callback
 * records every status it reports. Looper time moves only through runFor, so the machine's delayed
 * rebind fires exactly when the test lets it.
 */
package com.zallezo.multidisplay.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.ComponentName;
import android.os.Binder;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The retrying binder connection, as the NZP helper and the scenario operations use it. */
@RunWith(RobolectricTestRunner.class)
public class BinderMachineTest {

    private static void runFor(long millis) {
        // idleFor moves the main looper's clock forward by the span and runs every message that
        // falls due in it, delayed ones included.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void theCallbacksHearConnectedThenDroppedThenConnectedAgain() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName pilot = new ComponentName("com.example.pilot", "com.example.pilot.StatusService");
        Binder service = new Binder();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(pilot, service);

        BinderMachine machine = new BinderMachine(app);
        // The component is set after construction but before any idling, and the first bind status
        // must arrive within 100 ms of looper time.
        machine.componentName = pilot;
        List<Integer> statuses = new ArrayList<>();
        // the drop is told with the binder the machine held when it dropped
        machine.callbacks.add((status, binder) -> {
            statuses.add(status);
            assertSame(service, binder);
        });

        runFor(100);
        // Exactly one status, 2, from the first bind.
        assertEquals(List.of(2), statuses);

        // the service app goes away: the callbacks hear it at once, and the machine binds again
        // after its 10 s wait
        machine.serviceConnection.onServiceDisconnected(pilot);
        runFor(100);
        assertEquals(List.of(2, 1), statuses);
        // 11 s of looper time spans the 10 s wait and the rebind, after which a third status, 3,
        // is recorded.
        runFor(11_000);
        assertEquals(List.of(2, 1, 3), statuses);
    }
}
