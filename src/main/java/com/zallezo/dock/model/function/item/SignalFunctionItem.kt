/*
 * Binds a dock function item to SignalManager by function id and zone, both defaulting to 0.
 * Queries and writes pass straight through, and the item counts as checked only when the read
 * value is exactly 1.
 */
package com.zallezo.dock.model.function.item

import com.zallezo.dock.model.function.base.BaseFunctionItem
import com.zallezo.dock.signal.SignalManager

open class SignalFunctionItem(val functionId: Int = 0, val zone: Int = 0) : BaseFunctionItem() {

    override fun isAvailable(): Boolean = SignalManager.isFunctionSupported(functionId, zone)

    override fun isChecked(): Boolean = SignalManager.getFunctionValue(functionId, zone) == 1

    override fun isSupport(): Boolean = SignalManager.isFunctionAvailable(functionId, zone)

    override fun setValue(value: Int) {
        SignalManager.setFunctionValue(functionId, zone, value)
    }
}
