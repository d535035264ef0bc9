/*
 * Driver rest-mode item that reads state and availability from system settings and support from
 * SignalManager with target 1.
 */
package com.zallezo.dock.model.function.item

import android.provider.Settings
import android.util.Log
import com.zallezo.dock.model.DockInitializer
import com.zallezo.dock.signal.SignalManager

class DriverRestFunctionItem
    : FlagFunctionItem("zallezo_bs_rest_mode", "zallezo_bs_rest_mode_enable") {

    val signalId = 759234816
    val targetValue = 1

    override fun isAvailable(): Boolean {
        val value = DockInitializer.getContext()?.let {
            Settings.System.getInt(it.contentResolver, availableFlag, 0)
        } ?: -1
        Log.d(TAG, "isAvailable: value = $value")
        // A missing setting reads 0 and counts as available; no context gives -1, which is
        // unavailable.
        return value == 0 || value == 5
    }

    override fun isChecked(): Boolean {
        val value = DockInitializer.getContext()?.let {
            Settings.System.getInt(it.contentResolver, stateFlag, -1)
        } ?: -1
        Log.d(TAG, "isChecked: value = $value")
        // Shares its state key with CopilotRestFunctionItem, which counts 2 or 3 as checked, so 3
        // checks both.
        return value == 0x1 || value == 0x3
    }

    override fun isSupport(): Boolean {
        return SignalManager.isFunctionAvailable(signalId, targetValue)
    }

    companion object {
        private const val TAG = "Dock_DriverRestFunctionItem"
    }
}
