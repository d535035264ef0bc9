/*
 * Tracks which projection sessions are active as a bit mask and reports changes to one callback on
 * the main thread. initialize stores the callback and stops early unless the vehicle type is in
 * supportedCarModels. Otherwise it gets the two app managers from ServiceProvider and registers
 * one shared connection listener on each. When a manager's service connects, its current status
 * sets the matching bit, and a state listener is registered so that later status events flow
 * through updateConnectSession. A launcher apps-changed callback loads the two app entries once;
 * release cancels the scope and unregisters the listeners.
 */
package com.zallezo.lib.apps.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.annotation.Keep
import com.ts.car.core.ServiceProvider
import com.zallezo.appcore.LauncherAppsManager
import com.zallezo.appcore.ext.AppsChangedCallback
import com.zallezo.appcore.ext.addAppsChangedCallback
import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.mode.CarConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ts.car.service.IPlatformService
import ts.car.service.IServiceConnectionListener
import ts.car.service.androidauto.IAndroidAutoAppManager
import ts.car.service.androidauto.IAndroidAutoSessionStatusListener
import ts.car.service.carplay.ICarPlayAppManager
import ts.car.service.carplay.ICarPlayStateListener

class CPAndAAManager constructor(private val context: Context) {

    companion object {

        /**
         * Only a status of exactly 2 counts as connected. Every other value gives false, including
         * the -1 used when the manager is null.
         */
        private fun isCarPlayConnected(instance: CPAndAAManager, status: Int): Boolean {
            val currentConnectionStatus = status
            if (currentConnectionStatus == 2) {
                return true
            }
            return false
        }

        /**
         * Same shape as isCarPlayConnected, but here the connected value is 4.
         */
        private fun isAndroidAutoConnected(instance: CPAndAAManager, status: Int): Boolean {
            val androidAutoActiveStatus = status
            if (androidAutoActiveStatus == 4) {
                return true
            }
            return false
        }

        /**
         * Sets or clears the session bit, then compares only that bit before and after, so a
         * repeated report of the same state posts nothing. Example: with mask 2, session 1 and
         * connected true, tmp is 2 and the new mask is 3; bit 1 goes from 0 to 1, so changed is
         * true and the callback receives 3.
         */
        private fun updateConnectSession(instance: CPAndAAManager, connected: Boolean, session: Int) {
            val tmp: Int = instance.connectSession
            instance.setSessionFlag(session, connected)
            val changed: Boolean = tmp and session != instance.connectSession and session
            Log.d("CPAndAAManager", "updateConnectSession: tmp = $tmp, mConnectSession= ${instance.connectSession}, session = $session, changed = $changed")
            if (!changed) {
                return
            }
            // The block reads connectSession when the coroutine runs, so the callback gets the
            // mask current at that moment.
            instance.scope.launch(block = {
                instance.connectSessionCallback?.invoke(instance.connectSession)
            })
        }
    }

    /**
     * Main-thread scope for all callback dispatch. After release cancels it, launched work no
     * longer runs.
     */
    private val scope = MainScope()

    /**
     * Receives the whole bit mask, not only the bit that changed. It is null until initialize and
     * cleared again in release.
     */
    private var connectSessionCallback: ((Int) -> Unit)? = null

    private var appsChangedCallback: AppsChangedCallback? = null
    /**
     * Set once the app list has been read, so later apps-changed events skip the reload.
     */
    private var appsLoaded = false

    var carPlayApp: AppMetaData? = null
    var androidAutoApp: AppMetaData? = null

    // Bit flags of the active sessions: 1 = CarPlay, 2 = Android Auto.
    var connectSession: Int = 0
    private var carPlayManager: ICarPlayAppManager? = null
    private var androidAutoManager: IAndroidAutoAppManager? = null

    private val supportedCarModels: Set<String> =
        setOf("CX1E-EU", "EF1E-M-R")

    /**
     * OR sets the bit and AND with the inverse clears it; other bits stay as they are. Example:
     * mask 3 with session 1 cleared gives 3 and ~1 = 2. This method never posts the callback
     * itself.
     */
    private fun setSessionFlag(session: Int, supported: Boolean) {
        connectSession = if (supported) {
            connectSession or session
        } else {
            connectSession and session.inv()
        }
    }

    /**
     * The callback is stored before the vehicle check. On an unsupported vehicle it is kept, but
     * no listeners are registered to drive it.
     */
    fun initialize(callback: ((Int) -> Unit)?) {
        Log.d("CPAndAAManager", "init")
        connectSessionCallback = callback
        val carModel = CarConfig.getUpperVehicleType(context)
        if (!supportedCarModels.contains(carModel)) {
            Log.d("CPAndAAManager", "$carModel is not support")
            return
        }

        // Only an apps-changed event seen before loading finishes triggers a read. The read runs
        // on the IO dispatcher and picks each entry by exact package name, giving null when that
        // package is absent. The current mask is then re-sent so the caller can refresh with the
        // app entries.
        appsChangedCallback = LauncherAppsManager.addAppsChangedCallback {
            changeListener = { _, _ ->
                if (!appsLoaded) {
                    scope.launch {
                        withContext(Dispatchers.IO) {
                            val apps = LauncherAppsManager.getLaunchableApps()
                            carPlayApp = apps.firstOrNull { it.packageName == "com.ts.carplay.app" }
                            androidAutoApp =
                                apps.firstOrNull { it.packageName == "com.ts.androidauto.app" }
                            appsLoaded = true
                        }
                        scope.launch {
                            connectSessionCallback?.invoke(connectSession)
                        }
                    }
                }
            }
        }

        // If ServiceProvider.get yields null, the safe calls skip registration for that manager,
        // and its bit stays 0.
        carPlayManager =
            ServiceProvider.get(ICarPlayAppManager::class.java, context)
        // The same serviceConnection object is registered on both managers and tells them apart by
        // type in onServiceConnected.
        carPlayManager?.registerConnectionListener(serviceConnection)
        androidAutoManager =
            ServiceProvider.get(IAndroidAutoAppManager::class.java, context)
        androidAutoManager?.registerConnectionListener(serviceConnection)
        Log.d("CPAndAAManager", "mCPManager: ${carPlayManager}, mAAManager: $androidAutoManager")
    }

    /**
     * Cancelling first drops any pending callback launches. Each unregister is wrapped in
     * runCatching so that a failing call does not stop the rest.
     */
    fun release() {
        scope.cancel()
        connectSessionCallback = null
        appsChangedCallback?.run { LauncherAppsManager.unregisterCallback(this) }
        runCatching {
            carPlayManager?.unregisterCarPlayStateListener(carPlayListener)
        }
        runCatching {
            androidAutoManager?.unregisterAndroidAutoSessionStatusListener(androidAutoListener)
        }
    }

    /**
     * Maps a debug broadcast to a session change: name cp gives bit 1, aa gives bit 2, and a
     * missing or other name is ignored. A missing value defaults to false, which clears the bit.
     */
    class CPAndAADebugReceiver(private val onDebugCommand: (Int, Boolean) -> Unit) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "com.zallezo.cpaa_debug" -> {
                    val name = intent.getStringExtra("name") ?: ""
                    val value = intent.getBooleanExtra("value", false)
                    when (name) {
                        "cp" -> {
                            onDebugCommand(1, value)
                        }

                        "aa" -> {
                            onDebugCommand(2, value)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends debug commands through updateConnectSession, so they get the same change check and
     * main-thread callback as real status events.
     */
    private val debugReceiver by lazy {
        CPAndAADebugReceiver { session: Int, connected: Boolean ->
            updateConnectSession(
                this@CPAndAAManager,
                connected,
                session
            )
        }
    }

    private val serviceConnection by lazy {
        object : IServiceConnectionListener {
            @Keep
            override fun onServiceConnected(service: IPlatformService) {
                Log.d("CPAndAAManager", "onServiceConnected: ${service.javaClass.simpleName}")
                when (service) {
                    is ICarPlayAppManager -> {
                        // The status is read before the state listener is registered. A null
                        // manager yields -1, which counts as not connected.
                        val connected = isCarPlayConnected(
                            this@CPAndAAManager,
                            carPlayManager?.carPlaySessionStatus ?: -1
                        )
                        Log.d("CPAndAAManager", "CarPlay connected: $connected")
                        updateConnectSession(
                            this@CPAndAAManager,
                            connected,
                            1
                        )
                        // Registered only after the initial read, so from here on changes arrive
                        // through carPlayListener.
                        carPlayManager?.registerCarPlayStateListener(carPlayListener)
                    }
                    is IAndroidAutoAppManager -> {
                        val connected = isAndroidAutoConnected(
                            this@CPAndAAManager,
                            androidAutoManager?.androidAutoSessionStatus ?: -1
                        )
                        Log.d("CPAndAAManager", "AndroidAuto connected: $connected")
                        updateConnectSession(
                            this@CPAndAAManager,
                            connected,
                            2
                        )
                        androidAutoManager?.registerAndroidAutoSessionStatusListener(androidAutoListener)
                    }
                }
            }

            @Keep
            override fun onServiceDisconnected(service: IPlatformService) {
                Log.d("CPAndAAManager", "onServiceDisconnected: ${service.javaClass.simpleName}")
                // The bit is cleared with setSessionFlag directly, so no callback is posted here.
                // The next updateConnectSession for that session compares against the cleared bit.
                when (service) {
                    is ICarPlayAppManager -> {
                        if (connectSession and 1 == 1) {
                            setSessionFlag(1, false)
                        }
                    }
                    is IAndroidAutoAppManager -> {
                        if (connectSession and 2 == 2) {
                            setSessionFlag(2, false)
                        }
                    }
                }
            }

        }
    }

    /**
     * Lazy, so the same instance is registered in onServiceConnected and unregistered in release.
     */
    private val carPlayListener by lazy {
        object : ICarPlayStateListener {
            @Keep
            override fun onSessionStateChanged(status: Int) {
                Log.d("CPAndAAManager", "CarPlay onSessionStateChanged: $status")
                updateConnectSession(
                    this@CPAndAAManager,
                    isCarPlayConnected(this@CPAndAAManager, status),
                    1
                )
            }

        }
    }

    private val androidAutoListener by lazy {
        object : IAndroidAutoSessionStatusListener {
            @Keep
            override fun onSessionStatusChanged(linkStatus: Int, errorCode: Int, message: String?) {
                Log.d("CPAndAAManager", "AndroidAuto onSessionStatusChanged: $linkStatus")
                updateConnectSession(
                    this@CPAndAAManager,
                    isAndroidAutoConnected(this@CPAndAAManager, linkStatus),
                    2
                )
            }
        }
    }

}
