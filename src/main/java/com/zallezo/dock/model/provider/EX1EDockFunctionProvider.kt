/*
 * Supplies one vehicle configuration's dock setup to the shared provider base: the full item
 * catalogue, a short quick-access list, the lookup table from signal keys to items, and the hooks
 * for start-up, setting watching and signal codes. setDockItems fills a caller-owned map whose
 * numeric key prefixes are the same integers held in signalCodes, so a code added to one normally
 * needs its counterpart in the other. start asks each catalogue item to refresh its state once,
 * and registerSettingObserver hooks two system settings to a single observer. The provider holds
 * no mutable state, and getItemList checks visibility again on every call.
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
 * The only field is the fixed signalCodes array, so repeated calls to any method build the same
 * lists and map entries.
 */
class EX1EDockFunctionProvider : BaseDockFunctionProvider() {

    /**
     * Returns a new list in the written order, and start refreshes exactly these items in the same
     * order, so an item added here also needs a refreshState call there.
     */
    override fun getDockItems(): List<DockItem> {
        return listOf(
            DockItem.CHILD_LOCK_LEFT, // 左侧儿童锁
            DockItem.CHILD_LOCK_RIGHT, // 右侧儿童锁
            DockItem.APA, // 程控泊车
            DockItem.DRIVER_MASSAGE, // 驾驶位按摩
            DockItem.COPILOT_MASSAGE, // 副驾按摩
            DockItem.CLIMATE_LIGHT, // 空调灯带
            DockItem.ATMOSPHERE_LIGHT, // 氛围灯
            DockItem.LOW_SPEED_ALERT, // 低速声音
            DockItem.SCARP_CRUISED,
            DockItem.AUTO_HOLD, // 自动驻车
            DockItem.ADJUST_REAR_MIRROR, // 调节后视镜
            DockItem.ADJUST_HUD, // 调节 HUD
            DockItem.CENTRAL_LOCK, // 自动落锁
            DockItem.PARKING_COMFORT, // 泊车舒适模式
            DockItem.FOLD_REAR_MIRROR, // 折叠后视镜
            DockItem.CHARGING_CAP, // 充电口盖
            DockItem.TRUNK, // 智能电动尾门
            DockItem.ONE_CLICK_BREATH, // 一键呼吸
            DockItem.REAR_FOG_LAMPS, // 后雾灯
            DockItem.PHONE_CHARGE, // 手机充电
            DockItem.LEFT_WINDOW_LOCK, // 左侧车窗锁
            DockItem.RIGHT_WINDOW_LOCK, // 右侧车窗锁
        )
    }

    /**
     * Builds at most five quick items. Two slots fall back to another item when the preferred one
     * is not visible, and the final filter then drops any slot whose chosen item is still not
     * visible. Example: with APA and REAR_FOG_LAMPS both hidden and the rest visible, the third
     * slot vanishes and four items are returned. The result is a new ArrayList the caller may
     * change.
     */
    override fun getItemList(): ArrayList<DockItem> {
        return listOf(
            DockItem.ADJUST_REAR_MIRROR, // 调节后视镜
            DockItem.ADJUST_HUD, // 调节 HUD
            if (isFunctionVisible(DockItem.APA)) DockItem.APA else DockItem.REAR_FOG_LAMPS, // 仅当有 APA 功能时才显示程控泊车；否则显示后雾灯
            if (isFunctionVisible(DockItem.DRIVER_MASSAGE)) DockItem.DRIVER_MASSAGE else DockItem.PARKING_COMFORT, // 仅当有按摩功能时才显示驾驶位按摩；否则显示泊车舒适模式
            DockItem.ATMOSPHERE_LIGHT, // 氛围灯
        ).filterTo(ArrayList()) { isFunctionVisible(it) }
    }

    /**
     * Each key is a signal code, a hyphen and a second number written as a plain Int, so a
     * negative second number yields a double hyphen; some keys add a text suffix. Several keys may
     * point at one item, and putting a key that is already present replaces its earlier item.
     */
    override fun setDockItems(dockMap: HashMap<String, DockItem>) {
        dockMap["553780224-16"] = DockItem.CHILD_LOCK_LEFT // 左侧儿童锁
        dockMap["553780224-64"] = DockItem.CHILD_LOCK_RIGHT // 右侧儿童锁
        dockMap["540112896-0"] = DockItem.APA // 程控泊车
        dockMap["268765696-1"] = DockItem.DRIVER_MASSAGE // 驾驶位按摩
        dockMap["268765696-4"] = DockItem.COPILOT_MASSAGE // 副驾按摩
        dockMap["553976832-8"] = DockItem.CLIMATE_LIGHT // 空调灯带
        dockMap["537527552"] = DockItem.ATMOSPHERE_LIGHT // 氛围灯
        dockMap["537527040"] = DockItem.ATMOSPHERE_LIGHT // 氛围灯
        dockMap["538575104--2147483648"] = DockItem.LOW_SPEED_ALERT // 低速声音
        dockMap["537265408--2147483648"] = DockItem.SCARP_CRUISED
        dockMap["554041856--2147483648"] = DockItem.ADJUST_REAR_MIRROR // 调节后视镜
        dockMap["537265152--2147483648"] = DockItem.AUTO_HOLD // 自动驻车

        // The "-adjust" suffix is part of the key, so a lookup built without it does not find
        // ADJUST_HUD.
        dockMap["537985280--2147483648-adjust"] = DockItem.ADJUST_HUD // 调节 HUD
        dockMap["537921792--2147483648"] = DockItem.CENTRAL_LOCK // 自动落锁
        dockMap["537921792-0"] = DockItem.CENTRAL_LOCK // 自动落锁
        dockMap["538837248--2147483648"] = DockItem.PARKING_COMFORT // 泊车舒适模式
        dockMap["554041600--2147483648"] = DockItem.FOLD_REAR_MIRROR // 折叠后视镜
        dockMap["554041600-1"] = DockItem.FOLD_REAR_MIRROR // 折叠后视镜
        dockMap["554041600-4"] = DockItem.FOLD_REAR_MIRROR // 折叠后视镜
        dockMap["553780480--2147483648"] = DockItem.CHARGING_CAP // 充电口盖
        // Two different signal codes with the same second number both resolve to TRUNK, so either
        // signal updates the same item.
        dockMap["553779456-536870912"] = DockItem.TRUNK // 智能电动尾门
        dockMap["-1610592252-536870912"] = DockItem.TRUNK // 智能电动尾门
        // These eight keys pair two signal codes with four second numbers each, and all of them
        // resolve to ONE_CLICK_BREATH only when the "-breath" suffix is present.
        dockMap["553844992-16-breath"] = DockItem.ONE_CLICK_BREATH // 一键呼吸
        dockMap["553844992-32-breath"] = DockItem.ONE_CLICK_BREATH // 一键呼吸
        dockMap["553844992-256-breath"] = DockItem.ONE_CLICK_BREATH // 一键呼吸
        dockMap["553844992-512-breath"] = DockItem.ONE_CLICK_BREATH // 一键呼吸
        dockMap["553845504-16-breath"] = DockItem.ONE_CLICK_BREATH // 一键呼吸
        dockMap["553845504-32-breath"] = DockItem.ONE_CLICK_BREATH // 一键呼吸
        dockMap["553845504-256-breath"] = DockItem.ONE_CLICK_BREATH // 一键呼吸
        dockMap["553845504-512-breath"] = DockItem.ONE_CLICK_BREATH // 一键呼吸
        dockMap["553977088-128"] = DockItem.REAR_FOG_LAMPS // 后雾灯
        dockMap["637600000--2147483648"] = DockItem.PHONE_CHARGE // 手机充电
        dockMap["540101888-16"] = DockItem.LEFT_WINDOW_LOCK // 左侧车窗锁
        dockMap["540101888-64"] = DockItem.RIGHT_WINDOW_LOCK // 右侧车窗锁
    }

    /**
     * Calls refreshState once per item, matching getDockItems item for item, so the two lists have
     * to be kept in step.
     */
    override fun start() {
        DockItem.CHILD_LOCK_LEFT.refreshState()
        DockItem.CHILD_LOCK_RIGHT.refreshState()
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
        DockItem.FOLD_REAR_MIRROR.refreshState()
        DockItem.CHARGING_CAP.refreshState()
        DockItem.TRUNK.refreshState()
        DockItem.ONE_CLICK_BREATH.refreshState()
        DockItem.REAR_FOG_LAMPS.refreshState()
        DockItem.PHONE_CHARGE.refreshState()
        DockItem.LEFT_WINDOW_LOCK.refreshState()
        DockItem.RIGHT_WINDOW_LOCK.refreshState()
    }

    /**
     * If DockInitializer.getContext() is null, the safe calls skip registration and no setting is
     * observed. Passing true also reports changes on descendant URIs.
     */
    override fun registerSettingObserver(observer: SettingValueChangedObserver) {
        // 监听相关 Settings 值变化；avas_status 低速提示
        DockInitializer.getContext()?.contentResolver?.registerContentObserver(Settings.System.getUriFor("setting_func_esm_switch"), true, observer)
        // Both URIs report to the same observer object, so that one observer receives changes from
        // either setting.
        DockInitializer.getContext()?.contentResolver?.registerContentObserver(Settings.System.getUriFor("avas_status"),true,observer)
    }

    /**
     * Hands the whole signalCodes array to SignalManager.registerSignals in a single call.
     */
    override fun stop() {
        SignalManager.registerSignals(
            signalCodes
        )
    }

    // 需要注册的车辆信号
    @JvmField
    val signalCodes: IntArray = intArrayOf(
        553780224, 540112896, 268765696, 553976832, 537527552, 537527040, 538575104, 537265408,
        554041856, 537265152, 537985280, 537921792, 538837248, 554041600, 553780480, 553779456, -1610592252,
        553844992, 553845504, 553977088, 637600000, 540101888
    )
}
