/*
 * Tests CarControlService's reads, writes and value streams against the vehicle module of
 * CoreService. Before each test the platform is inited and the service started on
 * VehicleModule.ALIAS. Each test seeds a function or sensor value on the module, reads it through
 * a CarControlData, and uses collect and awaitSize to gather the values streamed from another
 * thread within five seconds. The last test reaches into the service's private shared flow by
 * reflection to check that its replay cache is empty after delivery.
 */
package com.zallezo.sdk.vehicle.signal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zallezo.coreservice.CoreService;
import com.zallezo.coreservice.VehicleModule;
import com.zallezo.sdk.base.impl.PlatformReady;
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;
import com.zallezo.sdk.vehicle.base.observer.IFunctionValueObserver;
import com.zallezo.sdk.vehicle.signal.proxy.CarFunctionVehicleProxy;
import com.zallezo.sdk.vehicle.signal.data.CarControlData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * The vehicle function and sensor APIs (ICarFunctionAPI / ICarSensorAPI) through CarControlService, on
 * the service alias startService gives them.
 */
@RunWith(RobolectricTestRunner.class)
public class CarControlServiceTest {
    /**
     * The module handle the tests use to seed and change function and sensor values.
     */
    private VehicleModule vehicle;

    @Before
    public void startService() {
        assertEquals(Boolean.TRUE, PlatformReady.init(VehicleModule.ALIAS));
        // Started only after the platform reports ready for the same alias.
        CarControlService.INSTANCE.startService(VehicleModule.ALIAS);
        vehicle = CoreService.get().module(VehicleModule.ALIAS);
    }

    @Test
    public void aFunctionValueSetReadsBackAndReachesCollectorsOnce() throws Exception {
        // Seeds the function with value 1, using the same second argument the CarControlData below
        // is given.
        vehicle.putFunction(0x2101, 1, 1);
        // Starts as FunctionState.error, so reading active after the sync read shows the service
        // filled the state in.
        CarControlData<Integer> seatHeat = new CarControlData<>(0x2101, 1, CarControlData.TYPE_DEFAULT, 0, FunctionState.error);
        CarControlService.INSTANCE.getDataSync(seatHeat);
        assertEquals(FunctionState.active, seatHeat.getFunctionStatus());
        List<Object> seen = collect(seatHeat);
        // The first collected value is the cached one, 1.
        assertEquals(List.of(1), awaitSize(seen, 1));

        // Sets 3 with a value built from the same data object.
        CarControlService.INSTANCE.setDataValue(seatHeat.paramValueToSet(3, 0L, false));

        // the set's echo and the service's change both come; the repeat is dropped
        assertEquals(List.of(1, 3), awaitSize(seen, 2));
        // A new data object, so the 3 read here comes from the service and not from the object
        // that was set.
        assertEquals(Integer.valueOf(3), CarControlService.INSTANCE.getDataValueSync(
                new CarControlData<>(0x2101, 1, CarControlData.TYPE_DEFAULT, 0, FunctionState.error)));
        // Waits 100 ms so a third, repeated value would have time to arrive; the count must stay
        // at 2.
        Thread.sleep(100);
        assertEquals(2, seen.size());
    }

    @Test
    public void aSensorObserverGetsTheSensorsChanges() throws Exception {
        vehicle.setSensor(0x3301, 10);
        CarControlData<Integer> speed = new CarControlData<>(0x3301, Integer.MIN_VALUE, CarControlData.TYPE_SENSOR, 0,
                FunctionState.error);
        assertEquals(Integer.valueOf(10), CarControlService.INSTANCE.getDataSync(speed).getValue());
        List<Object> seen = collect(speed);
        assertEquals(List.of(10), awaitSize(seen, 1));

        // The change comes after collection has started, so it must arrive as a stream value.
        vehicle.setSensor(0x3301, 42);

        assertEquals(List.of(10, 42), awaitSize(seen, 2));
    }

    @Test
    public void aSecondObserverOfAWatchedListGetsItsChangesToo() throws Exception {
        List<Object> first = new CopyOnWriteArrayList<>();
        List<Object> second = new CopyOnWriteArrayList<>();
        CarFunctionVehicleProxy proxy = CarFunctionVehicleProxy.Companion.getInstance();
        // Both registrations for the same list must be accepted.
        assertTrue(proxy.registerFunctionValueWatcher(List.of(0x2102), intValues(first)));
        assertTrue(proxy.registerFunctionValueWatcher(List.of(0x2102), intValues(second)));

        // One change to the watched function must reach both observers.
        vehicle.putFunction(0x2102, 1, 5);

        assertEquals(List.of(5), awaitSize(first, 1));
        assertEquals(List.of(5), awaitSize(second, 1));
    }

    @Test
    public void signalsStreamedToACollectorAreNotKeptOnceDelivered() throws Exception {
        vehicle.setSensor(0x3302, 0);
        CarControlData<Integer> rpm = new CarControlData<>(0x3302, Integer.MIN_VALUE, CarControlData.TYPE_SENSOR, 0,
                FunctionState.error);
        CarControlService.INSTANCE.getDataSync(rpm);
        List<Object> seen = collect(rpm);
        awaitSize(seen, 1);

        // Fifty changes in a row after the initial 0, so the collector should see 51 values ending
        // with 50.
        for (int value = 1; value <= 50; value++) {
            vehicle.setSensor(0x3302, value);
        }

        assertEquals(Integer.valueOf(50), awaitSize(seen, 51).get(50));
        // the service's flow holds none of the updates it has handed out
        Object delegate = ReflectionHelpers.getStaticField(CarControlService.class, "mDelegate");
        // The flow sits behind a lazy property, so its backing field holds a Lazy whose value is
        // the flow.
        Lazy<MutableSharedFlow<?>> flow = ReflectionHelpers.getField(delegate, "mFlow$delegate");
        // An empty replay cache means no delivered update is kept by the flow.
        assertEquals(List.of(), flow.getValue().getReplayCache());
    }

    /** An observer that keeps the int values it is told. */
    private static IFunctionValueObserver intValues(List<Object> seen) {
        // Only the int callback records; the float, support and support-value callbacks ignore
        // their input.
        return new IFunctionValueObserver() {
            @Override
            public void onValueChanged(int funcId, int zone, float value) {
            }

            @Override
            public void onValueChanged(int funcId, int zone, int value) {
                seen.add(value);
            }

            @Override
            public void onSupportChanged(int funcId, int zone, FunctionState status) {
            }

            @Override
            public void onSupportValueChanged(int funcId, int[] value) {
            }
        };
    }

    /** Collects the values of one signal, the cached one first. */
    private static List<Object> collect(CarControlData<?> data) {
        List<Object> seen = new CopyOnWriteArrayList<>();
        // Collects on Dispatchers.Unconfined, so each value is added on whichever thread resumes
        // the collector; the list is copy-on-write for that reason.
        CarControlService.INSTANCE.collectCallbackFlow(Dispatchers.getUnconfined(), List.of(data), List.of(data), false,
                it -> {
                    seen.add(it.getValue());
                    // A Kotlin lambda returning Unit must return Unit.INSTANCE when written in
                    // Java.
                    return Unit.INSTANCE;
                });
        return seen;
    }

    /**
     * Polls every 10 ms until the list reaches the size or 5 seconds pass, then returns a copy
     * even if short, so a failing assertion shows what did arrive.
     */
    private static List<Object> awaitSize(List<Object> seen, int size) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (seen.size() < size && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        return new ArrayList<>(seen);
    }
}
