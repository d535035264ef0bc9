/*
 * Carries only a function id and zone for callers that read the signal themselves; every
 * BaseFunctionItem method throws UnsupportedOperationException, so any code that iterates items
 * and calls them fails here.
 */
package com.zallezo.dock.model.function.item

class DoorMoveFunctionItem(zone: Int) : SignalFunctionItem(-1610592252, zone) {

    constructor() : this(0)

    override fun setValue(value: Int) {
        throw UnsupportedOperationException("method can not be called")
    }

    override fun isChecked(): Boolean {
        throw UnsupportedOperationException("method can not be called")
    }

    override fun isAvailable(): Boolean {
        throw UnsupportedOperationException("method can not be called")
    }

    override fun isSupport(): Boolean {
        throw UnsupportedOperationException("method can not be called")
    }

}
