/*
 * Singleton that reads car-config id 0x8 through the inherited lazy property; its equality and
 * hashing depend only on its type.
 */
package com.zallezo.dock.signal

object DriverSideConfig : CCProperties(0x8) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DriverSideConfig) return false

        return true
    }

    override fun hashCode(): Int {
        return -2086676858
    }

    override fun toString(): String {
        return "DriverSideConfig"
    }
}
