/*
 * Sets the condition to satisfied only when function value 540153088 reads exactly 0. Each
 * evaluate call overwrites the previous result.
 */
package com.zallezo.dock.model.condition

import android.util.Log
import com.zallezo.dock.model.condition.base.BaseCondition
import com.zallezo.dock.signal.SignalManager

class HotManageCondition : BaseCondition(1 shl 3) {

    override fun evaluate() {
        val value = SignalManager.getFunctionValue(540153088)
        Log.d("Dock_HotManageCondition", "hot manage = $value")
        satisfied = value == 0
    }
}
