/*
 * Sets the condition to satisfied only when sensor event 3148032 reads exactly 0. Any nonzero
 * value leaves it unsatisfied until the next evaluate call.
 */
package com.zallezo.dock.model.condition

import android.util.Log
import com.zallezo.dock.model.condition.base.BaseCondition
import com.zallezo.dock.signal.SignalManager

class DriveSystemCondition : BaseCondition(1 shl 1) {

    override fun evaluate() {
        val value = SignalManager.getSensorEvent(3148032)
        Log.d("Dock_DriveSystemCondition", "drive system = $value")
        satisfied = value == 0
    }
}
