/*
 * Tests the dock's one-click drift on a car whose vehicle type property is overridden to CS1E.
 * Each test starts the signal and dock initializers, gives the car the drift function switched
 * off, and then initializes the dock manager. Car function values and sensor reports reach the
 * dock item through the manager. A started drift is detected by looking for the start action among
 * the broadcasts the app has sent. DockTest.idle lets the IO work and the main looper settle after
 * each step.
 */
package com.zallezo.dock.model.function;

import static com.zallezo.dock.DockTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.startup.AppInitializer;

import com.jallatec.xui.adaptapi.car.Car;
import com.jallatec.xui.adaptapi.car.base.ICarFunction;
import com.zallezo.dock.model.BroadcastAction;
import com.zallezo.dock.model.DockFunctionManager;
import com.zallezo.dock.model.DockInitializer;
import com.zallezo.dock.model.DockItem;
import com.zallezo.dock.model.DockState;
import com.zallezo.dock.model.DriftConditionManager;
import com.zallezo.dock.signal.SignalManager;
import com.zallezo.signal.SignalInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSystemProperties;

/** The one-click drift on the dock of a car that offers it (a CS1E). */
@RunWith(RobolectricTestRunner.class)
public class OneClickDriftFunctionTest {
    /**
     * The car function the drift item follows: the setup writes 0 for off, and the first test
     * writes 1 to turn it on.
     */
    private static final int DRIFT = 570754304;
    /**
     * The action of the broadcast a tap sends once the drift is allowed; driftStarted looks for
     * it.
     */
    private static final String START_DRIFT = "notificationcenterui.action.start.drift";
    private Application app;
    private ICarFunction car;
    private Car.Sensor sensors;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        ShadowSystemProperties.override("persist.adaptapi.vehicle_type", "CS1E");
        AppInitializer.getInstance(app).initializeComponent(SignalInitializer.class);
        AppInitializer.getInstance(app).initializeComponent(DockInitializer.class);
        idle();
        car = SignalManager.INSTANCE.getCar().getICarFunction();
        // The cast reaches reportValue and reportEvent, which the tests use to feed sensor
        // readings.
        sensors = (Car.Sensor) SignalManager.INSTANCE.getCar().getSensorManager();
        car.setFunctionValue(DRIFT, 0, 0);   // the car has the drift, off
        // init runs only after the drift holds a value, so the dock takes the drift as a function
        // this car has.
        DockFunctionManager.INSTANCE.init();
        idle();
    }

    private boolean driftStarted() {
        // This scans every broadcast sent since the test began, so a start sent by any earlier tap
        // in the same test still counts.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (START_DRIFT.equals(sent.getAction())) return true;
        }
        return false;
    }

    @Test
    public void driftTurnedOnByTheCarShowsOpenedOnTheDock() {
        car.setFunctionValue(DRIFT, 0, 1);
        idle();
        assertEquals(DockState.OPENED, DockItem.ONE_CLICK_DRIFT.getState());
    }

    @Test
    public void aTapStartsTheDriftOnlyWithItsConditionsMet() {
        sensors.reportValue(4210688, 10f);   // the battery at 10 %
        idle();
        DockFunctionManager.INSTANCE.executeFunction(DockItem.ONE_CLICK_DRIFT);
        idle();
        // With the battery at 10 %, the tap sends no start broadcast.
        assertFalse(driftStarted());

        DockFunctionManager.INSTANCE.applyDelayCheck(DockItem.ONE_CLICK_DRIFT);   // the check after the tap
        sensors.reportValue(4210688, 80f);
        sensors.reportEvent(2101760, 1);   // the driver's belt fastened
        for (int tire : new int[] {5245184, 5245440, 5245696, 5245952}) {
            sensors.reportEvent(tire, 5245185);   // each tyre's pressure normal
        }
        idle();
        DockFunctionManager.INSTANCE.executeFunction(DockItem.ONE_CLICK_DRIFT);
        idle();
        assertTrue(driftStarted());
    }

    /** The drift conditions' debug receiver is registered not exported: only this app can mark a condition met. */
    @Test
    public void theConditionsTakeTheirDebugBroadcastFromThisAppOnly() {
        new DriftConditionManager();
        boolean registered = false;
        for (ShadowApplication.Wrapper receiver : shadowOf(app).getRegisteredReceivers()) {
            if (receiver.getIntentFilter().hasAction(BroadcastAction.DRIFT_CONDITION_DEBUG)) {
                registered = true;
                // Masking the flags lets this check hold whatever other flags the receiver was
                // registered with.
                assertEquals(Context.RECEIVER_NOT_EXPORTED, receiver.flags & Context.RECEIVER_NOT_EXPORTED);
            }
        }
        // The loop alone would pass with no matching receiver, so this fails when the debug action
        // was never registered.
        assertTrue(registered);
    }
}
