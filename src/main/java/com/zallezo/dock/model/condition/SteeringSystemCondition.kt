/*
 * Sets the condition to satisfied only when sensor event 3148288 reads exactly 0. Any other value
 * makes the condition fail.
 */
package com.zallezo.dock.model.condition

import android.util.Log
import com.zallezo.dock.model.condition.base.BaseCondition
import com.zallezo.dock.signal.SignalManager

class SteeringSystemCondition : BaseCondition(1 shl 6) {

    override fun evaluate() {
        val value = SignalManager.getSensorEvent(3148288)
        Log.d("Dock_SteeringSystemCondition", "steering system = $value")
        satisfied = value == 0
    }
}
