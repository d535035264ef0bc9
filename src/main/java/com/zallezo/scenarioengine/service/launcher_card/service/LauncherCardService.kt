/*
 * Runs the card binder as an Android bound service: one binder is created with the service and
 * handed out on every bind. The lifecycle callbacks only log and then defer to the base Service
 * behaviour.
 */
package com.zallezo.scenarioengine.service.launcher_card.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.zallezo.scenarioengine.toolkit.log.SELog

class LauncherCardService : Service() {

    /**
     * Created once per service instance, so every client that binds shares the same binder.
     */
    private val mBinder = LauncherCardBinder()

    override fun onBind(intent: Intent): IBinder? {
        SELog.log(" onBind() ... intent = $intent")
        return mBinder.asBinder()
    }

    override fun onCreate() {
        super.onCreate()
        SELog.log(" onCreate() ... ")
    }

    override fun onDestroy() {
        super.onDestroy()
        SELog.log(" onDestroy() ... ")
    }

    override fun onRebind(intent: Intent) {
        super.onRebind(intent)
        SELog.log(" onRebind() ... intent: $intent")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        SELog.log(" onStartCommand() ... intent: $intent")
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onUnbind(intent: Intent): Boolean {
        SELog.log(" onUnbind() ... intent: $intent")
        // The base Service returns false here, which means onRebind is not called for later binds.
        return super.onUnbind(intent)
    }

    companion object {

    }
}
