/*
 * Mirror signal item that reads as checked when the signal is 0; writing is inherited.
 */
package com.zallezo.dock.model.function.item

import com.zallezo.dock.signal.SignalManager

class FoldRearMirrorFunctionItem(zone: Int)
    : SignalFunctionItem(554041600, zone) {

    override fun isChecked(): Boolean {
        return SignalManager.getFunctionValue(functionId, zone) == 0
    }

}
