/*
 * Supplies the dock data for one BaseDockFunctionProvider variant: the full item set, a default
 * shortlist of up to five items, a key-to-item map for incoming signals, the signal ids behind
 * those keys, and the System settings to watch. Visibility checks and state updates come from the
 * ext helpers isFunctionVisible and refreshState, so this class only decides which items, slots,
 * keys and settings apply. Most map keys join a signal id and an area id, sometimes with a suffix,
 * and signalIds holds each distinct signal id that starts one of those keys.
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

class CX1EEUDockFunctionProvider : BaseDockFunctionProvider() {
    /**
     * Each item here also has a refreshState call in start and at least one key in setDockItems;
     * this list is returned whole, with no visibility filtering.
     */
    override fun getDockItems() = listOf(
        DockItem.CHILD_LOCK_LEFT,
        DockItem.CHILD_LOCK_RIGHT,
        DockItem.APA,
        DockItem.DRIVER_MASSAGE,
        DockItem.COPILOT_MASSAGE,
        DockItem.GLOVE_BOX,
        DockItem.ATMOSPHERE_LIGHT,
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
        DockItem.HUD
    )

    /**
     * Fills five fixed slots in order, then drops any item isFunctionVisible rejects, so the
     * result holds zero to five items.
     */
    override fun getItemList(): ArrayList<DockItem> {
        val dockItems = ArrayList<DockItem>()

        dockItems.add(DockItem.ADJUST_REAR_MIRROR)
        dockItems.add(DockItem.ADJUST_HUD)
        // Slot three falls back from APA to REAR_FOG_LAMPS; with both hidden the filter removes
        // the slot and later items move up, e.g. mirror, HUD, massage or parking comfort,
        // atmosphere light.
        dockItems.add(if (!isFunctionVisible(DockItem.APA)) DockItem.REAR_FOG_LAMPS else DockItem.APA)
        // Same fallback for slot four: PARKING_COMFORT is used only when DRIVER_MASSAGE is hidden.
        dockItems.add(if (!isFunctionVisible(DockItem.DRIVER_MASSAGE)) DockItem.PARKING_COMFORT else DockItem.DRIVER_MASSAGE)
        dockItems.add(DockItem.ATMOSPHERE_LIGHT)

        // The filter rechecks the fixed slots and whichever fallback was chosen, and copies into a
        // new ArrayList, so the caller gets a list separate from dockItems.
        return dockItems.filter {
            isFunctionVisible(it)
        }.toCollection(ArrayList())
    }

    /**
     * Writes into the caller's map and overwrites existing values under equal keys; several keys
     * point at one item, so an item has no single key.
     */
    override fun setDockItems(dockMap: HashMap<String, DockItem>) {
        // signal_id + "-" + area_id 与DockItem的对应关系
        dockMap["553780224-16"] = DockItem.CHILD_LOCK_LEFT                  // 儿童锁-左
        dockMap["553780224-64"] = DockItem.CHILD_LOCK_RIGHT                 // 儿童锁-右
        dockMap["540112896-0"] = DockItem.APA                               // 自动泊车入位
        dockMap["268765696-1"] = DockItem.DRIVER_MASSAGE                    // 主驾按摩
        dockMap["268765696-4"] = DockItem.COPILOT_MASSAGE                   // 副驾按摩
        // The doubled hyphen is the separator followed by a negative area id; keys of this shape
        // recur throughout the map.
        dockMap["539957504--2147483648"] = DockItem.GLOVE_BOX               // 中控置物盒
        dockMap["537527552"] = DockItem.ATMOSPHERE_LIGHT                    // 氛围灯（仅以signal_id为键）
        // A second, different signal id also resolves to ATMOSPHERE_LIGHT.
        dockMap["537527040"] = DockItem.ATMOSPHERE_LIGHT
        dockMap["554041856--2147483648"] = DockItem.ADJUST_REAR_MIRROR      // 车外后视镜调节
        // The -adjust suffix here and -toggle on the last entry let one signal and area resolve to
        // ADJUST_HUD or HUD; without them the later write would overwrite this one.
        dockMap["537985280--2147483648-adjust"] = DockItem.ADJUST_HUD       // HUD 调节
        dockMap["538837248--2147483648"] = DockItem.PARKING_COMFORT         // 泊车舒适模式
        dockMap["554041600--2147483648"] = DockItem.FOLD_REAR_MIRROR        // 车外后视镜折叠
        // FOLD_REAR_MIRROR answers to three area ids of one signal.
        dockMap["554041600-1"] = DockItem.FOLD_REAR_MIRROR
        dockMap["554041600-4"] = DockItem.FOLD_REAR_MIRROR
        dockMap["553780480--2147483648"] = DockItem.CHARGING_CAP            // 充电盖
        dockMap["553844992-16-breath"] = DockItem.ONE_CLICK_BREATH          // 一键通风   ("-breath"和"-open"后缀区分同一信号的两个功能)
        // Eight keys per item: two signal ids times four area ids, each written once in a -breath
        // form and once in an -open form.
        dockMap["553844992-32-breath"] = DockItem.ONE_CLICK_BREATH
        dockMap["553844992-256-breath"] = DockItem.ONE_CLICK_BREATH
        dockMap["553844992-512-breath"] = DockItem.ONE_CLICK_BREATH
        dockMap["553845504-16-breath"] = DockItem.ONE_CLICK_BREATH
        dockMap["553845504-32-breath"] = DockItem.ONE_CLICK_BREATH
        dockMap["553845504-256-breath"] = DockItem.ONE_CLICK_BREATH
        dockMap["553845504-512-breath"] = DockItem.ONE_CLICK_BREATH
        dockMap["553844992-16-open"] = DockItem.OPEN_WINDOW                 // 打开车窗
        dockMap["553844992-32-open"] = DockItem.OPEN_WINDOW
        dockMap["553844992-256-open"] = DockItem.OPEN_WINDOW
        dockMap["553844992-512-open"] = DockItem.OPEN_WINDOW
        dockMap["553845504-16-open"] = DockItem.OPEN_WINDOW
        dockMap["553845504-32-open"] = DockItem.OPEN_WINDOW
        dockMap["553845504-256-open"] = DockItem.OPEN_WINDOW
        dockMap["553845504-512-open"] = DockItem.OPEN_WINDOW
        dockMap["553977088-128"] = DockItem.REAR_FOG_LAMPS                  // 车尾雾灯
        dockMap["637600000--2147483648"] = DockItem.PHONE_CHARGE            // 手机充电
        dockMap["540101888-16"] = DockItem.LEFT_WINDOW_LOCK                 // 左车窗锁
        dockMap["540101888-64"] = DockItem.RIGHT_WINDOW_LOCK                // 右车窗锁
        dockMap["537985280--2147483648-toggle"] = DockItem.HUD              // HUD 开关
    }

    /**
     * Each signal id that starts a key above appears here once, even when several keys share it,
     * as 537985280 does for both HUD entries; stop passes this array to
     * SignalManager.registerSignals.
     */
    val signalIds = intArrayOf(
        553780224,
        540112896,
        268765696,
        539957504,
        537527552,
        537527040,
        554041856,
        537985280,
        538837248,
        554041600,
        553780480,
        553844992,
        553845504,
        553977088,
        637600000,
        540101888,
    )

    /**
     * Calls refreshState for every item in getDockItems, in the same order.
     */
    override fun start() {
        refreshState(DockItem.CHILD_LOCK_LEFT)
        refreshState(DockItem.CHILD_LOCK_RIGHT)
        refreshState(DockItem.APA)
        refreshState(DockItem.DRIVER_MASSAGE)
        refreshState(DockItem.COPILOT_MASSAGE)
        refreshState(DockItem.GLOVE_BOX)
        refreshState(DockItem.ATMOSPHERE_LIGHT)
        refreshState(DockItem.ADJUST_REAR_MIRROR)
        refreshState(DockItem.ADJUST_HUD)
        refreshState(DockItem.PARKING_COMFORT)
        refreshState(DockItem.FOLD_REAR_MIRROR)
        refreshState(DockItem.CHARGING_CAP)
        refreshState(DockItem.ONE_CLICK_BREATH)
        refreshState(DockItem.OPEN_WINDOW)
        refreshState(DockItem.REAR_FOG_LAMPS)
        refreshState(DockItem.PHONE_CHARGE)
        refreshState(DockItem.LEFT_WINDOW_LOCK)
        refreshState(DockItem.RIGHT_WINDOW_LOCK)
        refreshState(DockItem.HUD)
    }

    override fun stop() {
        SignalManager.registerSignals(signalIds)
    }

    /**
     * Registers the same observer for two System settings URIs with notifyForDescendants true; the
     * context is fetched again for each one, and when it is null the ?. chain skips that
     * registration without an error.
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
}
