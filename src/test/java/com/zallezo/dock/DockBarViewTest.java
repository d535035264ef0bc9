/*
 * Starts the signal and dock components through AppInitializer, gives the car two functions, and
 * clears the dock's saved order. It then attaches a DockBarView to an activity. The bar's list
 * must show as many cells as the manager has enabled items, and a click on the rear fog lamps cell
 * must change the car's value and the item's state. DockTest's idle runs between steps, so
 * background loading and main-thread answers finish before each check.
 */
package com.zallezo.dock;

import static com.zallezo.dock.DockTest.idle;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.AppInitializer;

import com.jallatec.xui.adaptapi.car.base.ICarFunction;
import com.zallezo.dock.model.DockFunctionManager;
import com.zallezo.dock.model.DockInitializer;
import com.zallezo.dock.model.DockItem;
import com.zallezo.dock.model.DockState;
import com.zallezo.dock.signal.SignalManager;
import com.zallezo.signal.SignalInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The dock bar as the home places it: it lists the dock's functions and a tap runs one on the car. */
@RunWith(RobolectricTestRunner.class)
public class DockBarViewTest {

    @Test
    public void theDockBarShowsTheDocksFunctionsAndATapOnOneRunsIt() {
        Application app = RuntimeEnvironment.getApplication();
        // Signal before dock, the same order that DockTest's setup uses.
        AppInitializer.getInstance(app).initializeComponent(SignalInitializer.class);
        AppInitializer.getInstance(app).initializeComponent(DockInitializer.class);
        idle();
        ICarFunction car = SignalManager.INSTANCE.getCar().getICarFunction();
        car.setFunctionValue(554041856, Integer.MIN_VALUE, 0);   // rear mirror adjusting
        car.setFunctionValue(553977088, 0x80, 0);                // rear fog lamps
        // The preferences file is named after DockFunctionManager; clearing it drops any order an
        // earlier test saved, so the default list applies.
        app.getSharedPreferences(DockFunctionManager.class.getName(), 0).edit().clear().commit();

        // Attaching the bar sets the dock manager going.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DockBarView bar = new DockBarView(host);
        host.setContentView(bar);
        idle();
        // With no saved order, the expected count is whatever the manager enabled, not a fixed
        // number.
        RecyclerView functions = bar.getBinding().recyclerView;
        assertEquals(DockFunctionManager.INSTANCE.getEnabledItems().size(), functions.getChildCount());
        int fogLamps = DockFunctionManager.INSTANCE.getEnabledItems().indexOf(DockItem.REAR_FOG_LAMPS);

        // The bar has been attached and idled, so the fog lamps cell is laid out and has a view
        // holder.
        functions.findViewHolderForAdapterPosition(fogLamps).itemView.performClick();
        idle();
        // Start gave this function the value 0; the click writes 1.
        assertEquals(1, car.getFunctionValue(553977088, 0x80));
        assertEquals(DockState.OPENED, DockItem.REAR_FOG_LAMPS.getState());
    }
}
