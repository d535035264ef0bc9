/*
 * Passes only when all four wheel sensor events read the same value, 5245185. One wheel reading
 * anything else fails the whole condition.
 */
package com.zallezo.dock.model.condition

import android.util.Log
import com.zallezo.dock.model.condition.base.BaseCondition
import com.zallezo.dock.signal.SignalManager

class TirePressureSystemCondition : BaseCondition(1 shl 7) {

    override fun evaluate() {
        val fl = SignalManager.getSensorEvent(5245184)
        val fr = SignalManager.getSensorEvent(5245440)
        val rl = SignalManager.getSensorEvent(5245696)
        val rr = SignalManager.getSensorEvent(5245952)
        Log.d(
            "Dock_TirePressureSystemCondition",
            "tire pressure: front left = ($fl), front right = ($fr), rear left = ($rl) rear right = ($rr)"
        )
        // All four reads happen before this check, so the log shows every wheel even when the
        // first one already fails.
        satisfied = fl == 5245185
                && fr == 5245185 && rl == 5245185
                && rr == 5245185
    }
}
