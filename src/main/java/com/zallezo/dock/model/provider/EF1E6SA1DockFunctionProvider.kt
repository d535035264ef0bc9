/*
 * Lists the dock functions for a second vehicle setup through the BaseDockFunctionProvider hooks.
 * It returns the item set and a visibility-filtered default selection, fills a key-to-item map and
 * refreshes item state. The set matches the first provider except that TAKE_PICTURE replaces
 * PART_GLASS. TAKE_PICTURE is keyed by a plain word instead of a signal id, so signalIds has 19
 * entries, without 540125184. Two system settings are observed through the DockInitializer
 * context.
 */
package com.zallezo.dock.model.provider

import android.provider.Settings
import com.zallezo.dock.ext.isFunctionVisible
import com.zallezo.dock.ext.refreshState
import com.zallezo.dock.model.DockInitializer
import com.zallezo.dock.model.DockItem
import com.zallezo.dock.model.provider.base.BaseDockFunctionProvider
import com.zallezo.dock.signal.SettingValueChangedObserver
import com.zallezo.dock.signal.SignalManager

/**
 * The public signalIds array is the only field; every method builds its result from constants and
 * DockItem extension calls.
 */
class EF1E6SA1DockFunctionProvider : BaseDockFunctionProvider() {

    // Signal ids handed to SignalManager in stop()
    val signalIds = intArrayOf(
        540112896, 268765696, 553976832, 537527552, 537527040, 538575104, 554041856, 537265408,
        537265152, 537985280, 537921792, 538837248, 553780480, 553779456, -1610592252, 553844992, 553845504,
        554041600, 540101888
    )

    /**
     * A new list of 21 items, ending with TAKE_PICTURE. The same items, in the same order, are
     * refreshed in start() and have keys in setDockItems.
     */
    override fun getDockItems(): List<DockItem> {
        return listOf(
            DockItem.APA, DockItem.DRIVER_MASSAGE, DockItem.COPILOT_MASSAGE, DockItem.CLIMATE_LIGHT,
            DockItem.ATMOSPHERE_LIGHT, DockItem.LOW_SPEED_ALERT, DockItem.SCARP_CRUISED,
            DockItem.AUTO_HOLD, DockItem.ADJUST_REAR_MIRROR, DockItem.ADJUST_HUD, DockItem.CENTRAL_LOCK,
            DockItem.PARKING_COMFORT, DockItem.REAR_CHARGING_CAP, DockItem.FRONT_CHARGING_CAP,
            DockItem.TRUNK, DockItem.ONE_CLICK_BREATH, DockItem.OPEN_WINDOW, DockItem.FOLD_REAR_MIRROR,
            DockItem.LEFT_WINDOW_LOCK, DockItem.RIGHT_WINDOW_LOCK, DockItem.TAKE_PICTURE
        )
    }

    /**
     * The four fixed slots plus one chosen slot give at most five items in order. PARKING_COMFORT
     * fills the fourth slot only when DRIVER_MASSAGE is not visible.
     */
    override fun getItemList(): ArrayList<DockItem> {
        val items = arrayOf(
            DockItem.ADJUST_REAR_MIRROR, DockItem.ADJUST_HUD, DockItem.APA, DockItem.DRIVER_MASSAGE.takeIf { it.isFunctionVisible() } ?: DockItem.PARKING_COMFORT,
            DockItem.ATMOSPHERE_LIGHT
        )
        // Every slot, including a fallback, must pass isFunctionVisible. Example: if only APA and
        // ATMOSPHERE_LIGHT are visible, exactly those two come back in that order.
        return items.filter { it.isFunctionVisible() }.toCollection(ArrayList())
    }

    /**
     * Writes entries into the given map. put replaces an entry the caller already had under the
     * same key. Most keys are an id from signalIds, a hyphen and a number, with an optional
     * suffix.
     */
    override fun setDockItems(dockMap: HashMap<String, DockItem>) {
        dockMap["540112896-0"] = DockItem.APA
        dockMap["268765696-1"] = DockItem.DRIVER_MASSAGE
        dockMap["268765696-4"] = DockItem.COPILOT_MASSAGE
        dockMap["553976832-8"] = DockItem.CLIMATE_LIGHT
        // Bare-id keys: these two atmosphere ids carry no second number.
        dockMap["537527552"] = DockItem.ATMOSPHERE_LIGHT
        dockMap["537527040"] = DockItem.ATMOSPHERE_LIGHT
        // The double hyphen is the separator next to the negative number -2147483648.
        dockMap["538575104--2147483648"] = DockItem.LOW_SPEED_ALERT
        dockMap["537265408--2147483648"] = DockItem.SCARP_CRUISED
        dockMap["554041856--2147483648"] = DockItem.ADJUST_REAR_MIRROR
        dockMap["537265152--2147483648"] = DockItem.AUTO_HOLD
        dockMap["537985280--2147483648-adjust"] = DockItem.ADJUST_HUD
        dockMap["537921792--2147483648"] = DockItem.CENTRAL_LOCK
        dockMap["537921792-0"] = DockItem.CENTRAL_LOCK
        dockMap["538837248--2147483648"] = DockItem.PARKING_COMFORT
        dockMap["553780480-128"] = DockItem.REAR_CHARGING_CAP
        dockMap["553780480-8"] = DockItem.FRONT_CHARGING_CAP
        // TRUNK is reachable under two ids that share the second number 536870912.
        dockMap["553779456-536870912"] = DockItem.TRUNK
        dockMap["-1610592252-536870912"] = DockItem.TRUNK
        // Each id-number pair here is repeated below with -open instead of -breath. The suffix
        // alone decides between ONE_CLICK_BREATH and OPEN_WINDOW.
        dockMap["553844992-16-breath"] = DockItem.ONE_CLICK_BREATH
        dockMap["553844992-32-breath"] = DockItem.ONE_CLICK_BREATH
        dockMap["553844992-256-breath"] = DockItem.ONE_CLICK_BREATH
        dockMap["553844992-512-breath"] = DockItem.ONE_CLICK_BREATH
        dockMap["553845504-16-breath"] = DockItem.ONE_CLICK_BREATH
        dockMap["553845504-32-breath"] = DockItem.ONE_CLICK_BREATH
        dockMap["553845504-256-breath"] = DockItem.ONE_CLICK_BREATH
        dockMap["553845504-512-breath"] = DockItem.ONE_CLICK_BREATH
        dockMap["553844992-16-open"] = DockItem.OPEN_WINDOW
        dockMap["553844992-32-open"] = DockItem.OPEN_WINDOW
        dockMap["553844992-256-open"] = DockItem.OPEN_WINDOW
        dockMap["553844992-512-open"] = DockItem.OPEN_WINDOW
        dockMap["553845504-16-open"] = DockItem.OPEN_WINDOW
        dockMap["553845504-32-open"] = DockItem.OPEN_WINDOW
        dockMap["553845504-256-open"] = DockItem.OPEN_WINDOW
        dockMap["553845504-512-open"] = DockItem.OPEN_WINDOW
        // Three keys with different second numbers under one id all lead to FOLD_REAR_MIRROR.
        dockMap["554041600--2147483648"] = DockItem.FOLD_REAR_MIRROR
        dockMap["554041600-1"] = DockItem.FOLD_REAR_MIRROR
        dockMap["554041600-4"] = DockItem.FOLD_REAR_MIRROR
        dockMap["540101888-16"] = DockItem.LEFT_WINDOW_LOCK
        dockMap["540101888-64"] = DockItem.RIGHT_WINDOW_LOCK
        // The only key without a numeric id, so no entry in signalIds matches it.
        dockMap["take_photo"] = DockItem.TAKE_PICTURE
    }

    /**
     * Refreshes each of the 21 items from getDockItems, in the same order, with TAKE_PICTURE last.
     */
    override fun start() {
        DockItem.APA.refreshState()
        DockItem.DRIVER_MASSAGE.refreshState()
        DockItem.COPILOT_MASSAGE.refreshState()
        DockItem.CLIMATE_LIGHT.refreshState()
        DockItem.ATMOSPHERE_LIGHT.refreshState()
        DockItem.LOW_SPEED_ALERT.refreshState()
        DockItem.SCARP_CRUISED.refreshState()
        DockItem.AUTO_HOLD.refreshState()
        DockItem.ADJUST_REAR_MIRROR.refreshState()
        DockItem.ADJUST_HUD.refreshState()
        DockItem.CENTRAL_LOCK.refreshState()
        DockItem.PARKING_COMFORT.refreshState()
        DockItem.REAR_CHARGING_CAP.refreshState()
        DockItem.FRONT_CHARGING_CAP.refreshState()
        DockItem.TRUNK.refreshState()
        DockItem.ONE_CLICK_BREATH.refreshState()
        DockItem.OPEN_WINDOW.refreshState()
        DockItem.FOLD_REAR_MIRROR.refreshState()
        DockItem.LEFT_WINDOW_LOCK.refreshState()
        DockItem.RIGHT_WINDOW_LOCK.refreshState()
        DockItem.TAKE_PICTURE.refreshState()
    }

    /**
     * Attaches the same observer to two Settings.System entries and their descendants. Both calls
     * silently do nothing when DockInitializer has no context.
     */
    override fun registerSettingObserver(observer: SettingValueChangedObserver) {
        DockInitializer.getContext()?.contentResolver?.registerContentObserver(
            Settings.System.getUriFor("setting_func_esm_switch"), true,
            observer
        )
        DockInitializer.getContext()?.contentResolver?.registerContentObserver(
            Settings.System.getUriFor("avas_status"), true,
            observer
        )
    }

    override fun stop() {
        SignalManager.registerSignals(signalIds)
    }
}
