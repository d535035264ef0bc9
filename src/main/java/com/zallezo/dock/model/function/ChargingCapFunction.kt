/*
 * Wraps one signal item for id 553780480 in the zone passed to the constructor, and reads state,
 * availability and support through BaseFunction. Around those reads it keeps the same first-call
 * cache as the atmosphere light. So canChangeState returns true only when the given state,
 * availability or support differs from the cached value, and it stores the new values.
 */
package com.zallezo.dock.model.function

import com.zallezo.dock.model.DockState
import com.zallezo.dock.model.function.base.BaseFunction
import com.zallezo.dock.model.function.item.SignalFunctionItem

class ChargingCapFunction(zone: Int) : BaseFunction(
    listOf(SignalFunctionItem(553780480, zone))
) {
    private var stateCached = false
    private var availableCached = false
    private var supportCached = false
    /**
     * Before any seeding, canChangeState compares against CLOSING, false and false.
     */
    private var cachedState: DockState = DockState.CLOSING
    private var cachedAvailable = false
    private var cachedSupport = false

    override fun getState(): DockState {
        val ret = super.getState()
        if (!stateCached) {
            cachedState = ret
            stateCached = true
        }
        return ret
    }

    override fun isAvailable(): Boolean {
        val avail = super.isAvailable()
        if (!availableCached) {
            cachedAvailable = avail
            availableCached = true
        }
        return avail
    }

    override fun canChangeState(
        state: DockState,
        available: Boolean,
        supported: Boolean,
    ): Boolean {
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
        val supported = super.isSupport()
        if (!supportCached) {
            cachedSupport = supported
            supportCached = true
        }
        return supported
    }

    /**
     * Always returns true, as FoldRearMirrorFunction also does.
     */
    override fun isAtmosphereLightFunction(): Boolean {
        return true
    }
}
