/*
 * Switches phone charging by writing one code to its single item. The open states send 637600001
 * and the rest send 0.
 */
package com.zallezo.dock.model.function

import android.car.StringConcat
import com.zallezo.dock.model.DockState
import com.zallezo.dock.model.function.base.BaseFunction
import com.zallezo.dock.model.function.item.PhoneChargeFunctionItem

/**
 * 手机充电
 */
class PhoneChargeFunction : BaseFunction(listOf(PhoneChargeFunctionItem())) {

    private val TAG = "Dock_PhoneChargeFunction"

    override fun setState(state: DockState) {
        val stateCode = when (state) {
            DockState.OPENED, DockState.OPENING, DockState.OPEN_PAUSE -> 637600001
            else -> 0
        }
        StringConcat.logDebugInt("setState: stateCode = ", stateCode, TAG)
        // Every item gets the same code, so with no items the call writes nothing.
        items.forEach {
            stateCode.let { value -> it.setValue(value) }
        }
    }
}
