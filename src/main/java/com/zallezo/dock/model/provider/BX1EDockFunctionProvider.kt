/*
 * Describes one dock configuration: the items it offers, its default item list, and how incoming
 * signal keys resolve to items. setDockItems fills a map supplied by the caller, whose keys join a
 * signal id from dockCodes with a value and sometimes a suffix, so looking up such a key yields
 * its DockItem. start calls refreshState for every offered item. registerSettingObserver attaches
 * one observer to two Settings.System keys. stop passes dockCodes to
 * SignalManager.registerSignals.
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

class BX1EDockFunctionProvider : BaseDockFunctionProvider() {

    /**
     * Signal ids for this provider, 16 in all. Every numeric id used as a key prefix in
     * setDockItems appears here. There are more ids than the 15 dock items because
     * ATMOSPHERE_LIGHT and TRUNK each use two ids, ONE_CLICK_BREATH and OPEN_WINDOW share two ids,
     * and both child locks share one id.
     */
    @JvmField
    val dockCodes = intArrayOf(
        553780224,
        537527552,
        537527040,
        538575104,
        537265152,
        554041856,
        537985280,
        537921792,
        538837248,
        554041600,
        553780480,
        553779456,
        -1610592252,
        553844992,
        553845504,
        553977088
    )

    /**
     * Fifteen items, in the same order that start refreshes them.
     */
    override fun getDockItems() = listOf(
        DockItem.CHILD_LOCK_LEFT,
        DockItem.CHILD_LOCK_RIGHT,
        DockItem.ATMOSPHERE_LIGHT,
        DockItem.LOW_SPEED_ALERT,
        DockItem.AUTO_HOLD,
        DockItem.ADJUST_REAR_MIRROR,
        DockItem.ADJUST_HUD,
        DockItem.CENTRAL_LOCK,
        DockItem.PARKING_COMFORT,
        DockItem.FOLD_REAR_MIRROR,
        DockItem.REAR_CHARGING_CAP,
        DockItem.TRUNK,
        DockItem.ONE_CLICK_BREATH,
        DockItem.OPEN_WINDOW,
        DockItem.REAR_FOG_LAMPS
    )

    /**
     * Returns the default items in this fixed order, dropping any that isFunctionVisible rejects.
     * For example, with ADJUST_HUD hidden the result is ADJUST_REAR_MIRROR, REAR_FOG_LAMPS,
     * PARKING_COMFORT. The list is empty when none of the four is visible.
     */
    override fun getItemList(): ArrayList<DockItem> {
        return listOf(
            DockItem.ADJUST_REAR_MIRROR,
            DockItem.ADJUST_HUD,
            DockItem.REAR_FOG_LAMPS,
            DockItem.PARKING_COMFORT
        ).filterTo(ArrayList()) { isFunctionVisible(it) }
    }

    // Keys are "<signal id>-<value>", optionally followed by an action suffix
    override fun setDockItems(dockMap: HashMap<String,DockItem>) {

        dockMap["553780224-16"] = DockItem.CHILD_LOCK_LEFT
        dockMap["553780224-64"] = DockItem.CHILD_LOCK_RIGHT
        // These two keys have no value part, so each holds the bare signal id alone.
        dockMap["537527552"] = DockItem.ATMOSPHERE_LIGHT
        dockMap["537527040"] = DockItem.ATMOSPHERE_LIGHT
        // A negative value gives a double dash: this key is id 538575104 with value -2147483648,
        // which is Int.MIN_VALUE.
        dockMap["538575104--2147483648"] = DockItem.LOW_SPEED_ALERT
        dockMap["537265152--2147483648"] = DockItem.AUTO_HOLD
        dockMap["554041856--2147483648"] = DockItem.ADJUST_REAR_MIRROR
        dockMap["537985280--2147483648-adjust"] = DockItem.ADJUST_HUD
        dockMap["537921792--2147483648"] = DockItem.CENTRAL_LOCK
        dockMap["537921792-0"] = DockItem.CENTRAL_LOCK
        dockMap["538837248--2147483648"] = DockItem.PARKING_COMFORT
        dockMap["554041600--2147483648"] = DockItem.FOLD_REAR_MIRROR
        dockMap["554041600-1"] = DockItem.FOLD_REAR_MIRROR
        dockMap["554041600-4"] = DockItem.FOLD_REAR_MIRROR
        dockMap["553780480-128"] = DockItem.REAR_CHARGING_CAP
        dockMap["553779456-536870912"] = DockItem.TRUNK
        // A negative signal id puts a leading dash on the key.
        dockMap["-1610592252-536870912"] = DockItem.TRUNK
        // Breath and open keys share the same ids and values and differ only in suffix, so the
        // suffix alone picks between ONE_CLICK_BREATH and OPEN_WINDOW.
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
        dockMap["553977088-128"] = DockItem.REAR_FOG_LAMPS
    }

    override fun start() {
        refreshState(DockItem.CHILD_LOCK_LEFT)
        refreshState(DockItem.CHILD_LOCK_RIGHT)
        refreshState(DockItem.ATMOSPHERE_LIGHT)
        refreshState(DockItem.LOW_SPEED_ALERT)
        refreshState(DockItem.AUTO_HOLD)
        refreshState(DockItem.ADJUST_REAR_MIRROR)
        refreshState(DockItem.ADJUST_HUD)
        refreshState(DockItem.CENTRAL_LOCK)
        refreshState(DockItem.PARKING_COMFORT)
        refreshState(DockItem.FOLD_REAR_MIRROR)
        refreshState(DockItem.REAR_CHARGING_CAP)
        refreshState(DockItem.TRUNK)
        refreshState(DockItem.ONE_CLICK_BREATH)
        refreshState(DockItem.OPEN_WINDOW)
        refreshState(DockItem.REAR_FOG_LAMPS)
    }

    /**
     * If DockInitializer.getContext() is null, nothing is registered and no error is raised. One
     * observer receives changes for both keys, including descendant URIs.
     */
    override fun registerSettingObserver(observer: SettingValueChangedObserver) {
        DockInitializer.getContext()?.contentResolver?.registerContentObserver(
            Settings.System.getUriFor("setting_func_esm_switch"),
            true,
            observer
        )
        DockInitializer.getContext()?.contentResolver?.registerContentObserver(
            Settings.System.getUriFor("avas_status"),
            true,
            observer
        )
    }

    override fun stop() {
        SignalManager.registerSignals(dockCodes)
    }
}
