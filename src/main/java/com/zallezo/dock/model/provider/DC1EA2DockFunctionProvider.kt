/*
 * Supplies the dock data for another BaseDockFunctionProvider variant: the full item set, a
 * default shortlist of up to five items filtered through isFunctionVisible, a key-to-item map for
 * incoming signals, the signal ids behind those keys, and the System settings to watch. Most keys
 * join a signal id and an area id. STREAM_MEDIA can also be reached through the plain settings
 * name camera_streaming_config, which registerSettingObserver also watches. signalIds carries
 * every numeric id that starts a key in setDockItems, including a negative one for TRUNK, and stop
 * hands that array to SignalManager.registerSignals.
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

class DC1EA2DockFunctionProvider : BaseDockFunctionProvider() {
    /**
     * Each of these 25 items has a refreshState call in start and at least one key in
     * setDockItems; the list is returned whole, with no visibility filtering.
     */
    override fun getDockItems() = listOf(
        DockItem.CHILD_LOCK_LEFT,               // 儿童锁-左
        DockItem.CHILD_LOCK_RIGHT,              // 儿童锁-右
        DockItem.APA,                           // 自动泊车入位
        DockItem.DRIVER_MASSAGE,                // 主驾按摩
        DockItem.COPILOT_MASSAGE,               // 副驾按摩
        DockItem.GLOVE_BOX,                     // 中控置物盒
        DockItem.LAUNCH_CONTROL,                // 弹射起步
        DockItem.ONE_CLICK_DRIFT,               // 一键甩尾
        DockItem.ATMOSPHERE_LIGHT,              // 氛围灯
        DockItem.LOW_SPEED_ALERT,               // 低速警示音
        DockItem.SCARP_CRUISED,                 // 巡航模式
        DockItem.STREAM_MEDIA,                  // 视频使能功能
        DockItem.ADJUST_REAR_MIRROR,            // 车外后视镜调节
        DockItem.ADJUST_HUD,                    // HUD调节
        DockItem.CENTRAL_LOCK,                  // 中控锁
        DockItem.PARKING_COMFORT,               // 泊车舒适功能
        DockItem.FOLD_REAR_MIRROR,              // 车外后视镜折叠
        DockItem.CHARGING_CAP,                  // 充电盖
        DockItem.TRUNK,                         // 尾门
        DockItem.ONE_CLICK_BREATH,              // 一键通风
        DockItem.OPEN_WINDOW,                   // 打开车窗
        DockItem.REAR_FOG_LAMPS,                // 车尾雾灯
        DockItem.PHONE_CHARGE,                  // 手机充电
        DockItem.LEFT_WINDOW_LOCK,              // 左车窗锁
        DockItem.RIGHT_WINDOW_LOCK,             // 右车窗锁
    )

    /**
     * Uses five slots, the last being GLOVE_BOX; hidden entries are removed by the final filter,
     * so the result holds zero to five items.
     */
    override fun getItemList(): ArrayList<DockItem> {
        val dockItems = ArrayList<DockItem>()

        dockItems.add(DockItem.ADJUST_REAR_MIRROR)
        dockItems.add(DockItem.ADJUST_HUD)
        // Example: APA hidden, fog lamps visible, massage hidden, parking comfort visible, all
        // others visible gives mirror, HUD, fog lamps, parking comfort, glove box.
        dockItems.add(if (!isFunctionVisible(DockItem.APA)) DockItem.REAR_FOG_LAMPS else DockItem.APA)
        dockItems.add(if (!isFunctionVisible(DockItem.DRIVER_MASSAGE)) DockItem.PARKING_COMFORT else DockItem.DRIVER_MASSAGE)
        dockItems.add(DockItem.GLOVE_BOX)

        // Visibility is rechecked for every slot, fallbacks included, so a hidden fallback leaves
        // no entry and later items close up; the result is a new ArrayList.
        return dockItems.filter {
            isFunctionVisible(it)
        }.toCollection(ArrayList())
    }

    /**
     * Fills the caller's map and overwrites existing entries with equal keys; many keys share one
     * item, so an item has no single key.
     */
    override fun setDockItems(dockMap: HashMap<String, DockItem>) {
        // signal_id + "-" + area_id 与DockItem的对应关系
        dockMap["553780224-16"] = DockItem.CHILD_LOCK_LEFT                  // 儿童锁-左
        dockMap["553780224-64"] = DockItem.CHILD_LOCK_RIGHT                 // 儿童锁-右
        dockMap["540112896-0"] = DockItem.APA                               // 自动泊车入位
        dockMap["268765696-1"] = DockItem.DRIVER_MASSAGE                    // 主驾按摩
        dockMap["268765696-4"] = DockItem.COPILOT_MASSAGE                   // 副驾按摩
        dockMap["539957504--2147483648"] = DockItem.GLOVE_BOX               // 中控置物盒
        dockMap["570755584-0"] = DockItem.LAUNCH_CONTROL                    // 弹射起步
        dockMap["570754304-0"] = DockItem.ONE_CLICK_DRIFT                   // 一键甩尾
        // A second signal id, with a negative area id instead of area 0, also resolves to
        // ONE_CLICK_DRIFT.
        dockMap["570491157--2147483648"] = DockItem.ONE_CLICK_DRIFT
        dockMap["537527552"] = DockItem.ATMOSPHERE_LIGHT                    // 氛围灯（仅以signal_id为键）
        dockMap["537527040"] = DockItem.ATMOSPHERE_LIGHT
        dockMap["538575104--2147483648"] = DockItem.LOW_SPEED_ALERT         // 低速警示音
        dockMap["537265408--2147483648"] = DockItem.SCARP_CRUISED           // 巡航模式
        // This key has no signal id, so it has no entry in signalIds; it is the same string as the
        // settings URI name registered in registerSettingObserver.
        dockMap["camera_streaming_config"] = DockItem.STREAM_MEDIA          // 视频使能（系统设置项为键）
        // Four more signal ids also resolve to STREAM_MEDIA, so a change on any of them maps to
        // the same item.
        dockMap["540140800-0"] = DockItem.STREAM_MEDIA
        dockMap["540127744-0"] = DockItem.STREAM_MEDIA
        dockMap["540159744-0"] = DockItem.STREAM_MEDIA
        dockMap["540096256--2147483648"] = DockItem.STREAM_MEDIA
        dockMap["554041856--2147483648"] = DockItem.ADJUST_REAR_MIRROR      // 车外后视镜调节
        dockMap["537985280--2147483648-adjust"] = DockItem.ADJUST_HUD       // HUD 调节
        // CENTRAL_LOCK is keyed under both a negative area id and area 0 of one signal.
        dockMap["537921792--2147483648"] = DockItem.CENTRAL_LOCK            // 中控锁
        dockMap["537921792-0"] = DockItem.CENTRAL_LOCK
        dockMap["538837248--2147483648"] = DockItem.PARKING_COMFORT         // 泊车舒适模式
        dockMap["554041600--2147483648"] = DockItem.FOLD_REAR_MIRROR        // 车外后视镜折叠
        dockMap["554041600-1"] = DockItem.FOLD_REAR_MIRROR
        dockMap["554041600-4"] = DockItem.FOLD_REAR_MIRROR
        dockMap["553780480--2147483648"] = DockItem.CHARGING_CAP            // 充电盖
        dockMap["553779456-536870912"] = DockItem.TRUNK                     // 尾门
        // This key starts with a negative signal id, so it begins with a hyphen; the matching
        // entry in signalIds is -1610592252.
        dockMap["-1610592252-536870912"] = DockItem.TRUNK
        // Eight keys per item: two signal ids times four area ids, each written once in a -breath
        // form and once in an -open form.
        dockMap["553844992-16-breath"] = DockItem.ONE_CLICK_BREATH          // 一键通风   ("-breath"和"-open"后缀区分同一信号的两个功能)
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
    }

    /**
     * Holds each of the 28 numeric signal ids that start keys in setDockItems, once each, in an
     * order different from the map; the settings-name key for STREAM_MEDIA has no entry here.
     */
    val signalIds = intArrayOf(
        553780224,
        540112896,
        268765696,
        539957504,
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
        540101888
    )

    /**
     * Calls refreshState for every item in getDockItems; the order follows that list, except that
     * ONE_CLICK_BREATH comes before CHARGING_CAP.
     */
    override fun start() {
        refreshState(DockItem.CHILD_LOCK_LEFT)
        refreshState(DockItem.CHILD_LOCK_RIGHT)
        refreshState(DockItem.APA)
        refreshState(DockItem.DRIVER_MASSAGE)
        refreshState(DockItem.COPILOT_MASSAGE)
        refreshState(DockItem.GLOVE_BOX)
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
        SignalManager.registerSignals(signalIds)
    }

    /**
     * Registers one observer for three System settings URIs, with descendants included; each
     * registration fetches the context again, and when it is null the ?. chain skips that one
     * without an error.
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
        // The third URI uses the same name as the STREAM_MEDIA key in setDockItems.
        DockInitializer.getContext()?.contentResolver?.registerContentObserver(
            Settings.System.getUriFor("camera_streaming_config"),
            true,
            observer
        )
    }
}
