/*
 * Supplies the dock with the vehicle functions for one configuration: which signal codes to watch,
 * how a code-and-value key resolves to a DockItem, which items exist, which shortcut slots to
 * show, and which system settings to observe. setDockItems only writes into a map it is handed, so
 * any lookup against that map depends on the exact key strings written here. getItemList reads
 * visibility through isFunctionVisible at call time, so its result can differ between calls. start
 * asks each item to refresh its state, and registerSettingObserver attaches one observer to three
 * Settings.System entries.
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

class CS1EDockFunctionProvider : BaseDockFunctionProvider() {

    @JvmField
    val signalCodes = intArrayOf(
        553780224,    // CHILD_LOCK_LEFT, CHILD_LOCK_RIGHT
        540112896,    // APA
        268765696,    // DRIVER_MASSAGE, COPILOT_MASSAGE
        539957504,    // GLOVE_BOX
        570755584,    // LAUNCH_CONTROL
        570754304,    // ONE_CLICK_DRIFT
        570491157,    // ONE_CLICK_DRIFT
        537527552,    // ATMOSPHERE_LIGHT
        537527040,    // ATMOSPHERE_LIGHT
        537985280,    // ADJUST_HUD
        538837248,    // PARKING_COMFORT
        538575104,    // LOW_SPEED_ALERT
        540140800,    // STREAM_MEDIA
        540127744,    // STREAM_MEDIA
        540159744,    // STREAM_MEDIA
        540096256,    // STREAM_MEDIA
        554041856,    // ADJUST_REAR_MIRROR
        554041600,    // FOLD_REAR_MIRROR
        553780480,    // CHARGING_CAP
        553779456,    // TRUNK
        -1610592252,  // TRUNK
        553844992,    // ONE_CLICK_BREATH, OPEN_WINDOW
        553845504,    // ONE_CLICK_BREATH, OPEN_WINDOW
        553977088,    // REAR_FOG_LAMPS
        637600000,    // PHONE_CHARGE
        540101888     // LEFT_WINDOW_LOCK, RIGHT_WINDOW_LOCK
    )

    /**
     * Each key joins a signal code and a second number with '-', so a negative second number
     * yields a double dash, e.g. code 539957504 with -2147483648 becomes "539957504--2147483648".
     * Entries are written or overwritten, never removed. Several keys may lead to one item, e.g.
     * FOLD_REAR_MIRROR under three values of 554041600.
     */
    override fun setDockItems(dockMap: HashMap<String, DockItem>) {
        dockMap["553780224-16"] = DockItem.CHILD_LOCK_LEFT
        dockMap["553780224-64"] = DockItem.CHILD_LOCK_RIGHT
        dockMap["540112896-0"] = DockItem.APA
        dockMap["268765696-1"] = DockItem.DRIVER_MASSAGE
        dockMap["268765696-4"] = DockItem.COPILOT_MASSAGE
        dockMap["539957504--2147483648"] = DockItem.GLOVE_BOX
        dockMap["570754304-0"] = DockItem.ONE_CLICK_DRIFT
        dockMap["570491157--2147483648"] = DockItem.ONE_CLICK_DRIFT
        dockMap["570755584-0"] = DockItem.LAUNCH_CONTROL
        // Both ATMOSPHERE_LIGHT keys are the bare code, with no second number.
        dockMap["537527552"] = DockItem.ATMOSPHERE_LIGHT
        dockMap["537527040"] = DockItem.ATMOSPHERE_LIGHT
        dockMap["538575104--2147483648"] = DockItem.LOW_SPEED_ALERT
        // This key is the name of a Settings.System entry observed in registerSettingObserver, not
        // a code-value pair.
        dockMap["camera_streaming_config"] = DockItem.STREAM_MEDIA
        dockMap["540140800-0"] = DockItem.STREAM_MEDIA
        dockMap["540127744-0"] = DockItem.STREAM_MEDIA
        dockMap["540159744-0"] = DockItem.STREAM_MEDIA
        dockMap["540096256--2147483648"] = DockItem.STREAM_MEDIA
        dockMap["554041856--2147483648"] = DockItem.ADJUST_REAR_MIRROR
        // The trailing "-adjust" is part of the key, so only a lookup that includes it resolves to
        // ADJUST_HUD.
        dockMap["537985280--2147483648-adjust"] = DockItem.ADJUST_HUD
        dockMap["538837248--2147483648"] = DockItem.PARKING_COMFORT
        dockMap["554041600--2147483648"] = DockItem.FOLD_REAR_MIRROR
        dockMap["554041600-1"] = DockItem.FOLD_REAR_MIRROR
        dockMap["554041600-4"] = DockItem.FOLD_REAR_MIRROR
        dockMap["553780480--2147483648"] = DockItem.CHARGING_CAP
        dockMap["553779456-536870912"] = DockItem.TRUNK
        // The code itself is negative here, so the key begins with a minus sign.
        dockMap["-1610592252-536870912"] = DockItem.TRUNK
        // Codes 553844992 and 553845504 each carry the same four values, 16, 32, 256 and 512, for
        // both ONE_CLICK_BREATH and OPEN_WINDOW; only the "-breath" or "-open" suffix keeps these
        // 16 keys apart, and without it the OPEN_WINDOW writes below would replace the breath
        // entries.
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
     * Lists each item once, 23 in all, even where setDockItems maps several keys to the same item;
     * the order is as written.
     */
    override fun getDockItems(): List<DockItem> {
        return listOf(
            DockItem.CHILD_LOCK_LEFT,
            DockItem.CHILD_LOCK_RIGHT,
            DockItem.APA,
            DockItem.DRIVER_MASSAGE,
            DockItem.COPILOT_MASSAGE,
            DockItem.GLOVE_BOX,
            DockItem.ONE_CLICK_DRIFT,
            DockItem.LAUNCH_CONTROL,
            DockItem.ATMOSPHERE_LIGHT,
            DockItem.LOW_SPEED_ALERT,
            DockItem.STREAM_MEDIA,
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
            DockItem.RIGHT_WINDOW_LOCK,
        )
    }

    /**
     * Builds five candidate slots in fixed order, then the filter drops any slot whose item is not
     * visible, so the result holds zero to five items. The filter also checks each fallback: with
     * ADJUST_HUD hidden and ATMOSPHERE_LIGHT visible, slot two becomes ATMOSPHERE_LIGHT, but with
     * both hidden that slot disappears and at most four items remain.
     */
    override fun getItemList(): ArrayList<DockItem> {
        // Preferred items fall back to an alternative when they are not visible
        return listOf(
            DockItem.ADJUST_REAR_MIRROR,
            DockItem.ADJUST_HUD.takeIf { it.isFunctionVisible() } ?: DockItem.ATMOSPHERE_LIGHT,
            DockItem.APA.takeIf { it.isFunctionVisible() } ?: DockItem.REAR_FOG_LAMPS,
            DockItem.DRIVER_MASSAGE.takeIf { it.isFunctionVisible() } ?: DockItem.PARKING_COMFORT,
            DockItem.GLOVE_BOX
        ).filter { item ->
            item.isFunctionVisible()
        } as ArrayList
    }


    /**
     * Makes one refreshState call per item, in the order written.
     */
    override fun start() {
        DockItem.CHILD_LOCK_LEFT.refreshState()
        DockItem.CHILD_LOCK_RIGHT.refreshState()
        DockItem.DRIVER_MASSAGE.refreshState()
        DockItem.COPILOT_MASSAGE.refreshState()
        DockItem.APA.refreshState()
        DockItem.GLOVE_BOX.refreshState()
        DockItem.ONE_CLICK_DRIFT.refreshState()
        DockItem.LAUNCH_CONTROL.refreshState()
        DockItem.RACING_MODE.refreshState()
        DockItem.ATMOSPHERE_LIGHT.refreshState()
        DockItem.LOW_SPEED_ALERT.refreshState()
        DockItem.STREAM_MEDIA.refreshState()
        DockItem.ADJUST_REAR_MIRROR.refreshState()
        DockItem.ADJUST_HUD.refreshState()
        DockItem.CENTRAL_LOCK.refreshState()
        DockItem.PARKING_COMFORT.refreshState()
        DockItem.FOLD_REAR_MIRROR.refreshState()
        DockItem.CHARGING_CAP.refreshState()
        DockItem.TRUNK.refreshState()
        DockItem.ONE_CLICK_BREATH.refreshState()
        DockItem.OPEN_WINDOW.refreshState()
        DockItem.PHONE_CHARGE.refreshState()
        DockItem.REAR_FOG_LAMPS.refreshState()
        DockItem.LEFT_WINDOW_LOCK.refreshState()
        DockItem.RIGHT_WINDOW_LOCK.refreshState()
    }

    override fun stop() {
        SignalManager.registerSignals(signalCodes)
    }

    /**
     * Registers the same observer for three Settings.System entries, with notifyForDescendants set
     * to true. If DockInitializer returns no context, each ?. chain skips its registration
     * silently, so nothing is observed and no error is raised.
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

        // This setting name is also a key in setDockItems, mapped to STREAM_MEDIA.
        DockInitializer.getContext()?.contentResolver?.registerContentObserver(
            Settings.System.getUriFor("camera_streaming_config"),
            true,
            observer
        )
    }

}
