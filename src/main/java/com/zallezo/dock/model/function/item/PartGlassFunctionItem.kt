/*
 * Glass item where 1 sends 0x1a and anything else 0x01; it reads checked for every value except
 * 0x01.
 */
package com.zallezo.dock.model.function.item

import com.zallezo.dock.signal.SignalManager

class PartGlassFunctionItem
    : SignalFunctionItem(540125184, 0) {

    override fun setValue(value: Int) {
        SignalManager.setFunctionValue(functionId, zone, if (value == 1) 0x1a else 0x01)
    }

    override fun isChecked(): Boolean {
        return SignalManager.getFunctionValue(functionId, zone) != 0x1
    }

}
