/*
 * Mounts ChargeFragment in a plain activity with the car-settings link set up. It checks the state
 * the card shows from the energy centre and the switch to charging after its button is tapped. It
 * also checks where the progress view draws its label and which settings page a tap on the card
 * opens.
 */
package com.jallaza.pma.chargecard

import android.graphics.Canvas
import android.graphics.Paint
import androidx.fragment.app.FragmentActivity
import com.jallaza.pma.settings.remote.CarSettingsRemote
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChargeFragmentTest {

    /** The card shows what the energy centre reports, and its button starts charging there. */
    @Test
    fun cardShowsTheBatteryAndItsButtonStartsCharging() {
        val app = RuntimeEnvironment.getApplication()
        CarSettingsRemote.default.init(app)
        // The card builds its views on the activity's display, which needs a real activity context.
        val before = System.setProperty("robolectric.createActivityContexts", "true")
        val activity = try {
            // Only building the activity needs the flag, and the fragment is added after the flag
            // is restored.
            Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        } finally {
            if (before == null) System.clearProperty("robolectric.createActivityContexts")
            else System.setProperty("robolectric.createActivityContexts", before)
        }
        val fragment = ChargeFragment()
        // commitNow adds the fragment synchronously, and the idle after it runs the posted data
        // fetch.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()

        // The percentage is read from ChargeCardSingleton, which holds the card's data, rather
        // than from a view.
        val stateOfCharge = ChargeCardSingleton.getInstance().chargeCard.chargeProgress!!.percentage
        assertEquals(56, stateOfCharge)
        assertEquals(app.getString(R.string.charge_status_charging_done), fragment.binding.chargeStatus.text.toString())
        assertEquals(app.getString(R.string.charge_start), fragment.binding.chargeBook.text.toString())

        // The tap's request and the pushed state both arrive through the main looper, hence the
        // idle before the checks.
        fragment.binding.chargeBook.performClick()
        ShadowLooper.idleMainLooper()
        // The energy centre pushes its new state, and the card redraws from it.
        assertEquals(app.getString(R.string.charge_status_charging), fragment.binding.chargeStatus.text.toString())
        assertEquals(app.getString(R.string.charge_stop), fragment.binding.chargeBook.text.toString())

        // The charge limit label the progress view draws above its bar lies whole in the view, and the view in the card.
        val progressView = fragment.binding.chargeProgressView
        // labelTop stays NaN until drawText runs, and NaN >= 0 is false, so a label that is never
        // drawn fails the check.
        var labelTop = Float.NaN
        progressView.draw(object : Canvas() {
            // ascent is negative, so y plus ascent is the label's top edge. Only the last drawText
            // call is kept.
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { labelTop = y + paint.ascent() }
        })
        assertTrue("label top $labelTop", labelTop >= 0f)
        assertTrue(progressView.top >= 0 && progressView.bottom <= fragment.binding.chargeCard.height)

        // A tap on the card opens the charging page of the car settings.
        fragment.binding.chargeCard.performClick()
        // The jump is read from the activity's shadow, where the card's start request is recorded.
        val jump = Shadows.shadowOf(activity).nextStartedActivity
        assertEquals("zallezo.intent.action.jump.CAR_SETTINGS", jump.action)
        // The extra is checked only for the quoted page name, and it doubles as the failure
        // message.
        assertTrue(jump.getStringExtra("extraPageJumpData"), jump.getStringExtra("extraPageJumpData")!!.contains("\"vehicleCharging\""))
    }
}
