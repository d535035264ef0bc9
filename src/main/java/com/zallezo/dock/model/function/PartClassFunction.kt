/*
 * Defers the switch by one step. getNextState records the computed state, and setState then
 * applies it.
 */
package com.zallezo.dock.model.function

import com.zallezo.dock.model.DockState
import com.zallezo.dock.model.function.base.BaseFunction
import com.zallezo.dock.model.function.item.PartGlassFunctionItem

/**
 * 局部透视功能
 */
class PartClassFunction : BaseFunction(listOf(PartGlassFunctionItem())) {

    /**
     * This starts at CLOSED, and setState applies it unless getNextState ran first.
     */
    private var cachedState = DockState.CLOSED

    /**
     * The argument is ignored, and the state stored by the last getNextState call is applied
     * instead.
     */
    override fun setState(state: DockState) {
        super.setState(cachedState)
    }

    /**
     * Returns the input state unchanged.
     */
    override fun getNextState(state: DockState): DockState {
        cachedState = super.getNextState(state)
        return state
    }
}
