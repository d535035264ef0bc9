/*
 * Reads as checked whenever its customize signal value is positive; writing is inherited.
 */
package com.zallezo.dock.model.function.item

import com.zallezo.dock.signal.SignalManager

class ParkingComfortFunctionItem
    : SignalFunctionItem(538837248, Int.MIN_VALUE) {

    override fun isChecked(): Boolean {
        return SignalManager.getCustomizeFunctionValue(functionId, zone) > 0
    }

}
