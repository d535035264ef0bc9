/*
 * Feeds the vehicle-condition manager two stretches through the car-settings link and asks
 * CardManager for 10 km of energy data. It checks the single delivery to an energy listener, then
 * checks that no delivery follows while the card container is hidden.
 */
package com.jallatec.mycar.card.manager

import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.jallaza.pma.settings.remote.common.ObjectCenter
import com.jallaza.pma.settings.remote.energy.VehicleConditionRemoteManager
import com.jallatec.mycar.card.bean.DataSource
import com.jallatec.mycar.card.bean.EnergyCard
import com.jallatec.mycar.card.listener.OnCardDataChangedListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CardManagerTest {

    /** The energy page's data comes from the car's vehicle condition, only while the cards are shown. */
    @Test
    fun energyDataReachesTheCardWhileTheContainerIsVisible() {
        val app = RuntimeEnvironment.getApplication()
        CarSettingsRemote.default.init(app)
        val car = ObjectCenter.getInstance()
            .find(VehicleConditionRemoteManager::class.java.name) as VehicleConditionRemoteManager
        // The stretches are 0.8 kWh over 5 km, then 9 kWh over 60 km. The later stretch alone
        // spans more than the 10 km asked for.
        car.drive(5f, 6f, 0.8f)
        car.drive(60f, 40f, 9f)
        val received = ArrayList<Pair<Any, DataSource?>>()
        val manager = CardManager.getInstance()
        manager.addEnergyListener(OnCardDataChangedListener { data, source -> received.add(data to source) })
        // Idling after registering lets the status listener's setup finish before data is
        // requested.
        manager.registerCardStatusListener()
        ShadowLooper.idleMainLooper()

        // The answer arrives through the main looper. single() fails if it comes more than once or
        // not at all.
        manager.getEnergyCardData(10)
        ShadowLooper.idleMainLooper()
        val energy = received.single().first as EnergyCard
        assertEquals(10, energy.km)
        assertEquals(listOf(0f), energy.xValues)
        // The expected 15 is 9 / 60 × 100, taken from the latest stretch alone.
        assertEquals(15f, energy.yValues[0], 0.01f)
        assertEquals(DataSource.GET, received.single().second)

        // With the container hidden, the 100 km request yields no delivery, so the list keeps its
        // one entry.
        manager.setCardContainerVisibility(false)
        manager.getEnergyCardData(100)
        ShadowLooper.idleMainLooper()
        assertEquals(1, received.size)
    }
}
