/*
 * Drives the child-protect card inside a bare FragmentActivity under Robolectric, against the
 * ProtectWidgetServerHost singleton, whose baby-in-car state the card reads and writes. showCard
 * attaches the fragment the helper returns and hands back both the fragment and its root view. The
 * first test waits with Loopers.runUntil because the state reaches the card asynchronously. The
 * second only drains the main looper, since folding and expanding stay inside the fragment.
 */
package com.landenia.protect.widget

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.landenia.protect.host.ProtectWidgetServerHost
import com.zallezo.appcore.Loopers.runUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The child-protect card as the home creates it (ChildProtectWidgetCardHelper.getFragment): it shows
 * the protect app's baby-in-car state, its button switches the mode in the app, and its arrow
 * expands the card.
 */
@RunWith(RobolectricTestRunner::class)
class ChildProtectWidgetCardTest {

    /**
     * commitNow attaches the fragment synchronously, so requireView has a view right after instead
     * of throwing.
     */
    private fun showCard(): Pair<ChildProtectWidgetCardFragment, View> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the card's buttons are Material buttons
        host.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight)
        // The cast fails the test at once if the helper hands back any other fragment type.
        val card = ChildProtectWidgetCardHelper.getFragment() as ChildProtectWidgetCardFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, card).commitNow()
        return card to card.requireView()
    }

    @Test
    fun theCardShowsBabyIntoCarFromTheAppAndItsButtonSwitchesItOff() {
        val app = ProtectWidgetServerHost.get()
        // The mode is switched on before the card exists, so the card has to pick it up on its own
        // first read, not from a later change.
        app.openBabyIntoCar()
        val (_, root) = showCard()
        val turnedOn = root.findViewById<View>(R.id.layout_baby_into_car_turn_on)!!
        runUntil { turnedOn.visibility == View.VISIBLE }

        root.findViewById<View>(R.id.layout_baby_into_car)!!.performClick()
        // Both conditions are waited for together, so the test passes only once the click has
        // reached the app and the new state has come back into the card's layout.
        runUntil { app.babyIntoCarState == 0 && turnedOn.visibility == View.GONE }
    }

    @Test
    fun theArrowExpandsTheCardThroughTheFragment() {
        val (card, root) = showCard()
        assertTrue(card.isFolded)

        root.findViewById<View>(R.id.check_box)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(card.isExpanded)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.layout_content_not_view_pager)!!.visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.layout_content_of_view_pager)!!.visibility)
    }
}
