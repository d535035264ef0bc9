/*
 * Closes the doors with a single signal item. Tapping it writes 1, and the tile always shows as
 * closed.
 */
package com.zallezo.dock.model.function

import com.zallezo.dock.model.DockState
import com.zallezo.dock.model.function.base.BaseFunction
import com.zallezo.dock.model.function.item.SignalFunctionItem

/**
 * 一键关车门
 */
class OneClickCloseDoorFunction : BaseFunction(
    listOf(
        SignalFunctionItem(
            functionId = 540126208,
            zone = Int.MIN_VALUE,
        )
    )
) {
    override fun isAvailable(): Boolean {
        return items.any { it.isAvailable() }
    }

    override fun isSupport(): Boolean {
        return items.any { it.isSupport() }
    }

    override fun getState(): DockState {
        return DockState.CLOSED
    }

    /**
     * Ignores the requested state. Only unchecked items get the 1; an item that is already checked
     * gets no write.
     */
    override fun setState(state: DockState) {
        items.forEach { item ->
            if (!item.isChecked()) {
                item.setValue(1)
            }
        }
    }

    override fun getNextState(state: DockState): DockState {
        return DockState.CLOSED
    }
}
