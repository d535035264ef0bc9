/*
 * Connects to a launcher scene-mode service to read and set the current smart scene mode, and
 * serves as that service's own callback Binder. bind starts the connection. On connect the
 * interface is stored, this object registers itself as the callback, and onNotifyResult runs once
 * so the dock state matches the service. Every service call goes through safeService, which is
 * null unless the binder is alive, and is wrapped in safeCall. Each notification refreshes only
 * the wake and romantic mode entries.
 */
package com.zallezo.dock.signal

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import com.zallezo.carlauncher.ISceneMode
import com.zallezo.carlauncher.IScenseModeCallBack
import com.zallezo.dock.ext.safeCall
import com.zallezo.dock.model.DockFunctionManager
import com.zallezo.dock.model.DockInitializer

object SceneModeManager : IScenseModeCallBack.Stub() {
    private var mService: ISceneMode? = null

    private val mServiceConnection by lazy { SceneModeServiceConnection() }

    /**
     * False when no service is held or the binder's remote process has died.
     */
    private val mSceneModeAvailable: Boolean
        get() = mService?.asBinder()?.isBinderAlive ?: false

    private val safeService: ISceneMode?
        get() = if (mSceneModeAvailable) mService else null

    fun bind() {
        val bindIntent = Intent()
        bindIntent.component = ComponentName(
            "com.zallezo.carlauncher3d",
            "com.zallezo.launcher.service.SceneModeService"
        )
        DockInitializer.getContext()?.bindService(
            bindIntent,
            mServiceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    /**
     * 查询当前智能模式
     */
    fun getSceneMode(): String {
        // Falls back to MODE_ID_DAILY when no live service is available or it returns null, for
        // example before the first connect.
        val mode = safeCall { safeService?.currentSceneMode } ?: MODE_ID_DAILY
        Log.d("Dock_SceneModeManager", "getSceneMode mode = $mode")
        return mode
    }

    /**
     * 设置智能模式
     */
    fun setSceneMode(mode: String) {
        Log.d("Dock_SceneModeManager", "setSceneMode mode = $mode")
        // When the service is unavailable, the request is dropped rather than queued.
        safeCall { safeService?.setSceneMode(mode) }
    }

    override fun onNotifyResult(result: Int, message: String?) {
        Log.d(
            "Dock_SceneModeManager",
            "onNotifyResult result = $result, message = $message"
        )
        DockFunctionManager.updateState(MODE_ID_WAKE)
        DockFunctionManager.updateState(MODE_ID_ROMANTIC)
    }

    class SceneModeServiceConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            Log.d("Dock_${SceneModeServiceConnection::class.java.simpleName}", "onServiceConnected")
            mService = ISceneMode.Stub.asInterface(service)
            safeCall { safeService?.registerCallBack(SceneModeManager) }
            // Refreshes the dock state at once, because no notification has arrived yet on the new
            // connection.
            onNotifyResult(0, "")
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            Log.d("Dock_${SceneModeServiceConnection::class.java.simpleName}", "onServiceDisconnected")
            mService = null
            // Binds again through DockInitializer's context; no bind is attempted if that context
            // is null.
            bind()
        }

        override fun onBindingDied(name: ComponentName?) {
            super.onBindingDied(name)
            Log.d("Dock_${SceneModeServiceConnection::class.java.simpleName}", "onBindingDied")
        }
    }

    const val MODE_ID_DAILY = "IHU_SmartScene_mode_00001"
    const val MODE_ID_WAKE = "IHU_SmartScene_mode_00003"
    const val MODE_ID_ROMANTIC = "IHU_SmartScene_mode_00005"
}
