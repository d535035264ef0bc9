package com.zallezo.dock.model.function.item

import android.provider.Settings
import android.util.Log
import com.zallezo.dock.model.DockInitializer

class BackRowFunctionItem(stateFlag: String, availableFlag: String)
    : FlagFunctionItem(stateFlag, availableFlag) {
    /**
     * No context gives -1 and reads unavailable. A missing setting defaults to 0 and reads
     * available.
     */
    override fun isAvailable(): Boolean {
        val value = DockInitializer.getContext()?.let {
            Settings.System.getInt(it.contentResolver, availableFlag, 0)
        } ?: -1
        Log.d(TAG, "isAvailable: value = $value")
        return value == 0 || value == 6
    }

    override fun isChecked(): Boolean {
        val value = DockInitializer.getContext()?.let {
            Settings.System.getInt(it.contentResolver, stateFlag, 0)
        } ?: 0
        Log.d(TAG, "isChecked: value = $value")
        // Both 0x4 and 0x8 must be set, so 12 checks and 4 does not. A missing setting or no
        // context falls back to 0 and reads unchecked.
        return (value and 0xc) == 0xc
    }

    companion object {
        private const val TAG = "Dock_BackRowFunctionItem"
    }
}
