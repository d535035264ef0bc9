/*
 * Receives vehicle-condition JSON pushed by the remote settings service and parses it into a
 * VehicleCondition. Each card present in it (trip, energy, tire) goes to that card's own listener
 * list, and every listener gets its own copy plus the data source. The get*CardData methods ask
 * the remote vehicle-condition service for fresh card data. One visibility flag gates both
 * incoming pushes and outgoing requests, and switching it on fires all four requests. Pushes reach
 * the listeners only after registerCardStatusListener has registered the callback with the remote
 * service.
 */
package com.jallatec.mycar.card.manager

import com.jallatec.mycar.card.annotation.Km
import com.jallatec.mycar.card.bean.DataSource
import com.jallatec.mycar.card.bean.EnergyCard
import com.jallatec.mycar.card.bean.TireCard
import com.jallatec.mycar.card.bean.TripCard
import com.jallatec.mycar.card.bean.VehicleCondition
import com.jallatec.mycar.card.listener.OnCardDataChangedListener
import com.jallatec.mycar.card.util.GsonUtils
import com.jallatec.mycar.card.util.LogUtils
import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.jallaza.pma.settings.remote.biz.service.interf.functionvalue.OnFunctionValueChangedListener
import java.util.concurrent.CopyOnWriteArrayList

class CardManager {
    companion object {
        @JvmStatic
        fun getInstance(): CardManager = Inner.INSTANCE
    }

    /**
     * Holder object: the JVM builds INSTANCE once, on first access to Inner, so getInstance always
     * returns the same manager.
     */
    object Inner {
        val INSTANCE = CardManager()
    }

    /**
     * One list per card type; copy-on-write lets dispatch iterate a snapshot while listeners are
     * added or cleared on other threads.
     */
    private val mTripDataChangedListeners = CopyOnWriteArrayList<OnCardDataChangedListener>()
    private val mEnergyDataChangedListeners = CopyOnWriteArrayList<OnCardDataChangedListener>()
    private val mTireDataChangedListeners = CopyOnWriteArrayList<OnCardDataChangedListener>()
    /**
     * Starts true, so pushes and requests are handled before any visibility call arrives.
     */
    private var mCardContainerVisible = true

    private val mOnFunctionValueChangedListener = object : OnFunctionValueChangedListener {
        override fun onFunctionValueChanged(functionValueChangedId: Int, version: Int, data: String) {
            if (mCardContainerVisible) {
                val result = GsonUtils.fromJson(data, VehicleCondition::class.java)
                LogUtils.d("[CardManager] OnFunctionValueChangedListener $result")
                // Each card is optional in a push; only the non-null ones are dispatched, all with
                // the same dataSource.
                result.tripCard?.let {
                    onCardDataChanged(mTripDataChangedListeners, it, result.dataSource)
                }
                result.energyCard?.let {
                    onCardDataChanged(mEnergyDataChangedListeners, it, result.dataSource)
                }
                result.tireCard?.let {
                    onCardDataChanged(mTireDataChangedListeners, it, result.dataSource)
                }
            } else {
                LogUtils.d("[CardManager] The card list is not visible and cannot be updated.")
            }
        }
    }

    private fun addCardDataChangedListener(listeners: CopyOnWriteArrayList<OnCardDataChangedListener>, cardStatusListener: OnCardDataChangedListener) {
        // Skips a listener already in this list; the same listener may still sit in the other card
        // lists.
        if (!listeners.contains(cardStatusListener)) {
            listeners.add(cardStatusListener)
        }
    }

    /**
     * Types other than TripCard, EnergyCard and TireCard are ignored. Each listener gets a
     * separate copy, so one listener changing its card does not affect the others.
     */
    private fun onCardDataChanged(listeners: CopyOnWriteArrayList<OnCardDataChangedListener>, newData: Any, dataSource: DataSource?) {
        listeners.forEach { listener ->
            when (newData) {
                is TripCard -> {
                    listener.onDataChanged(newData.copy(), dataSource)
                }
                is EnergyCard -> {
                    // copy() is shallow, so the x and y value lists are copied explicitly to keep
                    // listeners from sharing them.
                    listener.onDataChanged(newData.copy(
                            xValues = ArrayList(newData.xValues),
                            yValues = ArrayList(newData.yValues)
                    ), dataSource)
                }
                is TireCard -> {
                    listener.onDataChanged(newData.copy(), dataSource)
                }
            }
        }
    }

    fun addEnergyListener(cardStatusListener: OnCardDataChangedListener) {
        addCardDataChangedListener(mEnergyDataChangedListeners, cardStatusListener)
    }

    fun addTireListener(cardStatusListener: OnCardDataChangedListener) {
        addCardDataChangedListener(mTireDataChangedListeners, cardStatusListener)
    }

    fun addTripListener(cardStatusListener: OnCardDataChangedListener) {
        addCardDataChangedListener(mTripDataChangedListeners, cardStatusListener)
    }

    fun getEnergyCardData(km: Int) {
        if (mCardContainerVisible) {
            CarSettingsRemote.create<Any>().getVehicleConditionService().getEnergyCardData(km).apply(null)
        } else {
            LogUtils.d("[CardManager] The card list is not visible and cannot be updated.")
        }
    }

    fun getTireCardData() {
        if (mCardContainerVisible) {
            CarSettingsRemote.create<Any>().getVehicleConditionService().getTireCardData().apply(null)
        } else {
            LogUtils.d("[CardManager] The card list is not visible and cannot be updated.")
        }
    }

    fun getTripCardData() {
        if (mCardContainerVisible) {
            CarSettingsRemote.create<Any>().getVehicleConditionService().getTripCardData().apply(null)
        } else {
            LogUtils.d("[CardManager] The card list is not visible and cannot be updated.")
        }
    }

    /**
     * Registers the push callback with the remote service; until this runs, no push reaches the
     * card listeners.
     */
    fun registerCardStatusListener() {
        CarSettingsRemote.create<Any>().registerFunctionValueChangedListener(
                16,
                12289,
                mOnFunctionValueChangedListener)
    }

    fun removeCardStatusListener() {
        mTireDataChangedListeners.clear()
        mTripDataChangedListeners.clear()
        mEnergyDataChangedListeners.clear()
    }

    /**
     * Clears every energy listener at once rather than removing a single one.
     */
    fun removeEnergyListener() {
        mEnergyDataChangedListeners.clear()
    }

    fun removeTireListener() {
        mTireDataChangedListeners.clear()
    }

    fun removeTripListener() {
        mTripDataChangedListeners.clear()
    }

    /**
     * The flag is set before fetching because each get*CardData method checks it; energy data is
     * requested for both Km.KM_10 and Km.KM_100. Hiding sends no request.
     */
    fun setCardContainerVisibility(isCardContainerVisible: Boolean) {
        LogUtils.d("[CardManager] setCardContainerVisibility $isCardContainerVisible")
        mCardContainerVisible = isCardContainerVisible
        if (isCardContainerVisible) {
            getTripCardData()
            getEnergyCardData(Km.KM_10)
            getEnergyCardData(Km.KM_100)
            getTireCardData()
        }
    }

    /**
     * Same effect as removeCardStatusListener: clears the three local lists and leaves the remote
     * registration as it is.
     */
    fun unregisterFunctionValueChangedListener() {
        mTireDataChangedListeners.clear()
        mTripDataChangedListeners.clear()
        mEnergyDataChangedListeners.clear()
    }
}
