/*
 * Starts the app's androidx.startup initializers through their content provider, so the analytics
 * SDK is configured as it is at launch. The test then tracks one event through SensorAPICompat and
 * catches it with an SDK event listener that keeps only that event's properties. The catch goes
 * through an AtomicReference so that the listener's write is seen by the test thread, whatever
 * thread the SDK calls it on. PlatformReady.await then waits on that reference.
 */
package com.zallezo.dataprovider.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;
import com.zallezo.sdk.base.impl.PlatformReady;

import androidx.startup.InitializationProvider;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The vehicle data provider's analytics, as the app's startup sets it going (DataProviderInitializer):
 * an event tracked through SensorAPICompat reaches the analytics SDK with its properties.
 */
@RunWith(RobolectricTestRunner.class)
public class SensorAPICompatTest {

    @Before
    public void startUp() {
        // androidx.startup runs the manifest's initializers: DataProviderInitializer configures and inits analytics.
        Robolectric.setupContentProvider(InitializationProvider.class);
    }

    @Test
    public void anEventTrackedAfterStartupReachesTheAnalyticsSdkWithItsProperties() {
        AtomicReference<JSONObject> caught = new AtomicReference<>();
        SAEventListener listener = new SAEventListener() {
            @Override
            public void trackEvent(JSONObject json) {
                // Only the launcher_page_show event is kept; any other event the listener hears is
                // ignored.
                if ("launcher_page_show".equals(json.optString("event"))) {
                    caught.set(json.optJSONObject("properties"));
                }
            }

            // The login, logout, identify and reset callbacks are not part of this check and do
            // nothing.
            @Override
            public void login() {
            }

            @Override
            public void logout() {
            }

            @Override
            public void identify() {
            }

            @Override
            public void resetAnonymousId() {
            }
        };
        // Registered before track is called, so the event cannot reach the SDK before anyone
        // listens.
        SensorsDataAPI.sharedInstance().addEventListener(listener);
        Map<String, Object> prop = new HashMap<>();
        prop.put("page", "home");
        // An integer property, read back with optInt, checks that number types come through as
        // well as strings.
        prop.put("count", 2);

        SensorAPICompat.track("launcher_page_show", prop);

        // assertNotNull fails the test if no properties came back.
        JSONObject properties = PlatformReady.await(caught);
        assertNotNull(properties);
        assertEquals("home", properties.optString("page"));
        assertEquals(2, properties.optInt("count"));
    }
}
