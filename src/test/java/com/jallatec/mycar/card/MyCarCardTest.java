package com.jallatec.mycar.card;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.jallatec.mycar.card.base.CardApplication;
import com.jallatec.mycar.card.base.CardFragment;
import com.jallatec.mycar.card.manager.CardManager;
import com.jallatec.mycar.card.view.CardHomeView;
import com.jallatec.mycar.card.view.ChartView;
import com.jallaza.pma.settings.remote.CarSettingsRemote;
import com.jallaza.pma.settings.remote.common.ObjectCenter;
import com.jallaza.pma.settings.remote.energy.VehicleConditionRemoteManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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

    /** Shows the card and turns its pager to the energy page (page 2 of the looping pager). */
    private ChartView showEnergyPage() throws InterruptedException {
        CardFragment card = new CardFragment();
        home.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        settle();
        ((CardHomeView) card.requireView().findViewById(R.id.card_home_view)).setViewPagerCurrentItem(2);
        settle();
        return card.requireView().findViewById(R.id.chart_view);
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
        // The card asks the car for its data whenever the home's window gains focus.
        home.windowFocusChanged(true);
        settle();

        // Chart x runs from 10 km back to now: the latest stretch (18.75 kWh/100 km) ends at 10.
        assertEquals(List.of("10.0km 18.75", "8.0km 12.5"), points(chart));
    }

    /** While the card list is hidden the card asks the car for nothing; shown again, it fetches every page anew. */
    @Test
    public void hiddenCardListFetchesOnlyOnceShownAgain() throws Exception {
        car().drive(5f, 10f, 0.625f);
        CardManager.getInstance().setCardContainerVisibility(false);
        ChartView chart = showEnergyPage();
        home.windowFocusChanged(true);
        settle();
        assertEquals(List.of(), points(chart));

        CardManager.getInstance().setCardContainerVisibility(true);
        settle();
        assertEquals(List.of("10.0km 12.5"), points(chart));
    }
}
