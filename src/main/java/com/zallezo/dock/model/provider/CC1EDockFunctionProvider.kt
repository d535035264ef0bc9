/*
 * Describes a dock configuration with items such as APA, massage, glove box, drift, streaming
 * media, phone charge and window locks. getItemList picks five default slots, three of them with
 * visibility fallbacks. setDockItems fills a map supplied by the caller, keyed by signal id, value
 * and an optional suffix, plus one Settings.System name. start calls refreshState per item, and
 * registerSettingObserver attaches one observer to three Settings.System keys. stop passes
 * dockCodes to SignalManager.registerSignals.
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

class CC1EDockFunctionProvider : BaseDockFunctionProvider() {

    /**
     * Signal ids for this provider, 26 in all. Each numeric id prefixed to a setDockItems key is
     * listed here. camera_streaming_config is a settings name, not an id, so it is absent.
     */
    @JvmField
    val dockCodes = intArrayOf(
        553780224,
        540112896,
        268765696,
        539957504,
        570754304,
        570491157,
        537527552,
        537527040,
        537985280,
        538837248,
        538575104,
        540140800,
        540127744,
        540159744,
        540096256,
        537265152,
        554041856,
        554041600,
        553780480,
        553779456,
        -1610592252,
        553844992,
        553845504,
        553977088,
        637600000,
        540101888
    )

    /**
     * Twenty-three items. Several are reached from more than one key in setDockItems;
     * STREAM_MEDIA, for example, has five.
     */
    override fun getDockItems() = listOf(
        DockItem.CHILD_LOCK_LEFT,
        DockItem.CHILD_LOCK_RIGHT,
        DockItem.APA,
        DockItem.DRIVER_MASSAGE,
        DockItem.COPILOT_MASSAGE,
        DockItem.GLOVE_BOX,
        DockItem.ONE_CLICK_DRIFT,
        DockItem.ATMOSPHERE_LIGHT,
        DockItem.LOW_SPEED_ALERT,
        DockItem.STREAM_MEDIA,
        DockItem.AUTO_HOLD,
        DockItem.ADJUST_REAR_MIRROR,
        DockItem.ADJUST_HUD,
        DockItem.PARKING_COMFORT,
        DockItem.FOLD_REAR_MIRROR,
        DockItem.CHARGING_CAP,
        DockItem.TRUNK,
        DockItem.ONE_CLICK_BREATH,
        DockItem.OPEN_WINDOW,
        DockItem.REAR_FOG_LAMPS,
        DockItem.PHONE_CHARGE,
        DockItem.LEFT_WINDOW_LOCK,
        DockItem.RIGHT_WINDOW_LOCK
    )

    // Each preferred item falls back to another one when it is not visible
    override fun getItemList(): ArrayList<DockItem> {
        // The filter runs after the fallback, so a fallback that is also hidden drops the whole
        // slot. With APA and REAR_FOG_LAMPS both hidden, the third entry disappears and the list
        // shrinks. ADJUST_REAR_MIRROR and GLOVE_BOX have no fallback and are kept only when they
        // are visible themselves.
        return listOf(
            DockItem.ADJUST_REAR_MIRROR,
            if (isFunctionVisible(DockItem.ADJUST_HUD)) DockItem.ADJUST_HUD else DockItem.ATMOSPHERE_LIGHT,
            if (isFunctionVisible(DockItem.APA)) DockItem.APA else DockItem.REAR_FOG_LAMPS,
            if (isFunctionVisible(DockItem.DRIVER_MASSAGE)) DockItem.DRIVER_MASSAGE else DockItem.PARKING_COMFORT,
            DockItem.GLOVE_BOX
        ).filterTo(ArrayList()) { isFunctionVisible(it) }
    }

    // Keys are "<signal id>-<value>", optionally followed by an action suffix
    override fun setDockItems(dockMap: HashMap<String,DockItem>) {

        dockMap["553780224-16"] = DockItem.CHILD_LOCK_LEFT
        dockMap["553780224-64"] = DockItem.CHILD_LOCK_RIGHT
        dockMap["540112896-0"] = DockItem.APA
        // Both massage items read id 268765696 and differ only by value, 1 for driver and 4 for
        // copilot, as the two child locks do with 16 and 64.
        dockMap["268765696-1"] = DockItem.DRIVER_MASSAGE
        dockMap["268765696-4"] = DockItem.COPILOT_MASSAGE
        dockMap["539957504--2147483648"] = DockItem.GLOVE_BOX
        // ONE_CLICK_DRIFT is reached from two different ids, one with value 0 and one with
        // Int.MIN_VALUE.
        dockMap["570754304-0"] = DockItem.ONE_CLICK_DRIFT
        dockMap["570491157--2147483648"] = DockItem.ONE_CLICK_DRIFT
        dockMap["537527552"] = DockItem.ATMOSPHERE_LIGHT
        dockMap["537527040"] = DockItem.ATMOSPHERE_LIGHT
        dockMap["538575104--2147483648"] = DockItem.LOW_SPEED_ALERT
        // This key is the Settings.System name watched in registerSettingObserver, not a signal
        // key, so the map holds settings names alongside signal keys.
        dockMap["camera_streaming_config"] = DockItem.STREAM_MEDIA
        dockMap["540140800-0"] = DockItem.STREAM_MEDIA
        dockMap["540127744-0"] = DockItem.STREAM_MEDIA
        dockMap["540159744-0"] = DockItem.STREAM_MEDIA
        dockMap["540096256--2147483648"] = DockItem.STREAM_MEDIA
        dockMap["537265152--2147483648"] = DockItem.AUTO_HOLD
        dockMap["554041856--2147483648"] = DockItem.ADJUST_REAR_MIRROR
        dockMap["537985280--2147483648-adjust"] = DockItem.ADJUST_HUD
        dockMap["538837248--2147483648"] = DockItem.PARKING_COMFORT
        dockMap["554041600--2147483648"] = DockItem.FOLD_REAR_MIRROR
        dockMap["554041600-1"] = DockItem.FOLD_REAR_MIRROR
        dockMap["554041600-4"] = DockItem.FOLD_REAR_MIRROR
        // BX1EDockFunctionProvider maps this same id with value 128 to REAR_CHARGING_CAP instead.
        dockMap["553780480--2147483648"] = DockItem.CHARGING_CAP
        dockMap["553779456-536870912"] = DockItem.TRUNK
        // The negative id -1610592252 gives this key a leading dash.
        dockMap["-1610592252-536870912"] = DockItem.TRUNK
        // Breath and open keys reuse the same two ids and four values, so only the suffix tells
        // ONE_CLICK_BREATH from OPEN_WINDOW.
        dockMap["553844992-16-breath"] = DockItem.ONE_CLICK_BREATH
        dockMap["553844992-32-breath"] =
            DockItem.ONE_CLICK_BREATH
        dockMap["553844992-256-breath"] =
            DockItem.ONE_CLICK_BREATH
        dockMap["553844992-512-breath"] =
            DockItem.ONE_CLICK_BREATH
        dockMap["553845504-16-breath"] = DockItem.ONE_CLICK_BREATH
        dockMap["553845504-32-breath"] = DockItem.ONE_CLICK_BREATH
        dockMap["553845504-256-breath"] = DockItem.ONE_CLICK_BREATH
        dockMap["553845504-512-breath"] = DockItem.ONE_CLICK_BREATH
        dockMap["553844992-16-open"] =
            DockItem.OPEN_WINDOW
        dockMap["553844992-32-open"] =
            DockItem.OPEN_WINDOW
        dockMap["553844992-256-open"] =
            DockItem.OPEN_WINDOW
        dockMap["553844992-512-open"] =
            DockItem.OPEN_WINDOW
        dockMap["553845504-16-open"] =
            DockItem.OPEN_WINDOW
        dockMap["553845504-32-open"] =
            DockItem.OPEN_WINDOW
        dockMap["553845504-256-open"] =
            DockItem.OPEN_WINDOW
        dockMap["553845504-512-open"] =
            DockItem.OPEN_WINDOW
        dockMap["553977088-128"] = DockItem.REAR_FOG_LAMPS
        // PHONE_CHARGE uses the value Int.MIN_VALUE, hence the double dash.
        dockMap["637600000--2147483648"] = DockItem.PHONE_CHARGE
        // One id, 540101888, serves both window locks: value 16 for left and 64 for right.
        dockMap["540101888-16"] =
            DockItem.LEFT_WINDOW_LOCK
        dockMap["540101888-64"] =
            DockItem.RIGHT_WINDOW_LOCK
    }

    override fun start() {
        refreshState(DockItem.CHILD_LOCK_LEFT)
        refreshState(DockItem.CHILD_LOCK_RIGHT)
        refreshState(DockItem.DRIVER_MASSAGE)
        refreshState(DockItem.COPILOT_MASSAGE)
        refreshState(DockItem.APA)
        refreshState(DockItem.GLOVE_BOX)
        refreshState(DockItem.ONE_CLICK_DRIFT)
        refreshState(DockItem.RACING_MODE)
        refreshState(DockItem.ATMOSPHERE_LIGHT)
        refreshState(DockItem.LOW_SPEED_ALERT)
        refreshState(DockItem.STREAM_MEDIA)
        refreshState(DockItem.AUTO_HOLD)
        refreshState(DockItem.ADJUST_REAR_MIRROR)
        refreshState(DockItem.ADJUST_HUD)
        refreshState(DockItem.CENTRAL_LOCK)
        refreshState(DockItem.PARKING_COMFORT)
        refreshState(DockItem.FOLD_REAR_MIRROR)
        refreshState(DockItem.CHARGING_CAP)
        refreshState(DockItem.TRUNK)
        refreshState(DockItem.ONE_CLICK_BREATH)
        refreshState(DockItem.OPEN_WINDOW)
        refreshState(DockItem.PHONE_CHARGE)
        refreshState(DockItem.REAR_FOG_LAMPS)
        refreshState(DockItem.LEFT_WINDOW_LOCK)
        refreshState(DockItem.RIGHT_WINDOW_LOCK)
    }

    /**
     * One observer is registered for three keys, including descendant URIs. If
     * DockInitializer.getContext() is null, none are registered and no error is raised.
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
        // This third settings name is also a key in setDockItems, where it maps to STREAM_MEDIA.
        DockInitializer.getContext()?.contentResolver?.registerContentObserver(
            Settings.System.getUriFor("camera_streaming_config"),
            true,
            observer
        )
    }

    override fun stop() {
        SignalManager.registerSignals(dockCodes)
    }
}
