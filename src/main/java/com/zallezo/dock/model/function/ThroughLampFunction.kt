/*
 * Switches the see-through lamp with one signal item. Every item gets the same code.
 */
package com.zallezo.dock.model.function

import android.car.StringConcat
import com.zallezo.dock.model.DockState
import com.zallezo.dock.model.function.base.BaseFunction
import com.zallezo.dock.model.function.item.SignalFunctionItem

/**
 * 透视灯
 */
class ThroughLampFunction : BaseFunction(
    listOf(
        SignalFunctionItem(
            functionId = 540100096,
            zone = Int.MIN_VALUE,
        )
    )
) {

    private val TAG = "Dock_ThroughLampFunction"

    override fun setState(state: DockState) {
        // Any state outside the three open ones, including CLOSING and CLOSED, maps to the close
        // code, and 0 is never written.
        val stateCode = when (state) {
            DockState.OPENED, DockState.OPENING, DockState.OPEN_PAUSE -> 1
            else -> 2
        } // 打开值为1，关闭值为2
        StringConcat.logDebugInt("setState: stateCode = ", stateCode, TAG)
        // The same code goes to every item, and an empty list writes nothing.
        items.forEach {
            stateCode.let { value -> it.setValue(value) }
        }
    }
}
