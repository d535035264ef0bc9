/*
 * Drives DeviceAPI against the core service's "device" module: each test readies the platform,
 * changes state through the module's setters and checks what the API's getters and callbacks
 * report. The day/night ability returned by getDayNightMode both reads the current value and holds
 * the registered change callbacks, so the module's later setters must reach those callbacks.
 */
package com.zallezo.sdk.device.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zallezo.coreservice.CoreService;
import com.zallezo.coreservice.DeviceModule;
import com.zallezo.sdk.base.impl.PlatformReady;
import com.zallezo.sdk.device.ability.IDayNightMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * DeviceAPI through the core service: day/night state and its changes, identity values.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceAPITest {

    @Test
    public void dayNightIsReadAndItsChangesReachTheRegisteredCallbackOnce() throws Exception {
        // Every later step needs the API connected, so a failed init stops the test here.
        assertEquals(Boolean.TRUE, PlatformReady.init(DeviceAPI.get()));
        DeviceModule device = CoreService.get().module("device");
        device.setDayNight(1);
        IDayNightMode dayNight = DeviceAPI.get().getDayNightMode();
        assertEquals(1, dayNight.getDayNight());

        List<Integer> changes = new ArrayList<>();
        IDayNightChangeCallBack callBack = new IDayNightChangeCallBack() {
            public void onDayNightChanged(int value) {
                changes.add(value);
            }

            public void onDayNightModeChange(int mode) {
                changes.add(100 + mode);
            }
        };
        assertTrue(dayNight.registerDayNightModeCallBack(callBack));
        // the same callback registered again is not registered twice
        assertTrue(dayNight.registerDayNightModeCallBack(callBack));
        device.setDayNight(0);
        device.setDayNightMode(2);
        // One entry per change proves the second registration was ignored: setDayNight(0) adds 0
        // through onDayNightChanged, setDayNightMode(2) adds 100 + 2 = 102 through
        // onDayNightModeChange; a doubled callback would give [0, 0, 102, 102].
        assertEquals(List.of(0, 102), changes);
        assertEquals(0, dayNight.getDayNight());

        assertTrue(dayNight.unregisterDayNightModeCallBack(callBack));
        device.setDayNight(1);
        // After unregistering, setDayNight(1) must add nothing, so the list keeps its two entries.
        assertEquals(2, changes.size());
        // A null callback is refused with false rather than registered.
        assertFalse(dayNight.registerDayNightModeCallBack(null));
    }

    @Test
    public void identityValuesComeFromTheCarAndAreNullUntilItHasThem() {
        assertEquals(Boolean.TRUE, PlatformReady.init(DeviceAPI.get()));
        DeviceModule device = CoreService.get().module("device");
        // Before the module holds a supplier code, the getter returns null.
        assertNull(DeviceAPI.get().getSupplierCode());

        // setValue keys the value by the getter's name, and getSupplierCode then reads it back.
        device.setValue("getSupplierCode", "SUP-1");
        assertEquals("SUP-1", DeviceAPI.get().getSupplierCode());
    }
}
