/*
 * Provides the dock functions for a third vehicle setup to BaseDockFunctionProvider. Compared with
 * the other two providers, it adds left and right child locks and a HUD toggle, uses one
 * CHARGING_CAP instead of front and rear caps, and drops LOW_SPEED_ALERT. The signal list starts
 * with the child-lock id 553780224 and leaves out the low-speed-alert id. start() refreshes every
 * listed item, while registerSettingObserver registers nothing, so this setup gets no settings
 * callbacks.
 */
package com.zallezo.dock.model.provider

import com.zallezo.dock.ext.isFunctionVisible
import com.zallezo.dock.ext.refreshState
import com.zallezo.dock.model.DockItem
import com.zallezo.dock.model.provider.base.BaseDockFunctionProvider
import com.zallezo.dock.signal.SettingValueChangedObserver
import com.zallezo.dock.signal.SignalManager

/**
 * signalIds is the only field; the overrides return or fill fresh data on each call.
 */
class EF1EMRDockFunctionProvider : BaseDockFunctionProvider() {

    // Signal ids handed to SignalManager in stop()
    val signalIds = intArrayOf(
        553780224, 540112896, 268765696, 553976832, 537527552, 537527040, 554041856, 537265408,
        537265152, 537985280, 537921792, 538837248, 553780480, 553779456, -1610592252, 553844992, 553845504,
        554041600, 540101888
    )

    /**
     * A new list of 21 items. CHILD_LOCK_LEFT and CHILD_LOCK_RIGHT come first and HUD comes last,
     * matching the refresh order in start().
     */
    override fun getDockItems(): List<DockItem> {
        return listOf(
            DockItem.CHILD_LOCK_LEFT, DockItem.CHILD_LOCK_RIGHT, DockItem.APA,
            DockItem.DRIVER_MASSAGE, DockItem.COPILOT_MASSAGE, DockItem.CLIMATE_LIGHT,
            DockItem.ATMOSPHERE_LIGHT, DockItem.SCARP_CRUISED,
            DockItem.AUTO_HOLD, DockItem.ADJUST_REAR_MIRROR, DockItem.ADJUST_HUD, DockItem.CENTRAL_LOCK,
            DockItem.PARKING_COMFORT, DockItem.CHARGING_CAP,
            DockItem.TRUNK, DockItem.ONE_CLICK_BREATH, DockItem.OPEN_WINDOW,
            DockItem.FOLD_REAR_MIRROR, DockItem.LEFT_WINDOW_LOCK, DockItem.RIGHT_WINDOW_LOCK,
            DockItem.HUD
        )
    }

    /**
     * Five fixed slots, with PARKING_COMFORT standing in when DRIVER_MASSAGE is hidden, so the
     * list never holds both.
     */
    override fun getItemList(): ArrayList<DockItem> {
        val items = arrayOf(
            DockItem.ADJUST_REAR_MIRROR, DockItem.ADJUST_HUD, DockItem.APA, DockItem.DRIVER_MASSAGE.takeIf { it.isFunctionVisible() } ?: DockItem.PARKING_COMFORT,
            DockItem.ATMOSPHERE_LIGHT
        )
        return items.filter { it.isFunctionVisible() }.toCollection(ArrayList())
    }

    /**
     * Fills the caller's map in place. Each key starts with an id from signalIds, and a key that
     * is already present has its item replaced.
     */
    override fun setDockItems(dockMap: HashMap<String, DockItem>) {
        // One child-lock id with the numbers 16 and 64 gives the left and right items.
        dockMap["553780224-16"] = DockItem.CHILD_LOCK_LEFT
        dockMap["553780224-64"] = DockItem.CHILD_LOCK_RIGHT
        dockMap["540112896-0"] = DockItem.APA
        dockMap["268765696-1"] = DockItem.DRIVER_MASSAGE
        dockMap["268765696-4"] = DockItem.COPILOT_MASSAGE
        dockMap["553976832-8"] = DockItem.CLIMATE_LIGHT
        // These two keys hold only an id, with no number after it.
        dockMap["537527552"] = DockItem.ATMOSPHERE_LIGHT
        dockMap["537527040"] = DockItem.ATMOSPHERE_LIGHT
        dockMap["537265408--2147483648"] = DockItem.SCARP_CRUISED
        dockMap["554041856--2147483648"] = DockItem.ADJUST_REAR_MIRROR
        dockMap["537265152--2147483648"] = DockItem.AUTO_HOLD
        dockMap["537985280--2147483648-adjust"] = DockItem.ADJUST_HUD
        dockMap["537921792--2147483648"] = DockItem.CENTRAL_LOCK
        dockMap["537921792-0"] = DockItem.CENTRAL_LOCK
        dockMap["538837248--2147483648"] = DockItem.PARKING_COMFORT
        // A single key with the negative number -2147483648 covers CHARGING_CAP, where the other
        // providers use the numbers 128 and 8.
        dockMap["553780480--2147483648"] = DockItem.CHARGING_CAP
        dockMap["553779456-536870912"] = DockItem.TRUNK
        dockMap["-1610592252-536870912"] = DockItem.TRUNK
        // The -breath and -open suffixes are all that separate ONE_CLICK_BREATH from OPEN_WINDOW
        // for the same eight id-number pairs.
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
        dockMap["554041600--2147483648"] = DockItem.FOLD_REAR_MIRROR
        dockMap["554041600-1"] = DockItem.FOLD_REAR_MIRROR
        dockMap["554041600-4"] = DockItem.FOLD_REAR_MIRROR
        dockMap["540101888-16"] = DockItem.LEFT_WINDOW_LOCK
        dockMap["540101888-64"] = DockItem.RIGHT_WINDOW_LOCK
        // Shares its id and number with the ADJUST_HUD key above. Only the -toggle suffix keeps
        // the two entries apart, so dropping a suffix would let one overwrite the other.
        dockMap["537985280--2147483648-toggle"] = DockItem.HUD
    }

    /**
     * Refreshes the same 21 items as getDockItems, in the same order.
     */
    override fun start() {
        DockItem.CHILD_LOCK_LEFT.refreshState()
        DockItem.CHILD_LOCK_RIGHT.refreshState()
        DockItem.APA.refreshState()
        DockItem.DRIVER_MASSAGE.refreshState()
        DockItem.COPILOT_MASSAGE.refreshState()
        DockItem.CLIMATE_LIGHT.refreshState()
        DockItem.ATMOSPHERE_LIGHT.refreshState()
        DockItem.SCARP_CRUISED.refreshState()
        DockItem.AUTO_HOLD.refreshState()
        DockItem.ADJUST_REAR_MIRROR.refreshState()
        DockItem.ADJUST_HUD.refreshState()
        DockItem.CENTRAL_LOCK.refreshState()
        DockItem.PARKING_COMFORT.refreshState()
        DockItem.CHARGING_CAP.refreshState()
        DockItem.TRUNK.refreshState()
        DockItem.ONE_CLICK_BREATH.refreshState()
        DockItem.OPEN_WINDOW.refreshState()
        DockItem.FOLD_REAR_MIRROR.refreshState()
        DockItem.LEFT_WINDOW_LOCK.refreshState()
        DockItem.RIGHT_WINDOW_LOCK.refreshState()
        DockItem.HUD.refreshState()
    }

    override fun registerSettingObserver(observer: SettingValueChangedObserver) {

    }

    override fun stop() {
        SignalManager.registerSignals(signalIds)
    }
}
