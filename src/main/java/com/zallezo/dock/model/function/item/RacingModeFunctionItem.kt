/*
 * Racing mode item: 1 writes the on code, anything else a separate off code, and only the on code
 * reads as checked.
 */
package com.zallezo.dock.model.function.item

import com.zallezo.dock.signal.SignalManager

class RacingModeFunctionItem
    : SignalFunctionItem(0x22010100, Int.MIN_VALUE) {

    override fun setValue(value: Int) {
        SignalManager.setFunctionValue(
            functionId, zone,
            if (value == 1) 0x22010115 else 0x22010102
        )
    }

    override fun isChecked(): Boolean {
        return SignalManager.getFunctionValue(functionId, zone) == 0x22010115
    }

}
