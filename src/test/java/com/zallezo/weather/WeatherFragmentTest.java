package com.zallezo.weather;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zallezo.coreservice.CoreService;
import com.zallezo.coreservice.WeatherModule;
import com.zallezo.sdk.base.impl.PlatformReady;
import com.zallezo.sdk.weather.bean.ForecastBean;
import com.zallezo.sdk.weather.bean.WeatherInfoBean;
import com.zallezo.sdk.weather.bean.ZallezoLocation;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The weather card on a host: it loads through the weather SDK and shows the place and the forecast,
 * expanded as rows under each other.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherFragmentTest {

    @Test
    public void theCardShowsTheWeatherAndTheForecastOnceLoaded() throws InterruptedException {
        PlatformReady.app();
        WeatherModule module = CoreService.get().module("weather");
        module.setWeather(new WeatherInfoBean(new ZallezoLocation("Hangzhou", "Xihu", 12.0),
                new WeatherInfoBean.CurrentDTO(21.5, 15.0, 24.0, 4, "Sunny", 1), new WeatherInfoBean.AqiDTO(40), null));
        List<ForecastBean.DailyDTO> days = new ArrayList<>();
        for (int day = 15; day < 22; day++) {
            days.add(new ForecastBean.DailyDTO("2026-12-" + day, 10.0, 20.0, 51));
        }
        module.setForecast(new ForecastBean(days));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WeatherFragment card = new WeatherFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        View root = card.requireView();
        long end = System.currentTimeMillis() + 5000;
        while (card.getWeatherAdapter().getItemCount() == 0 && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals("Hangzhou·Xihu", ((TextView) root.findViewById(R.id.city_txt)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.weather_view).getVisibility());
        assertEquals(5, card.getWeatherAdapter().getItemCount());

        root.findViewById(R.id.expand_img).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = root.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(5, list.getChildCount());
        assertEquals(list.getChildAt(0).getBottom(), list.getChildAt(1).getTop());
    }
}
