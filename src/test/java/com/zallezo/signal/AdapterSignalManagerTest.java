/*
 * Runs AdapterSignalManager the way the app starts it: the startup provider is set up and the main
 * looper idled before every test. Tests push values through the car's function and sensor managers
 * and check what the shared Recorder wrote; Recorder is both a function watcher and a sensor
 * listener and logs events as strings. The last test follows a car function value through
 * ShakeScreenManager's two listener lists and its driverSide field.
 */
package com.zallezo.signal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.jallatec.xui.adaptapi.FunctionStatus;
import com.jallatec.xui.adaptapi.car.Car;
import com.jallatec.xui.adaptapi.car.base.ICarFunction;
import com.jallatec.xui.adaptapi.car.sensor.ISensor;

import java.util.ArrayList;
import java.util.List;

import androidx.startup.InitializationProvider;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Vehicle signals reach the launcher through AdapterSignalManager, as the app's start joins it. */
@RunWith(RobolectricTestRunner.class)
public class AdapterSignalManagerTest {

    @Before
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        // androidx.startup runs SignalInitializer from the manifest; the car connects on the main looper.
        Robolectric.setupContentProvider(InitializationProvider.class);
        // Idling runs the work the startup posted, so every test begins with it finished.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFunctionValueOfTheCarReachesEveryWatcherOnce() {
        Recorder watcher = new Recorder();
        // This watcher is registered twice: once here and once more for the id used below.
        AdapterSignalManager.INSTANCE.registerFunctionValueWatcher2(watcher);
        // The same watcher again, for other ids: it must still get one call per event.
        AdapterSignalManager.INSTANCE.registerFunctionValueWatcherForIds(new int[] {570491136}, watcher);

        // Zone 4 and value 7, which the int callback formats as function/zone=value.
        AdapterSignalManager.getCar().getICarFunction().setFunctionValue(570491136, 4, 7);

        // A single entry shows that registering the same watcher twice does not double its
        // delivery.
        assertEquals(List.of("570491136/4=7"), watcher.events);
    }

    @Test
    public void aSensorEventReachesTheListener() {
        Recorder listener = new Recorder();
        // The listener is registered for the one sensor id that the event below reports.
        AdapterSignalManager.INSTANCE.registerSensorListener(listener, 2097664);

        ((Car.Sensor) AdapterSignalManager.getCar().getSensorManager()).reportEvent(2097664, 3);

        // Delivery is synchronous; no looper is idled before the check.
        assertEquals(List.of("sensor 2097664=3"), listener.events);
        // The manager also keeps the last event per sensor, so the reported 3 can be read back.
        assertEquals(3, AdapterSignalManager.INSTANCE.getSensorManager().getSensorEvent(2097664));
    }

    @Test
    public void theDriverSideFollowsTheCarOnlyWhenItChanges() {
        List<Integer> sides = new ArrayList<>();
        List<Integer> leftHand = new ArrayList<>();
        // The lambdas return Unit because Java implements Kotlin function types here;
        // valueListeners receive each new value.
        ShakeScreenManager.INSTANCE.valueListeners.add(value -> { sides.add(value); return kotlin.Unit.INSTANCE; });
        ShakeScreenManager.INSTANCE.driverSideListeners.add(value -> { leftHand.add(value); return kotlin.Unit.INSTANCE; });
        ICarFunction function = AdapterSignalManager.getCar().getICarFunction();
        // Side 2 is set as the starting state, before any car value arrives.
        ShakeScreenManager.setDriverSide(2);

        function.setFunctionValue(539957248, 1);
        // The repeated 1 is dropped, so each listener list gets it only once.
        function.setFunctionValue(539957248, 1);
        function.setFunctionValue(539957248, 3);

        assertEquals(List.of(1, 3), sides);
        // driverSideListeners receive a derived value, not the raw one: car value 1 gives 1 and
        // car value 3 gives 0.
        assertEquals(List.of(1, 0), leftHand);
        // The car's last value set driverSide to 3, and setDriverSide(9) leaves it there.
        ShakeScreenManager.setDriverSide(9);
        assertEquals(3, ShakeScreenManager.driverSide);
    }

    /**
     * Only the two value callbacks and the sensor event callback record anything; the rest are
     * empty, so status, support and float sensor changes leave no trace.
     */
    private static final class Recorder implements ICarFunction.IFunctionValueWatcher, ISensor.ISensorListener {
        final List<String> events = new ArrayList<>();

        @Override
        public void onCustomizeFunctionValueChanged(int function, int zone, float value) {
            // Float values use the same format, so a float 7 would log as 7.0.
            events.add(function + "/" + zone + "=" + value);
        }

        @Override
        public void onFunctionChanged(int function) {
        }

        @Override
        public void onFunctionValueChanged(int function, int zone, int value) {
            events.add(function + "/" + zone + "=" + value);
        }

        @Override
        public void onSupportedFunctionStatusChanged(int function, int zone, FunctionStatus status) {
        }

        @Override
        public void onSupportedFunctionValueChanged(int function, int[] values) {
        }

        @Override
        public void onSensorEventChanged(int sensor, int event) {
            events.add("sensor " + sensor + "=" + event);
        }

        @Override
        public void onSensorSupportChanged(int sensor, FunctionStatus status) {
        }

        @Override
        public void onSensorValueChanged(int sensor, float value) {
        }
    }
}
