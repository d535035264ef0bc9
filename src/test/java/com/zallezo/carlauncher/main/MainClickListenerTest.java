/*
 * Drives the home activity under Robolectric and checks that the dock's card button toggles the
 * left card column. Each tap animates the column between x 0 and x minus its width, and stores the
 * shown state, which is read back through CardsSpUtils.isShowCard().
 */
package com.zallezo.carlauncher.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.startup.InitializationProvider;

import com.zallezo.carlauncher.cards.CardsSpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import jallatec.launcher3.Launcher;

/** The dock's buttons on the home. */
@RunWith(RobolectricTestRunner.class)
public class MainClickListenerTest {

    @Before
    public void startup() {
        // Running the androidx startup provider first runs the manifest's initializers, so
        // app-wide setup is done before any preferences or views are touched.
        Robolectric.setupContentProvider(InitializationProvider.class);
    }

    /** The dock's card button slides the open card column out, and a second tap brings it back; the choice is kept. */
    @Test
    public void cardButtonHidesAndShowsTheCardColumn() {
        // A known card sequence is stored before the launcher starts, so the column is built from
        // a fixed list of cards. commit() writes synchronously, so the launcher sees the value.
        CardsSpUtils.getPreferences().edit().putString("key_cards_sequence", "weather,charge,myCar,appList,scenarioEngine").commit();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ShadowLooper.idleMainLooper();
        View column = launcher.binding.leftSideLayout;
        // The column is pinned at x 0, so the first tap starts from the shown position wherever
        // layout placed it.
        column.setX(0f);

        launcher.binding.dockBar.getCardBtn().performClick();
        // Two seconds of looper time let the slide finish. The 0.5 tolerance allows for float
        // rounding, so a 400 px column must end between -400.5 and -399.5.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(-column.getWidth(), column.getX(), 0.5f);
        assertFalse(CardsSpUtils.isShowCard());

        launcher.binding.dockBar.getCardBtn().performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(0f, column.getX(), 0.5f);
        assertTrue(CardsSpUtils.isShowCard());
    }
}
