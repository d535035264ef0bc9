/*
 * Hosts WeatherFragment in a FragmentActivity, with weather and forecast seeded into the core
 * service's "weather" module, then checks the laid-out card. The first test waits for the adapter
 * to fill, checks the place text, the row count and where today's range sits, then expands the
 * list and checks row spacing and the contrast of the unit colour. The second test only creates
 * the host, so the fragment never gets a view, and then destroys it. bounds and brightness are the
 * geometry and colour helpers those checks use.
 */
package com.zallezo.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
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
import org.robolectric.android.controller.ActivityController;

/**
 * The weather card on a host: it loads through the weather SDK and shows the place and the forecast,
 * expanded as rows under each other.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherFragmentTest {

    @Test
    public void theCardShowsTheWeatherAndTheForecastOnceLoaded() throws InterruptedException {
        // The platform is readied through app() rather than through init of one API, and nothing
        // about its result is checked.
        PlatformReady.app();
        WeatherModule module = CoreService.get().module("weather");
        // The location's two names appear joined by a middle dot in city_txt; the other seeded
        // numbers are not asserted.
        module.setWeather(new WeatherInfoBean(new ZallezoLocation("Hangzhou", "Xihu", 12.0),
                new WeatherInfoBean.CurrentDTO(21.5, 15.0, 24.0, 4, "Sunny", 1), new WeatherInfoBean.AqiDTO(40), null));
        List<ForecastBean.DailyDTO> days = new ArrayList<>();
        // Seven days are seeded, but the adapter ends with five items.
        for (int day = 15; day < 22; day++) {
            days.add(new ForecastBean.DailyDTO("2026-12-" + day, 10.0, 20.0, 51));
        }
        module.setForecast(new ForecastBean(days));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WeatherFragment card = new WeatherFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        View root = card.requireView();
        long end = System.currentTimeMillis() + 5000;
        // Loading finishes off the test thread. The loop alternates idling the main looper, so
        // posted results run, with short sleeps, for at most five seconds; on timeout the
        // assertions below fail on an empty adapter.
        while (card.getWeatherAdapter().getItemCount() == 0 && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals("Hangzhou·Xihu", ((TextView) root.findViewById(R.id.city_txt)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.weather_view).getVisibility());
        assertEquals(5, card.getWeatherAdapter().getItemCount());
        // Today's range lies inside the weather view, above the label row under the temperature.
        Rect range = bounds(root, R.id.tmp_range_txt);
        assertTrue(bounds(root, R.id.weather_view).contains(range));
        // Today's range must end at or above the top of uvi_txt, in window coordinates.
        assertTrue(range.bottom <= bounds(root, R.id.uvi_txt).top);

        root.findViewById(R.id.expand_img).performClick();
        // One second of looper time is idled so the list is shown and laid out before it is
        // checked.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = root.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(5, list.getChildCount());
        // The first row's bottom equals the second row's top, so there is no gap between rows.
        assertEquals(list.getChildAt(0).getBottom(), list.getChildAt(1).getTop());
        // A row's unit stands out from the card's background (brightness differs by 125 or more).
        Spanned rowRange = (Spanned) ((TextView) list.getChildAt(0).findViewById(R.id.temp_range_txt)).getText();
        // Takes the colour spans covering the last character; the last span found is used as the
        // unit's colour.
        ForegroundColorSpan[] unit = rowRange.getSpans(rowRange.length() - 1, rowRange.length(), ForegroundColorSpan.class);
        int background = ((ColorDrawable) root.getBackground()).getColor();
        // Both values are blended over the background. brightness(background, background) is the
        // background's own brightness, because blending a colour with itself gives that colour at
        // any alpha.
        assertTrue(Math.abs(brightness(unit[unit.length - 1].getForegroundColor(), background) - brightness(background, background)) >= 125);
    }

    @Test
    public void aCardClosedBeforeItsViewIsMadeIsDestroyedQuietly() {
        PlatformReady.app();
        // The host is only created, so the card is created but never gets its view.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).create();
        WeatherFragment card = new WeatherFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        // No view was made, because the host was never started.
        assertNull(card.getView());

        host.destroy();
        // Destroying the host removes the viewless fragment; the test also fails if that throws.
        assertFalse(card.isAdded());
    }

    private static Rect bounds(View root, int id) {
        View v = root.findViewById(id);
        int[] at = new int[2];
        // Window coordinates let rectangles of views under different parents be compared directly.
        v.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** The colour's brightness (0..255) as drawn over the background. */
    private static double brightness(int color, int background) {
        // Alpha scaled to 0..1 weights the colour against the background per channel. For example,
        // opaque white gives 255 per channel, and alpha 0 gives the background's own channels.
        double a = Color.alpha(color) / 255.0;
        double r = a * Color.red(color) + (1 - a) * Color.red(background);
        double g = a * Color.green(color) + (1 - a) * Color.green(background);
        double b = a * Color.blue(color) + (1 - a) * Color.blue(background);
        // The weights 299, 587 and 114 sum to 1000, so the result stays in 0..255; pure white
        // gives 255 and black gives 0.
        return (299 * r + 587 * g + 114 * b) / 1000;
    }
}
