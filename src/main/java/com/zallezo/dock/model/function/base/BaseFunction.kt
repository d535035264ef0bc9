/*
 * Default behaviour for a function built from items: setState sends one 1/0 value to every item,
 * getState reports OPENED only when every item is checked, and availability and support need all
 * items to agree.
 */
package com.zallezo.dock.model.function.base

import android.util.Log
import com.zallezo.dock.model.DockState
import com.zallezo.dock.model.function.AtmosphereLightFunction

open class BaseFunction(val items: List<BaseFunctionItem>) {
    open fun setState(state: DockState) {
        // OPENED, OPENING and OPEN_PAUSE map to 1 and every other state to 0, so CLOSE_PAUSE
        // writes 0.
        val value = (if (state == DockState.OPENED || state == DockState.OPENING || state == DockState.OPEN_PAUSE) 1 else 0)
            .also { Log.d(TAG, "setState: stateCode = $it") }
        items.forEach { it.setValue(value) }
    }

    open fun getState(): DockState {
        // With an empty item list all() is true, so this returns OPENED, and isAvailable and
        // isSupport likewise return true.
        return items.all { it.isChecked() }
            .also { Log.d(TAG, "getState: state = $it") }
            .let { if (it) DockState.OPENED else DockState.CLOSED }
    }

    open fun canChangeState(state: DockState, available: Boolean, supported: Boolean): Boolean {
        return true
    }

    open fun isAvailable(): Boolean {
        return items.all { it.isAvailable() }.also { Log.d(TAG, "isAvailable: $it") }
    }

    open fun isSupport(): Boolean {
        return items.all { it.isSupport() }.also { Log.d(TAG, "isSupport: $it") }
    }

    open fun isAtmosphereLightFunction(): Boolean {
        return this is AtmosphereLightFunction
    }

    open fun getNextState(state: DockState): DockState {
        // The when has no else, so a new DockState constant stops this from compiling until it is
        // mapped.
        return when (state) {
            DockState.CLOSED -> DockState.OPENING
            DockState.OPENED -> DockState.CLOSING
            DockState.OPENING -> DockState.CLOSING
            DockState.CLOSING -> DockState.OPENING
            DockState.OPEN_PAUSE -> DockState.CLOSING
            DockState.CLOSE_PAUSE -> DockState.OPENING
        }
    }

    companion object {
        private const val TAG = "Dock_BaseFunction"
    }
}
