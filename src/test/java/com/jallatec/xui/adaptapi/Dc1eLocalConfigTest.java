/*
 * Registers a ready callback on the Dc1eLocalConfig singleton and queries a configuration word
 * before and after the car configuration is loaded. It also checks the order in which readiness is
 * reported.
 */
package com.jallatec.xui.adaptapi;

import static org.junit.Assert.assertEquals;

import com.yfvet.localconfigjni.LocalConfigManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Car configuration words are answered only once the configuration is ready, decoded big-endian. */
@RunWith(RobolectricTestRunner.class)
public class Dc1eLocalConfigTest {

    @Test
    public void aCarConfigItemIsDecodedOnceTheConfigurationIsReady() {
        List<String> told = new ArrayList<>();
        Dc1eLocalConfig.INSTANCE.addReadyCallback(new Dc1eLocalConfig.Dc1eLocalConfigReadyCallback() {
            @Override
            public void onCarConfigReady(boolean ready) {
                told.add("car " + ready);
            }

            @Override
            public void onLocalConfigReady(boolean ready) {
                told.add("local " + ready);
            }
        });
        // Before any load, the query answers -1.
        assertEquals(-1, Dc1eLocalConfig.INSTANCE.queryCarConfig(672));

        // Loading the map marks the car configuration ready and fires the callback with true.
        LocalConfigManager.getLocalConfigManager().loadCarConfig(Map.of(672, new byte[] {0x01, 0x02}));

        // The two bytes are read big-endian: 0x01 × 256 + 0x02 = 258.
        assertEquals(258, Dc1eLocalConfig.INSTANCE.queryCarConfig(672));
        // An item absent from the loaded map still answers -1.
        assertEquals(-1, Dc1eLocalConfig.INSTANCE.queryCarConfig(673));
        // Both false reports come before the load, local first, and only the car readiness later
        // turns true.
        assertEquals(List.of("local false", "car false", "car true"), told);
    }
}
