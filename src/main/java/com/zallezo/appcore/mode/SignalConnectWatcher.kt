/*
 * Logs IConnectable connect and disconnect callbacks under the SignalManager tag, and keeps no
 * state.
 */
package com.zallezo.appcore.mode

import android.util.Log
import com.jallatec.xui.adaptapi.binder.IConnectable

class SignalConnectWatcher : IConnectable.IConnectWatcher {
    override fun onConnected() {
        Log.d("SignalManager", "connected")
    }

    override fun onDisConnected() {
        Log.d("SignalManager", "disconnected")
    }
}
