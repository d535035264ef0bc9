/*
 * Drives a fresh ServiceConnectManager by calling its service callback directly in place of the
 * core service. Each readiness report is recorded as "ready:data". The single case walks four
 * states: registration before the available list, the list arriving, a connect, and a reset after
 * the core service is lost. Before each step it clears last and awaits a new report, because
 * reports arrive off the test thread.
 */
package com.zallezo.sdk.base.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zallezo.sdk.base.ApiReadyCallback;
import com.zallezo.sdk.base.constant.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The rules the connection rests on: a service waits for the available list, one missing from it
 * is reported unavailable, a lost core service is reported to every registered callback.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceConnectManagerTest {

    @Test
    public void statusesFollowTheAvailableListAndTheCoreServiceConnection() throws Exception {
        ServiceConnectManager manager = new ServiceConnectManager();
        // Reports append from another thread while the case reads, hence the copy-on-write list.
        List<String> seen = new CopyOnWriteArrayList<>();
        AtomicReference<String> last = new AtomicReference<>();
        ApiReadyCallback callback = (ready, data) -> {
            seen.add(ready + ":" + data);
            last.set(data);
        };

        // nothing is known yet: the callback waits, the caller must not init
        assertFalse(manager.registerCallback("navi", callback));
        assertFalse(manager.registerCallback("weather", callback));
        // -1 means availability is still unknown before any list arrives.
        assertEquals(-1, manager.getServiceAvailableStatus("navi"));

        // The list holds navi and user but not weather. So only weather gets a report, as
        // unavailable, while navi keeps waiting for a connect.
        manager.getServiceCallback().getAvailableServices(Arrays.asList("navi", "user"));
        PlatformReady.await(last);
        assertEquals(1, seen.size());
        assertTrue(seen.get(0).startsWith("false:code:" + Constant.CODE_SERVICE_NOT_AVAILABLE));
        assertTrue(seen.get(0).endsWith("service:weather"));
        assertEquals(Constant.CODE_SERVICE_AVAILABLE, manager.getServiceAvailableStatus("navi"));
        assertEquals(Arrays.asList("navi"), Arrays.asList(manager.getRegisteredServices()));

        // Clearing last makes await wait for the next report instead of returning the old one.
        last.set(null);
        manager.getServiceCallback().onConnected("navi");
        PlatformReady.await(last);
        assertTrue(seen.get(1).startsWith("true:code:" + Constant.CODE_SERVICE_CONNECTED));

        // the core service is lost: every registration hears 303 and availability is unknown again
        seen.clear();
        last.set(null);
        manager.resetServices(true);
        PlatformReady.await(last);
        // await returns at the first report; the short sleep gives the second one time to arrive.
        Thread.sleep(50);
        // One report for each of navi and weather.
        assertEquals(2, seen.size());
        assertTrue(seen.get(0).startsWith("false:code:" + Constant.CODE_CORE_SERVICE_DISCONNECT));
        assertEquals(-1, manager.getServiceAvailableStatus("navi"));
        assertTrue(manager.isRegistered("weather"));
    }
}
