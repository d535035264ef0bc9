/*
 * Contract every function item implements: availability, support, checked state and integer write.
 */
package com.zallezo.dock.model.function.base

abstract class BaseFunctionItem {
    abstract fun isAvailable(): Boolean

    abstract fun isChecked(): Boolean

    abstract fun isSupport(): Boolean

    abstract fun setValue(value: Int)
}
