/*
 * The test wires a service stub into the manager with a main-looper handler and records every
 * listener callback as a labelled string. It then fires one usage-mode change from the service
 * side and checks both what the listener heard and what the getter returns.
 */
package android.car;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The power manager over the car's power service: mode changes reach each listener on its handler. */
@RunWith(CarLibTestRunner.class)
public class CarPowerYfveManagerTest {

    @Test
    public void aUsageModeChangeReachesTheListenerAndIsReadBack() throws Exception {
        ICarPower.Stub service = new ICarPower.Stub();
        // A Handler on the main looper lets the test decide when queued listener calls run, by
        // idling that looper.
        CarPowerYfveManager manager = new CarPowerYfveManager(service, new Handler(Looper.getMainLooper()));
        List<String> heard = new ArrayList<>();
        manager.registerListener(new CarPowerYfveManager.OnPowerChangedListener() {
            @Override
            public void onCarModeStateChanged(int state) {
                heard.add("car " + state);
            }

            @Override
            public void onSysStateChangeComplete(int state) {
                heard.add("complete " + state);
            }

            @Override
            public void onSysStateChangeStart(int state) {
                heard.add("start " + state);
            }

            @Override
            public void onUsageModeStateChanged(int state) {
                heard.add("usage " + state);
            }
        });

        service.changeUsageMode(3);
        // Listener calls are queued on the main looper, so the list stays empty until idle runs
        // them.
        shadowOf(Looper.getMainLooper()).idle();

        // Comparing the whole list also proves that no car-mode or system-state callback fired for
        // a usage change.
        assertEquals(List.of("usage 3"), heard);
        assertEquals(3, manager.getUsageModeState());
    }
}
