/*
 * Describes the dock functions of one configuration: the signal codes to watch, the keys that
 * resolve those codes and their values to DockItem entries, the items on offer, the shortcut
 * slots, and the settings to observe. setDockItems fills a map it is handed, so lookups against
 * that map must use these exact strings. getItemList reads visibility through isFunctionVisible
 * each time it runs, so its result can change between calls. start asks each item to refresh its
 * state, and registerSettingObserver hooks one observer to three Settings.System entries.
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

class CX1EDockFunctionProvider : BaseDockFunctionProvider() {

    /**
     * Lists each signal code that prefixes a key in setDockItems exactly once, 21 entries matching
     * the 21 prefixes; codes shared by two items, such as 553780224 for both child locks, are not
     * repeated.
     */
    @JvmField
    val signalCodes = intArrayOf(
        553780224,    // CHILD_LOCK_LEFT, CHILD_LOCK_RIGHT
        540112896,    // APA
        268765696,    // DRIVER_MASSAGE, COPILOT_MASSAGE
        539957504,    // GLOVE_BOX
        537527552,    // ATMOSPHERE_LIGHT
        537527040,    // ATMOSPHERE_LIGHT
        538575104,    // LOW_SPEED_ALERT
        540140800,    // STREAM_MEDIA
        540127744,    // STREAM_MEDIA
        540096256,    // STREAM_MEDIA
        554041856,    // ADJUST_REAR_MIRROR
        537265152,    // AUTO_HOLD
        537985280,    // ADJUST_HUD
        538837248,    // PARKING_COMFORT
        554041600,    // FOLD_REAR_MIRROR
        553780480,    // CHARGING_CAP
        553844992,    // ONE_CLICK_BREATH, OPEN_WINDOW
        553845504,    // ONE_CLICK_BREATH, OPEN_WINDOW
        553977088,    // REAR_FOG_LAMPS
        637600000,    // PHONE_CHARGE
        540101888     // LEFT_WINDOW_LOCK, RIGHT_WINDOW_LOCK
    )

    /**
     * Keys are the code and a second number joined by '-', so -2147483648 produces a double dash,
     * as in "539957504--2147483648". One item may sit under several keys, e.g. STREAM_MEDIA under
     * four keys.
     */
    override fun setDockItems(dockMap: HashMap<String, DockItem>) {
        dockMap["553780224-16"] = DockItem.CHILD_LOCK_LEFT
        dockMap["553780224-64"] = DockItem.CHILD_LOCK_RIGHT
        dockMap["540112896-0"] = DockItem.APA
        dockMap["268765696-1"] = DockItem.DRIVER_MASSAGE
        dockMap["268765696-4"] = DockItem.COPILOT_MASSAGE
        dockMap["539957504--2147483648"] = DockItem.GLOVE_BOX
        // These two keys are bare codes with no second number.
        dockMap["537527552"] = DockItem.ATMOSPHERE_LIGHT
        dockMap["537527040"] = DockItem.ATMOSPHERE_LIGHT
        dockMap["538575104--2147483648"] = DockItem.LOW_SPEED_ALERT
        // A Settings.System name rather than a numeric pair, matching one of the URIs registered
        // in registerSettingObserver.
        dockMap["camera_streaming_config"] = DockItem.STREAM_MEDIA
        dockMap["540140800-0"] = DockItem.STREAM_MEDIA
        dockMap["540127744-0"] = DockItem.STREAM_MEDIA
        dockMap["540096256--2147483648"] = DockItem.STREAM_MEDIA
        dockMap["554041856--2147483648"] = DockItem.ADJUST_REAR_MIRROR
        // AUTO_HOLD has a single key, and its code 537265152 is in signalCodes.
        dockMap["537265152--2147483648"] = DockItem.AUTO_HOLD
        dockMap["537985280--2147483648-adjust"] = DockItem.ADJUST_HUD
        dockMap["538837248--2147483648"] = DockItem.PARKING_COMFORT
        dockMap["554041600--2147483648"] = DockItem.FOLD_REAR_MIRROR
        dockMap["554041600-1"] = DockItem.FOLD_REAR_MIRROR
        dockMap["554041600-4"] = DockItem.FOLD_REAR_MIRROR
        dockMap["553780480--2147483648"] = DockItem.CHARGING_CAP
        // The "-breath" and "-open" suffixes are the only difference between these 16 keys, since
        // both items share the same two codes and the same four values.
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
        dockMap["637600000--2147483648"] = DockItem.PHONE_CHARGE
        dockMap["540101888-16"] = DockItem.LEFT_WINDOW_LOCK
        dockMap["540101888-64"] = DockItem.RIGHT_WINDOW_LOCK
    }

    /**
     * Returns 21 items, each listed once even if several keys in setDockItems lead to it.
     */
    override fun getDockItems(): List<DockItem> {
        return listOf(
            DockItem.CHILD_LOCK_LEFT,
            DockItem.CHILD_LOCK_RIGHT,
            DockItem.APA,
            DockItem.DRIVER_MASSAGE,
            DockItem.COPILOT_MASSAGE,
            DockItem.GLOVE_BOX,
            DockItem.ATMOSPHERE_LIGHT,
            DockItem.LOW_SPEED_ALERT,
            DockItem.STREAM_MEDIA,
            DockItem.AUTO_HOLD,
            DockItem.ADJUST_REAR_MIRROR,
            DockItem.ADJUST_HUD,
            DockItem.PARKING_COMFORT,
            DockItem.FOLD_REAR_MIRROR,
            DockItem.CHARGING_CAP,
            DockItem.ONE_CLICK_BREATH,
            DockItem.OPEN_WINDOW,
            DockItem.REAR_FOG_LAMPS,
            DockItem.PHONE_CHARGE,
            DockItem.LEFT_WINDOW_LOCK,
            DockItem.RIGHT_WINDOW_LOCK,
        )
    }

    /**
     * ADJUST_REAR_MIRROR, ADJUST_HUD and ATMOSPHERE_LIGHT have no fallback and are simply dropped
     * when hidden. For example, with APA hidden and REAR_FOG_LAMPS visible, slot three becomes
     * REAR_FOG_LAMPS; if REAR_FOG_LAMPS is hidden as well, the filter removes that slot, so the
     * list can shrink below five.
     */
    override fun getItemList(): ArrayList<DockItem> {
        // Preferred items fall back to an alternative when they are not visible
        return listOf(
            DockItem.ADJUST_REAR_MIRROR,
            DockItem.ADJUST_HUD,
            DockItem.APA.takeIf { it.isFunctionVisible() } ?: DockItem.REAR_FOG_LAMPS,
            DockItem.DRIVER_MASSAGE.takeIf { it.isFunctionVisible() } ?: DockItem.PARKING_COMFORT,
            DockItem.ATMOSPHERE_LIGHT,
        ).filter { item ->
            item.isFunctionVisible()
        } as ArrayList
    }


    /**
     * Issues one refreshState call per item, in the written order.
     */
    override fun start() {
        DockItem.CHILD_LOCK_LEFT.refreshState()
        DockItem.CHILD_LOCK_RIGHT.refreshState()
        DockItem.APA.refreshState()
        DockItem.DRIVER_MASSAGE.refreshState()
        DockItem.COPILOT_MASSAGE.refreshState()
        DockItem.GLOVE_BOX.refreshState()
        DockItem.ATMOSPHERE_LIGHT.refreshState()
        DockItem.LOW_SPEED_ALERT.refreshState()
        DockItem.STREAM_MEDIA.refreshState()
        DockItem.AUTO_HOLD.refreshState()
        DockItem.ADJUST_REAR_MIRROR.refreshState()
        DockItem.ADJUST_HUD.refreshState()
        DockItem.PARKING_COMFORT.refreshState()
        DockItem.FOLD_REAR_MIRROR.refreshState()
        DockItem.CHARGING_CAP.refreshState()
        DockItem.ONE_CLICK_BREATH.refreshState()
        DockItem.OPEN_WINDOW.refreshState()
        DockItem.REAR_FOG_LAMPS.refreshState()
        DockItem.PHONE_CHARGE.refreshState()
        DockItem.LEFT_WINDOW_LOCK.refreshState()
        DockItem.RIGHT_WINDOW_LOCK.refreshState()
    }

    override fun stop() {
        SignalManager.registerSignals(signalCodes)
    }

    /**
     * Each call registers the same observer with notifyForDescendants set to true; when
     * DockInitializer has no context, the ?. chain skips that registration without error, so the
     * observer may end up watching nothing.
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

        DockInitializer.getContext()?.contentResolver?.registerContentObserver(
            Settings.System.getUriFor("camera_streaming_config"),
            true,
            observer
        )
    }

}
