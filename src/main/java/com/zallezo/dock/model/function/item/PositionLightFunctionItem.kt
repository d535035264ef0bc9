/*
 * Position light item: 1 writes the on code and anything else writes 0, and isChecked compares
 * against that same on code.
 */
package com.zallezo.dock.model.function.item

import com.zallezo.dock.signal.SignalManager

class PositionLightFunctionItem
    : SignalFunctionItem(537136640, Int.MIN_VALUE) {

    override fun setValue(value: Int) {
        SignalManager.setFunctionValue(
            functionId,
            zone,
            if (value == 1) 537136641 else 0
        )
    }

    override fun isChecked(): Boolean {
        return SignalManager.getFunctionValue(functionId, zone) == 537136641
    }

}
