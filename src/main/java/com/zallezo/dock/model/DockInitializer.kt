/*
 * Startup initializer run by androidx.startup that sets up remote connections according to the
 * process's package name. For the first package it creates the Car and, if that object is
 * IConnectable, registers a connect watcher and connects. It then initializes CarSettingsRemote
 * and binds DvrManager unless that is already connected. The second package does nothing.
 * getContext exposes the application from CommonInitializer, which DockFunctionRemoteManager.bind
 * uses.
 */
package com.zallezo.dock.model

import android.content.Context
import android.util.Log

import androidx.startup.Initializer

import com.jallatec.xui.adaptapi.binder.IConnectable
import com.jallatec.xui.adaptapi.car.Car
import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.zallezo.common.CommonInitializer
import com.zallezo.dock.signal.DvrManager
import com.zallezo.dock.signal.SignalManager
import com.zallezo.dock.signal.SignalConnectWatcher

class DockInitializer : Initializer<Unit> {
    
    override fun create(context: Context) {
        when(context.packageName) {
            "jallatec.launcher3" -> {
                SignalManager.apply {
                    mCar = Car.create(context)
                    if (mCar !is IConnectable) {
                        Log.d("Dock_SignalManager", "ERROR：ICar must be IConnectable")
                        // return@apply leaves only the SignalManager block, so settings and DVR
                        // setup still run when the Car cannot connect.
                        return@apply
                    }
                    (mCar as IConnectable).apply {
                        // The watcher is registered before connect, so it is in place when
                        // connection events arrive.
                        registerConnectWatcher(SignalConnectWatcher())
                        Log.d("Dock_IConnectable", "start connect")
                        connect()
                    }
                }
                
                // Given the application context rather than the passed context.
                CarSettingsRemote.default
                    .init(context.applicationContext)
                
                // 2 means the DVR service is already connected
                if (DvrManager.bindState != 2) {
                    DvrManager.bind(context)
                }
                
            }
            "com.zallezo.carlauncher3d" -> {
            
            }
        }
    }
    
    /**
     * An empty list means no other initializer has to run before this one.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> = ArrayList()
    
    companion object {
        fun getContext(): Context? = CommonInitializer.getApplication()
    }
}
