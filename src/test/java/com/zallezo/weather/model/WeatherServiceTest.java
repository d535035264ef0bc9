/*
 * Tests WeatherService against an in-process core service. The cases are a full load of current
 * weather and forecast, a failed load followed by a manual refresh, a request sent after the core
 * service disconnects, and a denied location permission. Before each test the core service's
 * weather module is fetched and permission is granted. Each test then sets the module's data and
 * registers callbacks that fill AtomicReferences. Results arrive asynchronously, so the tests read
 * them through PlatformReady.await or idle the main looper rather than assert at once.
 */
package com.zallezo.weather.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ServiceConnection;
import android.os.Looper;

import com.zallezo.coreservice.CoreService;
import com.zallezo.coreservice.WeatherModule;
import com.zallezo.sdk.base.constant.Constant;
import com.zallezo.sdk.base.impl.PlatformReady;
import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient;
import com.zallezo.sdk.weather.bean.ForecastBean;
import com.zallezo.sdk.weather.bean.WeatherInfoBean;
import com.zallezo.sdk.weather.bean.ZallezoLocation;
import com.zallezo.sdk.weather.impl.WeatherAPI;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The weather card's data: WeatherService asks the weather SDK, which asks the core service, whose
 * answers come back through the SDK's binders to the card's callbacks on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherServiceTest {
    private Application app;
    private WeatherModule module;

    @Before
    public void setUp() {
        app = PlatformReady.app();
        // The module's setWeather, setForecast and setPermission decide what the service is
        // answered with.
        module = CoreService.get().module("weather");
        // Granted by default, since only the denial test turns it off.
        module.setPermission(true);
    }

    @Test
    public void theWeatherAndTheNextFiveDaysInDateOrderReachTheCard() {
        module.setWeather(new WeatherInfoBean(new ZallezoLocation("Hangzhou", "Xihu", 12.0),
                new WeatherInfoBean.CurrentDTO(21.5, 15.0, 24.0, 4, "Sunny", 1), new WeatherInfoBean.AqiDTO(40), null));
        List<ForecastBean.DailyDTO> days = new ArrayList<>();
        // Seven days are given out of date order, but the card is expected to get five.
        for (String date : Arrays.asList("2026-12-20", "2026-12-15", "2026-12-18", "2026-12-16", "2026-12-21", "2026-12-17", "2026-12-19")) {
            days.add(new ForecastBean.DailyDTO(date, 10.0, 20.0, 8));
        }
        module.setForecast(new ForecastBean(days));
        // AtomicReferences carry each result from the callback to the test thread.
        AtomicReference<WeatherInfoBean> weather = new AtomicReference<>();
        AtomicReference<List<ForecastBean.DailyDTO>> forecast = new AtomicReference<>();

        WeatherService service = new WeatherService(app);
        service.setWeatherCallback(info -> {
            weather.set(info);
            // The callbacks are Kotlin function types, so the Java lambdas must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        service.setForecastCallback(list -> {
            forecast.set(list);
            return Unit.INSTANCE;
        });

        assertEquals("Hangzhou", PlatformReady.await(weather).getLocation().getCity());
        List<String> dates = new ArrayList<>();
        for (ForecastBean.DailyDTO day : PlatformReady.await(forecast)) {
            dates.add(day.getPredictDate());
        }
        // Worked case: the seven dates sorted ascending, with only the first five kept and the two
        // latest dropped.
        assertEquals(Arrays.asList("2026-12-15", "2026-12-16", "2026-12-17", "2026-12-18", "2026-12-19"), dates);
        // a delivered result ends the retries
        assertFalse(service.getRetryAllowed());
    }

    @Test
    public void afterTheLoadFailedRefreshBringsBackTheWeatherThePlatformHolds() throws InterruptedException {
        // A null weather leaves the platform nothing to return.
        module.setWeather(null);
        AtomicReference<Integer> error = new AtomicReference<>();
        AtomicReference<WeatherInfoBean> weather = new AtomicReference<>();
        WeatherService service = new WeatherService(app);
        service.setErrorCallback(code -> {
            error.set(code);
            return Unit.INSTANCE;
        });
        service.setWeatherCallback(info -> {
            weather.set(info);
            return Unit.INSTANCE;
        });
        // nothing to show: after 30 s the card is told the load failed
        long end = System.currentTimeMillis() + 5000;
        // The refresh job appears asynchronously, so this polls for it for up to five seconds of
        // real time, idling the looper each round.
        while (service.getRefreshJob() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Only once the job exists is looper time moved 31 s, one second past the 30 s wait, so
        // the failure is reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // 404 is the code the card gets for the failed load.
        assertEquals(Integer.valueOf(404), error.get());

        module.setWeather(new WeatherInfoBean(new ZallezoLocation("Ningbo", "", 5.0),
                new WeatherInfoBean.CurrentDTO(3.0, -1.0, 6.0, 1, "Snow", 58), new WeatherInfoBean.AqiDTO(120), null));
        // The refresh after the failure reads the module again and now finds weather.
        service.refresh();

        assertEquals("Ningbo", PlatformReady.await(weather).getLocation().getCity());
    }

    @Test
    public void aRequestThePlatformCannotTakeIsAnsweredWithItsCode() {
        // Connects the SDK first, so the disconnect below acts on a live connection.
        assertEquals(Boolean.TRUE, PlatformReady.init(WeatherAPI.get()));
        // the platform's core service goes away
        ServiceConnection core = ReflectionHelpers.getField(
                ReflectionHelpers.getField(ZallezoPlatformApiClient.getInstance(), "coreService"), "serviceConnection");
        // Calling onServiceDisconnected directly plays the system dropping the binding.
        core.onServiceDisconnected(CoreService.COMPONENT);
        AtomicReference<Integer> code = new AtomicReference<>();

        // The callback gets a code, a message and data; only the code is kept.
        WeatherAPI.get().getWeather((c, msg, data) -> code.set(c));

        assertEquals(Integer.valueOf(Constant.CODE_CORE_SERVICE_DISCONNECT), PlatformReady.await(code));
    }

    @Test
    public void aDeniedLocationPermissionIsReportedAtOnce() {
        module.setPermission(false);
        AtomicReference<Integer> error = new AtomicReference<>();

        WeatherService service = new WeatherService(app);
        service.setErrorCallback(code -> {
            error.set(code);
            return Unit.INSTANCE;
        });

        // 402 is the code for a denied permission, and it arrives without waiting for any timeout.
        assertEquals(Integer.valueOf(402), PlatformReady.await(error));
        // A denial ends the retries, as a delivered result does.
        assertFalse(service.getRetryAllowed());
    }
}
