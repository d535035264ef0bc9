/*
 * Controls the floating lyric window for whatever media is playing. It binds to
 * LyricWindowService, keeps the LyricMonitor that comes back, and forwards media and progress to
 * it. The user's on/off choice is held in turnOnFlag, and startFloatLyricWindow and
 * destroyLyricWindow also save it to preferences through an IO task. Binding progress is recorded
 * in the shared top-level state through setStatus, which also notifies statusObservable. For each
 * media item, checkAndShowFloatLyric updates and opens the window for a supported source when the
 * switch is on, and removes the window for any other source.
 */
package com.zallezo.mediawidget.ui.floatlyric

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import com.zallezo.mediawidget.R
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.data.ProgressData
import com.zallezo.mediawidget.data.track.TrackHelper
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.PreferencesHelper
import com.zallezo.mediawidget.utils.rx.RxIOTask
import com.zallezo.mediawidget.utils.rx.RxJavaUtils
import java.util.concurrent.atomic.AtomicBoolean

class LyricManager(internal val context: Context) {

    internal val tag = LyricManager::class.java.simpleName

    /**
     * initialized is set to true by ReadFloatLyricSwitchValueTask after it reads the saved switch,
     * and turnOnFlag holds that switch.
     */
    internal val initialized = AtomicBoolean()
    internal val turnOnFlag = AtomicBoolean()
    internal var monitor: LyricMonitor? = null
    internal var connection: ServiceConnection? = null

    /**
     * A media item counts as supported when its app name is one of these three strings or its
     * package is in packageNames; either match is enough.
     */
    private val appNames = HashSet(
        setOf(
            context.getString(R.string.bt_app_name),
            context.getString(R.string.usb_app_name_1),
            context.getString(R.string.usb_app_name_2),
        )
    )

    private val packageNames = HashSet(
        setOf(
            "com.zallezo.media.qq",
            "com.netease.cloudmusic.iot",
            "com.tencent.wecarflow",
            "com.zallezo.media.netease",
        )
    )

    /**
     * The last progress and media are cached so they can be replayed into the monitor once the
     * service connects or the window is shown again. Progress is passed as first then second,
     * which lands in updateProgress's position and duration parameters.
     */
    internal var progress: ProgressData? = null
    internal var media: Media? = null

    private fun bindLyricService(context: Context) {
        // A second bind is skipped only while state is 1 or higher and both the connection and the
        // monitor exist; if either is null, the bind runs again even in that state.
        if (state.get() >= 1 && connection != null && monitor != null) {
            LogHelper.printLog(Log.INFO, "bindLyricService>${state.get()}", tag)
            return
        }

        LogHelper.printLog(Log.DEBUG, "bindLyricService>>", tag)
        val intent = Intent(context, LyricWindowService::class.java)
        // State 1 (binding) is set before bindService is called, so it is already in place when
        // the connection callback arrives.
        setStatus(1)

        val serviceConn = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                LogHelper.printLog(Log.DEBUG, "$name onServiceConnected", tag)
                setStatus(2)
                // Only a LyricMonitor binder is usable; any other binder is just logged, and state
                // stays at 2.
                if (service is LyricMonitor) {
                    monitor = service
                    LogHelper.printLog(
                        Log.INFO,
                        "onServiceConnected mProgress $progress mCMedia $media",
                        tag
                    )
                    // Pushes a copy of the cached media, or an empty Media when none is cached, so
                    // a new window starts with the current lyric.
                    monitor?.updateLyric(media?.copyMedia() ?: Media())

                    // Progress is replayed only when both progress and media are cached; the local
                    // copies guard against the fields becoming null between the check and the use.
                    if (progress != null && media != null) {
                        val progressValue = progress ?: return
                        val mediaValue = media ?: return
                        monitor?.updateProgress(
                            mediaValue,
                            progressValue.first,
                            progressValue.second
                        )
                    }

                    // State 3 (showing) is set only after the cached data has been pushed.
                    setStatus(3)
                } else {
                    LogHelper.printLog(Log.INFO, "service is ${service::class.java}", tag)
                }
            }

            override fun onServiceDisconnected(name: ComponentName) {
                LogHelper.printLog(Log.DEBUG, "$name onServiceDisconnected", tag)
                // Clearing the monitor and resetting to 0 lets the next startFloatLyricWindow take
                // the bind path again.
                monitor = null
                setStatus(0)
            }
        }

        // The connection is stored before binding; if bindService throws, it stays set and state
        // stays at 1.
        connection = serviceConn
        try {
            context.bindService(intent, serviceConn, Context.BIND_AUTO_CREATE)
        } catch (e: Throwable) {
            LogHelper.printLog(Log.INFO, "bindService failed.", tag)
            e.printStackTrace()
        }
    }

    /**
     * An unsupported source removes the window whatever the switch says. A supported one is
     * updated and opened only when turnOnFlag is on; with no monitor, only the broadcast is sent.
     */
    fun checkAndShowFloatLyric(cMedia: Media) {
        LogHelper.printLog(
            Log.VERBOSE,
            "checkAndShowFloatLyricTurnStatus>mFloatLyricTurnStatusFlag" +
                    "${turnOnFlag.get()};$state", tag
        )

        if (isSupportedMedia(cMedia)) {
            if (turnOnFlag.get()) {
                monitor?.updateLyric(cMedia)
                FloatLyricBroadcastHelper.openLyricWindow()
            }
        } else {
            removeLyric()
        }
    }

    /**
     * Example: a Media whose package is not listed, but whose app name equals the bt_app_name
     * string, still returns true.
     */
    internal fun isSupportedMedia(cMedia: Media): Boolean {
        val packageName = cMedia.appPackageName
        val name = cMedia.appName
        return (packageNames.contains(packageName) || appNames.contains(name))
    }

    private fun removeLyric() {
        LogHelper.printLog(Log.VERBOSE, "removeLyric>", tag)
        // Removing hides the window but keeps the binding, so state 4 means bound but hidden; with
        // no monitor, the state is left unchanged.
        monitor?.let { lyricMonitor ->
            lyricMonitor.remove()
            setStatus(4)
        } ?: run {
            LogHelper.printLog(Log.INFO, "removeLyric>mFloatLyricMonitor null", tag)
        }
    }

    /**
     * Saves the switch as on, then acts by state. In state 4 it reshows through the existing
     * monitor, or rebinds with the manager's own context if the monitor or connection is gone. In
     * state 3 it does nothing. Any other state binds with the given context, and a null context
     * only logs.
     */
    fun startFloatLyricWindow(context: Context?) {
        LogHelper.printLog(
            Log.VERBOSE, "startFloatLyricWindow>${state.get()}", tag
        )
        // The preference write is handed to an IO task and not awaited; turnOnFlag is set right
        // after it.
        RxJavaUtils.executeIo(object : RxIOTask<Any>("") {
            override fun runIoTask(run: Any) {
                PreferencesHelper.saveLyricWindowState(this@LyricManager.context, true)
            }
        })

        turnOnFlag.set(true)
        TrackHelper.switchFloatLyric(true)

        if (state.get() == 4) {
            if (connection == null || monitor == null) {
                bindLyricService(this.context)
            } else {
                // show re-adds the view with the cached media, or an empty one, and the cached
                // progress is then replayed, just as after a fresh connection.
                monitor?.show(media ?: Media())
                progress?.let {
                    media?.let { currentMedia ->
                        monitor?.updateProgress(currentMedia, it.first, it.second)
                    }
                }
                setStatus(3)
            }

            LogHelper.printLog(Log.DEBUG, "startFloatLyricWindow show lyric.", tag)
        } else if (state.get() == 3) {
            LogHelper.printLog(Log.INFO, "startFloatLyricWindow is show", tag)
        } else {
            context?.let { bindLyricService(it) } ?: run {
                LogHelper.printLog(Log.INFO, "startFloatLyricWindow context null", tag)
            }
        }
    }

    /**
     * Reads the saved switch on the IO thread, then applies it to the given media.
     */
    fun readFloatLyricSwitchValue(media: Media) {
        RxJavaUtils.executeIo(ReadFloatLyricSwitchValueTask(this, media))
    }

    /**
     * Saves the switch as off and removes the window; the service stays bound, so state ends at 4
     * when a monitor exists.
     */
    fun destroyLyricWindow() {
        LogHelper.printLog(Log.DEBUG, "destroyLyricWindow>>$connection", tag)
        RxJavaUtils.executeIo(object : RxIOTask<Any>("") {
            override fun runIoTask(run: Any) {
                PreferencesHelper.saveLyricWindowState(this@LyricManager.context, false)
            }
        })

        turnOnFlag.set(false)
        TrackHelper.switchFloatLyric(false)
        removeLyric()
    }

    companion object {
        // 0 disconnected, 1 binding, 2 connected, 3 showing, 4 removed
        internal fun setStatus(i: Int) {
            // notifyObservers is called on every setStatus, even when the state has not changed;
            // observers receive true only for state 3 and false for every other state.
            state.set(i)
            statusObservable.run {
                setChanged()
                notifyObservers(i == 3)
                clearChanged()
            }
        }
    }
}
