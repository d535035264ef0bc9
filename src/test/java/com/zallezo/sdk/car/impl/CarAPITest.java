/*
 * Robolectric checks of CarAPI's door and seat sub-APIs against the car service reached through
 * the core service. Each case first inits CarAPI through PlatformReady and requires TRUE. It then
 * sets a value and reads it back, or waits for a registered observer to hear it. A getter for a
 * property the car never reported returns 404.
 */
package com.zallezo.sdk.car.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zallezo.sdk.base.impl.PlatformReady;
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;
import com.zallezo.sdk.vehicle.base.observer.IFunctionIntValueObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class CarAPITest {

    @Test
    public void doorLockIsSetReadAndObservedThroughTheCarService() {
        assertEquals(Boolean.TRUE, PlatformReady.init(CarAPI.get()));
        AtomicReference<Integer> observed = new AtomicReference<>();
        // The observer is registered before the set, so the resulting change reaches it.
        CarAPI.get().getDoorApi().registerCentralLockStateObserver(new IFunctionIntValueObserver() {
            @Override
            public void onValueChanged(int funcId, int value) {
                observed.set(value);
            }

            @Override
            public void onSupportChanged(int funcId, FunctionState status) {
            }
        });

        assertTrue(CarAPI.get().getDoorApi().setCentralLockOnOff(1));

        assertEquals(1, CarAPI.get().getDoorApi().getCentralLockState());
        // await blocks until the observer has stored a value, or gives null after 5 s.
        assertEquals(Integer.valueOf(1), PlatformReady.await(observed));
    }

    @Test
    public void aPropertyTheCarNeverReportedReadsAsTheServiceError() {
        assertEquals(Boolean.TRUE, PlatformReady.init(CarAPI.get()));

        // Nothing was ever set for this door, so the getter returns the service's 404 instead of a
        // percentage.
        assertEquals(404, CarAPI.get().getDoorApi().getDoorOpenPerc(1));
    }

    @Test
    public void aLegSupportHeightModeObserverHearsTheModeThatIsSet() {
        assertEquals(Boolean.TRUE, PlatformReady.init(CarAPI.get()));
        AtomicReference<Integer> observed = new AtomicReference<>();
        CarAPI.get().getSeatApi().registerSeatLegSupportHeightModeObserver(new IFunctionIntValueObserver() {
            @Override
            public void onValueChanged(int funcId, int value) {
                observed.set(value);
            }

            @Override
            public void onSupportChanged(int funcId, FunctionState status) {
            }
        });

        // The observer must report 2, the second argument passed to the setter.
        assertTrue(CarAPI.get().getSeatApi().setSeatLegSupportHeightMode(1, 2));

        assertEquals(Integer.valueOf(2), PlatformReady.await(observed));
    }
}
