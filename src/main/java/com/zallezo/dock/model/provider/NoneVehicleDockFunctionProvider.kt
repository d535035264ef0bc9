/*
 * Supplies the no-vehicle configuration's dock setup to the shared provider base, with the same
 * hooks as the other provider plus items such as rest modes, window opening, stream media and
 * internet reset. Items are fed from two sources: vehicle signal codes, listed in signalCodes and
 * used as numeric key prefixes in setDockItems, and system settings, watched by
 * registerSettingObserver and used as text keys such as the rest-mode and RESET_TCAM_STATUS
 * entries. start refreshes every catalogue item once, getItemList filters a five-slot quick list
 * by visibility, and stop hands signalCodes to SignalManager.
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
 * Holds only the fixed signalCodes array, so every method returns the same content each time apart
 * from visibility checks.
 */
class NoneVehicleDockFunctionProvider : BaseDockFunctionProvider() {

    /**
     * Every item here is also refreshed in start, though start calls COPILOT_REST after ADJUST_HUD
     * rather than right after DRIVER_REST.
     */
    override fun getDockItems(): List<DockItem> {
        return listOf(
            DockItem.CHILD_LOCK_LEFT, // 左侧儿童锁
            DockItem.CHILD_LOCK_RIGHT, // 右侧儿童锁
            DockItem.DRIVER_MASSAGE, // 驾驶位按摩
            DockItem.COPILOT_MASSAGE, // 副驾按摩
            DockItem.CLIMATE_LIGHT, // 空调灯带
            DockItem.ATMOSPHERE_LIGHT, // 氛围灯
            DockItem.LOW_SPEED_ALERT, // 低速声音
            DockItem.SCARP_CRUISED,
            DockItem.STREAM_MEDIA, // 网络流媒体声音
            DockItem.AUTO_HOLD, // 自动驻车
            DockItem.DRIVER_REST, // 主驾小憩
            DockItem.COPILOT_REST, // 副驾小憩
            DockItem.ADJUST_REAR_MIRROR, // 调节后视镜
            DockItem.ADJUST_HUD, // 调节 HUD
            DockItem.CENTRAL_LOCK, // 自动落锁
            DockItem.PARKING_COMFORT, // 泊车舒适模式
            DockItem.FOLD_REAR_MIRROR, // 折叠后视镜
            DockItem.REAR_CHARGING_CAP, // 后充电口盖
            DockItem.FRONT_CHARGING_CAP, // 前充电口盖
            DockItem.TRUNK, // 智能电动尾门
            DockItem.ONE_CLICK_BREATH, // 一键呼吸
            DockItem.OPEN_WINDOW, // 一键开窗/一键关窗
            DockItem.REAR_FOG_LAMPS, // 后雾灯
            DockItem.PHONE_CHARGE, // 手机充电
            DockItem.RESET_INTERNET, // 复位上网
        )
    }

    /**
     * Only the last slot has a fallback here; REAR_FOG_LAMPS is simply dropped by the filter when
     * hidden. Example: if DRIVER_MASSAGE is hidden, PARKING_COMFORT takes the fifth slot, and if
     * that is hidden too the list ends with four items, or three when the fog lamps are also
     * hidden.
     */
    override fun getItemList(): ArrayList<DockItem> {
        return listOf(
            DockItem.ADJUST_REAR_MIRROR, // 调节后视镜
            DockItem.ADJUST_HUD, // 调节 HUD
            DockItem.REAR_FOG_LAMPS, // 后雾灯
            DockItem.ATMOSPHERE_LIGHT, // 氛围灯
            if (isFunctionVisible(DockItem.DRIVER_MASSAGE)) DockItem.DRIVER_MASSAGE else DockItem.PARKING_COMFORT, // 仅当有按摩功能时才显示驾驶位按摩；否则显示泊车舒适模式
        ).filterTo(ArrayList()) { isFunctionVisible(it) }
    }

    /**
     * Keys are either a signal code, a hyphen and a second number written as a plain Int, with an
     * optional text suffix, or a setting name with an optional seat suffix. Putting a key that is
     * already present replaces its earlier item.
     */
    override fun setDockItems(dockMap: HashMap<String, DockItem>) {
        dockMap["553780224-16"] = DockItem.CHILD_LOCK_LEFT // 左侧儿童锁
        dockMap["553780224-64"] = DockItem.CHILD_LOCK_RIGHT // 右侧儿童锁
        dockMap["268765696-1"] = DockItem.DRIVER_MASSAGE // 驾驶位按摩
        dockMap["268765696-4"] = DockItem.COPILOT_MASSAGE // 副驾按摩
        dockMap["553976832-8"] = DockItem.CLIMATE_LIGHT // 空调灯带
        dockMap["537527552"] = DockItem.ATMOSPHERE_LIGHT // 氛围灯
        dockMap["537527040"] = DockItem.ATMOSPHERE_LIGHT // 氛围灯
        dockMap["538575104--2147483648"] = DockItem.LOW_SPEED_ALERT // 低速声音
        dockMap["537265408--2147483648"] = DockItem.SCARP_CRUISED
        dockMap["588251648--2147483648"] = DockItem.STREAM_MEDIA // 网络流媒体声音
        dockMap["554041856--2147483648"] = DockItem.ADJUST_REAR_MIRROR // 调节后视镜
        dockMap["537265152--2147483648"] = DockItem.AUTO_HOLD // 自动驻车

        // zallezo_bs_rest_mode-driver & zallezo_bs_rest_mode_enable-driver 主驾小憩
        // zallezo_bs_rest_mode-copilot & zallezo_bs_rest_mode_enable-copilot 副驾小憩
        dockMap["zallezo_bs_rest_mode-driver"] = DockItem.DRIVER_REST // 主驾小憩
        dockMap["zallezo_bs_rest_mode_enable-driver"] = DockItem.DRIVER_REST // 主驾小憩
        dockMap["zallezo_bs_rest_mode-copilot"] = DockItem.COPILOT_REST // 副驾小憩
        dockMap["zallezo_bs_rest_mode_enable-copilot"] = DockItem.COPILOT_REST // 副驾小憩

        dockMap["537985280--2147483648-adjust"] = DockItem.ADJUST_HUD // 调节 HUD
        dockMap["537921792--2147483648"] = DockItem.CENTRAL_LOCK // 自动落锁
        dockMap["537921792-0"] = DockItem.CENTRAL_LOCK // 自动落锁
        dockMap["538837248--2147483648"] = DockItem.PARKING_COMFORT // 泊车舒适模式
        dockMap["554041600--2147483648"] = DockItem.FOLD_REAR_MIRROR // 折叠后视镜
        dockMap["554041600-1"] = DockItem.FOLD_REAR_MIRROR // 折叠后视镜
        dockMap["554041600-4"] = DockItem.FOLD_REAR_MIRROR // 折叠后视镜
        // Front and rear charging caps share one signal code and differ only in the second number,
        // so that part of the key alone decides which cap is found.
        dockMap["553780480-128"] = DockItem.REAR_CHARGING_CAP // 后充电口盖
        dockMap["553780480-8"] = DockItem.FRONT_CHARGING_CAP // 前充电口盖
        dockMap["553779456-536870912"] = DockItem.TRUNK // 智能电动尾门
        dockMap["-1610592252-536870912"] = DockItem.TRUNK // 智能电动尾门
        dockMap["553844992-16-breath"] = DockItem.ONE_CLICK_BREATH // 一键呼吸
        dockMap["553844992-32-breath"] = DockItem.ONE_CLICK_BREATH // 一键呼吸
        dockMap["553844992-256-breath"] = DockItem.ONE_CLICK_BREATH // 一键呼吸
        dockMap["553844992-512-breath"] = DockItem.ONE_CLICK_BREATH // 一键呼吸
        dockMap["553845504-16-breath"] = DockItem.ONE_CLICK_BREATH // 一键呼吸
        dockMap["553845504-32-breath"] = DockItem.ONE_CLICK_BREATH // 一键呼吸
        dockMap["553845504-256-breath"] = DockItem.ONE_CLICK_BREATH // 一键呼吸
        dockMap["553845504-512-breath"] = DockItem.ONE_CLICK_BREATH // 一键呼吸
        // These eight keys reuse the code and second-number pairs of the breath keys above; only
        // the "-open" versus "-breath" suffix decides whether OPEN_WINDOW or ONE_CLICK_BREATH is
        // found.
        dockMap["553844992-16-open"] = DockItem.OPEN_WINDOW // 一键开窗/一键关窗
        dockMap["553844992-32-open"] = DockItem.OPEN_WINDOW // 一键开窗/一键关窗
        dockMap["553844992-256-open"] = DockItem.OPEN_WINDOW // 一键开窗/一键关窗
        dockMap["553844992-512-open"] = DockItem.OPEN_WINDOW // 一键开窗/一键关窗
        dockMap["553845504-16-open"] = DockItem.OPEN_WINDOW // 一键开窗/一键关窗
        dockMap["553845504-32-open"] = DockItem.OPEN_WINDOW // 一键开窗/一键关窗
        dockMap["553845504-256-open"] = DockItem.OPEN_WINDOW // 一键开窗/一键关窗
        dockMap["553845504-512-open"] = DockItem.OPEN_WINDOW // 一键开窗/一键关窗
        dockMap["553977088-128"] = DockItem.REAR_FOG_LAMPS // 后雾灯
        dockMap["637600000--2147483648"] = DockItem.PHONE_CHARGE // 手机充电
        // This key is a bare setting name with no suffix, the same name registerSettingObserver
        // watches.
        dockMap["RESET_TCAM_STATUS"] = DockItem.RESET_INTERNET // 复位上网
    }

    /**
     * Calls refreshState once per catalogue item, covering both signal-backed and setting-backed
     * items.
     */
    override fun start() {
        DockItem.CHILD_LOCK_LEFT.refreshState()
        DockItem.CHILD_LOCK_RIGHT.refreshState()
        DockItem.DRIVER_MASSAGE.refreshState()
        DockItem.COPILOT_MASSAGE.refreshState()
        DockItem.CLIMATE_LIGHT.refreshState()
        DockItem.ATMOSPHERE_LIGHT.refreshState()
        DockItem.LOW_SPEED_ALERT.refreshState()
        DockItem.SCARP_CRUISED.refreshState()
        DockItem.STREAM_MEDIA.refreshState()
        DockItem.AUTO_HOLD.refreshState()
        DockItem.DRIVER_REST.refreshState()
        DockItem.ADJUST_REAR_MIRROR.refreshState()
        DockItem.ADJUST_HUD.refreshState()
        DockItem.COPILOT_REST.refreshState()
        DockItem.CENTRAL_LOCK.refreshState()
        DockItem.PARKING_COMFORT.refreshState()
        DockItem.FOLD_REAR_MIRROR.refreshState()
        DockItem.REAR_CHARGING_CAP.refreshState()
        DockItem.FRONT_CHARGING_CAP.refreshState()
        DockItem.TRUNK.refreshState()
        DockItem.ONE_CLICK_BREATH.refreshState()
        DockItem.OPEN_WINDOW.refreshState()
        DockItem.REAR_FOG_LAMPS.refreshState()
        DockItem.PHONE_CHARGE.refreshState()
        DockItem.RESET_INTERNET.refreshState()
    }

    /**
     * If DockInitializer.getContext() is null, nothing is registered and setting changes go unseen.
     * Passing true also reports changes on descendant URIs. Each name here is watched through the
     * same observer.
     */
    override fun registerSettingObserver(observer: SettingValueChangedObserver) {
        // zallezo_bs_rest_mode / zallezo_bs_rest_mode_enable 小憩；avas_status 低速提示；RESET_TCAM_STATUS 复位上网
        DockInitializer.getContext()?.contentResolver?.registerContentObserver(Settings.System.getUriFor("zallezo_bs_rest_mode"), true, observer)
        // Both rest-mode settings watched here are the prefixes of the four driver and copilot
        // keys in setDockItems.
        DockInitializer.getContext()?.contentResolver?.registerContentObserver(Settings.System.getUriFor("zallezo_bs_rest_mode_enable"), true, observer)
        DockInitializer.getContext()?.contentResolver?.registerContentObserver(Settings.System.getUriFor("setting_func_esm_switch"), true, observer)
        DockInitializer.getContext()?.contentResolver?.registerContentObserver(Settings.System.getUriFor("avas_status"), true, observer)
        DockInitializer.getContext()?.contentResolver?.registerContentObserver(Settings.System.getUriFor("RESET_TCAM_STATUS"), true, observer)
    }

    /**
     * Passes signalCodes to SignalManager.registerSignals; items keyed by setting names have no
     * entry in that array.
     */
    override fun stop() {
        SignalManager.registerSignals(
            signalCodes
        )
    }

    // 需要注册的车辆信号
    @JvmField
    val signalCodes = intArrayOf(
        553780224, 268765696, 553976832, 537527552, 537527040, 538575104, 537265408, 588251648,
        554041856, 537265152, 537985280, 537921792, 538837248, 554041600, 553780480, 553779456, -1610592252,
        553844992, 553845504, 553977088, 637600000
    )
}
