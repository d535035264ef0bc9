/*
 * Builds a CarLightYfveManager on the main looper, writes two int properties, and checks three
 * things: each property reads back its own value, and the callback hears both property ids in the
 * order they were written.
 */
package android.car.hardware.light;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.car.CarLibTestRunner;
import android.car.hardware.CarPropertyValue;
import android.car.hardware.property.CarPropertyManagerBase;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The light manager over the car property service: each property keeps its own value and events. */
@RunWith(CarLibTestRunner.class)
public class CarLightYfveManagerTest {

    @After
    public void clear() {
        // Runs after every test, so each one starts from the state clearAll leaves.
        CarPropertyManagerBase.clearAll();
    }

    @Test
    public void trafficLightAttentionAndWelcomeShowTypeAreTwoProperties() {
        // Events go out through this main-looper Handler, so the callback only hears them once
        // that looper has run.
        CarLightYfveManager manager = new CarLightYfveManager(null, RuntimeEnvironment.getApplication(),
                new Handler(Looper.getMainLooper()));
        List<Integer> heard = new ArrayList<>();
        // Only property ids from change events are recorded, and error events are ignored.
        manager.registerCallback(new CarLightYfveManager.CarLightEventCallback() {
            @Override
            public void onChangeEvent(CarPropertyValue value) {
                heard.add(value.getPropertyId());
            }

            @Override
            public void onErrorEvent(int propertyId, int zone) {
            }
        });

        manager.setIntProperty(CarLightYfveManager.ID_LIGHT_AMBLIWELCOMESHOWTYP, 0, 2);
        manager.setIntProperty(CarLightYfveManager.ID_TRAFFIC_LIGHT_ATTENTION, 0, 1);
        // Runs whatever the two writes posted to the main looper, so the heard list is filled
        // before the asserts below.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, manager.getIntProperty(CarLightYfveManager.ID_LIGHT_AMBLIWELCOMESHOWTYP, 0));
        assertEquals(1, manager.getIntProperty(CarLightYfveManager.ID_TRAFFIC_LIGHT_ATTENTION, 0));
        // The expected order matches the order of the two set calls: welcome show type first, then
        // traffic light attention.
        assertEquals(List.of(CarLightYfveManager.ID_LIGHT_AMBLIWELCOMESHOWTYP,
                CarLightYfveManager.ID_TRAFFIC_LIGHT_ATTENTION), heard);
    }
}
