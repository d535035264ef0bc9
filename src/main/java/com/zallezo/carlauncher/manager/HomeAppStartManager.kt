/*
 * Turns gear-sensor changes into a choice of home app. After the launcher's task set appears, it
 * starts three companion vehicle apps one after another and then reports that the launcher has
 * finished loading. Sensor events for type 2097664 pass through a 500 ms debounce on a private
 * Handler, which posts the chosen package on LiveEventBus; when the launcher is not in front it
 * also sends a broadcast to the settings app. Two content observers on that same Handler watch
 * Settings.System keys: one starts the preload, and the other cancels each app's loop once that
 * app reports ready. The launcher reference and the preload flag come from the lifecycle
 * callbacks, so preloading only happens while a Launcher owner exists.
 */
package com.zallezo.carlauncher.manager

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.provider.Settings
import android.util.Log

import androidx.core.os.UserHandleCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.jallatec.mycar.card.view.HomeStartupTask
import com.jallatec.xui.adaptapi.FunctionStatus
import com.jallatec.xui.adaptapi.car.sensor.ISensor
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zallezo.carlauncher.CarLauncherApp
import com.zallezo.carlauncher.QnxUtil
import com.zallezo.carlauncher.main.MainActivity
import com.zallezo.common.sp.pref
import com.zallezo.signal.AdapterSignalManager

import jallatec.launcher3.Launcher

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 1.监听档位 档位变化时延迟500毫秒处理，防止出现跳档情况[onSensorEventChanged]
 * 2.启动车辆设置
 */
object HomeAppStartManager : DefaultLifecycleObserver {
    private const val TAG = "HomeAppStartManager"
    @JvmField
    var launchEnabled = false
    /**
     * Delegated to pref under the key home_app, with ru.yandex.yandexnavi as the default;
     * getHomePackageForGear returns it only when the gear link setting is off.
     */
    var homeRecordPrefs by pref("home_app", "ru.yandex.yandexnavi")
    /**
     * The "/.Name" short form makes the class name relative to the package, so this becomes
     * com.jallaza.pma.settings.SettingsActivity; unflattenFromString returns null for a malformed
     * string, and every later use dereferences these with !!.
     */
    private val carSettingsComponent =
        ComponentName.unflattenFromString("com.jallaza.pma.settings/.SettingsActivity")
    private val climateComponent =
        ComponentName.unflattenFromString("com.jallaza.pma.climate/.ClimateActivity")
    private val seatComponent =
        ComponentName.unflattenFromString("com.jallaza.pma.settings.seat/.MainActivity")

    /**
     * Set in onCreate and cleared in onDestroy; startCarSettingsActivity does nothing while it is
     * null, because every launch goes through its lifecycleScope.
     */
    private var launcher: Launcher? = null
    /**
     * Each of the three jobs loops until it is cancelled, either by the pre_load_package_ready
     * observer or by the 50 second timeout around the preload.
     */
    private var climateJob: Job? = null
    private var carSettingsJob: Job? = null
    private var seatJob: Job? = null
    /**
     * Set once the preload coroutine starts and cleared only in onCreate, so within one Launcher
     * instance a later task_appeared_package match is ignored.
     */
    private var preloadRunning = false

    /**
     * Holds the last gear value that passed the debounce or was read in getHomePackageForGear. The
     * starting value matches neither accepted event, so the first 2097696 or 2097712 event is
     * never dropped as unchanged.
     */
    @Volatile
    private var lastGearEvent: Int = 2097680
    /**
     * Bound to the looper of the thread that first touches this object; Looper.myLooper() is null
     * on a thread without one, and the !! would then throw during initialization. Messages and
     * both content observers run on this looper.
     */
    private val handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Reached only after the debounce in carSensorListener; arg1 carries the gear
                // event that survived the 500 ms window.
                2097664 -> {
                    val gearValue = msg.arg1
                    // Recorded before the link check, so a later identical sensor event is treated
                    // as unchanged even while the link is switched off.
                    lastGearEvent = gearValue
                    val isSettingsOn = isGearLinkEnabled()
                    if (!isSettingsOn) {
                        Log.d(
                            TAG,
                            "档位联动关闭 "
                        )
                        return
                    }
                    // Read on every message rather than cached, so the branch follows the latest
                    // value of key_launcher_lifecycle_state; a missing key counts as 0.
                    val lifecycleState = Settings.System.getInt(
                        CarLauncherApp.instance.contentResolver,
                        "key_launcher_lifecycle_state", 0
                    )
                    Log.i(TAG, "current MainActivity lifecycle = $lifecycleState")
                    // With 0, the chosen package goes to key_set_home. Any other value posts the
                    // same package to key_set_home_background and also asks the settings app to
                    // show its dialog. Gear values other than the two handled ones post nothing.
                    if (lifecycleState == 0) {
                        when (gearValue) {
                            2097712 -> {
                                LiveEventBus.get("key_set_home", String::class.java)
                                    .post("com.zallezo.carlauncher3d")
                            }
                            2097696 -> {
                                LiveEventBus.get(
                                    "key_set_home", String::class.java
                                ).post("ru.yandex.yandexnavi")
                            }
                            else -> {
                                return
                            }
                        }
                    } else {
                        // 如果launcher不是topActivity 执行
                        Log.d(
                            TAG,
                            "launcher is not topActivity "
                        )
                        when (gearValue) {
                            2097712 -> {
                                LiveEventBus.get(
                                    "key_set_home_background", String::class.java
                                ).post("com.zallezo.carlauncher3d")
                                Log.d(
                                    TAG, "notifyCarSettingShowDialog current is car"
                                )
                                // 发车辆设置广播
                                sendCarSettingsDialogBroadcast()
                            }
                            2097696 -> {
                                LiveEventBus.get(
                                    "key_set_home_background", String::class.java
                                ).post("ru.yandex.yandexnavi")
                                // 发广播
                                sendCarSettingsDialogBroadcast()
                                Log.d(
                                    TAG, "notifyCarSettingShowDialog current is map"
                                )
                            }
                            else -> {
                                return
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Only sensor type 2097664 with event 2097696 or 2097712 is acted on; value and support
     * changes are only logged.
     */
    private val carSensorListener = object : ISensor.ISensorListener {
        override fun onSensorEventChanged(sensorType: Int, eventType: Int) {
            Log.d(
                TAG,
                "onSensorEventChanged sensor $sensorType ,  event = $eventType "
            )
            if (sensorType == 2097664) {
                //档位变换，延迟500毫秒，防止出现跳档情况
                if (eventType == 2097696
                    || eventType == 2097712
                ) {
                    // This compares against the last gear that got through the debounce or was
                    // read in getHomePackageForGear, not the last raw event. A bounce back to that
                    // gear inside the window cancels the pending message for the other gear and is
                    // otherwise dropped here.
                    if (eventType == lastGearEvent) {
                        // Dropping the pending message handles a bounce. If 2097712 is current,
                        // 2097696 arrives at t=0 and 2097712 returns at t=300, the queued 2097696
                        // is removed and nothing fires.
                        handler.removeMessages(2097664)
                        Log.d(TAG, "当前档位未实际变化 ,  event = $eventType")
                        return
                    }
                    // Each new, differing event restarts the window. Starting from the initial
                    // value, 2097696 at t=0 and then 2097712 at t=200 leave only the 2097712
                    // message, which is delivered at t=700 ms.
                    handler.removeMessages(2097664)
                    val msg = handler.obtainMessage(2097664)
                    msg.arg1 = eventType
                    handler.sendMessageDelayed(msg, 500)
                }
            }
        }

        override fun onSensorValueChanged(sensorType: Int, eventType: Float) {
            Log.d(
                TAG,
                "onSensorValueChanged sensor $sensorType , value = $eventType "
            )
        }

        override fun onSensorSupportChanged(sensorType: Int, status: FunctionStatus) {
            Log.d(
                TAG,
                "onSensorSupportChanged sensor $sensorType , status = $status "
            )
        }
    }

    /**
     * Returns false for every package during the first 110 seconds of uptime, so the preload loops
     * start each app unconditionally in that period. After that it compares processName exactly
     * with the package, so a process named with a ":suffix" does not count.
     */
    @JvmStatic
    fun isProcessRunning(packageName: String): Boolean {
        Log.i(TAG, "hasProcess $packageName")
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime < 110 * 1000) {
            return false
        }
        val manager =
            CarLauncherApp.instance.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list is treated as not running, which leads the callers to start the
        // activity.
        val runningProcesses = manager.runningAppProcesses ?: return false
        for (sInfo in runningProcesses) {
            if (sInfo.processName == packageName) {
                Log.i(TAG, "hasProcess true")
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun registerListeners() {
        // The gear listener is registered here, so gear events only arrive after this call.
        AdapterSignalManager.registerSensorListener(carSensorListener, 2097664)
        AdapterSignalManager.whenConnected(::onConnectApi)

        // Clearing the key first means a value left from an earlier run does not start the
        // preload; only values written later reach the observer's match.
        Settings.System.putString(CarLauncherApp.instance.contentResolver, "task_appeared_package", "")
        CarLauncherApp.instance.contentResolver.registerContentObserver(
            Settings.System.getUriFor("task_appeared_package"),
            false,
            object : ContentObserver(handler) {
                override fun onChange(selfChange: Boolean, uri: Uri?) {
                    val value = Settings.System.getString(
                        CarLauncherApp.instance.contentResolver,
                        "task_appeared_package"
                    )
                    if (value != null) {
                        Log.i(TAG, "task_appeared_package [$value]")
                        // Both sides must appear in the one string. For example,
                        // "com.zallezo.carlauncher3d,ru.yandex.yandexnavi" matches, while a value
                        // holding only com.zallezo.carlauncher3d is logged as incomplete.
                        if (value.contains("com.zallezo.carlauncher3d")
                            && (value.contains("ru.yandex.yandexnavi")
                                    || value.contains("com.neusoft.na.navigation"))
                        ) {
                            // ru.yandex.yandexnavi is posted even when the match came from
                            // com.neusoft.na.navigation, and both ComponentNames carry an empty
                            // class name.
                            LiveEventBus.get("task_appeared", ComponentName::class.java)
                                .post(ComponentName("com.zallezo.carlauncher3d", ""))
                            LiveEventBus.get("task_appeared", ComponentName::class.java)
                                .post(ComponentName("ru.yandex.yandexnavi", ""))
                            startCarSettingsActivity()
                        } else {
                            Log.w(TAG, "incomplete package name: [$value]")
                        }
                    }
                }
            })
        CarLauncherApp.instance.contentResolver.registerContentObserver(
            Settings.System.getUriFor("pre_load_package_ready"),
            false,
            object : ContentObserver(handler) {
                override fun onChange(selfChange: Boolean, uri: Uri?) {
                    val value = Settings.System.getString(
                        CarLauncherApp.instance.contentResolver,
                        "pre_load_package_ready"
                    )
                    Log.i(TAG, "pre_load_package_ready [$value]")
                    if (value != null) {
                        // The checks run in this order, and each change cancels at most one job.
                        // The trailing underscore keeps the prefixes apart:
                        // "com.jallaza.pma.settings.seat_" does not contain
                        // "com.jallaza.pma.settings_", so it reaches the seat branch.
                        if (value.contains("${climateComponent!!.packageName}_")) {
                            climateJob?.cancel()
                        } else if (value.contains("${carSettingsComponent!!.packageName}_")) {
                            carSettingsJob?.cancel()
                        } else if (value.contains("${seatComponent!!.packageName}_")) {
                            seatJob?.cancel()
                        } else {
                            Log.w(TAG, "unknown pre_load_package_ready keyword")
                        }
                    }
                }
            })
    }

    /**
     * Passed to whenConnected in registerListeners; the HomeStartupTask is posted to the handler,
     * so it runs on the handler's looper.
     */
    private fun onConnectApi() {
        handler.post(HomeStartupTask(4))
    }

    @JvmStatic
    fun isCarLauncher(packageName: String): Boolean {
        Log.d(
            TAG, "isCarLauncher is $packageName"
        )
        // Exact comparison with the 3D launcher package; any other string, including one that only
        // contains it, gives false.
        return "com.zallezo.carlauncher3d" == packageName
    }

    private fun startCarSettingsActivity() {
        Log.i(TAG, "startCarSettingsActivity")
        // Guards against overlapping preloads, but the flag is set inside the coroutine, so it
        // only blocks calls made after that coroutine has begun.
        if (preloadRunning) {
            Log.w(TAG, "already running preload task")
            return
        }
        // When QnxUtil reports ready, the preload is skipped and the sticky load-status broadcast
        // is sent at once; onLauncherLoadFinish is not called on this path.
        if (QnxUtil.isQnxSystemReady()) {
            notifyLauncherLoadComplete()
        } else {
            launcher?.lifecycleScope?.launch {
                // The 50000 ms budget covers all three loops together. On timeout every child job
                // is cancelled, the block yields null and the warning is logged, after which the
                // code below still runs.
                withTimeoutOrNull(50000) {
                    preloadRunning = true
                    Log.i(TAG, "startCarSettingsActivity start")
                    // Starts the activity with isStartFromLauncher=true whenever the process is
                    // absent, and repeats every 6 seconds until the job is cancelled; cancellation
                    // stops it at the next delay or isActive check. Exceptions from startActivity
                    // are logged, and the start is tried again on the next pass.
                    climateJob = launch {
                        while (true) {
                            if (climateJob?.isActive == true) {
                                val packageName = climateComponent!!.packageName
                                if (isProcessRunning(packageName)) {
                                    Log.w(TAG, "Climate is already running")
                                } else {
                                    Log.w(
                                        TAG, "startAir"
                                    )

                                    val intent = Intent()
                                    intent.component = climateComponent
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    //putExtra 冷启应用参数固定是,isStartFromLauncher
                                    intent.putExtra("isStartFromLauncher", true)

                                    // 直接启动Activity
                                    try {
                                        CarLauncherApp.instance.startActivity(intent)
                                    } catch (t: Throwable) {
                                        Log.e(TAG, "startAir $t")
                                    }
                                }
                                delay(6000)
                            } else {
                                break
                            }
                        }
                    }
                    // join makes the three apps start strictly one after another: car settings
                    // does not begin until the climate job has ended.
                    climateJob?.join()

                    carSettingsJob = launch {
                        while (true) {
                            if (carSettingsJob?.isActive == true) {
                                val packageName = carSettingsComponent!!.packageName
                                if (isProcessRunning(packageName)) {
                                    Log.w(TAG, "CarSettings is already running")
                                } else {
                                    Log.w(TAG, "startCarSettings")
                                    val intent =
                                        Intent()
                                    intent.component = carSettingsComponent
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    //putExtra 冷启应用参数固定是,isStartFromLauncher
                                    intent.putExtra("isStartFromLauncher", true)
                                    // 直接启动Activity
                                    try {
                                        CarLauncherApp.instance.startActivity(intent)
                                    } catch (e: Throwable) {
                                        Log.e(TAG, "startCarSettings $e")
                                    }
                                }
                                // Car settings is retried every 8 seconds; the other two are
                                // retried every 6.
                                delay(8000)
                            } else {
                                break
                            }
                        }
                    }
                    carSettingsJob?.join()
                    seatJob = launch {
                        while (true) {
                            if (seatJob?.isActive == true) {
                                val packageName = seatComponent!!.packageName
                                if (isProcessRunning(packageName)) {
                                    Log.w(TAG, "Seat is already running")
                                } else {
                                    Log.w(TAG, "startSeat")
                                    val intent = Intent()
                                    intent.component = seatComponent
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    //putExtra 冷启应用参数固定是,isStartFromLauncher
                                    intent.putExtra("isStartFromLauncher", true)
                                    // 直接启动Activity
                                    try {
                                        CarLauncherApp.instance.startActivity(intent)
                                    } catch (e: Throwable) {
                                        Log.e(TAG, "startSeat $e")
                                    }
                                }
                                delay(6000)
                            } else {
                                break
                            }
                        }
                    }
                    seatJob?.join()
                } ?: Log.w(TAG, "withTimeout end")
                // Runs whether the preload completed or timed out. It passes the launcher its own
                // task id, waits 500 ms, then calls onLauncherLoadFinish only if the launcher is a
                // MainActivity. Nothing is launched if onDestroy has already cleared the
                // reference.
                launcher?.lifecycleScope?.launch {
                    launcher?.updateTaskId(launcher!!.taskId)
                    delay(500)
                    (launcher as? MainActivity)?.launcherHelper?.onLauncherLoadFinish()
                }
            }
        }
    }

    /**
     * p_back_launcher must equal exactly 1; a missing key or any other value means the gear link
     * is off.
     */
    private fun isGearLinkEnabled(): Boolean {
        val enabled = Settings.System.getInt(
            CarLauncherApp.instance.contentResolver,
            "p_back_launcher",
            0,
        ) == 1
        Log.d(
            TAG, "档位联动是否打开  ? $enabled "
        )
        return enabled
    }

    // 发设置监听广播
    fun sendCarSettingsDialogBroadcast() {
        // Addressed only to the settings package, and sent as the user that owns this process's
        // uid.
        CarLauncherApp.instance.sendBroadcastAsUser(
            Intent("com.settings.launcher.dialogshow").apply {
                `package` = "com.jallaza.pma.settings"
            },
            UserHandleCompat.getUserHandleForUid(android.os.Process.myUid()),
        )
    }

    @JvmStatic
    fun notifyLauncherLoadComplete() {
        Log.i(TAG, "notifyLauncherLoadComplete LAUNCHER_LOAD_STATUS_FINISHED")
        // Sticky, so a receiver registered later still gets this status-1 intent as the last one
        // sent.
        CarLauncherApp.instance.sendStickyBroadcast(Intent().apply {
            action = "jallatec.launcher3.action.LOAD_STATUS"
            putExtra("zallezo_launcher_load_status", 1)
        })
    }

    /**
     * Picks the home app on demand: with the link off it returns the stored pref (an empty string
     * if that is null); otherwise the current gear value decides.
     */
    fun getHomePackageForGear(): String {
        val isSettingsOn = isGearLinkEnabled()

        if (!isSettingsOn) {
            Log.d(
                TAG,
                "档位联动关闭 "
            )
            //档位联动没有打开，返回上次记录的应用
            return homeRecordPrefs.orEmpty()
        }

        // 获取当前档位数值
        var gearValue: Int
        try {
            gearValue = AdapterSignalManager.sensorManager.getSensorEvent(2097664)
        } catch (t: Throwable) {
            Log.e(TAG, "get current gearValue failed: $t")
            // If reading the sensor throws, the value 2097712 is assumed, which selects
            // com.zallezo.carlauncher3d.
            gearValue = 2097712
        }
        // Storing the value here makes a following sensor event with the same value be dropped by
        // the debounce as unchanged.
        lastGearEvent = gearValue
        Log.d(
            TAG, "get  current gearValue : $gearValue"
        )
        // 根据档位选择应用包名
        val packageName = when (gearValue) {
            // Every value other than 2097712, including 2097696 and any unknown value, maps to
            // ru.yandex.yandexnavi.
            2097696 -> {
                "ru.yandex.yandexnavi"
            }

            2097712 -> {
                "com.zallezo.carlauncher3d"
            }

            else -> {
                "ru.yandex.yandexnavi"
            }
        }

        return packageName
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        launcher = owner as? Launcher
        // Resetting the flag here lets each newly created launcher run the preload once.
        preloadRunning = false
        Log.i(TAG, "onCreate ${launcher}")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Dropping the reference keeps the destroyed activity from staying reachable through this
        // singleton.
        launcher = null
    }
}
