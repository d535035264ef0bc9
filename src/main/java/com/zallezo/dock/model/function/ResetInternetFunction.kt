/*
 * Sends a one-shot reconnect request. The action has no on or off state.
 */
package com.zallezo.dock.model.function

import com.zallezo.dock.model.DockState
import com.zallezo.dock.model.function.base.BaseFunction
import com.zallezo.dock.model.function.item.ResetInternetFunctionItem

/**
 * 一键联网
 */
class ResetInternetFunction : BaseFunction(listOf(ResetInternetFunctionItem())) {

    override fun getState(): DockState {
        // 一键联网没有功能状态
        return DockState.CLOSED
    }

    /**
     * Ignores the requested state and writes 1 to every item on each tap.
     */
    override fun setState(state: DockState) {
        items.forEach {
            it.setValue(1)
        }
    }

    /**
     * Because getState and getNextState always return CLOSED, the tile never stays open after a
     * tap.
     */
    override fun getNextState(state: DockState): DockState {
        return DockState.CLOSED
    }
}
