/*
 * Writes the mirror fold signal 554041600 directly through SignalManager and also queries
 * availability and support there, while state comes from its items. It reports OPENED only when
 * every item is checked, so with several items a single unchecked one gives CLOSED. Like the
 * atmosphere light, it seeds caches on the first getState, isAvailable and isSupport calls and
 * lets canChangeState track changes from then on.
 */
package com.zallezo.dock.model.function

import android.util.Log
import com.zallezo.dock.model.DockState
import com.zallezo.dock.model.function.base.BaseFunction
import com.zallezo.dock.model.function.item.FoldRearMirrorFunctionItem
import com.zallezo.dock.signal.SignalManager

class FoldRearMirrorFunction : BaseFunction(
    // The dc1e variant controls the mirrors in two zones
    if ("cs1e".lowercase() == "dc1e") {
        listOf(
            FoldRearMirrorFunctionItem(0x01),
            FoldRearMirrorFunctionItem(0x04),
        )
    } else {
        listOf(FoldRearMirrorFunctionItem(Int.MIN_VALUE))
    }
) {
    // These flags stay true once set; nothing clears them.
    private var stateCached = false
    private var availableCached = false
    private var supportCached = false
    private var cachedState: DockState = DockState.CLOSING
    private var cachedAvailable = false
    private var cachedSupport = false

    override fun getState(): DockState {
        // 判断所有item都被选中
        val itemChecked = items.all { it.isChecked() }
        Log.d("Dock_FoldRearMirrorFunction", "getState: checked = $itemChecked")
        val v = if (itemChecked) DockState.OPENED else DockState.CLOSED
        if (!stateCached) {
            cachedState = v
            stateCached = true
        }
        return v
    }

    // Queries the signal id with Int.MIN_VALUE rather than asking the items.
    override fun isAvailable(): Boolean {
        val v = SignalManager.isFunctionSupported(
            554041600,
            Int.MIN_VALUE
        )
        if (!availableCached) {
            cachedAvailable = v
            availableCached = true
        }
        return v
    }

    override fun canChangeState(
        state: DockState,
        available: Boolean,
        supported: Boolean
    ): Boolean {
        // Example: after seeding with CLOSED, true, true, a call with OPENED, true, true updates
        // the cached state and returns true.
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

    // Like isAvailable, this reads signal 554041600 directly instead of going through the items.
    override fun isSupport(): Boolean {
        val v = SignalManager.isFunctionAvailable(
            554041600,
            Int.MIN_VALUE
        )
        if (!supportCached) {
            cachedSupport = v
            supportCached = true
        }
        return v
    }

    override fun isAtmosphereLightFunction(): Boolean {
        return true
    }

    // Open-side states write 0x0 and all others write 0x1, the reverse of the scene items that
    // send 0x1 for open; getState treats all items checked as OPENED.
    override fun setState(state: DockState) {
        val setValue = if (state == DockState.OPENED ||
            state == DockState.OPENING ||
            state == DockState.OPEN_PAUSE
        ) {
            0x0
        } else {
            0x1
        }
        Log.d("Dock_FoldRearMirrorFunction", "setState: stateCode = $setValue")
        // The write goes straight to the signal, not through the items that getState reads. It
        // uses Int.MIN_VALUE, the same second argument as the availability and support queries.
        SignalManager.setFunctionValue(554041600, Int.MIN_VALUE, setValue)
    }
}
