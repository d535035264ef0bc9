/*
 * Singleton that reads car-config id 0x2B0 through the inherited lazy property; its equality, hash
 * and name depend only on its type.
 */
package com.zallezo.dock.signal

object AdasConfig : CCProperties(0x2B0) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdasConfig) return false

        return true
    }

    override fun hashCode(): Int {
        return 408372156
    }

    override fun toString(): String {
        return "AdasConfig"
    }
}
