package com.zallezo.scenario.customization.carditem

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zallezo.coreservice.CoreService
import com.zallezo.coreservice.UserModule
import com.zallezo.scenario.customization.carditem.bean.CustomizeScenarioMetaData
import com.zallezo.scenario.customization.carditem.dialog.EditCustomizeScenarioDialog
import com.zallezo.scenario.customization.carditem.ext.MoveSwapLambda
import com.zallezo.scenario.customization.carditem.view.CustomizeScenarioCardView
import com.zallezo.scenarioengine.operation.ScenarioOperationService
import com.zallezo.scenarioengine.service.operation.vo.CustomizeScenarioVo
import com.zallezo.scenarioengine.service.operation.vo.ScenarioIconVo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The custom-scenario card lists the signed-in user's shortcut scenarios from the scenario engine's
 * operation service; its edit dialog adds a scenario from the pool, Done saves it as a shortcut, and a
 * tap runs one.
 */
@RunWith(RobolectricTestRunner::class)
class ScenarioCustomizeCardItemFragmentTest {

    private fun scenario(code: String, name: String, shortcut: Boolean, sort: Long): CustomizeScenarioVo {
        val icon = Uri.parse("file:///android_asset/scenarioIcon/$code.png")
        return CustomizeScenarioVo(
            null, code, name, false, shortcut, 1, 0, sort, 0L,
            ScenarioIconVo(code, name, null, null, icon, icon), "{\"isVoiceTrigger\":false}", null
        )
    }

    /** Runs the main looper until the condition holds; the card's queries run on the IO threads. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    private fun titles(list: RecyclerView): List<String> =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvName)!!.text.toString() }

    private val provider = ScenarioOperationService.get().provider

    @After
    fun removeTheScenarios() {
        provider.queryList("").forEach { provider.delete(it.scenarioCode) }
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun cardListsTheShortcutScenariosAndTheEditDialogAddsOne() {
        provider.insert(scenario("home", "Going home", true, 3))
        provider.insert(scenario("nap", "Nap", false, 2))

        CoreService.get().module<UserModule>("user").login("driver-1")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ScenarioCustomizeCardItemFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val card = fragment.requireView() as CustomizeScenarioCardView
        val list = card.findViewById<RecyclerView>(R.id.rvManualScenarios)!!
        waitFor("the shortcut on the card") { list.childCount == 1 }
        assertEquals(listOf("Going home"), titles(list))

        // The edit button opens the dialog; its pool holds the scenario not on the card.
        card.findViewById<View>(R.id.flEdit)!!.performClick()
        val dialog = card.editDialog!!
        waitFor("the pool") { dialog.poolData.any { it.scenarioCode == "nap" } }
        dialog.moveToCard(dialog.poolData.indexOfFirst { it.scenarioCode == "nap" })
        assertEquals(listOf("home", "nap"), dialog.cardData.map { it.scenarioCode })

        // Done saves the card: the service marks the scenario a shortcut, and the card shows both.
        dialog.binding.btnFinish.performClick()
        waitFor("the saved card") { list.childCount == 2 }
        assertTrue(provider.query("nap").isShortcut)
        assertEquals(listOf("Going home", "Nap"), titles(list))

        // A tap on a scenario runs it through the operations client.
        list.getChildAt(1).performClick()
        waitFor("the run") { ScenarioOperationService.get().executedCodes() == listOf("nap") }
    }

    @Test
    fun theEditDialogRefusesAFifthScenario() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = EditCustomizeScenarioDialog(activity)
        dialog.show()
        ShadowLooper.idleMainLooper()
        fun item(code: String) = CustomizeScenarioMetaData().apply { scenarioCode = code; title = code }
        dialog.cardData.clear()
        dialog.cardData.addAll(listOf("a", "b", "c", "d").map(::item))
        dialog.poolData.clear()
        dialog.poolData.add(item("e"))

        dialog.moveToCard(0)
        // The card is full: a toast says so, and both lists stay as they were.
        assertEquals(listOf("a", "b", "c", "d"), dialog.cardData.map { it.scenarioCode })
        assertEquals(listOf("e"), dialog.poolData.map { it.scenarioCode })
        assertEquals(activity.getString(R.string.customize_scenario_add_tips), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theMoveLambdaSwapsTheTwoPositionsInItsList() {
        val list = mutableListOf<Any?>("a", "b", "c")
        MoveSwapLambda(list)(0, 2)
        assertEquals(listOf("c", "b", "a"), list)
    }
}
