/*
 * Checks that WeatherView fills its city, temperature, unit and range texts from a weather bean,
 * and that once the car's temperature unit is changed through SignalAdapter the same view shows
 * Fahrenheit after its update calls. The second test gives a bean with no current block and
 * expects the city to be shown without a failure. Every check reads the inflated layout through
 * the text helper, so the assertions see what the view put on screen rather than any field.
 */
package com.zallezo.weather;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.jallatec.xui.adaptapi.binder.IConnectable;
import com.jallatec.xui.adaptapi.car.Car;
import com.jallatec.xui.adaptapi.car.ICar;
import com.zallezo.sdk.weather.bean.WeatherInfoBean;
import com.zallezo.sdk.weather.bean.ZallezoLocation;
import com.zallezo.weather.model.SignalAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The weather view: where it is, and the temperature in the unit the car is set to.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherViewTest {

    @Test
    public void thePlaceAndTheTemperatureFollowTheCarsUnit() {
        Application app = RuntimeEnvironment.getApplication();
        WeatherView view = new WeatherView(app);
        // The current block's 21.5 is the temperature and 15.0 and 24.0 are what the range check
        // later expects as low and high.
        view.setWeather(new WeatherInfoBean(new ZallezoLocation("Hangzhou", "", 12.0),
                new WeatherInfoBean.CurrentDTO(21.5, 15.0, 24.0, 4, "Sunny", 1), null, null));

        // an empty area leaves the city alone
        assertEquals("Hangzhou", text(view, R.id.city_txt));
        // 21.5 is expected as "22", so the view shows whole degrees with the half going up.
        assertEquals("22", text(view, R.id.tmp_txt));
        assertEquals("℃", text(view, R.id.centigrade_txt));

        // the car switches to Fahrenheit: the adapter hears it as the weather card sets it up
        ICar car = Car.create(app);
        // The adapter is given the car and registered as a connect watcher before connect(), so it
        // is in place when the connection is reported; the idle() after connect runs what the
        // connection posted to the main looper.
        SignalAdapter.INSTANCE.setCar(car);
        ((IConnectable) car).registerConnectWatcher(SignalAdapter.INSTANCE);
        ((IConnectable) car).connect();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The function id and value are passed as the car API takes them; the next idle() lets the
        // change reach the adapter before the view reads the unit again.
        car.getICarFunction().setFunctionValue(620823296, 620823298);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Both texts are produced again after the unit change has been delivered, so the
        // assertions below see the Fahrenheit values.
        view.updateTemperature();
        view.updateTempRange();

        // 21.5 °C is 21.5 × 9/5 + 32 = 70.7 °F, expected as "71"; the range 15 and 24 become 59
        // and 75.2, expected as "59/75" with the unit sign appended.
        assertEquals("71", text(view, R.id.tmp_txt));
        assertEquals("℉", text(view, R.id.centigrade_txt));
        assertEquals("59/75℉", text(view, R.id.tmp_range_txt));
    }

    @Test
    public void weatherWithoutACurrentBlockStillShowsThePlace() {
        WeatherView view = new WeatherView(RuntimeEnvironment.getApplication());
        // With the current block and the last two fields null, setWeather must skip the
        // temperature texts yet still fill the city.
        view.setWeather(new WeatherInfoBean(new ZallezoLocation("Hangzhou", "", 12.0), null, null, null));

        assertEquals("Hangzhou", text(view, R.id.city_txt));
    }

    /**
     * Finds the child by id and returns its text as a String; an id missing from the layout makes
     * this throw a NullPointerException.
     */
    private static String text(WeatherView view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
