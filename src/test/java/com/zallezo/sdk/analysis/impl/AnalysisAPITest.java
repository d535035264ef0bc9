/*
 * Checks AnalysisAPI after androidx.startup has initialized analytics. Car and user info are fed
 * through the core service's analysis module, and the results are read back from the Sensors Data
 * SDK. The car JSON's ihuid, pcode and vin become super properties, and the user's uid rides on
 * tracked events as GID. Car info missing any one field clears all three. The module's updates
 * arrive on other threads, so superProperty polls the SDK and trackAndCatch waits for a listener
 * to capture the event.
 */
package com.zallezo.sdk.analysis.impl;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;
import com.zallezo.coreservice.AnalysisModule;
import com.zallezo.coreservice.CoreService;
import com.zallezo.sdk.analysis.SpUtils;
import com.zallezo.sdk.base.impl.PlatformReady;

import androidx.startup.InitializationProvider;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ConcurrentModificationException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * AnalysisAPI as the app starts it (config and init by the data provider's initializer): the car's base
 * info and the user that the core service's analysis module pushes ride on the events tracked through it.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalysisAPITest {

    @Before
    public void startUp() {
        // androidx.startup runs the manifest's initializers: DataProviderInitializer configures and inits analytics.
        Robolectric.setupContentProvider(InitializationProvider.class);
    }

    @Test
    public void carAndUserInfoFromTheCoreServiceRideOnEveryTrackedEvent() throws Exception {
        AnalysisModule analysis = CoreService.get().module("analysis");
        String carInfo = "{\"ihuid\":\"IHU-7\",\"pcode\":\"P-1\",\"vin\":\"VIN-123\"}";
        // Car info is pushed before init; the user info follows only after the API reports ready.
        analysis.setCarInfo(carInfo);
        assertEquals(Boolean.TRUE, PlatformReady.init(AnalysisAPI.get()));
        analysis.setUserInfo("{\"uid\":\"u-42\"}");
        // Waits until vin is registered, so the car info is in place before the event is tracked.
        assertEquals("VIN-123", superProperty("vin", "VIN-123"));

        JSONObject properties = trackAndCatch("card_click", new JSONObject().put("card", "media"));

        assertEquals("media", properties.getString("card"));
        assertEquals("IHU-7", properties.getString("ihuid"));
        assertEquals("P-1", properties.getString("pcode"));
        // The user JSON's uid is sent as the GID property.
        assertEquals("u-42", properties.getString("GID"));
        // kept for the next start, before the service answers again
        assertEquals(carInfo, SpUtils.getInstance().preferences.getString("base_car_info", ""));
    }

    @Test
    public void carInfoMissingAFieldClearsAllThree() throws Exception {
        AnalysisModule analysis = CoreService.get().module("analysis");
        analysis.setCarInfo("{\"ihuid\":\"IHU-7\",\"pcode\":\"P-1\",\"vin\":\"VIN-123\"}");
        assertEquals(Boolean.TRUE, PlatformReady.init(AnalysisAPI.get()));
        // Waits for the first car info to land, so the later clear is observed as a change.
        assertEquals("IHU-7", superProperty("ihuid", "IHU-7"));

        // pcode is missing here, although ihuid and vin carry new values.
        analysis.setCarInfo("{\"ihuid\":\"IHU-8\",\"vin\":\"VIN-456\"}");

        // The new ihuid and vin are dropped too; all three read as empty.
        assertEquals("", superProperty("ihuid", ""));
        assertEquals("", superProperty("vin", ""));
        assertEquals("", superProperty("pcode", ""));
    }

    /** The super property, once it holds the expected value or the wait is over (the service answers on binder threads). */
    private static String superProperty(String key, String expected) throws InterruptedException {
        // The loop has a 5 second deadline and always reads at least once. sleep() comes last in
        // the && chain, so it runs only when another pass is due; it always returns true, so it
        // never ends the loop itself.
        long end = System.currentTimeMillis() + 5000;
        String now;
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                // optString gives null for a missing key, which never equals the expected value.
                // On timeout the last read is returned, possibly null.
                now = SensorsDataAPI.sharedInstance().getSuperProperties().optString(key, null);
            } catch (ConcurrentModificationException e) {
                // the SDK copies its properties while a binder thread registers new ones: read again
                now = null;
            }
        } while (!expected.equals(now) && System.currentTimeMillis() < end && sleep());
        // A null here fails the caller's assertEquals with the value last seen.
        return now;
    }

    private static boolean sleep() throws InterruptedException {
        Thread.sleep(10);
        return true;
    }

    /**
     * Registers a listener, tracks the event, waits until the listener has caught a matching one,
     * and always removes the listener. If no match arrives within 5 s, await returns null.
     */
    private static JSONObject trackAndCatch(String event, JSONObject properties) throws Exception {
        AtomicReference<JSONObject> caught = new AtomicReference<>();
        SAEventListener listener = new SAEventListener() {
            @Override
            public void trackEvent(JSONObject json) {
                // Other events the SDK reports are ignored, so only this event's properties are
                // kept.
                if (event.equals(json.optString("event"))) {
                    caught.set(json.optJSONObject("properties"));
                }
            }

            // The SDK's other listener callbacks are not needed here.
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
        SensorsDataAPI.sharedInstance().addEventListener(listener);
        try {
            AnalysisAPI.get().getEvent().track(event, properties);
            return PlatformReady.await(caught);
        } finally {
            // Removing in finally keeps the SDK singleton from holding this listener after a
            // failed wait.
            SensorsDataAPI.sharedInstance().removeEventListener(listener);
        }
    }
}
