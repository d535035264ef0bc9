/*
 * Each test builds managers on a main-looper handler with the Robolectric application as context,
 * registers recording callbacks, changes a property and idles the looper before asserting. Each
 * event becomes one string, so a list comparison checks both the content and the number of events.
 */
package android.car.hardware.air;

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

/** The air manager over the car property service: writes are read back and reported to callbacks. */
@RunWith(CarLibTestRunner.class)
public class CarAirYfveManagerTest {

    /**
     * Runs after every test, so whatever clearAll resets does not carry into the next test.
     */
    @After
    public void clear() {
        CarPropertyManagerBase.clearAll();
    }

    @Test
    public void aWrittenIonizerStateIsReadBackAndReportedToEveryCallback() {
        Handler handler = new Handler(Looper.getMainLooper());
        CarAirYfveManager manager = new CarAirYfveManager(null, RuntimeEnvironment.getApplication(), handler);
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        manager.registerCallback(recorder(first));
        manager.registerCallback(recorder(second));

        manager.setIntProperty(CarAirYfveManager.ID_IONIZER_ON, 0, 1);
        // Change events reach callbacks through the handler, so they run only once the main looper
        // is idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, manager.getIntProperty(CarAirYfveManager.ID_IONIZER_ON, 0));
        // Both lists hold the one event, so registering a second callback adds to the first rather
        // than replacing it; "1/0=1" reads as property id 1, area 0, value 1.
        assertEquals(List.of("1/0=1"), first);
        assertEquals(List.of("1/0=1"), second);
    }

    @Test
    public void aDisconnectedManagerNoLongerHearsTheCar() {
        Handler handler = new Handler(Looper.getMainLooper());
        CarAirYfveManager manager = new CarAirYfveManager(null, RuntimeEnvironment.getApplication(), handler);
        // The write comes from a second manager, so the test shows that the disconnected manager
        // stops hearing changes made elsewhere, not only its own.
        CarAirYfveManager writer = new CarAirYfveManager(null, RuntimeEnvironment.getApplication(), handler);
        List<String> heard = new ArrayList<>();
        manager.registerCallback(recorder(heard));

        manager.onCarDisconnected();
        writer.setIntProperty(CarAirYfveManager.ID_IONIZER_ON, 0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(), heard);
    }

    private static CarAirYfveManager.CarAirEventCallback recorder(List<String> events) {
        return new CarAirYfveManager.CarAirEventCallback() {
            @Override
            public void onChangeEvent(CarPropertyValue value) {
                // Errors are recorded as "error" plus the property id, so an unexpected error also
                // breaks the list comparison.
                events.add(value.getPropertyId() + "/" + value.getAreaId() + "=" + value.getValue());
            }

            @Override
            public void onErrorEvent(int propertyId, int zone) {
                events.add("error " + propertyId);
            }
        };
    }
}
