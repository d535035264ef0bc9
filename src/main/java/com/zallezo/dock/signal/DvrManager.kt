/*
 * Holds a binding to the DVR camera photo service and exposes its interface together with one
 * shared result callback. bind marks the state as binding and requests the service with a single
 * lazily created connection. That connection stores the interface when connected and binds again,
 * using DockInitializer's context, after a disconnect or a dead binding. cameraService stays null
 * until the first connect.
 */
package com.zallezo.dock.signal

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import com.zallezo.dock.model.DockFunctionManager
import com.zallezo.dock.model.DockInitializer
import jallatec.camera.dvr.ICameraService
import jallatec.camera.dvr.ICameraServiceCallBack

object DvrManager {
    private val connection by lazy { PhotoServiceConnection() }
    var cameraService: ICameraService? = null
    /**
     * Binding progress: 0 after a disconnect or a dead binding, 1 once a bind has been requested,
     * 2 once connected.
     */
    var bindState = 0

    class PhotoServiceConnection : ServiceConnection {

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            Log.d("Dock_${PhotoServiceConnection::class.java.simpleName}", "service connected")
            bindState = 2
            cameraService = ICameraService.Stub.asInterface(service)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            Log.d("Dock_${PhotoServiceConnection::class.java.simpleName}", "service disconnected")
            bindState = 0
            bind(DockInitializer.getContext())
        }

        override fun onBindingDied(name: ComponentName?) {
            super.onBindingDied(name)
            Log.d("Dock_${PhotoServiceConnection::class.java.simpleName}", "service binding died")
            bindState = 0
            bind(DockInitializer.getContext())
        }
    }

    fun bind(context: Context?) {
        kotlin.runCatching {
            // Set before bindService runs, so it stays 1 when the context is null or the call
            // throws.
            bindState = 1
            val intent = Intent("jallatec.camera.dvr.service.PhotoService")
            intent.`package` = "jallatec.camera.dvr"
            context?.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        }.onFailure { e ->
            Log.d("Dock_DvrManager", "bind service failed, ${e.message}")
        }
    }

    /**
     * Wraps the block in a Binder callback stub; crossinline is required because the block is
     * invoked from inside another object's method.
     */
    private inline fun cameraCallback(crossinline block: (Boolean) -> Unit) =
        object : ICameraServiceCallBack.Stub() {
            override fun callback(result: Boolean, description: String?) {
                block(result)
            }
        }

    /**
     * Ignores both the result flag and the description and always refreshes the "take_photo"
     * state.
     */
    val cameraCallback = cameraCallback {
        DockFunctionManager.updateState("take_photo")
    }

}
