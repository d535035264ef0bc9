/*
 * A mutable, serializable pair of Longs whose text form is just (first, second).
 */
package com.zallezo.mediawidget.data

import java.io.Serializable

data class ProgressData(
    var first: Long,
    var second: Long
) : Serializable {
    override fun toString(): String {
        return "($first, $second)"
    }
}
