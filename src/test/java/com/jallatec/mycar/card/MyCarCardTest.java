package com.jallatec.mycar.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.jallatec.mycar.card.base.CardApplication;
import com.jallatec.mycar.card.base.CardFragment;
import com.jallatec.mycar.card.manager.CardManager;
import com.jallatec.mycar.card.view.CardHomeView;
import com.jallatec.mycar.card.view.CardViewSwitcher;
import com.jallatec.mycar.card.view.ChartView;
import com.jallaza.pma.settings.remote.CarSettingsRemote;
import com.jallaza.pma.settings.remote.common.ObjectCenter;
import com.jallaza.pma.settings.remote.energy.VehicleConditionRemoteManager;
import com.zallezo.component.segement.ZallezoCardSegment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class MyCarCardTest {
    private ActivityController<FragmentActivity> home;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // As the home's start does: the Application hands the card its context, the media card
        // sets up the car-settings link.
        CardApplication.init(app);
        CarSettingsRemote.getDefault().init(app);
        home = Robolectric.buildActivity(FragmentActivity.class).setup();
    }

    /** Lets the main looper and the car-settings link's threads run until the answers are in. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private VehicleConditionRemoteManager car() {
        return (VehicleConditionRemoteManager)
                ObjectCenter.Companion.getInstance().find(VehicleConditionRemoteManager.class.getName());
    }

    /**
     * Shows the card, turns its looping pager to the given page (1 trip, 2 energy) and gives the home's
     * window focus: the card asks the car for its data whenever the home's window gains focus.
     */
    private View showPage(int page) throws InterruptedException {
        CardFragment card = new CardFragment();
        home.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        settle();
        ((CardHomeView) card.requireView().findViewById(R.id.card_home_view)).setViewPagerCurrentItem(page);
        settle();
        home.windowFocusChanged(true);
        settle();
        return card.requireView();
    }

    private ChartView showEnergyPage() throws InterruptedException {
        return showPage(2).findViewById(R.id.chart_view);
    }

    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** Each of the page's views is shown, and lies whole inside the card. */
    private static void assertShownInsideTheCard(View root, View page, int... ids) {
        Rect card = onScreen(root.findViewById(R.id.cl_simple_card_container));
        for (int id : ids) {
            View view = page.findViewById(id);
            Rect at = onScreen(view);
            String name = root.getResources().getResourceEntryName(id);
            assertTrue(name + " at " + at + " shown inside the card " + card, view.isShown() && !at.isEmpty() && card.contains(at));
        }
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static List<String> points(ChartView chart) {
        List<String> points = new ArrayList<>();
        for (Entry entry : ((LineDataSet) chart.getData().getDataSets().get(0)).getEntries()) {
            points.add(entry.getX() + "km " + entry.getY());
        }
        return points;
    }

    /** The energy page of the my-car card charts the car's energy use over the last 10 km. */
    @Test
    public void energyPageChartsTheCarsEnergyUse() throws Exception {
        car().drive(4f, 10f, 0.5f);
        car().drive(2f, 5f, 0.375f);

        ChartView chart = showEnergyPage();

        // Chart x runs from 10 km back to now: the latest stretch (18.75 kWh/100 km) ends at 10.
        assertEquals(List.of("10.0km 18.75", "8.0km 12.5"), points(chart));
    }

    /** While the card list is hidden the card asks the car for nothing; shown again, it fetches every page anew. */
    @Test
    public void hiddenCardListFetchesOnlyOnceShownAgain() throws Exception {
        car().drive(5f, 10f, 0.625f);
        CardManager.getInstance().setCardContainerVisibility(false);
        ChartView chart = showEnergyPage();
        assertEquals(List.of(), points(chart));

        CardManager.getInstance().setCardContainerVisibility(true);
        settle();
        assertEquals(List.of("10.0km 12.5"), points(chart));
    }

    /** The trip page shows the trip's time, distance and energy use with their units, whole inside the card. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tripPageShowsItsValuesInsideTheCard() throws Exception {
        car().drive(12f, 20f, 2.0f);
        car().drive(30f, 35f, 4.5f);
        View root = showPage(1);

        View trip = root.findViewById(R.id.card_trip_view);
        assertEquals("55 min", text(trip, R.id.card_trip_duration_min) + " " + text(trip, R.id.card_trip_duration_min_unit));
        assertEquals("42 km", text(trip, R.id.card_trip_total_mileage) + " " + text(trip, R.id.card_trip_dis_unit));
        assertEquals("15.5 kWh/100 km", text(trip, R.id.card_trip_avg_energy_value) + " " + text(trip, R.id.card_trip_avg_energy_unit));
        assertShownInsideTheCard(root, trip, R.id.toggle_trip_switch, R.id.card_trip_duration_desc, R.id.card_trip_duration_min,
                R.id.card_trip_duration_min_unit, R.id.card_trip_dis_desc, R.id.card_trip_total_mileage, R.id.card_trip_dis_unit,
                R.id.card_trip_avg_energy_desc, R.id.card_trip_avg_energy_value, R.id.card_trip_avg_energy_unit, R.id.view_click_area);
        // The Trip 1 / Trip 2 switch takes its colours from the theme (magenta where the theme lacks them).
        ZallezoCardSegment tripSwitch = trip.findViewById(R.id.toggle_trip_switch);
        assertNotEquals(Color.MAGENTA, tripSwitch.getSegmentDrawable().getFillColor().getDefaultColor());
        assertNotEquals(Color.MAGENTA, tripSwitch.getBackgroundDrawable().getFillColor().getDefaultColor());
    }

    /** The tyres page shows the car body and each tyre's pressure with its unit, whole inside the card. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tyresPageShowsEachPressureInsideTheCard() throws Exception {
        View root = showPage(0);

        View tyres = root.findViewById(R.id.card_tyre_view);
        assertEquals("250 kPa", text(tyres, R.id.pressure_front_left) + " " + text(tyres, R.id.pressure_front_left_unit));
        assertEquals("180 kPa", text(tyres, R.id.pressure_rear_left) + " " + text(tyres, R.id.pressure_rear_left_unit));
        assertShownInsideTheCard(root, tyres, R.id.card_car_body, R.id.pressure_front_left, R.id.pressure_front_left_unit,
                R.id.pressure_front_right, R.id.pressure_front_right_unit, R.id.pressure_rear_left, R.id.pressure_rear_left_unit,
                R.id.pressure_rear_right, R.id.pressure_rear_right_unit);
    }

    /** A small card title set while the switcher holds no page yet is left alone, and the home goes on. */
    @Test
    public void simpleCardTitleSetBeforeAnyPageIsThere() {
        CardViewSwitcher switcher = new CardViewSwitcher(home.get());
        home.get().setContentView(switcher);
        switcher.setSimpleCardTitleVisibility(View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
