/*
 * Co-pilot rest-mode item that reads state and availability from system settings and support from
 * SignalManager with target 4.
 */
package com.zallezo.dock.model.function.item

import android.provider.Settings
import android.util.Log
import com.zallezo.dock.model.DockInitializer
import com.zallezo.dock.signal.SignalManager

class CopilotRestFunctionItem
    : FlagFunctionItem("zallezo_bs_rest_mode", "zallezo_bs_rest_mode_enable") {

    val signalId = 759234816
    val targetValue = 4

    override fun isAvailable(): Boolean {
        val value = DockInitializer.getContext()?.let {
            Settings.System.getInt(it.contentResolver, availableFlag, 0)
        } ?: -1
        Log.d(TAG, "isAvailable: value = $value")
        // A missing setting reads 0 and counts as available; no context gives -1, which is
        // unavailable.
        return value == 0 || value == 4
    }

    override fun isChecked(): Boolean {
        val value = DockInitializer.getContext()?.let {
            Settings.System.getInt(it.contentResolver, stateFlag, -1)
        } ?: -1
        Log.d(TAG, "isChecked: value = $value")
        // The inherited setValue writes the raw value to this same key that DriverRestFunctionItem
        // reads, where 1 or 3 count as checked.
        return value == 0x2 || value == 0x3
    }

    override fun isSupport(): Boolean {
        return SignalManager.isFunctionAvailable(signalId, targetValue)
    }

    companion object {
        private const val TAG = "Dock_CopilotRestFunctionItem"
    }
}
