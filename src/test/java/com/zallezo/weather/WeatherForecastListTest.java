package com.zallezo.weather;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zallezo.coreservice.CoreService;
import com.zallezo.coreservice.WeatherModule;
import com.zallezo.sdk.base.impl.PlatformReady;
import com.zallezo.sdk.weather.bean.ForecastBean;
import com.zallezo.sdk.weather.bean.WeatherInfoBean;
import com.zallezo.sdk.weather.bean.ZallezoLocation;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The weather card, expanded, lays out its three-day forecast as rows under each other.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherForecastListTest {

    @Test
    public void theExpandedCardShowsTheForecastRows() throws InterruptedException {
        PlatformReady.app();
        WeatherModule module = CoreService.get().module("weather");
        module.setWeather(new WeatherInfoBean(new ZallezoLocation("Hangzhou", "Xihu", 12.0),
                new WeatherInfoBean.CurrentDTO(21.5, 15.0, 24.0, 4, "Sunny", 1), new WeatherInfoBean.AqiDTO(40), null));
        module.setForecast(new ForecastBean(List.of(new ForecastBean.DailyDTO("2026-12-15", 10.0, 20.0, 1),
                new ForecastBean.DailyDTO("2026-12-16", 9.0, 18.0, 8), new ForecastBean.DailyDTO("2026-12-17", 8.0, 14.0, 51))));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WeatherFragment card = new WeatherFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        long end = System.currentTimeMillis() + 5000;
        while (card.getWeatherAdapter().getItemCount() == 0 && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        card.requireView().findViewById(R.id.expand_img).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        RecyclerView list = card.requireView().findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(3, list.getChildCount());
        assertEquals(list.getChildAt(0).getBottom(), list.getChildAt(1).getTop());
    }
}
