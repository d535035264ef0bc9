/*
 * Glove box signal item: setValue sends 0x01 for 1 and 0x02 otherwise, and isChecked is true only
 * at 0x01.
 */
package com.zallezo.dock.model.function.item

import com.zallezo.dock.signal.SignalManager

class GloveBoxFunctionItem
    : SignalFunctionItem(539957504, Int.MIN_VALUE) {

    override fun setValue(value: Int) {
        SignalManager.setFunctionValue(functionId, zone, if (value == 1) 0x01 else 0x02)
    }

    override fun isChecked(): Boolean {
        return SignalManager.getFunctionValue(functionId, zone) == 0x1
    }

}
