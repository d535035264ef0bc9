/*
 * Supplies one vehicle configuration's dock: which dock items it supports, which five preferred
 * items to show, and how signal and setting keys map back to those items. getDockItems names the
 * full set, setDockItems fills a key-to-item map that the caller passes in, and start asks
 * refreshState to update every item of that set. Most keys join an id from signalCodes with a
 * second number and sometimes a text suffix, and one key is a system setting name that
 * registerSettingObserver also watches. isFunctionVisible decides which preferred items survive in
 * getItemList.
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

class DC1EA3DockFunctionProvider : BaseDockFunctionProvider() {
    // Signal ids subscribed by this provider
    @JvmField
    val signalCodes = intArrayOf(
        553780224,
        540112896,
        268765696,
        570755584,
        570754304,
        570491157,
        537527552,
        537527040,
        538575104,
        540140800,
        540127744,
        540096256,
        540159744,
        554041856,
        537265408,
        537985280,
        537921792,
        538837248,
        554041600,
        553780480,
        553779456,
        -1610592252,
        553844992,
        553845504,
        553977088,
        637600000,
        540101888,
    )


    /**
     * Builds the five preferred slots, swapping in a fallback where the preferred item is hidden,
     * then drops any slot whose item is still hidden, so the result holds zero to five items in
     * slot order. For example, with APA hidden and REAR_FOG_LAMPS visible, slot three becomes
     * REAR_FOG_LAMPS; if REAR_FOG_LAMPS is hidden too, that slot disappears and the list shrinks
     * to four. ADJUST_REAR_MIRROR and TRUNK have no fallback and are simply dropped when hidden.
     */
    override fun getItemList(): ArrayList<DockItem> {
        // Each slot falls back to another item when the preferred one is not visible
        val item = arrayOf(
            DockItem.ADJUST_REAR_MIRROR,// 后视镜
            if (DockItem.ADJUST_HUD.isFunctionVisible()) DockItem.ADJUST_HUD else DockItem.ATMOSPHERE_LIGHT,// 抬头显示
            if (DockItem.APA.isFunctionVisible()) DockItem.APA else DockItem.REAR_FOG_LAMPS, // 自动泊车
            if (DockItem.DRIVER_MASSAGE.isFunctionVisible()) DockItem.DRIVER_MASSAGE else DockItem.PARKING_COMFORT,
            DockItem.TRUNK,
        )
        // The chosen preferred items were already checked once, so this pass is what removes
        // hidden fixed slots and hidden fallbacks; toCollection supplies the ArrayList type that
        // the override returns.
        return item.filter { it.isFunctionVisible() }.toCollection(ArrayList())
    }

    /**
     * Lists the 24 items this configuration supports; start refreshes exactly this set and
     * setDockItems gives each of them at least one key, so an item added here should get matching
     * entries in both.
     */
    override fun getDockItems(): List<DockItem> {
        return listOf(
            DockItem.CHILD_LOCK_LEFT,
            DockItem.CHILD_LOCK_RIGHT,
            DockItem.APA,
            DockItem.DRIVER_MASSAGE,
            DockItem.COPILOT_MASSAGE,
            DockItem.LAUNCH_CONTROL,
            DockItem.ONE_CLICK_DRIFT,
            DockItem.ATMOSPHERE_LIGHT,
            DockItem.LOW_SPEED_ALERT,
            DockItem.SCARP_CRUISED,
            DockItem.STREAM_MEDIA,
            DockItem.ADJUST_REAR_MIRROR,
            DockItem.ADJUST_HUD,
            DockItem.CENTRAL_LOCK,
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
    }

    /**
     * Adds this provider's entries to the caller's map without clearing it, so entries under other
     * keys remain and an equal key is overwritten. Most keys are a signal id, a hyphen and a
     * second number, with an optional suffix. Several keys may resolve to one item; STREAM_MEDIA,
     * for example, comes from five keys: four ids and one setting name.
     */
    override fun setDockItems(dockMap: HashMap<String, DockItem>) {
        dockMap["553780224-16"] =
            DockItem.CHILD_LOCK_LEFT
        dockMap["553780224-64"] =
            DockItem.CHILD_LOCK_RIGHT
        dockMap["540112896-0"] =
            DockItem.APA
        dockMap["268765696-1"] =
            DockItem.DRIVER_MASSAGE
        dockMap["268765696-4"] =
            DockItem.COPILOT_MASSAGE
        dockMap["570755584-0"] =
            DockItem.LAUNCH_CONTROL
        dockMap["570754304-0"] =
            DockItem.ONE_CLICK_DRIFT
        // The double hyphen is the separator followed by the negative number -2147483648, a
        // pattern repeated in later keys; ONE_CLICK_DRIFT is reached from two different ids,
        // 570754304 and 570491157.
        dockMap["570491157--2147483648"] =
            DockItem.ONE_CLICK_DRIFT
        // These two keys are bare signal ids with no second number, and both resolve to
        // ATMOSPHERE_LIGHT.
        dockMap["537527552"] =
            DockItem.ATMOSPHERE_LIGHT
        dockMap["537527040"] =
            DockItem.ATMOSPHERE_LIGHT
        dockMap["538575104--2147483648"] =
            DockItem.LOW_SPEED_ALERT
        dockMap["537265408--2147483648"] =
            DockItem.SCARP_CRUISED
        // This key is a setting name rather than a signal id, and it matches the
        // camera_streaming_config URI that registerSettingObserver watches.
        dockMap["camera_streaming_config"] =
            DockItem.STREAM_MEDIA
        dockMap["540140800-0"] =
            DockItem.STREAM_MEDIA
        dockMap["540127744-0"] =
            DockItem.STREAM_MEDIA
        dockMap["540159744-0"] =
            DockItem.STREAM_MEDIA
        dockMap["540096256--2147483648"] =
            DockItem.STREAM_MEDIA
        dockMap["554041856--2147483648"] =
            DockItem.ADJUST_REAR_MIRROR
        // The -adjust suffix is part of the key itself, so a lookup needs the suffix as well as id
        // 537985280 and -2147483648.
        dockMap["537985280--2147483648-adjust"] =
            DockItem.ADJUST_HUD
        dockMap["537921792--2147483648"] =
            DockItem.CENTRAL_LOCK
        dockMap["537921792-0"] =
            DockItem.CENTRAL_LOCK
        dockMap["538837248--2147483648"] =
            DockItem.PARKING_COMFORT
        dockMap["554041600--2147483648"] =
            DockItem.FOLD_REAR_MIRROR
        dockMap["554041600-1"] =
            DockItem.FOLD_REAR_MIRROR
        dockMap["554041600-4"] =
            DockItem.FOLD_REAR_MIRROR
        dockMap["553780480--2147483648"] =
            DockItem.CHARGING_CAP
        // TRUNK is reached from two ids that share the second number 536870912; -1610592252 is a
        // negative id and keeps its minus sign in the key.
        dockMap["553779456-536870912"] =
            DockItem.TRUNK
        dockMap["-1610592252-536870912"] =
            DockItem.TRUNK
        // The ids 553844992 and 553845504 each pair with 16, 32, 256 and 512. The -breath suffix
        // here and -open below turn these same eight id-number pairs into distinct keys, so one
        // pair resolves to ONE_CLICK_BREATH or OPEN_WINDOW depending on the suffix used.
        dockMap["553844992-16-breath"] =
            DockItem.ONE_CLICK_BREATH
        dockMap["553844992-32-breath"] =
            DockItem.ONE_CLICK_BREATH
        dockMap["553844992-256-breath"] =
            DockItem.ONE_CLICK_BREATH
        dockMap["553844992-512-breath"] =
            DockItem.ONE_CLICK_BREATH
        dockMap["553845504-16-breath"] =
            DockItem.ONE_CLICK_BREATH
        dockMap["553845504-32-breath"] =
            DockItem.ONE_CLICK_BREATH
        dockMap["553845504-256-breath"] =
            DockItem.ONE_CLICK_BREATH
        dockMap["553845504-512-breath"] =
            DockItem.ONE_CLICK_BREATH

        // This local only shortens the eight assignments below, and each of them stores this same
        // item.
        val openWindow =
            DockItem.OPEN_WINDOW // 开窗
        dockMap["553844992-16-open"] = openWindow
        dockMap["553844992-32-open"] = openWindow
        dockMap["553844992-256-open"] = openWindow
        dockMap["553844992-512-open"] = openWindow
        dockMap["553845504-16-open"] = openWindow
        dockMap["553845504-32-open"] = openWindow
        dockMap["553845504-256-open"] = openWindow
        dockMap["553845504-512-open"] = openWindow

        dockMap["553977088-128"] =
            DockItem.REAR_FOG_LAMPS
        dockMap["637600000--2147483648"] =
            DockItem.PHONE_CHARGE
        // Both window-lock items share id 540101888 and differ only by 16 versus 64, the same two
        // numbers the child-lock keys pair with 553780224.
        dockMap["540101888-16"] =
            DockItem.LEFT_WINDOW_LOCK
        dockMap["540101888-64"] =
            DockItem.RIGHT_WINDOW_LOCK

    }

    /**
     * Asks refreshState to update each of the 24 items in getDockItems once. ONE_CLICK_BREATH
     * comes ahead of CHARGING_CAP and TRUNK, the only place the order differs from that list. It
     * neither reads the key map nor registers anything.
     */
    override fun start() {
        refreshState(DockItem.CHILD_LOCK_LEFT)
        refreshState(DockItem.CHILD_LOCK_RIGHT)
        refreshState(DockItem.APA)
        refreshState(DockItem.DRIVER_MASSAGE)
        refreshState(DockItem.COPILOT_MASSAGE)
        refreshState(DockItem.LAUNCH_CONTROL)
        refreshState(DockItem.ONE_CLICK_DRIFT)
        refreshState(DockItem.ATMOSPHERE_LIGHT)
        refreshState(DockItem.LOW_SPEED_ALERT)
        refreshState(DockItem.SCARP_CRUISED)
        refreshState(DockItem.STREAM_MEDIA)
        refreshState(DockItem.ADJUST_REAR_MIRROR)
        refreshState(DockItem.ADJUST_HUD)
        refreshState(DockItem.CENTRAL_LOCK)
        refreshState(DockItem.PARKING_COMFORT)
        refreshState(DockItem.FOLD_REAR_MIRROR)
        refreshState(DockItem.ONE_CLICK_BREATH)
        refreshState(DockItem.CHARGING_CAP)
        refreshState(DockItem.TRUNK)
        refreshState(DockItem.OPEN_WINDOW)
        refreshState(DockItem.REAR_FOG_LAMPS)
        refreshState(DockItem.PHONE_CHARGE)
        refreshState(DockItem.LEFT_WINDOW_LOCK)
        refreshState(DockItem.RIGHT_WINDOW_LOCK)
    }

    override fun stop() {
        SignalManager.registerSignals(signalCodes)
    }

    /**
     * Registers the same observer on three System setting URIs, so one callback receives changes
     * from all of them; passing true also reports changes to URIs beneath each one.
     */
    override fun registerSettingObserver(observer: SettingValueChangedObserver) {
        // The context is fetched again for each call. The safe calls skip a registration without
        // error when the context is null, so a null context leaves that URI unwatched.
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
        // Of the three watched settings, only this one also appears as a key in setDockItems.
        DockInitializer.getContext()?.contentResolver?.registerContentObserver(
            Settings.System.getUriFor("camera_streaming_config"),
            true,
            observer
        )
    }
}
