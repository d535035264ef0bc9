package com.zallezo.carlauncher.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.startup.InitializationProvider;

import com.jallatec.mycar.card.base.CardFragment;
import com.jallaza.pma.chargecard.ChargeFragment;
import com.zallezo.lib.apps.AppsCardFragment;
import com.zallezo.signal.AdapterSignalManager;
import com.zallezo.weather.WeatherFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.ArrayList;
import java.util.List;

import jallatec.launcher3.Launcher;

/** The card column as the home builds it. */
@RunWith(RobolectricTestRunner.class)
public class CardsManagerTest {

    @Before
    public void startup() {
        Robolectric.setupContentProvider(InitializationProvider.class);
    }

    /**
     * A saved order wins over the default one: each card stands in its own frame, in that order,
     * with its fragment attached; the race card is left out on a car that has no race mode.
     */
    @Test
    public void savedOrderPlacesEachCardInItsOwnFrame() {
        CardsSpUtils.getPreferences().edit()
                .putString("key_cards_sequence", "weather,race,charge,myCar,appList,scenarioEngine").commit();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ShadowLooper.idleMainLooper();

        DragLinearLayout column = launcher.binding.dragCardsLayout;
        List<Object> tags = new ArrayList<>();
        for (int i = 0; i < column.getChildCount(); i++) {
            assertTrue(column.getChildAt(i) instanceof MaskFrameLayout);
            tags.add(column.getChildAt(i).getTag());
        }
        assertEquals(List.of("weather", "charge", "myCar", "appList"), tags.subList(0, 4));
        assertFalse(tags.contains("race"));

        assertCard(launcher, "weather", WeatherFragment.class);
        assertCard(launcher, "charge", ChargeFragment.class);
        assertCard(launcher, "myCar", CardFragment.class);
        assertCard(launcher, "appList", AppsCardFragment.class);
        assertEquals(View.VISIBLE, column.findViewWithTag("weather").getVisibility());
    }

    /** A car without the scenario engine card: switching the mind setting off leaves the home running. */
    @Test
    public void mindSwitchOnACarWithoutTheScenarioEngineCard() {
        ShadowSystemProperties.override("persist.adaptapi.vehicle_type", "cc1e-eu");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertNull(launcher.binding.dragCardsLayout.findViewWithTag("scenarioEngine"));

        Settings.Secure.putInt(launcher.getContentResolver(), "key_zallezo_mind_settings_switch", 0);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, launcher.binding.dragCardsLayout.findViewWithTag("weather").getVisibility());
    }

    /** A race card whose view is gone while it stays attached leaves the next race signal alone. */
    @Test
    public void aRaceCardWithoutItsViewIgnoresTheRaceSignal() {
        ShadowLooper.idleMainLooper();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RaceModeCardFragment card = new RaceModeCardFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        host.getSupportFragmentManager().beginTransaction().detach(card).commitNow();

        AdapterSignalManager.getCar().getICarFunction().setFunctionValue(570491136, 0, 570491157);
        ShadowLooper.idleMainLooper();
        assertNull(card.getView());
    }

    private static void assertCard(Launcher launcher, String tag, Class<?> type) {
        Fragment fragment = launcher.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(tag, type.isInstance(fragment));
        assertTrue(tag, fragment.isAdded());
        // The fragment's view sits in the frame of its own tag.
        assertEquals(tag, ((View) fragment.requireView().getParent()).getTag());
    }
}
