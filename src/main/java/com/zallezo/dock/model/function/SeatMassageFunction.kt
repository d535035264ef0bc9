/*
 * Controls seat massage for one zone through a signal item. Turning it on also writes a second
 * signal in the same zone.
 */
package com.zallezo.dock.model.function

import com.zallezo.dock.model.DockState
import com.zallezo.dock.model.function.base.BaseFunction
import com.zallezo.dock.model.function.item.SignalFunctionItem
import com.zallezo.dock.signal.SignalManager

/**
 * 座椅按摩
 */
class SeatMassageFunction(private val zone: Int) : BaseFunction(
    listOf(
        SignalFunctionItem(
            268765696,
            zone,
        )
    )
) {

    /**
     * The base class writes first. For the open states, the second signal is also set to
     * 268764931. Closing relies only on the base write.
     */
    override fun setState(state: DockState) {
        super.setState(state)
        when (state) {
            DockState.OPENED, DockState.OPENING, DockState.OPEN_PAUSE -> {
                SignalManager.setFunctionValue(268764928, zone, 268764931)
            }

            else -> {}
        }
    }
}
