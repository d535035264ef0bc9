/*
 * Action item that starts a reset through CarSettingsRemote, with availability taken from a system
 * setting.
 */
package com.zallezo.dock.model.function.item

import android.provider.Settings
import android.util.Log
import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.zallezo.dock.model.DockInitializer

class ResetInternetFunctionItem : SignalFunctionItem(0x20240800, 0) {

    override fun setValue(value: Int) {
        // The value argument is ignored, so switching off also calls resetTCAM.
        CarSettingsRemote.create<Unit>().getConnectService().resetTCAM().apply()
    }

    override fun isAvailable(): Boolean {
        val value = DockInitializer.getContext()?.let {
            Settings.System.getInt(it.contentResolver, "RESET_TCAM_STATUS", 0)
        } ?: 0
        Log.d(TAG, "isAvailable: value = $value")
        // Available only when RESET_TCAM_STATUS is 1; a missing setting or no context gives 0.
        return value == 1
    }

    override fun isSupport(): Boolean {
        return true
    }

    companion object {
        private const val TAG = "Dock_ResetInternetFunctionItem"
    }
}
