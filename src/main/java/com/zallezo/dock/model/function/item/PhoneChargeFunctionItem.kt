/*
 * Phone charge item that reads as checked at exactly one signal value; writing is inherited.
 */
package com.zallezo.dock.model.function.item

import com.zallezo.dock.signal.SignalManager

class PhoneChargeFunctionItem :
    SignalFunctionItem(637600000, Int.MIN_VALUE) {

    override fun isChecked(): Boolean {
        return SignalManager.getFunctionValue(functionId, zone) ==
                637600001
    }

}
