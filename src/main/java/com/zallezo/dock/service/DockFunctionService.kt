/*
 * Bound service that returns one shared DockFunctionServiceImpl binder to every client and asks to
 * be restarted if killed.
 */
package com.zallezo.dock.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

class DockFunctionService : Service() {
    val binder = DockFunctionServiceImpl()
    override fun onBind(intent: Intent?): IBinder = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        //START_STICKY：如果Service在执行onStartCommand后被杀掉会重建
        return START_STICKY
    }
}
