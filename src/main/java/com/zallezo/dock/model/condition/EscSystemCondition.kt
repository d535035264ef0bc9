/*
 * Rejects only two function values of 537002752, 0x02 and 0x03.
 */
package com.zallezo.dock.model.condition

import android.util.Log
import com.zallezo.dock.model.condition.base.BaseCondition
import com.zallezo.dock.signal.SignalManager

class EscSystemCondition : BaseCondition(1 shl 2) {

    override fun evaluate() {
        val value = SignalManager.getFunctionValue(537002752)
        Log.d("Dock_EscSystemCondition", "esc system = $value")
        // For example, 0x00 and 0x01 pass, and so does any value other than these two.
        satisfied = value != 0x02 && value != 0x03
    }
}
