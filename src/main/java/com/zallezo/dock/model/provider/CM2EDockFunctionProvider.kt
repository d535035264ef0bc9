/*
 * Gives the CM2E dock setup as fixed tables: the full list of items, a default list filtered by
 * visibility, a map from signal or setting keys to items, and the signal codes the keys use.
 * setDockItems fills a map the caller owns. getItemList checks isFunctionVisible each time it
 * runs. start refreshes exactly the items that getDockItems returns, in the same order, though the
 * two are separate literals. registerSettingObserver points one observer at three system settings.
 * Every code used as a key prefix is listed in dockCodes.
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
 * Dock功能CM2E项目特化
 */
class CM2EDockFunctionProvider : BaseDockFunctionProvider() {
    // 需要监听的信号码
    @JvmField
    val dockCodes = intArrayOf(
        553780224,
        540112896,
        268765696,
        537527552,
        537527040,
        538575104,
        540140800,
        540127744,
        540096256,
        554041856,
        537985280,
        537921792,
        538837248,
        554041600,
        553780480,
        553779456,
        -1610592252,
        554764032,
        553844992,
        553845504,
        553977088,
        637600000,
        540101888,
    )

    /**
     * Returns a fixed list that does not depend on visibility; it has to be kept in step with
     * start and setDockItems by hand.
     */
    override fun getDockItems(): List<DockItem> {
        return listOf(
            DockItem.CHILD_LOCK_LEFT,
            DockItem.CHILD_LOCK_RIGHT,
            DockItem.APA,
            DockItem.DRIVER_MASSAGE,
            DockItem.COPILOT_MASSAGE,
            DockItem.ATMOSPHERE_LIGHT,
            DockItem.LOW_SPEED_ALERT,
            DockItem.STREAM_MEDIA,
            DockItem.ADJUST_REAR_MIRROR,
            DockItem.ADJUST_HUD,
            DockItem.CENTRAL_LOCK,
            DockItem.PARKING_COMFORT,
            DockItem.LEFT_OPPOSITE_DOOR,
            DockItem.RIGHT_OPPOSITE_DOOR,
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
     * Only two slots here have fallbacks; ADJUST_HUD and ATMOSPHERE_LIGHT are fixed, so when
     * hidden they are dropped from the result and nothing takes their place.
     */
    override fun getItemList(): ArrayList<DockItem> {
        val temp = listOf(
            DockItem.ADJUST_REAR_MIRROR,
            DockItem.ADJUST_HUD,
            if (DockItem.APA.isFunctionVisible()) {
                DockItem.APA
            } else {
                DockItem.REAR_FOG_LAMPS
            },
            if (DockItem.DRIVER_MASSAGE.isFunctionVisible()) {
                DockItem.DRIVER_MASSAGE
            } else {
                DockItem.PARKING_COMFORT
            },
            DockItem.ATMOSPHERE_LIGHT,
        )
        // The order follows temp: with APA hidden and all other entries visible, the result is
        // ADJUST_REAR_MIRROR, ADJUST_HUD, REAR_FOG_LAMPS, DRIVER_MASSAGE, ATMOSPHERE_LIGHT.
        val result = ArrayList<DockItem>()
        // 按照temp的顺序，过滤掉不可见的
        for (item in temp) {
            if (item.isFunctionVisible()) {
                result.add(item)
            }
        }
        return result
    }

    /**
     * Fills the caller's map in place. A key is code-value, a bare code, code-value-suffix or a
     * setting name. A negative value keeps its sign, which gives a double dash as in
     * 538575104--2147483648.
     */
    override fun setDockItems(dockMap: HashMap<String, DockItem>) {
        // 键为"信号码-取值"，部分带动作后缀
        dockMap["553780224-16"] = DockItem.CHILD_LOCK_LEFT
        dockMap["553780224-64"] = DockItem.CHILD_LOCK_RIGHT
        dockMap["540112896-0"] = DockItem.APA
        dockMap["268765696-1"] = DockItem.DRIVER_MASSAGE
        dockMap["268765696-4"] = DockItem.COPILOT_MASSAGE
        dockMap["537527552"] = DockItem.ATMOSPHERE_LIGHT
        dockMap["537527040"] = DockItem.ATMOSPHERE_LIGHT
        dockMap["538575104--2147483648"] = DockItem.LOW_SPEED_ALERT
        dockMap["camera_streaming_config"] = DockItem.STREAM_MEDIA
        dockMap["540140800-0"] = DockItem.STREAM_MEDIA
        dockMap["540127744-0"] = DockItem.STREAM_MEDIA
        dockMap["540096256--2147483648"] = DockItem.STREAM_MEDIA
        dockMap["554041856--2147483648"] = DockItem.ADJUST_REAR_MIRROR
        // Only the -adjust form of code 537985280 is mapped here; there is no -toggle key, and HUD
        // is not in getDockItems.
        dockMap["537985280--2147483648-adjust"] = DockItem.ADJUST_HUD
        dockMap["537921792--2147483648"] = DockItem.CENTRAL_LOCK
        // Two values of one code both lead to CENTRAL_LOCK, so either form of the key finds the
        // same item.
        dockMap["537921792-0"] = DockItem.CENTRAL_LOCK
        dockMap["538837248--2147483648"] = DockItem.PARKING_COMFORT
        // The opposite-door keys come from three codes. Values 1 and 16 select the left door and 4
        // and 64 the right one, while 554764032 uses only 1 and 4.
        dockMap["553779456-1"] = DockItem.LEFT_OPPOSITE_DOOR
        dockMap["553779456-16"] = DockItem.LEFT_OPPOSITE_DOOR
        dockMap["-1610592252-1"] = DockItem.LEFT_OPPOSITE_DOOR
        dockMap["-1610592252-16"] = DockItem.LEFT_OPPOSITE_DOOR
        dockMap["554764032-1"] = DockItem.LEFT_OPPOSITE_DOOR
        dockMap["553779456-4"] = DockItem.RIGHT_OPPOSITE_DOOR
        dockMap["553779456-64"] = DockItem.RIGHT_OPPOSITE_DOOR
        dockMap["-1610592252-4"] = DockItem.RIGHT_OPPOSITE_DOOR
        dockMap["-1610592252-64"] = DockItem.RIGHT_OPPOSITE_DOOR
        dockMap["554764032-4"] = DockItem.RIGHT_OPPOSITE_DOOR
        dockMap["554041600--2147483648"] = DockItem.FOLD_REAR_MIRROR
        dockMap["554041600-1"] = DockItem.FOLD_REAR_MIRROR
        dockMap["554041600-4"] = DockItem.FOLD_REAR_MIRROR
        dockMap["553780480--2147483648"] = DockItem.CHARGING_CAP
        // The codes 553779456 and -1610592252 also feed the opposite-door entries above; only the
        // value 536870912 sends them to TRUNK.
        dockMap["553779456-536870912"] = DockItem.TRUNK
        dockMap["-1610592252-536870912"] = DockItem.TRUNK
        // Each code and value pair appears twice, once with -breath and once with -open, so the
        // suffix alone separates ONE_CLICK_BREATH from OPEN_WINDOW.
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
     * Calls refreshState item by item for the same items, in the same order, as getDockItems; an
     * item added there needs a line here too.
     */
    override fun start() {
        // 获取当前车型初始化值
        DockItem.CHILD_LOCK_LEFT.refreshState()
        DockItem.CHILD_LOCK_RIGHT.refreshState()
        DockItem.APA.refreshState()
        DockItem.DRIVER_MASSAGE.refreshState()
        DockItem.COPILOT_MASSAGE.refreshState()
        DockItem.ATMOSPHERE_LIGHT.refreshState()
        DockItem.LOW_SPEED_ALERT.refreshState()
        DockItem.STREAM_MEDIA.refreshState()
        DockItem.ADJUST_REAR_MIRROR.refreshState()
        DockItem.ADJUST_HUD.refreshState()
        DockItem.CENTRAL_LOCK.refreshState()
        DockItem.PARKING_COMFORT.refreshState()
        DockItem.LEFT_OPPOSITE_DOOR.refreshState()
        DockItem.RIGHT_OPPOSITE_DOOR.refreshState()
        DockItem.FOLD_REAR_MIRROR.refreshState()
        DockItem.CHARGING_CAP.refreshState()
        DockItem.TRUNK.refreshState()
        DockItem.ONE_CLICK_BREATH.refreshState()
        DockItem.OPEN_WINDOW.refreshState()
        DockItem.REAR_FOG_LAMPS.refreshState()
        DockItem.PHONE_CHARGE.refreshState()
        DockItem.LEFT_WINDOW_LOCK.refreshState()
        DockItem.RIGHT_WINDOW_LOCK.refreshState()
    }

    override fun registerSettingObserver(observer: SettingValueChangedObserver) {
        // Each registration reads DockInitializer.getContext() again; a null context or resolver
        // skips that one registration without an error, and passing true also covers URIs below
        // the setting's URI.
        DockInitializer.getContext()?.contentResolver?.registerContentObserver(
            Settings.System.getUriFor("setting_func_esm_switch"), true, observer
        )
        // 监听AVAS状态
        DockInitializer.getContext()?.contentResolver?.registerContentObserver(
            Settings.System.getUriFor("avas_status"), true, observer
        )
        // Of the three settings, only camera_streaming_config is also a key in setDockItems, where
        // it maps to STREAM_MEDIA.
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
