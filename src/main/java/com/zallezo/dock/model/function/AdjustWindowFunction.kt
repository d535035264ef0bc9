/*
 * Toggles the window items. getNextState records the incoming state. A later setState(CLOSING)
 * then writes 0x00 to every item if that recorded state was OPENED, and 0x01 otherwise.
 */
package com.zallezo.dock.model.function

import com.zallezo.dock.model.DockState
import com.zallezo.dock.model.function.base.BaseFunction
import com.zallezo.dock.model.function.base.BaseFunctionItem

class AdjustWindowFunction(itemList: ArrayList<BaseFunctionItem>) : BaseFunction(itemList) {

    /**
     * Starts as CLOSING, so a setState(CLOSING) that comes before any getNextState call writes
     * 0x01.
     */
    private var previousState = DockState.CLOSING

    override fun setState(state: DockState) {
        // Any state other than CLOSING writes nothing.
        when (state) {
            DockState.CLOSING -> {
                // 如果之前是展开状态，则本次操作关闭，否则打开
                val setValue = if (previousState == DockState.OPENED) 0x00 else 0x01
                items.forEach {
                    it.setValue(setValue)
                }
            }

            else -> Unit
        }
    }

    override fun getNextState(state: DockState): DockState {
        previousState = state
        // The states at ordinals 0 and 3 move on to CLOSING, all others to CLOSED
        return when (state.ordinal) {
            0, 3 -> DockState.CLOSING
            else -> DockState.CLOSED
        }
    }
}
