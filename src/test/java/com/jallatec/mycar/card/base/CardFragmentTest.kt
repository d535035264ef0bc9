/*
 * Runs the home activity with a registered vehicle-condition manager built on a shared tyre array.
 * It changes the car after the home has settled, then checks that the card's fetch at the end of
 * the column's entrance picks up those changes.
 */
package com.jallatec.mycar.card.base

import android.os.Looper
import android.widget.TextView
import com.jallaza.pma.settings.remote.common.ObjectCenter
import com.jallaza.pma.settings.remote.energy.VehicleConditionRemoteManager
import com.jallatec.mycar.card.R
import com.jallatec.mycar.card.view.ChartView
import com.jallatec.mycar.card.view.LoopPager
import jallatec.launcher3.Launcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CardFragmentTest {

    /**
     * The card on the home: when the card column's entrance ends, the card fetches the data of all its
     * pages, and the tyre and energy pages, kept by the pager, show the car's latest at once.
     */
    @Test
    fun theTyreAndEnergyPagesShowTheCarsDataOnceTheCardColumnIsIn() {
        // The manager keeps this array, so writing to it later changes the pressures it reports.
        // Index 2 is rear left, as the assertion below shows.
        val tyres = floatArrayOf(250f, 250f, 250f, 250f)
        val car = VehicleConditionRemoteManager(tyres)
        // The manager is registered before the home starts, so the card finds this instance.
        ObjectCenter.getInstance().register(car)
        val controller = Robolectric.buildActivity(Launcher::class.java).setup()
        controller.windowFocusChanged(true)
        // Three seconds of main-looper time let the start-up work run before the car changes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // meanwhile the car is driven and its rear left tyre loses pressure
        car.drive(12f, 20f, 2.0f)
        tyres[2] = 180f

        // the column's entrance (its layout animation, which runs as the window is drawn) ends
        val home = controller.get()
        // Ending the entrance here is what makes the card fetch all its pages anew.
        home.binding.dragCardsLayout.notifyAnimationEnd(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The card fragment is found by its tag. Because the pager keeps the tyre and energy pages
        // as views, both can be read without turning to them.
        val pages = home.supportFragmentManager.findFragmentByTag("myCar")!!.requireView()
            .requireViewById<LoopPager>(R.id.loop_pager)
        assertEquals("180", pages.requireViewById<TextView>(R.id.pressure_rear_left).text.toString())
        assertNotNull(pages.requireViewById<ChartView>(R.id.chart_view).data)
    }
}
