/*
 * Drives a trunk door through two items: the first, a signal item, takes commands and answers
 * availability and support, while the second only supplies the function id and zone that getState
 * reads a motion code from.
 */
package com.zallezo.dock.model.function

import com.zallezo.dock.model.DockState
import com.zallezo.dock.model.function.base.BaseFunction
import com.zallezo.dock.model.function.item.DoorMoveFunctionItem
import com.zallezo.dock.model.function.item.SignalFunctionItem
import com.zallezo.dock.signal.SignalManager

class TrunkFunction : BaseFunction(listOf(
    SignalFunctionItem(553779456, 0x20000000),
    DoorMoveFunctionItem(0x20000000)
)) {
    override fun setState(state: DockState) {
        // Branches follow the declaration order of DockState
        val value = when (state.ordinal) {
            0, 1 -> 0
            2, 5 -> 553779457
            3, 4 -> 1
            else -> 0
        }
        // Only the first item is written, because the door-move item's setValue throws
        // UnsupportedOperationException.
        items[0].setValue(value)
    }

    /**
     * Always allows a change, whatever available and supported say.
     */
    override fun canChangeState(state: DockState, available: Boolean, supported: Boolean): Boolean {
        return true
    }

    override fun getState(): DockState {
        // The cast relies on the item order set in the constructor; only the item's id and zone
        // are read, none of its methods.
        val item = items[1] as DoorMoveFunctionItem
        // Any code outside 0 to 10 falls back to CLOSED.
        return when (SignalManager.getFunctionValue(
            item.functionId, item.zone
        )) {
            0, 1, 9, 10 -> DockState.CLOSED
            2, 3 -> DockState.OPENING
            4 -> DockState.OPEN_PAUSE
            5 -> DockState.OPENED
            6, 7 -> DockState.CLOSING
            8 -> DockState.CLOSE_PAUSE
            else -> DockState.CLOSED
        }
    }

    override fun getNextState(state: DockState): DockState {
        // Branches follow the declaration order of DockState
        return when (state.ordinal) {
            0 -> DockState.OPENING
            1 -> DockState.CLOSE_PAUSE
            2, 3, 5 -> DockState.CLOSING
            4 -> DockState.OPEN_PAUSE
            else -> DockState.CLOSED
        }
    }

    override fun isAvailable(): Boolean {
        // Only the first item is checked, because BaseFunction.isAvailable would call every item
        // and the door-move item's isAvailable throws.
        return items[0].isAvailable()
    }

    override fun isSupport(): Boolean {
        return items[0].isSupport()
    }
}
