/*
 * Handles connect and disconnect callbacks from the binder connection by setting SignalManager's
 * shared isConnected flag and then passing the new value to every registered connection listener.
 * On connect it first cancels and drops all jobs in SignalManager.pendingJobs, then, if a context
 * exists, broadcasts a connect-success intent to the charge card package as the system user.
 */
package com.zallezo.dock.signal

import android.content.Intent
import android.os.UserHandle
import android.util.Log
import com.jallatec.xui.adaptapi.binder.IConnectable
import com.zallezo.dock.model.DockInitializer

private const val TAG = "Dock_"

class SignalConnectWatcher : IConnectable.IConnectWatcher {
    override fun onConnected() {
        Log.d(TAG, "connected")
        SignalManager.isConnected = true
        if (SignalManager.isConnected) {
            SignalManager.apply {
                pendingJobs.forEach { job ->
                    job.cancel()
                }
                pendingJobs.clear()
            }
        }
        val context = DockInitializer.getContext()
        context?.let {
            val intent = Intent("com.jallaza.pma.chargecard.connectSuccess")
            intent.setPackage("com.jallaza.pma.chargecard")
            intent.addFlags(Intent.FLAG_RECEIVER_INCLUDE_BACKGROUND)
            it.sendBroadcastAsUser(intent, UserHandle.getUserHandleForUid(UserHandle.USER_SYSTEM))
        }

        // Listeners run last, so each one sees the updated flag and an emptied pending job list.
        SignalManager.connectionListeners.forEach {
            it.accept(SignalManager.isConnected)
        }
    }

    override fun onDisConnected() {
        Log.d(TAG, "disconnected")
        SignalManager.isConnected = false
        SignalManager.connectionListeners.forEach {
            it.accept(SignalManager.isConnected)
        }
    }
}
