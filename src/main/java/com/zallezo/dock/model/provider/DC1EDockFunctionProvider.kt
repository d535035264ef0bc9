/*
 * Describes one vehicle configuration's dock: its supported items, five preferred slots, and the
 * keys that lead signal and setting changes back to items. The caller supplies the map that
 * setDockItems fills, start asks refreshState to update each supported item, and
 * registerSettingObserver hooks one observer to five System settings. Numeric keys pair an id from
 * signalCodes with a second number, sometimes plus a suffix. Text keys reuse watched setting
 * names, and -driver and -copilot split rest mode by seat. isFunctionVisible governs which
 * preferred slots getItemList keeps.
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

class DC1EDockFunctionProvider : BaseDockFunctionProvider() {
    // Signal ids subscribed by this provider
    @JvmField
    val signalCodes = intArrayOf(
        553780224,
        268765696,
        553976832,
        537527552,
        537527040,
        538575104,
        537265408,
        588251648,
        554041856,
        537265152,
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
    )

    /**
     * Only the fifth slot has a fallback; the first four are fixed and vanish when hidden.
     * Example: with ADJUST_HUD and DRIVER_MASSAGE hidden and the rest visible, the result is
     * ADJUST_REAR_MIRROR, REAR_FOG_LAMPS, ATMOSPHERE_LIGHT, PARKING_COMFORT, four items in slot
     * order.
     */
    override fun getItemList(): ArrayList<DockItem> {
        // The last slot falls back to parking comfort when driver massage is not visible
        val item = arrayOf(
            DockItem.ADJUST_REAR_MIRROR, // 后视镜
            DockItem.ADJUST_HUD,// 抬头显示
            DockItem.REAR_FOG_LAMPS,// 后雾灯
            DockItem.ATMOSPHERE_LIGHT, // 氛围灯
            if (DockItem.DRIVER_MASSAGE.isFunctionVisible()) DockItem.DRIVER_MASSAGE else DockItem.PARKING_COMFORT,
        )
        // Filtering re-checks every slot. It drops hidden fixed items and a hidden PARKING_COMFORT
        // fallback and keeps slot order in the returned ArrayList.
        return item.filter { it.isFunctionVisible() }.toCollection(ArrayList())
    }

    /**
     * Lists the 25 supported items. start refreshes the same 25 and setDockItems gives each of
     * them at least one key, so the three should stay in step. Unlike the DC1EA3 provider, this
     * list has no APA or window-lock items but adds climate light, auto hold, rest modes, split
     * charging caps and an internet reset.
     */
    override fun getDockItems(): List<DockItem> {
        return listOf(
            DockItem.CHILD_LOCK_LEFT,
            DockItem.CHILD_LOCK_RIGHT,
            DockItem.DRIVER_MASSAGE,
            DockItem.COPILOT_MASSAGE,
            DockItem.CLIMATE_LIGHT,
            DockItem.ATMOSPHERE_LIGHT,
            DockItem.LOW_SPEED_ALERT,
            DockItem.SCARP_CRUISED,
            DockItem.STREAM_MEDIA,
            DockItem.AUTO_HOLD,
            DockItem.DRIVER_REST,
            DockItem.COPILOT_REST,
            DockItem.ADJUST_REAR_MIRROR,
            DockItem.ADJUST_HUD,
            DockItem.CENTRAL_LOCK,
            DockItem.PARKING_COMFORT,
            DockItem.FOLD_REAR_MIRROR,
            DockItem.REAR_CHARGING_CAP,
            DockItem.FRONT_CHARGING_CAP,
            DockItem.TRUNK,
            DockItem.ONE_CLICK_BREATH,
            DockItem.OPEN_WINDOW,
            DockItem.REAR_FOG_LAMPS,
            DockItem.PHONE_CHARGE,
            DockItem.RESET_INTERNET
        )
    }


    /**
     * Puts this provider's entries into the caller's map, only adding or overwriting and never
     * removing. Keys are either a signal id, a hyphen and a second number with an optional suffix,
     * or a System setting name, optionally followed by -driver or -copilot.
     */
    override fun setDockItems(dockMap: HashMap<String, DockItem>) {
        // 左儿童锁
        dockMap["553780224-16"] =
            DockItem.CHILD_LOCK_LEFT
        // 右儿童锁
        dockMap["553780224-64"] =
            DockItem.CHILD_LOCK_RIGHT
        dockMap["268765696-1"] =
            DockItem.DRIVER_MASSAGE
        dockMap["268765696-4"] =
            DockItem.COPILOT_MASSAGE
        // CLIMATE_LIGHT has a single key: id 553976832 with 8.
        dockMap["553976832-8"] =
            DockItem.CLIMATE_LIGHT
        dockMap["537527552"] =
            DockItem.ATMOSPHERE_LIGHT
        dockMap["537527040"] =
            DockItem.ATMOSPHERE_LIGHT
        dockMap["538575104--2147483648"] =
            DockItem.LOW_SPEED_ALERT
        dockMap["537265408--2147483648"] =
            DockItem.SCARP_CRUISED
        // STREAM_MEDIA comes from this one signal key here, with no setting-name key beside it.
        dockMap["588251648--2147483648"] =
            DockItem.STREAM_MEDIA
        dockMap["554041856--2147483648"] =
            DockItem.ADJUST_REAR_MIRROR
        dockMap["537265152--2147483648"] =
            DockItem.AUTO_HOLD
        // The rest-mode keys join a watched setting name with a seat suffix. Each of the two
        // settings yields one key per seat, giving two keys for DRIVER_REST and two for
        // COPILOT_REST.
        dockMap["zallezo_bs_rest_mode-driver"] =
            DockItem.DRIVER_REST
        dockMap["zallezo_bs_rest_mode_enable-driver"] =
            DockItem.DRIVER_REST
        dockMap["zallezo_bs_rest_mode-copilot"] =
            DockItem.COPILOT_REST
        dockMap["zallezo_bs_rest_mode_enable-copilot"] =
            DockItem.COPILOT_REST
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
        // Id 553780480 is split by its second number into two items: 128 gives REAR_CHARGING_CAP
        // and 8 gives FRONT_CHARGING_CAP.
        dockMap["553780480-128"] =
            DockItem.REAR_CHARGING_CAP
        dockMap["553780480-8"] =
            DockItem.FRONT_CHARGING_CAP
        // TRUNK shares the second number 536870912 across two ids, one of them negative.
        dockMap["553779456-536870912"] =
            DockItem.TRUNK
        dockMap["-1610592252-536870912"] =
            DockItem.TRUNK
        // For each of the two ids, the numbers 16, 32, 256 and 512 appear twice, once with -breath
        // and once with -open below, so identical id-number pairs become distinct keys for
        // ONE_CLICK_BREATH and OPEN_WINDOW.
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

        // This local alias is stored by all eight assignments below.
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
        // This key is the bare setting name that registerSettingObserver watches, with no id or
        // suffix.
        dockMap["RESET_TCAM_STATUS"] =
            DockItem.RESET_INTERNET
    }


    /**
     * Calls refreshState once for each of the 25 items in getDockItems. The order matches that
     * list except that COPILOT_REST is refreshed after ADJUST_HUD rather than right after
     * DRIVER_REST.
     */
    override fun start() {
        refreshState(DockItem.CHILD_LOCK_LEFT)
        refreshState(DockItem.CHILD_LOCK_RIGHT)
        refreshState(DockItem.DRIVER_MASSAGE)
        refreshState(DockItem.COPILOT_MASSAGE)
        refreshState(DockItem.CLIMATE_LIGHT)
        refreshState(DockItem.ATMOSPHERE_LIGHT)
        refreshState(DockItem.LOW_SPEED_ALERT)
        refreshState(DockItem.SCARP_CRUISED)
        refreshState(DockItem.STREAM_MEDIA)
        refreshState(DockItem.AUTO_HOLD)
        refreshState(DockItem.DRIVER_REST)
        refreshState(DockItem.ADJUST_REAR_MIRROR)
        refreshState(DockItem.ADJUST_HUD)
        refreshState(DockItem.COPILOT_REST)
        refreshState(DockItem.CENTRAL_LOCK)
        refreshState(DockItem.PARKING_COMFORT)
        refreshState(DockItem.FOLD_REAR_MIRROR)
        refreshState(DockItem.REAR_CHARGING_CAP)
        refreshState(DockItem.FRONT_CHARGING_CAP)
        refreshState(DockItem.TRUNK)
        refreshState(DockItem.ONE_CLICK_BREATH)
        refreshState(DockItem.OPEN_WINDOW)
        refreshState(DockItem.REAR_FOG_LAMPS)
        refreshState(DockItem.PHONE_CHARGE)
        refreshState(DockItem.RESET_INTERNET)
    }

    override fun stop() {
        SignalManager.registerSignals(signalCodes)
    }

    /**
     * Registers one observer on five System setting URIs, each with descendants included. Three of
     * them match keys in setDockItems: the two rest-mode settings through their -driver and
     * -copilot suffixes, and RESET_TCAM_STATUS as it stands.
     */
    override fun registerSettingObserver(observer: SettingValueChangedObserver) {
        // Each call looks up the context again, and the safe calls turn any registration into a
        // no-op when the context is null.
        DockInitializer.getContext()?.contentResolver?.registerContentObserver(
            Settings.System.getUriFor("zallezo_bs_rest_mode"),
            true,
            observer
        )
        DockInitializer.getContext()?.contentResolver?.registerContentObserver(
            Settings.System.getUriFor("zallezo_bs_rest_mode_enable"),
            true,
            observer
        )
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
            Settings.System.getUriFor("RESET_TCAM_STATUS"),
            true,
            observer
        )
    }

}
