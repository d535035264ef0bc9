/*
 * Reports the lights as on when any of its signal items is checked, and as available or supported
 * when any item is. The first getState, isAvailable and isSupport calls each seed a cached value.
 * Later calls return fresh readings without touching that cache, which from then on only
 * canChangeState updates. canChangeState therefore reports whether the given state, availability
 * and support differ from the last values it saw.
 */
package com.zallezo.dock.model.function

import android.util.Log
import com.zallezo.dock.model.DockState
import com.zallezo.dock.model.function.base.BaseFunction
import com.zallezo.dock.model.function.item.SignalFunctionItem
import com.zallezo.dock.util.VehicleUtil

class AtmosphereLightFunction : BaseFunction(
    if (VehicleUtil.getVehicleType() == "EF1E-4S") {
        listOf(SignalFunctionItem(537527552, 0x800))
    } else {
        listOf(
            SignalFunctionItem(537527552, 0x800),
            SignalFunctionItem(537527040, 0x8)
        )
    }
) {
    // Each of these flags turns true once its cache is seeded and is never reset.
    private var stateCached = false
    private var availableCached = false
    private var supportCached = false
    private var cachedState: DockState = DockState.CLOSING
    private var cachedAvailable = false
    private var cachedSupport = false

    override fun getState(): DockState {
        // 判断氛围灯开关或者氛围灯颜色
        val itemChecked = items.any { it.isChecked() }
        Log.d("Dock_AtmosphereLightFunction", "getState: checked = $itemChecked")
        val ret = if (itemChecked) DockState.OPENED else DockState.CLOSED
        if (!stateCached) {
            cachedState = ret
            stateCached = true
        }
        return ret
    }

    override fun isAvailable(): Boolean {
        // 判断氛围灯开关或者氛围灯颜色
        val itemAvailable = items.any { it.isAvailable() }
        Log.d("Dock_AtmosphereLightFunction", "isAvailable: $itemAvailable")
        if (!availableCached) {
            cachedAvailable = itemAvailable
            availableCached = true
        }
        return itemAvailable
    }

    override fun canChangeState(
        state: DockState,
        available: Boolean,
        supported: Boolean
    ): Boolean {
        // All three comparisons run, so every differing field is updated in one call. For example,
        // with cached OPENED/true/true, the input CLOSED/true/true returns true, and the same
        // input again returns false.
        var changed = false
        if (this.cachedState != state) {
            cachedState = state
            changed = true
        }

        if (this.cachedAvailable != available) {
            cachedAvailable = available
            changed = true
        }

        if (this.cachedSupport != supported) {
            cachedSupport = supported
            changed = true
        }

        return changed
    }

    override fun isSupport(): Boolean {
        // 判断氛围灯开关或者氛围灯颜色
        val v = items.any { it.isSupport() }
        Log.d("Dock_AtmosphereLightFunction", "isSupport: $v")
        if (!supportCached) {
            cachedSupport = v
            supportCached = true
        }
        return v
    }
}
