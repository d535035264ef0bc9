/*
 * Describes the CC1EEU dock setup as fixed tables: every dock item it offers, a short default list
 * chosen by visibility, a map from signal or setting keys to items, and the signal codes those
 * keys are built from. setDockItems writes into a map the caller owns and keeps no copy.
 * getItemList asks isFunctionVisible again on each call. start pulls each item's first state one
 * by one, so no method here keeps state of its own. Every code used as a key prefix in
 * setDockItems is also listed in dockCodes.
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
 * Dock功能CC1EEU项目特化
 */
class CC1EEUDockFunctionProvider : BaseDockFunctionProvider() {
    // 需要监听的信号码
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
        540101888,
    )

    /**
     * Returns a new fixed list of items that does not depend on visibility; it is a separate
     * literal from the set refreshed in start, so both must be edited together.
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
            DockItem.ATMOSPHERE_LIGHT,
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
            DockItem.RIGHT_WINDOW_LOCK,
            DockItem.HUD
        )
    }

    override fun getItemList(): ArrayList<DockItem> {
        val temp = listOf(
            DockItem.ADJUST_REAR_MIRROR,
            if (DockItem.ADJUST_HUD.isFunctionVisible()) {
                DockItem.ADJUST_HUD
            } else {
                DockItem.ATMOSPHERE_LIGHT
            },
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
            DockItem.GLOVE_BOX
        )
        // Filtering keeps the order of temp and drops hidden entries, so the result has zero to
        // five items; if ADJUST_HUD and ATMOSPHERE_LIGHT are both hidden, slot two is gone and
        // GLOVE_BOX moves up.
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
     * Adds entries to the caller's map without clearing it, so a matching key is overwritten and
     * other keys stay; many keys may lead to one item.
     */
    override fun setDockItems(dockMap: HashMap<String, DockItem>) {
        // 键为"信号码-取值"，部分带动作后缀
        dockMap["553780224-16"] = DockItem.CHILD_LOCK_LEFT
        // The same code with another value picks another item: 553780224 with 16 is the left child
        // lock, and with 64 it is the right one.
        dockMap["553780224-64"] = DockItem.CHILD_LOCK_RIGHT
        dockMap["540112896-0"] = DockItem.APA
        dockMap["268765696-1"] = DockItem.DRIVER_MASSAGE
        dockMap["268765696-4"] = DockItem.COPILOT_MASSAGE
        // A negative value keeps its sign, so code and value joined by one dash give a double
        // dash, as in 539957504--2147483648.
        dockMap["539957504--2147483648"] = DockItem.GLOVE_BOX
        dockMap["570754304-0"] = DockItem.ONE_CLICK_DRIFT
        dockMap["570491157--2147483648"] = DockItem.ONE_CLICK_DRIFT
        dockMap["537527552"] = DockItem.ATMOSPHERE_LIGHT
        dockMap["537527040"] = DockItem.ATMOSPHERE_LIGHT
        // A system setting name used as a key on its own; it is the same name that
        // registerSettingObserver watches.
        dockMap["camera_streaming_config"] = DockItem.STREAM_MEDIA
        dockMap["540140800-0"] = DockItem.STREAM_MEDIA
        dockMap["540127744-0"] = DockItem.STREAM_MEDIA
        dockMap["540159744-0"] = DockItem.STREAM_MEDIA
        dockMap["540096256--2147483648"] = DockItem.STREAM_MEDIA
        dockMap["537265152--2147483648"] = DockItem.AUTO_HOLD
        dockMap["554041856--2147483648"] = DockItem.ADJUST_REAR_MIRROR
        // Code 537985280 with the same value serves two items that only the -adjust and -toggle
        // suffixes tell apart, so dropping the suffix would make ADJUST_HUD and HUD collide.
        dockMap["537985280--2147483648-adjust"] = DockItem.ADJUST_HUD
        dockMap["538837248--2147483648"] = DockItem.PARKING_COMFORT
        dockMap["554041600--2147483648"] = DockItem.FOLD_REAR_MIRROR
        dockMap["554041600-1"] = DockItem.FOLD_REAR_MIRROR
        dockMap["554041600-4"] = DockItem.FOLD_REAR_MIRROR
        dockMap["553780480--2147483648"] = DockItem.CHARGING_CAP
        dockMap["553779456-536870912"] = DockItem.TRUNK
        dockMap["-1610592252-536870912"] = DockItem.TRUNK
        // The breath and open-window entries share every code and value pair; only the -breath or
        // -open suffix chooses between ONE_CLICK_BREATH and OPEN_WINDOW.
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
        dockMap["537985280--2147483648-toggle"] = DockItem.HUD
    }

    /**
     * Calls refreshState for each item listed here; this set is written out apart from
     * getDockItems and also holds RACING_MODE and CENTRAL_LOCK.
     */
    override fun start() {
        // 获取当前车型初始化值
        DockItem.CHILD_LOCK_LEFT.refreshState()
        DockItem.CHILD_LOCK_RIGHT.refreshState()
        DockItem.DRIVER_MASSAGE.refreshState()
        DockItem.COPILOT_MASSAGE.refreshState()
        DockItem.APA.refreshState()
        DockItem.GLOVE_BOX.refreshState()
        DockItem.ONE_CLICK_DRIFT.refreshState()
        DockItem.RACING_MODE.refreshState()
        DockItem.ATMOSPHERE_LIGHT.refreshState()
        DockItem.STREAM_MEDIA.refreshState()
        DockItem.AUTO_HOLD.refreshState()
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
        DockItem.HUD.refreshState()
    }

    override fun registerSettingObserver(observer: SettingValueChangedObserver) {
        // If DockInitializer gives no context, the ?. chain skips registration without an error;
        // passing true also reports changes on URIs below the setting's URI.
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
