/*
 * Item backed by Android system settings: stateFlag holds what setValue writes and isChecked
 * reads, and availableFlag decides isAvailable.
 */
package com.zallezo.dock.model.function.item

import android.provider.Settings
import com.zallezo.dock.model.DockInitializer
import com.zallezo.dock.model.function.base.BaseFunctionItem

open class FlagFunctionItem(val stateFlag: String = "", val availableFlag: String = "")
    : BaseFunctionItem() {

    override fun setValue(value: Int) {
        // With no context the write is skipped without error.
        DockInitializer.getContext()?.also {
            Settings.System.putInt(it.contentResolver, stateFlag, value)
        }
    }

    override fun isChecked(): Boolean {
        return DockInitializer.getContext()?.run {
            Settings.System.getInt(this.contentResolver, stateFlag, 0) != 0
        } ?: false
    }

    override fun isAvailable(): Boolean {
        return DockInitializer.getContext()?.run {
            // Only an explicit 0 is available; a missing setting gives -1 and no context gives
            // false.
            Settings.System.getInt(this.contentResolver, availableFlag, -1) == 0
        } ?: false
    }

    override fun isSupport(): Boolean {
        return true
    }
}
