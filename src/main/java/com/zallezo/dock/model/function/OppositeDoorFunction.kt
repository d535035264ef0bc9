/*
 * Pairs two door items so both doors move together. The items list must hold at least five
 * entries: two movable items at 0 and 1, door-position items at 2 and 3 (they must be
 * DoorMoveFunctionItem, or the cast throws), and an item at 4 whose checked state blocks the
 * action.
 */
package com.zallezo.dock.model.function

import com.zallezo.dock.model.DockState
import com.zallezo.dock.model.function.base.BaseFunction
import com.zallezo.dock.model.function.base.BaseFunctionItem
import com.zallezo.dock.model.function.item.DoorMoveFunctionItem
import com.zallezo.dock.signal.SignalManager

/**
 * 按键开关车门
 */
class OppositeDoorFunction(
    items: ArrayList<BaseFunctionItem>,
) : BaseFunction(items) {

    /**
     * Both doors must report the same position, and that position must be 1 or 5. For example,
     * left 5 and right 5 with item 4 unchecked is available, but left 5 and right 1 is not.
     */
    override fun isAvailable(): Boolean {
        val leftItemAvailable = items[0].isAvailable()
        val rightItemAvailable = items[1].isAvailable()
        val leftDoorState = items[2].run {
            SignalManager.getFunctionValue(
                (this as DoorMoveFunctionItem).functionId,
                this.zone
            )
        }
        val rightDoorState = items[3].run {
            SignalManager.getFunctionValue(
                (this as DoorMoveFunctionItem).functionId,
                this.zone
            )
        }
        val rearTabCheckedState = items[4].isChecked()
        return (leftItemAvailable && rightItemAvailable && leftDoorState == rightDoorState
                && (leftDoorState == 1
                || leftDoorState == 5)
                && !rearTabCheckedState)
    }

    override fun isSupport(): Boolean {
        return items[0].isSupport() && items[1].isSupport()
    }

    /**
     * The same value goes to both doors: 1 for the open states, 0 for all others.
     */
    override fun setState(state: DockState) {
        val value = when (state) {
            DockState.OPENED, DockState.OPENING, DockState.OPEN_PAUSE -> 1
            else -> 0
        }
        items[0].setValue(value)
        items[1].setValue(value)
    }

    /**
     * Reads the live positions directly. With 1 and 1 the tile is available but shows CLOSED, and
     * only 5 on both sides gives OPENED.
     */
    override fun getState(): DockState {
        val leftDoorState = items[2].run {
            SignalManager.getFunctionValue(
                (this as DoorMoveFunctionItem).functionId,
                this.zone
            )
        }
        val rightDoorState = items[3].run {
            SignalManager.getFunctionValue(
                (this as DoorMoveFunctionItem).functionId,
                this.zone
            )
        }
        if (leftDoorState == rightDoorState
            && leftDoorState == 5
        ) {
            return DockState.OPENED
        }
        return DockState.CLOSED
    }
}
