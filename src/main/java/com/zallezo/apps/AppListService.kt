/*
 * Runs as a sticky foreground service that initializes the app models once the user is unlocked.
 * onCreate sets up the notification channel, MMKV and the sensor API, registers a receiver for
 * ACTION_USER_UNLOCKED, and schedules this Runnable as a 15-second fallback. The initialized flag
 * guards AppModelProvider.init, which can be reached from initDependencies when the user is
 * already unlocked, from the receiver, or from the fallback run. Only the receiver path also
 * registers and queries the mini-app, lab and phone-app content providers, and it then unregisters
 * itself.
 */
package com.zallezo.apps

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Process
import android.os.UserManager
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.tencent.mmkv.MMKV
import com.zallezo.appcore.viewmodel.AppModelProvider
import com.zallezo.appcore.viewmodel.ShortcutModel
import com.zallezo.appcore.viewmodel.TencentGameModel
import com.zallezo.dataprovider.compat.SensorAPICompat
import com.zallezo.dataprovider.compat.api.SensorApi

class AppListService : Service(), Runnable {

    companion object {
        private const val TAG = "AppListService"
        /**
         * Private extension so that every log line from this service shares one tag.
         */
        private fun AppListService.logMessage(msg: String) = Log.d(TAG, msg)
    }

    /**
     * Main-looper handler that only runs the delayed fallback, so run executes on the main thread.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Set by whichever path first calls AppModelProvider.init; every path checks it first so init
     * is not repeated.
     */
    @Volatile
    private var initialized: Boolean = false

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        logMessage("onCreate")
        val productNotify = NotificationChannel(
            "AppList", "AppList", NotificationManager.IMPORTANCE_DEFAULT,
        )
        ContextCompat.getSystemService(this, NotificationManager::class.java)?.createNotificationChannel(
            productNotify
        )
        val mainNotification = NotificationCompat.Builder(
            this,
            productNotify.id
        ).build()
        // Promotes the service to the foreground using the channel just created; onDestroy cancels
        // the same notification id.
        startForeground(796, mainNotification)

        MMKV.initialize(this)

        val vehicleApi = SensorApi()
        SensorApi.initAnalytics(this)
        // Published as the current sensor API before model initialization, which can start in
        // initDependencies below.
        SensorAPICompat.currentApi = vehicleApi

        val filter = IntentFilter(Intent.ACTION_USER_UNLOCKED)
        registerReceiver(unlockReceiver, filter)

        // Fallback: initialize anyway if the user unlock is not seen in time
        handler.postDelayed(this, 15000)

        initDependencies()
        // When the user was already unlocked, initDependencies has finished init and the unlock
        // broadcast may never arrive, so the receiver body runs directly to register the providers
        // and unregister itself.
        if (initialized) unlockReceiver.onReceive(this, Intent(Intent.ACTION_USER_UNLOCKED))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again.
        return START_STICKY
    }

    /**
     * Fallback after 15 seconds that initializes AppModelProvider if nothing else has, without the
     * provider registration that the receiver does.
     */
    override fun run() {
        logMessage("run: initialized=$initialized")
        if (!initialized) {
            initialized = true
            AppModelProvider.instance.run {
                init(this@AppListService.application) {
                    receiveRecent = false
                }
            }
        }
    }

    /**
     * Synchronized so the check and set of initialized happen as one step. It does nothing unless
     * the current user is unlocked, and a null UserManager counts as locked. On success it cancels
     * the pending fallback before calling init.
     */
    @Synchronized
    private fun initDependencies() {
        logMessage("initDependencies: initialized=$initialized")
        if (initialized) return
        val um = ContextCompat.getSystemService(this, UserManager::class.java)
        val isUnlocked = um?.isUserUnlocked(Process.myUserHandle()) ?: false
        logMessage("isUserUnlocked=$isUnlocked")
        if (isUnlocked) {
            logMessage("initDependencies start")
            handler.removeCallbacks(this)
            initialized = true
            AppModelProvider.instance.run {
                init(this@AppListService.application) {
                    receiveRecent = false
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        NotificationManagerCompat.from(this).cancel(796)
        kotlin.runCatching {
            // unregisterReceiver throws IllegalArgumentException when the receiver is no longer
            // registered, which is already the case after onReceive has run, so the failure is
            // swallowed.
            unregisterReceiver(unlockReceiver)
        }
    }

    /**
     * Created with the service instance, so it already exists when onCreate registers it. Calling
     * initDependencies first keeps model initialization ahead of the model lookups below.
     */
    private val unlockReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            logMessage("onReceive: ${intent.action}")
            initDependencies()
            // The content providers are registered and queried here, after initDependencies.
            val shortcuts = AppModelProvider.instance.get(ShortcutModel::class.java)
            val app = shortcuts.getApplication<Application>()
            // Each provider model is registered for its content URI and then queried immediately
            // for the current app list.
            shortcuts.miniAppModel.run {
                register(
                    app,
                    "content://com.raldeno.market.AppletPropertiesProvider/query/all"
                )
                queryApps("content://com.raldeno.market.AppletPropertiesProvider/query/all")
            }
            shortcuts.labModel.run {
                register(app, "content://com.zallezo.applab.provider.vmosapp")
                queryApps("content://com.zallezo.applab.provider.vmosapp")
            }
            shortcuts.phoneAppModel.run {
                register(
                    app,
                    "content://com.raldeno.connect.core.HiCarAppListPropertiesProvider/query/all"
                )
                queryApps("content://com.raldeno.connect.core.HiCarAppListPropertiesProvider/query/all")
            }
            TencentGameModel.instance.init(app)

            // Unregisters itself so that provider registration runs once; runCatching ignores the
            // failure if it is no longer registered.
            kotlin.runCatching {
                unregisterReceiver(this)
            }
        }
    }
}
